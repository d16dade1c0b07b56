/*
 * Stand-in for the unserved library com.hjq.toast (ToastUtils): only the members this app calls,
 * over platform widgets.
 */
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    /**
     * Keeps the application, whose context every later toast uses.
     */
    public static void init(Application application) {
        sApplication = application;
    }

    /**
     * Shows the text in a short platform Toast. init must have run before.
     */
    public static void show(CharSequence text) {
        Toast.makeText(sApplication, text, Toast.LENGTH_SHORT).show();
    }
}
