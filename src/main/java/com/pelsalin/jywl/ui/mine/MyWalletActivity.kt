/*
 * Wallet screen that shows the user's balance and three WalletListView pages in a ViewPager. It
 * opens the bank-card list or the withdrawal screen from its buttons. Tab headers and pages stay
 * in step both ways: tapping a tab calls selectTab and moves the pager, and swiping reaches
 * selectTab through onPageSelected. List responses arrive in onSuccess(res, incode, flag) for
 * "/drv/driver/list", and flag chooses the page that gets them. findView creates those pages, so
 * it must run before any response is handled.
 */
package com.pelsalin.jywl.ui.mine

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.pelsalin.jywl.R
import com.pelsalin.jywl.adapter.ViewListPagerAdapter
import com.pelsalin.jywl.ui.base.BaseActivity
import kotlinx.android.synthetic.main.act_mywallet.*
import java.util.ArrayList

// 我的钱包
class MyWalletActivity : BaseActivity(), View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Pages in order all, input, output; a page's index matches both its tab index and the flag
     * used in onSuccess.
     */
    private var viewList: ArrayList<View>? = null
    private var listAll: WalletListView? = null
    private var listInput: WalletListView? = null
    private var listOutput: WalletListView? = null

    override fun getData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_mywallet)
        findView()
    }

    override fun onSuccess(res: String?, incode: String?) {

    }

    /**
     * Flags 0, 1 and 2 go to listAll, listInput and listOutput; other flags and other paths are
     * ignored.
     */
    override fun onSuccess(res: String?, incode: String?, flag: Int) {
        super.onSuccess(res, incode, flag)

        if (incode == "/drv/driver/list") {
            when (flag) {
                0 -> {
                    listAll!!.setData(res)
                }
                1 -> {
                    listInput!!.setData(res)
                }
                2 -> {
                    listOutput!!.setData(res)
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_back -> {
                finish()
            }

            R.id.tv_titlesave -> {
                // Opens the card list with data 0, while WithDrawActivity opens the same list with
                // 1 when picking a card.
                startActivityWithData(BankListActivity::class.java, 0)
            }

            R.id.ll_withdraw -> {
                openActivity(WithDrawActivity::class.java)
            }

            R.id.ll_tab1 -> {
                selectTab(0)
                // Changing currentItem to a new page also fires onPageSelected, which calls
                // selectTab again with the same index.
                viewPager.currentItem = 0
            }

            R.id.ll_tab2 -> {
                selectTab(1)
                viewPager.currentItem = 1
            }

            R.id.ll_tab3 -> {
                selectTab(2)
                viewPager.currentItem = 2
            }
        }
    }

    // 切换tab
    private fun selectTab(index: Int) {
        // Exactly one underline shows per valid index; an index outside 0 to 2 leaves all three
        // unchanged.
        when (index) {
            0 -> {
                v_line1.visibility = View.VISIBLE
                v_line2.visibility = View.GONE
                v_line3.visibility = View.GONE
            }

            1 -> {
                v_line1.visibility = View.GONE
                v_line2.visibility = View.VISIBLE
                v_line3.visibility = View.GONE
            }

            2 -> {
                v_line1.visibility = View.GONE
                v_line2.visibility = View.GONE
                v_line3.visibility = View.VISIBLE
            }
        }
    }

    fun findView() {
        viewList = arrayListOf()
        tv_title.text = "我的钱包"
        tv_titlesave.text = "银行卡"
        tv_titlesave.setOnClickListener(this)
        ll_back.setOnClickListener(this)
        ll_withdraw.setOnClickListener(this)
        ll_tab1.setOnClickListener(this)
        ll_tab2.setOnClickListener(this)
        ll_tab3.setOnClickListener(this)

        // The second argument differs per page ("", "input", "output"); the adding order below
        // fixes page positions 0, 1 and 2.
        listAll = WalletListView(this, "")
        listInput = WalletListView(this, "input")
        listOutput = WalletListView(this, "output")
        viewList!!.add(listAll!!)
        viewList!!.add(listInput!!)
        viewList!!.add(listOutput!!)

        viewPager.adapter = ViewListPagerAdapter(viewList)
        viewPager.addOnPageChangeListener(this)
        // Starts on the first tab, matching the pager's default page 0.
        selectTab(0)

        // TextUtils.isEmpty is true for null or "", so a missing balance shows as "0".
        if (!TextUtils.isEmpty(getCurrentUser().surplusAmt)) {
            tv_surplusAmt.text = getCurrentUser().surplusAmt
        } else {
            tv_surplusAmt.text = "0"
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Keeps the underline in step when the user swipes instead of tapping a tab.
     */
    override fun onPageSelected(position: Int) {
        selectTab(position)
    }
}
