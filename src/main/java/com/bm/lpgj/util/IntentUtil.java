/*
 * Starts screens by class, and holds the extra keys that screens use to pass values to each other.
 * The static startActivity always adds FLAG_ACTIVITY_NEW_TASK, so it can be called from a Service
 * or Application context. IntentKey holds the string constants. Sender and receiver must use the
 * same constant, because an Intent looked up with a mismatched key just returns no extra.
 */
package com.bm.lpgj.util;

import android.content.Context;
import android.content.Intent;

/**
 * 界面跳转
 */
public class IntentUtil {

    /**
     * 从非 Activity 的 Context（如网络回调）启动界面，所以加 FLAG_ACTIVITY_NEW_TASK
     */
    public static void startActivity(Context context, Class<?> cls) {
        // The Intent carries no extras, so screens that need values must be started by building
        // their own Intent with the IntentKey constants.
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 界面之间传递值用的键，值与常量名相同
     */
    public static class IntentKey {
        /**
         * Each value equals its constant name, so renaming a constant is safe only while its
         * string stays the same or every reader changes with it.
         */
        public static final String AccountGrade = "AccountGrade";
        public static final String AccountId = "AccountId";
        public static final String AccountName = "AccountName";
        public static final String AccountType = "AccountType";
        public static final String BookingId = "BookingId";
        public static final String ContractNo = "ContractNo";
        public static final String Frequency = "Frequency";
        public static final String InfoId = "InfoId";
        /**
         * For flags such as this one and the isShow keys, getBooleanExtra returns the caller's
         * default when the key is missing, so a sender that forgets one causes no error.
         */
        public static final String IsBookingFee = "IsBookingFee";
        public static final String IsShowContract = "IsShowContract";
        public static final String IsShowInvestors = "IsShowInvestors";
        public static final String IsShowProduct = "IsShowProduct";
        public static final String NetControl = "NetControl";
        public static final String ProductBean = "ProductBean";
        public static final String ProductId = "ProductId";
        public static final String ProductName = "ProductName";
        public static final String ProductType = "ProductType";
        public static final String RedeemtId = "RedeemtId";
        public static final String ReminderType = "ReminderType";
        public static final String SMSFrequencyId = "SMSFrequencyId";
        public static final String SubscriptionAmount = "SubscriptionAmount";
        public static final String customerName = "customerName";
        /**
         * DownloadService reads this key, expects a Serializable DownloadUtil.DownloadInfo under
         * it, and stops the request when it is absent.
         */
        public static final String downloadInfo = "downloadInfo";
        /**
         * Keys are case-sensitive strings, so this lowercase key and any capitalised variant would
         * be separate extras.
         */
        public static final String index = "index";
        public static final String isChengLiProductXiLie = "isChengLiProductXiLie";
        public static final String isHintSkip = "isHintSkip";
        public static final String isShowJingZhi = "isShowJingZhi";
        public static final String isShowNewButton = "isShowNewButton";
        public static final String isShowZileiJingZhi = "isShowZileiJingZhi";
        public static final String moneyType = "moneyType";
        public static final String pageTitle = "pageTitle";
        public static final String pageType = "pageType";
        public static final String urlPath = "urlPath";
        public static final String userBean = "userBean";
        public static final String userName = "userName";
        public static final String userPhone = "userPhone";
        public static final String verifyCode = "verifyCode";
        public static final String ziChanZhengMing = "ziChanZhengMing";
    }
}
