/*
 * Gives each screen a shared shell. onCreate inflates a layout with a title bar and an empty
 * content frame and registers the activity with ActivityManagerUtil's manager. It then calls the
 * subclass's initViews and initData in that order and locks portrait if asked. Subclasses place
 * their own layout in the frame through setContentLayout and use the title bar helpers. onDestroy
 * removes the activity from the manager.
 */
package com.quarevex.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.quarevex.R;
import com.quarevex.util.ActivityManagerUtil;
import com.quarevex.util.MessageUtil;

/**
 * Description:Activity基类，带通用标题栏
 */
public abstract class BaseActivity extends FragmentActivity {

    /**
     * 当前Activity
     */
    public Activity mContext = null;

    /**
     * Gson解析对象
     */
    public Gson gson = null;

    /**
     * 是否竖屏显示。initViews/initData 之后才生效，所以子类可以在 initViews 里改成 false
     */
    public boolean isVerticalScreen = true;

    /**
     * 标题栏
     */
    private LinearLayout llCommonTitleBar = null;

    /**
     * 标题文字
     */
    private TextView tvCommonTitleBarTitle = null;

    /**
     * 标题栏右侧的布局、图片和文字（默认隐藏）
     */
    public LinearLayout llCommonTitleBarRight = null;
    public ImageView ivCommonTitleBarRight = null;
    public TextView tvCommonTitleBarRight = null;

    /**
     * 界面内容的容器
     */
    private FrameLayout flBaseContent = null;

    /**
     * 初始化View
     */
    public abstract void initViews();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initViews and initData so subclasses can use mContext and gson there.
        mContext = this;
        gson = new Gson();
        // Paired with removeActivity in onDestroy.
        ActivityManagerUtil.getAppManager().addActivity(this);

        // The shell layout must be set before the lookups below. Subclasses should not call
        // setContentView themselves, because it would replace the title bar these fields point
        // into.
        setContentView(R.layout.ac_base);
        llCommonTitleBar = (LinearLayout) findViewById(R.id.ll_common_title_bar);
        tvCommonTitleBarTitle = (TextView) findViewById(R.id.tv_common_title_bar_title);
        llCommonTitleBarRight = (LinearLayout) findViewById(R.id.ll_common_title_bar_right);
        ivCommonTitleBarRight = (ImageView) findViewById(R.id.iv_common_title_bar_right);
        tvCommonTitleBarRight = (TextView) findViewById(R.id.tv_common_title_bar_right);
        flBaseContent = (FrameLayout) findViewById(R.id.fl_base_content);
        findViewById(R.id.ll_common_title_bar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the public finishActivity() rather than finish(), so a subclass can change
                // what back does by overriding it.
                finishActivity();
            }
        });

        // Runs after the shell is built, so setContentLayout, setTitleBarTitle and the right-side
        // title views can be used inside initViews.
        initViews();
        initData();

        if (isVerticalScreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        ActivityManagerUtil.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 设置界面布局，显示在标题栏下面
     */
    public void setContentLayout(int layoutResID) {
        // Clearing first means a second call swaps the layout rather than stacking two.
        flBaseContent.removeAllViews();
        // Attaching at once lets findViewById find the new views right after this call.
        getLayoutInflater().inflate(layoutResID, flBaseContent, true);
    }

    /**
     * 设置标题
     */
    public void setTitleBarTitle(String title) {
        tvCommonTitleBarTitle.setText(title);
    }

    /**
     * 隐藏标题栏
     */
    public void setTitleBarGone() {
        llCommonTitleBar.setVisibility(View.GONE);
    }

    /**
     * toast  描述：toast
     */
    public void showToast(CharSequence content) {
        MessageUtil.showToast(mContext, content);
    }

    /**
     * 跳转页面1
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /**
     * 跳转页面2
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转页面3 带回传
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * 关闭当前页面
     */
    public void finishActivity() {
        finish();
    }

    /**
     * 关闭已打开的某一类页面
     */
    public void finishActivity(Class<?> cls) {
        // Delegates to the same manager that onCreate registers each activity with.
        ActivityManagerUtil.getAppManager().finishActivity(cls);
    }
}
