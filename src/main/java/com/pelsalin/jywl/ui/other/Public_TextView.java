package com.pelsalin.jywl.ui.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.ui.base.BaseActivity;

import java.util.HashMap;

/**
 * Shows the HTML string passed as "url" in a text view, loading any images from the network.
 */
public class Public_TextView extends BaseActivity {
	TextView titleView,contentView;
	/**
	 * htmlText and flag start as "" but are replaced by whatever the map holds, which can be null.
	 */
	String titleName, htmlText = "", flag = "",text;
	private LinearLayout backButton;
	private Context context;

	@Override
	public void onSuccess(String res,String incode) {}

	@Override
	protected void getData() {
		Intent intent = getIntent();// 获取Intent对象
		HashMap<String, Object> hashMap = (HashMap<String, Object>) intent.getSerializableExtra("data");
		htmlText = (String) hashMap.get("url");// 通过get函数获取传入的键对应的值
		flag = (String) hashMap.get("flag");
		titleName = (String) hashMap.get("titleName");
	}

	private void initViews() {
		titleView = findViewById(R.id.tv_headCenter);
		backButton = findViewById(R.id.ll_headLeft);
		titleView.setText(titleName);
		backButton.setOnClickListener(new BackClickListener(this));//返回键点击事件
		loadContent();//显示页面内容
	}

	/**
	 * Logs disk and network access on this thread. The VM policy ends the process on a leaked
	 * SQLite or closable object.
	 */
	private  void enableStrictMode() {
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()   // 这里可以替换为detectAll() 就包括了磁盘读写和网络I/O
				.penaltyLog()         //打印logcat
				.build());
		StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
				.detectLeakedSqlLiteObjects() //探测泄露的SQLite对象
				.detectLeakedClosableObjects() //探测未关闭的对象
				.penaltyLog() //打印logcat
				.penaltyDeath()
				.build());
	}

	/**
	 * Created at construction, before onCreate, because it only keeps the activity reference.
	 */
	Html.ImageGetter imageGetter = new UrlImageGetter(this);
	// 用于向主线程投递任务
	Handler mainHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_textview);//设置布局
		// Set before loadContent; the image downloads run on its thread, not this one.
		enableStrictMode();//严格模式
		initViews();
	}
	public void loadContent() {
		contentView=findViewById(R.id.tv_text);
		// The thread builds the text, downloading every <img>, and posts it back to the main thread.
		new Thread(new LoadHtmlRunnable(this)).start();
	}
}
