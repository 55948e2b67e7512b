/*
 * Entry points for loading remote images into targets. Static images go through one shared Picasso
 * instance with a placeholder, an error image and screen-width scaling. GIFs go through Glide.
 */
package com.pridalix.wfus.utils.html.imageload;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.pridalix.wfus.R;

/**
 * The Picasso path shares sPicasso across calls, while the Glide path builds a fresh request per
 * call and first shows a thumbnail at 10% size.
 */
public class ImageLoad {
    /**
     * Built lazily on the first call from the application context and reused by later calls, so
     * the instance does not hold on to the caller's activity.
     */
    private static Picasso sPicasso;
    /**
     * 加载图片优化时用
     *
     * @param context
     * @param url     图片地址
     * @param target  ImageView 获取Target
     */
    public static void loadPlaceholder(final Context context, final String url, Target target) {

        if (sPicasso == null) {
            sPicasso = new Picasso.Builder(context.getApplicationContext())
                    .loggingEnabled(true)//设置log
                    .build();
        }
        Picasso picasso = sPicasso;
        // The same resource serves as placeholder and error image, and ImageTransform scales the
        // result to screen width before it reaches the target.
        picasso.load(url)
                .placeholder(R.mipmap.ic_default) //图片加载前占位符
                .error(R.mipmap.ic_default)       // 错误占位符
                .transform(new ImageTransform()) //自定义图片转换逻辑，按屏幕宽度缩放图片
                .into(target);//加载目标
    }

    /**
     * 加载gif图片
     *
     * @param context
     * @param url      图片地址
     * @param target   ImageView 获取Target
     */
    public static void loadPlaceholder2(final Context context, final String url, SimpleTarget target) {

        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .asGif()
                .load(url)
                .placeholder(R.mipmap.ic_default)) //设置图片加载前占位符
                .error(R.mipmap.ic_default))
                .thumbnail(0.1f)
                .into(target);//加载目标
    }

}
