/*
 * Maps a language code to a Locale and writes it into the context's Resources configuration, so
 * resources loaded from it afterwards use that language.
 */
package com.quarevex.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.Locale;

/**
 * Description:切换应用语言
 */
public class AppLanguageUtil {

    /**
     * 切换语言
     *
     * @param language 语言代码，"zh" 简体中文，"en" 英文，其他按语言代码处理
     */
    @SuppressWarnings("deprecation")
    public static void changeAppLanguage(Context context, String language) {
        Locale locale;
        if ("zh".equals(language)) {
            locale = Locale.SIMPLIFIED_CHINESE;
        } else if ("en".equals(language)) {
            locale = Locale.ENGLISH;
        } else {
            // Any other code, such as "ja", becomes a Locale with a language and no country.
            locale = new Locale(language);
        }
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        // updateConfiguration is deprecated, which is why the warning is suppressed; it changes
        // this Resources object in place.
        resources.updateConfiguration(config, dm);
    }
}
