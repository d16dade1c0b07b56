/*
 * Base fragment that builds its content view once and reuses it: onCreateView asks the subclass
 * for a layout id through setLayout, inflates it inside the common fg_base container, and runs
 * initView and initData only on first creation. Later calls detach the cached view from its old
 * parent and return it, so subclass setup is not repeated. It also offers toast and
 * activity-launch helpers built on the host activity.
 */
package com.quarevex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.quarevex.R;

/**
 * Description:Fragment基类
 */
public abstract class BaseFragment extends Fragment {
    /**
     * 所属Activity
     */
     public Activity mContext = null;

    /**
     * toast相关
     */
    private Toast toast = null;

    /**
     * 布局
     */
    int resource;

    /**
     * view对象
     */
    View view;

    /**
     * Gson解析对象
     */
    public Gson gson = null;

    /**
     * 设置布局
     */
    public abstract void setLayout();

    /**
     * 初始化View
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup parent = (ViewGroup) inflater.inflate(R.layout.fg_base, null);
        // setLayout must call setLayoutView, since resource is read on the next line.
        setLayout();
        if (view == null) {
            // Inflating with a root attaches the layout to parent and returns parent, so the
            // cached view is the fg_base container holding the subclass layout.
            view = inflater.inflate(resource, parent);
            // mContext and gson are assigned before initView so that subclasses can use them
            // there.
            mContext = getActivity();
            gson = new Gson();
            initView();
            initData();
        } else {
            // A cached view may still sit in the previous container and has to be removed before
            // the fragment returns it again.
            ViewGroup parent2 = (ViewGroup) view.getParent();
            if (parent2 != null) {
                parent2.removeView(view);
            }
        }
        return view;
    }
    public void setLayoutView(int resource) {
        this.resource = resource;
    }

    @Override
    public View getView() {
        // Returns the cached view, so subclasses can use it inside initView before onCreateView
        // has returned.
        return view;
    }
    /**
     * toast  描述：toast
     */
    public void showToast(Object content) {
        // content must be a CharSequence, or the cast throws.
        ToastUtils.show((CharSequence) content);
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
    public void startActivity(Class<?> cls,
                              Bundle bundle) {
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
    public void startActivityForResult(Class<?> cls, Bundle bundle,
                                       int requestCode) {
        Intent intent = new Intent();
        intent.setClass(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }
}
