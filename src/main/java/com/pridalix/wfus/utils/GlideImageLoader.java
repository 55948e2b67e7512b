package com.pridalix.wfus.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.Home;
import com.pridalix.wfus.constant.ApiConstant;

/**
 * Banner image loader. An item is a Home (its icon, a url or a key under ApiConstant.IMG, or
 * else its local imgId), or a url/key String. Mode 0 (home banners) crops to fill the page;
 * mode 1 (detail pictures) shows the whole picture.
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    private final int mode;

    public GlideImageLoader() {
        this(0);
    }

    public GlideImageLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(mode == 1 ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        Object model = path;
        if (path instanceof Home) {
            Home home = (Home) path;
            if (!StringUtil.isEmpty(home.getIcon())) {
                model = fullUrl(home.getIcon());
            } else if (home.getImgId() != 0) {
                model = home.getImgId();
            } else {
                model = R.mipmap.ic_default;
            }
        } else if (path instanceof String) {
            model = fullUrl((String) path);
        }
        Glide.with(context)
                .load(model)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .into(imageView);
    }

    private static String fullUrl(String url) {
        return url.startsWith("http") ? url : ApiConstant.IMG + url;
    }
}
