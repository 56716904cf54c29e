/*
 * Runs the driver's profile tab: it shows name, rating, phone, avatar and real-name status, and
 * routes row taps to pages, content requests, a call, a version check or logout. Each resume or
 * re-show refetches the driver record; the /drv/driver/getInfo reply in onDialogConfirm stores the
 * user and then updateUserInfo repaints from it. A version reply is parsed into versionInfo before
 * message 5 is posted, because VersionMessageCallback reads that field to choose an optional
 * update, a forced update or a toast.
 */
package com.pelsalin.jywl.ui.home;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsalin.jywl.R;
import com.pelsalin.jywl.api.DriverApi;
import com.pelsalin.jywl.finals.ApiUrls;
import com.pelsalin.jywl.obj.CommonVo;
import com.pelsalin.jywl.obj.UserVo;
import com.pelsalin.jywl.obj.VersionObj;
import com.pelsalin.jywl.ui.base.BaseFragment;
import com.pelsalin.jywl.ui.mine.AttestationActivity;
import com.pelsalin.jywl.ui.mine.MyDatasActivity;
import com.pelsalin.jywl.ui.mine.MyWalletActivity;
import com.pelsalin.jywl.ui.other.FeedBackActivity;
import com.pelsalin.jywl.ui.other.Public_TextView;
import com.pelsalin.jywl.ui.other.TipsActivity;
import com.pelsalin.jywl.utils.glideutil.GlideHelper;
import com.google.gson.Gson;

import java.util.HashMap;

public class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Package-visible so VersionMessageCallback can read it; assigned just before message 5 is
     * posted.
     */
    VersionObj versionInfo;
    /*--------UI---------------------*/
    private LinearLayout agreementLayout;
    private LinearLayout serviceLayout;
    private LinearLayout aboutLayout;
    private LinearLayout feedbackLayout;
    private LinearLayout walletLayout;
    private LinearLayout myDataLayout;
    private LinearLayout tipsLayout;
    /*--------个人信息---------------------*/
    private TextView nameText;
    private TextView phoneText;
    private TextView versionText;
    private LinearLayout logoutLayout;
    private LinearLayout versionLayout;
    private TextView realNameStatusText;
    private TextView appraiseText;
    private ImageView avatarImage;
    private ImageView statusIcon;
    /**
     * Messages posted here reach VersionMessageCallback, which acts only on code 5.
     */
    private Handler handler = new Handler(new VersionMessageCallback(this));

    public MineFragment() {
        super(R.layout.fag_mine, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_xieyi:
                // Requests a content entry by identifier; the reply arrives under
                // /common/content/get and opens Public_TextView.
                DriverApi.getContent(this, "cc2e8083f9d8478f831b2ea852e5c17b");
                break;
            case R.id.ll_kefu:
                requestCallPermission("4000000000");
                break;
            case R.id.ll_about:
                DriverApi.getContent(this, "0e7ff194b03b4b06a7b584f53f0c1619");
                break;
            case R.id.ll_loginout:
                showLogoutDialog();
                break;
            case R.id.ll_feedback:
                startPage(FeedBackActivity.class);
                break;
            case R.id.ll_versionCode:
                // A manual check: unlike HomeFragment, a reply without a tid shows "无最新版本".
                DriverApi.findLatestVersion(this);
                break;
            case R.id.ll_wallet:
                startPage(MyWalletActivity.class);
                break;
            case R.id.ll_mydatas:
                startPage(MyDatasActivity.class);
                break;
            case R.id.ll_tips:
                // Real-name status picks the page: 0 opens verification, while 1, -1 and 2 open
                // TipsActivity with "0", "1" and "2", e.g. a rejected driver (-1) gets "1". Any
                // other value does nothing.
                if (getUser().isRealname() == 0) { // 未认证
                    startPage(AttestationActivity.class);
                } else if (getUser().isRealname() == 1) { // 认证成功
                    startPageWithData(TipsActivity.class, "0");
                } else if (getUser().isRealname() == -1) { // 驳回
                    startPageWithData(TipsActivity.class, "1");
                } else if (getUser().isRealname() == 2) { // 审核中
                    startPageWithData(TipsActivity.class, "2");
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads the driver record whenever the tab is shown again; the reply repaints the
            // views.
            DriverApi.fetchDriverInfo(this, getUser().getId());
        }
    }

    private void updateUserInfo() {
        // Empty fields get fallbacks: "还未实名" for the name and "0分" for the rating, while a rating
        // of "4.8" shows as "4.8分".
        if (!TextUtils.isEmpty(getUser().getFullName())) {
            nameText.setText(getUser().getFullName());
        } else {
            nameText.setText("还未实名");
        }
        if (!TextUtils.isEmpty(getUser().getEstimatePoint())) {
            appraiseText.setText(getUser().getEstimatePoint() + "分");
        } else {
            appraiseText.setText("0分");
        }
        phoneText.setText("手机号码:" + getUser().getPhone());
        if (!TextUtils.isEmpty(getUser().getHeadPhoto())) {
            // The avatar URL is ApiUrls.getFileHost(4) followed by the stored headPhoto path; with
            // no path the avatar view is left as it was.
            GlideHelper.loadCircle(getActivity(), avatarImage, ApiUrls.getFileHost(4)+ getUser().getHeadPhoto(), R.mipmap.none_image);
        }
        // Each status sets label text and colour, and only -1 (rejected) shows statusIcon, with
        // red text. A value outside 0, 1, -1 and 2 keeps the previous display.
        if (getUser().isRealname() == 0) { // 未认证
            statusIcon.setVisibility(View.GONE);
            realNameStatusText.setText("立即认证");
            realNameStatusText.setTextColor(Color.parseColor("#333333"));
        } else if (getUser().isRealname() == 1) { // 认证成功
            statusIcon.setVisibility(View.GONE);
            realNameStatusText.setText("认证通过");
            realNameStatusText.setTextColor(Color.parseColor("#333333"));
        } else if (getUser().isRealname() == -1) { // 驳回
            statusIcon.setVisibility(View.VISIBLE);
            realNameStatusText.setText("驳回");
            realNameStatusText.setTextColor(Color.parseColor("#FF403B"));
        } else if (getUser().isRealname() == 2) { // 审核中
            statusIcon.setVisibility(View.GONE);
            realNameStatusText.setText("审核中");
            realNameStatusText.setTextColor(Color.parseColor("#FCA22C"));
        }
    }

    @Override
    protected void initListeners() {
        // Shows the installed version name, e.g. a name "x.y" becomes "版本号 (vx.y)".
        versionText.setText("版本号 (v" + getVersionName() + ")");
    }

    @Override
    protected void initData() {

    }

    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否退出登陆");
        builder.setTitle("提示");
        // The positive slot carries the cancel label and only closes the dialog; the negative slot
        // carries the confirm label and performs the logout.
        builder.setPositiveButton("取消", new CancelClickListener(this));
        builder.setNegativeButton("确定", new LogoutClickListener(this));
        builder.create().show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume so the profile reflects the server copy each time the fragment
        // returns to the foreground.
        DriverApi.fetchDriverInfo(this, getUser().getId());
    }

    @Override
    protected void initViews() {
        agreementLayout = (LinearLayout) findView(R.id.ll_xieyi);
        agreementLayout.setOnClickListener(this);
        serviceLayout = (LinearLayout) findView(R.id.ll_kefu);
        serviceLayout.setOnClickListener(this);
        aboutLayout = (LinearLayout) findView(R.id.ll_about);
        aboutLayout.setOnClickListener(this);
        feedbackLayout = (LinearLayout) findView(R.id.ll_feedback);
        feedbackLayout.setOnClickListener(this);
        walletLayout = (LinearLayout) findView(R.id.ll_wallet);
        walletLayout.setOnClickListener(this);
        myDataLayout = (LinearLayout) findView(R.id.ll_mydatas);
        myDataLayout.setOnClickListener(this);
        tipsLayout = (LinearLayout) findView(R.id.ll_tips);
        tipsLayout.setOnClickListener(this);
        /*-------------个人信息---------------------*/
        nameText = (TextView) findView(R.id.tv_name);
        phoneText = (TextView) findView(R.id.tv_phone);
        versionText = (TextView) findView(R.id.tv_versionCode);
        logoutLayout = (LinearLayout) findView(R.id.ll_loginout);
        logoutLayout.setOnClickListener(this);
        versionLayout = (LinearLayout) findView(R.id.ll_versionCode);
        versionLayout.setOnClickListener(this);
        realNameStatusText = (TextView) findView(R.id.tv_realNameStatus);
        appraiseText = (TextView) findView(R.id.tv_appraise);
        avatarImage = (ImageView) findView(R.id.iv_avatar);
        statusIcon = (ImageView) findView(R.id.iv_status);
    }

    @Override
    public void onDialogConfirm(String content, String url) {
        // Switches on the request path passed as url; content is that request's JSON body, and
        // unlisted paths are ignored.
        switch (url) {
            case "/common/content/get": /*获取内容*/
                CommonVo contentVo = new Gson().fromJson(content, CommonVo.class);
                HashMap<String, String> map = new HashMap<>();
                map.put("url", contentVo.getValue());
                map.put("titleName", contentVo.getCategoryName());
                map.put("flag", "0");
                startPageWithData(Public_TextView.class, map);
                break;
            case "/common/findLatestVersionByDeviceType": /*版本信息*/
                versionInfo = new Gson().fromJson(content, VersionObj.class);
                if (versionInfo != null && !TextUtils.isEmpty(versionInfo.getTid())) {
                    // Posted only after versionInfo is assigned above, which
                    // VersionMessageCallback depends on.
                    handler.sendEmptyMessage(5);
                } else {
                    showToast("无最新版本");
                }
                break;
            case "/drv/driver/getInfo": // 司机信息获取
                //更新本地信息
                setUser(new Gson().fromJson(content, UserVo.class));
                // The user is stored first because updateUserInfo reads every field through
                // getUser().
                updateUserInfo();
                break;
        }
    }
}
