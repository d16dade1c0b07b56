/*
 * Checks and requests Android runtime permissions and reports results through a three-way
 * callback: all granted, refused but askable again, or refused with no further prompt. A typical
 * flow calls checkAndRequestMorePermissions to prompt for the missing ones, then
 * onRequestMorePermissionsResult from the activity's result callback to classify the outcome, and
 * for the no-ask case judgeNameShowToSettingDialog to send the user to the app's settings page.
 * Each entry point recomputes the missing set with getDeniedPermissions instead of reading grant
 * results.
 */
package com.quarevex.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Description:运行时权限的检查和申请
 */
public class PermissionUtil {

    /**
     * 从设置页面返回时 onActivityResult 收到的请求码
     */
    private static final int REQUEST_CODE_SETTING = 222;

    /**
     * 权限检查的回调
     */
    public interface PermissionCheckCallBack {

        /**
         * 全部权限都已授予
         */
        void onSucceed();

        /**
         * 有权限被拒绝，还可以再次申请
         */
        void onReject(String... permission);

        /**
         * 有权限被拒绝并勾选了不再询问，只能去设置里开启
         */
        void onRejectAndNoAsk(String... permission);
    }

    /**
     * 检查多个权限。未授予的权限交给 onReject（申请前无法知道是否勾选了不再询问）
     */
    public static void checkMorePermissions(Context context, String[] permissions, PermissionCheckCallBack callBack) {
        // This only checks and never prompts, so every missing permission goes to onReject, even
        // one the user blocked earlier.
        List<String> denied = getDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            callBack.onSucceed();
        } else {
            // toArray with an empty array returns a String[] sized to the list.
            callBack.onReject(denied.toArray(new String[0]));
        }
    }

    /**
     * 申请还没有授予的权限，结果在 Activity.onRequestPermissionsResult 中返回
     */
    public static void checkAndRequestMorePermissions(Activity activity, String[] permissions, int requestCode) {
        List<String> denied = getDeniedPermissions(activity, permissions);
        // Nothing is requested when all are granted, so in that case no result callback arrives
        // and callers must not wait for one.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 处理权限申请的结果（在 onRequestPermissionsResult 中调用）
     */
    public static void onRequestMorePermissionsResult(Activity activity, String[] permissions, PermissionCheckCallBack callBack) {
        // Re-checks the current grant state of the passed permissions; with a null or empty array
        // nothing counts as denied and onSucceed fires.
        List<String> denied = getDeniedPermissions(activity, permissions);
        if (denied.isEmpty()) {
            callBack.onSucceed();
            return;
        }
        // A refused permission that the system will no longer ask for (no rationale) means the
        // user chose "don't ask again".
        List<String> noAsk = new ArrayList<>();
        for (String permission : denied) {
            // This also returns false for a permission that was never requested, so the method is
            // meant to run only after a request has been made.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                noAsk.add(permission);
            }
        }
        if (noAsk.isEmpty()) {
            callBack.onReject(denied.toArray(new String[0]));
        } else {
            // A single no-ask permission sends the whole denied list to onRejectAndNoAsk: with
            // CAMERA blocked and storage merely refused, both names arrive there, in input order.
            callBack.onRejectAndNoAsk(denied.toArray(new String[0]));
        }
    }

    /**
     * 根据权限名称显示去设置开启权限的对话框。去设置以 222 请求码打开应用详情页
     *
     * @param isFinish 取消时是否关闭当前页面（没有权限页面无法使用时传true）
     */
    public static void judgeNameShowToSettingDialog(final Activity activity, String[] permissions, final boolean isFinish) {
        // A closing or absent activity cannot host a dialog, so nothing is shown.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Not cancelable, so back or a tap outside cannot dismiss it, and one of the two buttons
        // must be chosen.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("需要开启" + getPermissionNames(permissions) + "权限才能正常使用，请到设置中开启")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: Uri points the details screen at this app.
                        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                        // The result returns to the activity's onActivityResult with this code,
                        // where the permissions can be checked again.
                        activity.startActivityForResult(intent, REQUEST_CODE_SETTING);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // With isFinish false the dialog only closes, and the page stays open
                        // without the permission.
                        if (isFinish) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    /**
     * 未授予的权限
     */
    private static List<String> getDeniedPermissions(Context context, String[] permissions) {
        // Returns a new list in input order, so a permission listed twice appears twice.
        List<String> denied = new ArrayList<>();
        if (permissions == null) {
            return denied;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * 权限的中文名称，例如 存储、相机
     */
    private static String getPermissionNames(String[] permissions) {
        // LinkedHashSet keeps first-seen order and merges pairs such as read and write storage
        // into one name.
        Set<String> names = new LinkedHashSet<>();
        if (permissions != null) {
            for (String permission : permissions) {
                switch (permission) {
                    case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    case Manifest.permission.READ_EXTERNAL_STORAGE:
                        names.add("存储");
                        break;
                    case Manifest.permission.CAMERA:
                        names.add("相机");
                        break;
                    case Manifest.permission.ACCESS_COARSE_LOCATION:
                    case Manifest.permission.ACCESS_FINE_LOCATION:
                        names.add("定位");
                        break;
                    default:
                        // Other permissions show their last dotted segment, e.g.
                        // android.permission.RECORD_AUDIO becomes RECORD_AUDIO; a name with no dot
                        // stays whole, since lastIndexOf gives -1 and substring starts at 0.
                        names.add(permission.substring(permission.lastIndexOf('.') + 1));
                        break;
                }
            }
        }
        // Joins with the enumeration comma: CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
        // gives 相机、存储, and a null array gives an empty string.
        StringBuilder builder = new StringBuilder();
        for (String name : names) {
            if (builder.length() > 0) {
                builder.append("、");
            }
            builder.append(name);
        }
        return builder.toString();
    }
}
