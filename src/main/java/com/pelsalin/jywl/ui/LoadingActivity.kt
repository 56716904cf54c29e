/*
 * Splash screen that shows its non-first-run layout and then, after a fixed delay, opens the login
 * or main screen. onCreate first finishes a duplicate launcher instance. It then binds the views
 * in findView and starts the delayed navigation in refreshView. A main-thread Handler carries that
 * navigation, and onDestroy clears it.
 */
package com.pelsalin.jywl.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.pelsalin.jywl.R
import com.pelsalin.jywl.obj.BaseModel
import com.pelsalin.jywl.ui.base.BaseActivity
import com.pelsalin.jywl.ui.home.MainActivity
import com.pelsalin.jywl.ui.mine.LoginActivity
import com.pelsalin.jywl.utils.CacheUtils
import com.pelsalin.jywl.widget.BannerPager
import com.gyf.barlibrary.ImmersionBar

class LoadingActivity : BaseActivity() {
    private lateinit var noFirstLayout: LinearLayout
    private lateinit var firstRunLayout: RelativeLayout
    private lateinit var loadingPager: BannerPager
    private var dotViews: ArrayList<View>? = null
    private lateinit var dotsLayout: LinearLayout
    private lateinit var loadingImage: ImageView
    /**
     * Created in findView and handed back through a() in onDestroy; the null-safe call there
     * covers a destroy before findView ran.
     */
    private var immersionBar: ImmersionBar? = null
    /**
     * Built with no Looper argument, so it binds to the thread that creates the activity, which is
     * the main thread, and the delayed navigation runs there.
     */
    private val handler = Handler()

    /**
     * Left empty so back does nothing while the splash waits; leaving only happens through the
     * delayed navigation.
     */
    override fun onBackPressed() {
    }

    private fun isFirst(): Boolean {
        // Returns true when the key was never stored.
        return CacheUtils.getBoolean(this, "pelsalin_isFirst", true)
    }

    override fun getData() {
    }

    /**
     * Must run before refreshView, which reads the lateinit layouts and would throw if they were
     * unset.
     */
    fun findView() {
        noFirstLayout = findViewById(R.id.ll_nofrist)
        firstRunLayout = findViewById(R.id.rl_frist)
        loadingPager = findViewById(R.id.vp_loading)
        dotsLayout = findViewById(R.id.ll_dots)
        loadingImage = findViewById(R.id.iv_load)
        immersionBar = ImmersionBar.with(this)
        immersionBar!!.c(true)
        immersionBar!!.c()
    }

    fun refreshView() {
        noFirstLayout.visibility = View.VISIBLE
        firstRunLayout.visibility = View.GONE
        // After the splash delay, open the login screen when no user is stored, else the main screen
        handler.postDelayed({
            if (currentUser == null) {
                openActivity(LoginActivity::class.java)
            } else {
                openActivity(MainActivity::class.java)
            }
            finish()
        }, 3000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading)
        // A launcher MAIN intent arriving when this activity is not the task root means the app's
        // task already exists. Finishing here returns the user to that task instead of replaying
        // the splash. The return skips findView and refreshView, so no navigation is scheduled.
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }
        dotViews = ArrayList()
        findView()
        refreshView()
    }

    override fun onSuccess(topic: String?, message: String?) {}
    override fun onFail(result: BaseModel<*>?, actionName: String?) {}
    override fun onDestroy() {
        super.onDestroy()
        immersionBar?.a()
        // A splash destroyed during the delay (recreated, say) opens nothing; the new one does.
        handler.removeCallbacksAndMessages(null)
    }

    /**
     * Decodes a raw resource into a Bitmap at RGB_565, which uses 2 bytes per pixel instead of 4
     * for ARGB_8888. For example, 1080x1920 takes 4,147,200 bytes instead of 8,294,400.
     */
    fun readBitMap(context: Context, resId: Int): Bitmap {
        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = Bitmap.Config.RGB_565
        opt.inPurgeable = true
        opt.inInputShareable = true
        // The raw resource stream is closed once decoded.
        context.resources.openRawResource(resId).use { return BitmapFactory.decodeStream(it, null, opt) }
    }
}
