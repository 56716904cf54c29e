/*
 * Shows a list of picture URLs in a paging banner, opened at a chosen page. getData reads the
 * serializable map in the intent extra "data": "list" gives the URLs and "index" the starting
 * page. findView builds the pager from those fields, so they must be set before it runs. The
 * header back button finishes the activity through onClick, and page changes go to
 * PicPageChangeListener.
 */
package com.pelsalin.jywl.ui.other;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.adapter.PhotoPagerAdapter;
import com.pelsalin.jywl.ui.base.BaseActivity;
import com.pelsalin.jywl.widget.BannerPager2;

import java.util.ArrayList;
import java.util.HashMap;

public class LookPicActivity extends BaseActivity implements View.OnClickListener {
  private BannerPager2 bannerPager;
  private LinearLayout backButton;
  TextView titleView;
  private PhotoPagerAdapter picAdapter;
  ArrayList<String> picUrls;
  private RecyclerView recyclerView;
  /**
   * Starting page; stays 0 until getData reads "index".
   */
  private int currentIndex = 0;

  /**
   * Required by BaseActivity; this screen does nothing with a result.
   */
  @Override
  public void onSuccess(String res, String incode) {
  }

  @Override
  protected void getData() {
    HashMap<String, Object> map = (HashMap<String, Object>) getIntent().getSerializableExtra("data");
    this.picUrls = (ArrayList<String>) map.get("list");
    // Unboxing throws NullPointerException if the map has no "index" entry.
    this.currentIndex = (Integer) map.get("index");
  }

  /**
   * Builds the views; it runs from onCreate after setContentView.
   */
  protected void findView() {
    titleView = this.findViewById(R.id.tv_headCenter);
    titleView.setText("查看图片");
    this.backButton = this.findViewById(R.id.ll_headLeft);
    this.backButton.setOnClickListener(this);
    this.bannerPager = this.findViewById(R.id.bp_Pic);
    this.picAdapter = new PhotoPagerAdapter(picUrls, this);
    bannerPager.setAdapter(picAdapter);
    // Auto-play (timed page turns) is turned off here; swiping still works.
    this.bannerPager.setCanScroll(false);
    this.bannerPager.setContext(this);
    // Uses the index from getData, so the viewer opens at the picture the caller chose.
    this.bannerPager.setCurrentItem(this.currentIndex);
    this.bannerPager.setOnPageChangeListener(new PicPageChangeListener(this));
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      // The header back button is the only view routed to this handler.
      case R.id.ll_headLeft:
        finish();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_lookpic);
    findView();
  }
}
