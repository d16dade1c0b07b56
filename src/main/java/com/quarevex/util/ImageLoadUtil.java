/*
 * Thin wrappers over Glide that load a path, URL or drawable resource into an ImageView, with one
 * variant that bypasses both of Glide's caches.
 */
package com.quarevex.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Description:图片加载（Glide）
 */
public class ImageLoadUtil {

    /**
     * 加载网络地址或本地路径的图片
     */
    public static void loading(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /**
     * 加载资源图片
     */
    public static void loading(Context context, Integer resId, ImageView imageView) {
        // Taking Integer rather than String selects Glide's resource-id load overload.
        Glide.with(context).load(resId).into(imageView);
    }

    /**
     * 重新加载资源图片，不使用缓存，也不显示错误图
     */
    public static void loadingAnewNoError(Context context, Integer resId, ImageView imageView) {
        // Skipping both the memory cache and the disk cache makes each call decode the resource
        // again instead of reusing an earlier result.
        Glide.with(context)
                .load(resId)
                .apply(new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(imageView);
    }
}
