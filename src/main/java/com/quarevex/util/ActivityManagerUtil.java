/*
 * Holds one shared stack of open activities behind a lazily created single instance, so code
 * anywhere can finish every open activity of one class or all of them at once; addActivity and
 * removeActivity keep the stack in step with activity lifetimes.
 */
package com.quarevex.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * Description:已打开Activity的管理（BaseActivity 创建时加入，销毁时移除）
 */
public class ActivityManagerUtil {

    private static ActivityManagerUtil instance = null;

    /**
     * 已打开的Activity，栈顶是最后打开的
     */
    private Stack<Activity> activityStack = new Stack<>();

    private ActivityManagerUtil() {
    }

    /**
     * 单一实例
     */
    public static synchronized ActivityManagerUtil getAppManager() {
        // Synchronized so two threads calling at once cannot both see null and build separate
        // instances with separate stacks.
        if (instance == null) {
            instance = new ActivityManagerUtil();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 从栈中移除Activity
     */
    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 获取已打开的Activity
     */
    public Stack<Activity> getList() {
        // Returns the live stack itself, so any change the caller makes also changes the managed
        // stack.
        return activityStack;
    }

    /**
     * 结束指定类名的Activity
     */
    public void finishActivity(Class<?> cls) {
        // A copy is walked because each finished activity leaves the stack in its onDestroy.
        List<Activity> list = new ArrayList<>(activityStack);
        for (Activity activity : list) {
            // Only the exact class matches, so a subclass of cls is not finished, and activities
            // that are already finishing are skipped.
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        List<Activity> list = new ArrayList<>(activityStack);
        for (Activity activity : list) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared at once rather than waiting for each activity to remove itself, so the stack is
        // empty when this returns.
        activityStack.clear();
    }
}
