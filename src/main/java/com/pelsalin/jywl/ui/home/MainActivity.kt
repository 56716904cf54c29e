/*
 * Hosts the three-tab home screen: onCreate reads the starting tab from the "data" extra, adds all
 * three fragments to one container once, then selects a tab. Clicks on a bottom bar and touch
 * releases on its icon both go through initNav, which sets the bars' selected state, may recolor
 * the status bar, and calls switchFragment to show one fragment and hide the rest. It also hands
 * the saved state to the UMeng share API with a listener that reports sign-in results as toasts.
 * It exits on a second back press within two seconds by sending the finish-all broadcast. EventBus
 * messages refresh order lists. What onCreate registers, onDestroy undoes.
 */
package com.pelsalin.jywl.ui.home

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import cn.jpush.android.api.JPushInterface

import com.pelsalin.jywl.PelsaLinApplication
import com.pelsalin.jywl.R
import com.pelsalin.jywl.finals.FinishBroadcast
import com.pelsalin.jywl.obj.MessageEvent
import com.pelsalin.jywl.ui.runtimepermissions.PermissionRequester
import com.pelsalin.jywl.utils.ScreenUtils
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.Serializable

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : AppCompatActivity(),
    View.OnClickListener,
    View.OnTouchListener {
    private var llNav: LinearLayout? = null
    private var llBottom1: LinearLayout? = null
    private var llBottom2: LinearLayout? = null
    private var llBottom3: LinearLayout? = null
    private var ivOne: ImageView? = null
    private var ivTwo: ImageView? = null
    private var ivThree: ImageView? = null

    /**
     * A single Toast is reused, so a new message replaces the text already showing instead of
     * queuing another toast.
     */
    protected var mToast: Toast? = null

    //双击监听
    private var exitTime: Long = 0
    /**
     * Values of the "data" extra that pick the first tab; any other value, including 0, falls back
     * to the first tab in refreshView.
     */
    val BOTTOM1 = 1
    val BOTTOM2 = 2
    val BOTTOM3 = 3


    //类型
    private var type: Int = 0 // 默认启动后跳转的页面标志


    /**
     * 获得数据
     */
    protected fun getData() {
        // A missing extra gives 0, which refreshView treats like BOTTOM1.
        type = intent.getIntExtra("data", 0)
    }

    fun setHomeStatusBarColor() {
        ScreenUtils.setStatusBarColor(this, R.color.tFFA36A, 1)
    }

    /**
     * 选择初始tab
     */
    protected fun refreshView() {
        // Must run after findView, because the bars are looked up there and are dereferenced here
        // with !!.
        if (type == BOTTOM1) {
            initNav(llBottom1!!)
        } else if (type == BOTTOM2) {
            initNav(llBottom2!!)
        } else if (type == BOTTOM3) {
            initNav(llBottom3!!)
        } else {
            initNav(llBottom1!!)
        }
    }


    /**
     * 页面跳转
     *
     * @param cls
     */
    protected fun startActivity(cls: Class<*>) {
        // Passing null means no extra is attached to the intent.
        startActivity(cls, null)
    }

    /**
     * 页面跳转，并传递参数
     *
     * @param cls
     * @param obj
     */
    fun startActivity(cls: Class<*>, obj: Any?) {
        val intent = Intent(this@MainActivity, cls)
        if (obj != null) {
            // The object must be Serializable or this cast throws ClassCastException; it is stored
            // under the same "data" key that getData reads.
            intent.putExtra("data", obj as Serializable)
        }
        startActivity(intent)
    }

    /**
     * Created in registerBoradcastReceiver and unregistered in onDestroy.
     */
    protected var broadcast: FinishBroadcast? = null

    //fragment
    var fragmentManager: FragmentManager? = null
    private var fragmentTransaction: FragmentTransaction? = null
    private var flContent: FrameLayout? = null
    /**
     * List order 0, 1, 2 is the index order switchFragment uses, so it must match the order
     * initNav passes for the three bars.
     */
    private var fragments: ArrayList<Fragment>? = null
    private var tabOne //一张图
            : HomeFragment? = null
    private var tabTwo //二张图
            : OrderTabFragment? = null
    private var tabThree //三张图
            : MineFragment? = null

    private var popupWindow: PopupWindow? = null
    private var rlParent: LinearLayout? = null


    /**
     * 6.0需要动态获取权限
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun requestPermissions() {
        // Results come back through onRequestPermissionsResult, which forwards them to the same
        // shared requester.
        PermissionRequester.getInstance().request(this, HomePermissionCallback())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // findView adds the three tabs anew, so the fragments saved before a recreate are not
        // restored (they would stay shown under the new ones).
        super.onCreate(null)
        setContentView(R.layout.activity_main)
        // Registration lets messageEventBus receive MessageEvent on the main thread; it is undone
        // in onDestroy.
        EventBus.getDefault().register(this)
        // The original savedInstanceState is still given to UMeng here, so it can read the auth
        // state it wrote in onSaveInstanceState even though super received null.
        UMShareAPI.get(this).fetchAuthResultWithBundle(
            this,
            savedInstanceState,
            object : UMAuthListener {
                override fun onStart(share_media: SHARE_MEDIA) {
                    showToast("授权开始")
                }

                override fun onComplete(
                    share_media: SHARE_MEDIA,
                    i: Int,
                    map: Map<String, String>?
                ) {
                    showToast("授权完成")

                    // Because the toast is shared, the "授权完成" text is replaced at once by the
                    // failure text when the map is null.
                    if (map == null) {
                        showToast("授权失败，返回数据为空")
                        return
                    }

                    // QQ and Sina results are checked for "uid", WeChat for "unionid"; any other
                    // platform gets only the completion toast.
                    if (share_media == SHARE_MEDIA.QQ) {
                        when {
                            map["uid"].isNullOrEmpty() -> showToast("用户账号为空")
                            else -> {
                                showToast("QQ登录成功")
                            }
                        }
                    } else if (share_media == SHARE_MEDIA.WEIXIN) {
                        when {
                            map["unionid"].isNullOrEmpty() -> showToast("用户账号为空")
                            else -> {
                                showToast("微信登录成功")
                            }
                        }
                    } else if (share_media == SHARE_MEDIA.SINA) {
                        when {
                            map["uid"].isNullOrEmpty() -> showToast("用户账号为空")
                            else -> {
                                showToast("微博登录成功")
                            }
                        }
                    }
                }

                override fun onError(share_media: SHARE_MEDIA, i: Int, throwable: Throwable) {
                    throwable.printStackTrace()
                    showToast("授权错误")
                }

                override fun onCancel(share_media: SHARE_MEDIA, i: Int) {
                    showToast("授权取消")
                }
            })
        // Removed again in onDestroy, so the application-wide list only holds live activities.
        PelsaLinApplication.activityList.add(this@MainActivity)
        registerBoradcastReceiver(100)
        // Order matters: the type is read first, findView creates the views and fragments, and
        // refreshView then selects the tab.
        getData()
        findView()
        refreshView()
    }


    /**
     * 获得提示
     *
     * @param msg
     */
    fun showToast(msg: String) {
        // Empty messages are ignored; the toast is built once with LENGTH_LONG and only its text
        // changes afterwards.
        if (!TextUtils.isEmpty(msg)) {
            if (mToast == null) {
                mToast = Toast.makeText(this@MainActivity, "", Toast.LENGTH_LONG)
            }
            mToast!!.setText(msg)
            mToast!!.show()
        }
    }

    /**
     * 销毁activity
     */
    override fun onDestroy() {
        // Each registration made in onCreate is undone here before super.onDestroy.
        unregisterReceiver(broadcast)
        EventBus.getDefault().unregister(this)
        UMShareAPI.get(this).release()
        PelsaLinApplication.activityList.remove(this@MainActivity)
        super.onDestroy()
    }

    /**
     * 实现双击返回键退出功能
     *
     * @param keyCode
     * @param event
     * @return
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            // Example: with exitTime 0 a press at 10000 ms differs by more than 2000, so it shows
            // the hint and sets exitTime to 10000; a press at 11500 ms (1500 apart) sends the
            // broadcast, while one at 12500 ms would only hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                //如果两次按键时间间隔大于2秒，则不退出
                showToast("再次点击退出程序")
                exitTime = System.currentTimeMillis()
                //将系统当前的时间赋值给exitTime
            } else {
                val intent = Intent()
                intent.action = "com.pelsalin.jywl.finshAllActivity"
                // Every FinishBroadcast registered for this action receives it, including the one
                // this activity registered itself.
                sendBroadcast(intent)
            }
            // Consuming the back press here keeps the default handling from finishing only this
            // activity.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 注册广播接收器
     *
     * @param prior 优先级
     */
    fun registerBoradcastReceiver(prior: Int) {
        // The receiver is kept in the broadcast field so onDestroy can unregister the same
        // instance.
        broadcast = FinishBroadcast(this)
        val intentFilter = IntentFilter()
        intentFilter.priority = prior
        intentFilter.addAction("com.pelsalin.jywl.finshAllActivity")
        registerReceiver(broadcast, intentFilter)
    }


    fun switchFragment(index: Int) {
        // Example: index 1 shows fragments[1] and hides 0 and 2; an index outside 0..2 hides all
        // three.
        fragmentTransaction = fragmentManager!!.beginTransaction()
        fragmentTransaction!!.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
        for (i in 0 until fragments!!.size) {
            if (index == i) {
                fragmentTransaction!!.show(fragments!![index])
            } else {
                fragmentTransaction!!.hide(fragments!![i])
            }
        }

        // commit schedules the transaction; the fragments change on a later pass of the main
        // thread, not inside this call.
        fragmentTransaction!!.commit()
    }

    protected fun findView() {
        //fragment
        rlParent = findViewById(R.id.rl_parent)
        flContent = findViewById(R.id.fl_content)
        fragmentManager = supportFragmentManager
        // This local transaction is separate from the field that switchFragment reuses.
        val fragmentTransaction = fragmentManager!!.beginTransaction()
        fragments = ArrayList()
        tabOne = HomeFragment()//一张图
        tabTwo = OrderTabFragment() //二张
        tabThree = MineFragment()  //三张
        fragments!!.add(tabOne!!)
        fragments!!.add(tabTwo!!)
        fragments!!.add(tabThree!!)
        fragmentTransaction.add(R.id.fl_content, tabOne!!)
        fragmentTransaction.add(R.id.fl_content, tabTwo!!)
        fragmentTransaction.add(R.id.fl_content, tabThree!!)
        // The first tab is visible at start; refreshView may then switch to another tab.
        fragmentTransaction
            .show(tabOne!!)
            .hide(tabTwo!!)
            .hide(tabThree!!)

        fragmentTransaction.commit()


        //底部tab
        llBottom1 = findViewById(R.id.ll_bottom1)
        ivOne = findViewById(R.id.iv_1)
        llBottom2 = findViewById(R.id.ll_bottom2)
        ivTwo = findViewById(R.id.iv_2)
        llBottom3 = findViewById(R.id.ll_bottom3)
        ivThree = findViewById(R.id.iv_3)

        // onTouch returns true, so a press on an icon is consumed there and the surrounding bar's
        // click listener is not triggered by it.
        ivOne!!.setOnTouchListener(this)
        ivTwo!!.setOnTouchListener(this)
        ivThree!!.setOnTouchListener(this)
        llBottom1!!.setOnClickListener(this)//一张图
        // Matches the first fragment being shown by the initial transaction.
        llBottom1!!.setSelected(true)
        llBottom2!!.setOnClickListener(this)//二张图
        llBottom3!!.setOnClickListener(this)//三张图

    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {//控制图片的缩放效果
        // Both animations are loaded on every touch event; fillAfter keeps the pressed state until
        // the up animation replaces it.
        val downAnim = AnimationUtils.loadAnimation(
            this, R.anim.show_down
        )
        val upAnim = AnimationUtils.loadAnimation(this, R.anim.show_up)
        // The cast holds because this listener is only attached to the three icons.
        val iv = v as ImageView

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                iv.startAnimation(downAnim)
                downAnim.setFillAfter(true) // 设置保持动画最后的状态
            }
            // The tab switches on any release, with no check of where the finger ended.
            MotionEvent.ACTION_UP -> {
                when (iv.getId()) {
                    R.id.iv_1 -> {
                        initNav(llBottom1!!)
                    }
                    R.id.iv_2 -> {
                        initNav(llBottom2!!)
                    }
                    R.id.iv_3 -> {
                        initNav(llBottom3!!)
                    }
                }
                iv.startAnimation(upAnim)
                upAnim.setFillAfter(true) // 设置保持动画最后的状态
            }
        }

        return true
    }


    @SuppressLint("NewApi")
    private fun initNav(v: View) {
        // Ids other than the three bars do nothing. Only the second and third tabs set the status
        // bar color, so choosing the first leaves the color that was last set.
        when (v.getId()) {
            R.id.ll_bottom1 -> {
                llBottom1!!.setSelected(true)
                llBottom2!!.setSelected(false)
                llBottom3!!.setSelected(false)
                switchFragment(0)
            }
            R.id.ll_bottom2 -> {
                llBottom1!!.setSelected(false)
                llBottom2!!.setSelected(true)
                llBottom3!!.setSelected(false)
                ScreenUtils.setStatusBarColor(this, R.color.t02A5FA, 1)
                switchFragment(1)
            }
            R.id.ll_bottom3 -> {
                llBottom1!!.setSelected(false)
                llBottom2!!.setSelected(false)
                llBottom3!!.setSelected(true)
                ScreenUtils.setStatusBarColor(this, R.color.t02A5FA, 1)
                switchFragment(2)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // JPush is told about each resume and pause so it can follow this activity's foreground
        // state.
        JPushInterface.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        JPushInterface.onPause(this)

    }

    override fun onStop() {
        super.onStop()

    }

    override fun onClick(v: View?) {
        // Only the three bars register this listener, so v is one of them and initNav always
        // matches.
        initNav(v!!)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun messageEventBus(event: MessageEvent) {
        // Only these two messages are handled: each one re-runs a list search in the order tab
        // with that fragment's current keyword, and any other message is ignored.
        if (event.message == "commentOrder") {
            tabTwo!!.tab4List.search(tabTwo!!.keyword)
        } else if (event.message == "receiveOrder") {
            tabTwo!!.tab1List.search(tabTwo!!.keyword)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Fragment requests (RxPermissions) get their results through super.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The shared requester receives only the permissions and grant results; the request code
        // is not forwarded.
        PermissionRequester.getInstance()
            .onRequestPermissionsResult(permissions, grantResults)
    }

    /**
     * 保存授权
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // UMeng's state is written after the framework's, so fetchAuthResultWithBundle in the next
        // onCreate can read it.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }
}
