/*
 * Shows short toasts, either through the platform Toast with the application context or through
 * ToastUtils, and writes info-level logs, pretty-printing the text when it parses as JSON.
 */
package com.quarevex.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.toast.ToastUtils;

/**
 * Description:提示信息和日志输出
 */
public class MessageUtil {

    /**
     * toast提示
     */
    public static void showToast(Context context, CharSequence msg) {
        // The application context keeps the toast from referencing an activity that may be
        // closing.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * toast提示（使用已初始化的吐司工具类）
     */
    public static void showToast(CharSequence msg) {
        ToastUtils.show(msg);
    }

    /**
     * 输出info日志
     */
    public static void log_i(String tag, String msg) {
        // String.valueOf turns a null msg into the text "null" before it is logged.
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * 格式化输出json日志，不是json时原样输出
     */
    public static void logger_json(String tag, String json) {
        String text = json;
        try {
            JsonElement element = JsonParser.parseString(json);
            // A fresh Gson with pretty printing re-serializes the parsed tree with line breaks and
            // indentation.
            text = new GsonBuilder().setPrettyPrinting().create().toJson(element);
        } catch (Exception e) {
            // Not JSON: logged as it came.
        }
        Log.i(tag, String.valueOf(text));
    }
}
