/*
 * Loads images into ImageViews and Google Map markers through Glide, choosing placeholder, error
 * image and shape (circle or rounded corners) per call. String paths that do not start with "http"
 * are usually prefixed with ApiConstant.IMG before loading. showAndSaveImage displays an image
 * and, on a background thread, runs the same request again to keep a local copy under
 * AppConstant.img_path, and showCommonCircleAngleImage looks for that copy before downloading.
 * Markers carry their data bean as a tag, so loadMapImageInbackGround must create a marker before
 * loadMarkerImage can swap its icon.
 */
package com.pridalix.wfus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telberia.library.utils.AcImageUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.pridalix.wfus.R;
import com.pridalix.wfus.been.MapDataListBean;
import com.pridalix.wfus.constant.ApiConstant;
import com.pridalix.wfus.constant.AppConstant;
import com.pridalix.wfus.view.RoundedCornersTransform;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

/**
 * All methods are static apart from the empty private helper, and the class keeps no fields;
 * caching is left to Glide.
 */
public class GlideUtil {
    public static void showImage(String url, ImageView image) {
        if (url == null || TextUtils.isEmpty(url)) return;
        if (url != null && !url.startsWith("http"))
            url = ApiConstant.IMG + url;
        Glide.with(image.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * Unlike showImage, an empty url puts icdefault into the view right away. The same resource
     * also serves as placeholder and error image.
     */
    public static void showImageDefault(String url, ImageView image,int icdefault) {
        if (url == null || TextUtils.isEmpty(url)){
            image.setImageResource(icdefault);
            return;
        }
        if (url != null && !url.startsWith("http"))
            url = ApiConstant.IMG + url;
        Glide.with(image.getContext())
                .load(url)
                .placeholder(icdefault)
                .error(icdefault)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * Same as showImage, except that override(Target.SIZE_ORIGINAL) decodes at the image's full
     * pixel size instead of fitting the view's measured size.
     */
    public static void showCommunityImage(String url, ImageView image) {
        if (url == null || TextUtils.isEmpty(url)) return;
        if (url != null && !url.startsWith("http"))
            url = ApiConstant.IMG + url;
        Glide.with(image.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default)
                .override(Target.SIZE_ORIGINAL)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * Asks Glide to size the decoded image to width × heigh pixels rather than the view's measured
     * size.
     */
    public static void showCommunityMoreImage(String url, ImageView image, int width, int heigh) {
        if (url == null || TextUtils.isEmpty(url)) return;
        if (url != null && !url.startsWith("http"))
            url = ApiConstant.IMG + url;
        Glide.with(image.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default)
                .override(width, heigh)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * 加载Bitmap图片
     *
     * @param bitmap
     * @param image
     */
    public static void showBitmapImage(Bitmap bitmap, ImageView image) {
        // A null bitmap returns early and the view is not touched.
        if (bitmap == null) {
            return;
        }
        Glide.with(image.getContext())
                .load(bitmap)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * 用户头像、圆形
     * @param url
     * @param image
     */
    public static void showCirImage(String url, ImageView image) {
        // A null or empty url shows the default avatar at once. Otherwise the image is
        // circle-cropped, falls back to the same avatar on error and has no placeholder.
        if (url == null || url.isEmpty() || "".equals(url)) {
            image.setImageResource(R.mipmap.ic_touxiang);
            return;
        }
        if (url != null && !url.startsWith("http"))
            url = ApiConstant.IMG + url;
        Glide.with(image.getContext())
                .load(url)
                .error(R.mipmap.ic_touxiang)
                .thumbnail(0.1f)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);
    }
    /**
     * This overload applies RoundedCornersTransform with the corner flags below instead of
     * CircleCrop. It uses a white placeholder and the default avatar on error.
     */
    public static void showCirImage(Context context,String url,ImageView image) {
        if (url == null || url.isEmpty() || "".equals(url)) {
            image.setImageResource(R.mipmap.ic_touxiang);
            return;
        }
        if (url != null && !url.startsWith("http"))
            url = ApiConstant.IMG + url;
        RoundedCornersTransform transform = new RoundedCornersTransform(context,DensityUtil.dp2px(context,6));
        transform.setNeedCorner(true,true,false,false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transform);

        Glide.with(image.getContext())
                .load(url)
                .error(R.mipmap.ic_touxiang)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .into(image);
    }
    /**
     * Uses the same rounded transform as the Context overload of showCirImage, but a failed load
     * shows ic_default. An empty url still shows the avatar image.
     */
    public static void showImage(Context context,String url,ImageView image) {
        if (url == null || url.isEmpty() || "".equals(url)) {
            image.setImageResource(R.mipmap.ic_touxiang);
            return;
        }
        if (url != null && !url.startsWith("http"))
            url = ApiConstant.IMG + url;
        RoundedCornersTransform transform = new RoundedCornersTransform(context,DensityUtil.dp2px(context,6));
        transform.setNeedCorner(true,true,false,false);
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.color.white)
                .transform(transform);

        Glide.with(image.getContext())
                .load(url)
                .error(R.mipmap.ic_default)
                .placeholder(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .apply(requestOptions)
                .into(image);
    }
    /**
     * File variant of the circular avatar: a null file shows the default avatar, and the file is
     * loaded with no path prefixing.
     */
    public static void showCirImage(File file, ImageView image) {
        if (file == null) {
            image.setImageResource(R.mipmap.ic_touxiang);
            return;
        }
        Glide.with(image.getContext())
                .load(file)
                .error(R.mipmap.ic_touxiang)
                .thumbnail(0.1f)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);
    }

    /**
     * RoundedCorners(30) rounds with a radius of 30 pixels of the transformed bitmap. A null file
     * shows ic_default.
     */
    public static void showCirImageAngle(File file, ImageView image) {
        if (file == null) {
            image.setImageResource(R.mipmap.ic_default);
            return;
        }
        Glide.with(image.getContext())
                .load(file)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(image);
    }

    /**
     * Only null is checked here, and the string goes to Glide exactly as given, with no
     * ApiConstant.IMG prefix.
     */
    public static void showCirImageAngle(String  url, ImageView image) {
        if (url == null) {
            image.setImageResource(R.mipmap.ic_default);
            return;
        }
        Glide.with(image.getContext())
                .load(url)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(image);
    }

    /**
     * The resource id is loaded without the zero check that showCirImage(int) makes.
     */
    public static void showImage(int resId, ImageView image) {
        Glide.with(image.getContext())
                .load(resId)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * There is no null check on file. Glide treats a null model as a failed load and shows the
     * error image.
     */
    public static void showImage(File file, ImageView image) {
        Glide.with(image.getContext())
                .load(file)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * The url is loaded exactly as given, with no empty check and no prefixing.
     */
    public static void showUrlImage(String url, ImageView image) {
        Glide.with(image.getContext())
                .load(url)
                .placeholder(R.mipmap.ic_default)
                .error(R.mipmap.ic_default)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * Like showImage(File), but ic_empty serves as placeholder and error image.
     */
    public static void showImageAlpha(File file, ImageView image) {
        Glide.with(image.getContext())
                .load(file)
                .placeholder(R.mipmap.ic_empty)
                .error(R.mipmap.ic_empty)
                .thumbnail(0.1f)
                .into(image);
    }

    /**
     * No placeholder or thumbnail is set. DiskCacheStrategy.RESOURCE keeps only the decoded result
     * on disk, not the original download.
     */
    public static void showGifImage(String path, ImageView image) {
        Glide.with(image.getContext())
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(image);
    }

    public static void showGifImage(int rId, ImageView image) {
        Glide.with(image.getContext())
                .load(rId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(image);
    }

    /**
     * A resource id of 0 counts as no image and shows the default avatar.
     */
    public static void showCirImage(int rId, ImageView image) {
        if (rId == 0) {
            image.setImageResource(R.mipmap.ic_touxiang);
            return;
        }
        Glide.with(image.getContext())
                .load(rId)
                .error(R.mipmap.ic_touxiang)
                .thumbnail(0.1f)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(image);
    }

    /**
     * Delegates with show = 0, the plain style without a shape transform.
     */
    public static void showAndSaveImage(final String url1, final ImageView image) {
        showAndSaveImage(url1,image,0);
    }
    /**
     * show picks the style: 0 is plain with ic_default; 1 is circle-cropped with ic_touxiang as
     * placeholder and error image; 2 has rounded 30-pixel corners. Any other value behaves like 0.
     */
    public static void showAndSaveImage(final String url1, final ImageView image,int show) {
        if (url1 == null || TextUtils.isEmpty(url1)) return;
        String url2 = "";
        if (url1 != null && !url1.startsWith("http"))
            url2 = ApiConstant.IMG + url1;
        else {
            url2 = url1;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(image.getContext())
                .load(url2);
        int icdefault = R.mipmap.ic_default;
        switch (show) {
            case 0://常规
                break;
            case 1:
                icdefault = R.mipmap.ic_touxiang;
                requestBuilder.apply(RequestOptions.bitmapTransform(new CircleCrop()));
                break;
            case 2:
                requestBuilder.apply(RequestOptions.bitmapTransform(new RoundedCorners(30)));
                break;
        }
        // The view load starts first. The thread below then submits the same configured builder,
        // so the saved image goes through the same transform as the shown one.
        requestBuilder.placeholder(icdefault)
                .error(icdefault)
                .thumbnail(0.1f)
                .into(image);
        final String urlReult = url2;
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // submit().get() blocks this worker thread until Glide has decoded the image,
                    // which is why the save runs off the calling thread.
                    Drawable drawable = requestBuilder.submit().get();
                    // A still image is re-encoded as PNG under the name taken from the url, so
                    // ".../a/b.jpg?x=1" is saved as "b.jpg". A drawable of any other type is not
                    // saved, and exceptions are only printed.
                    if (drawable instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        String imgName = getImgName(urlReult);
                        AcImageUtil.saveBitmap(bitmap, AppConstant.img_path, imgName, Bitmap.CompressFormat.PNG);
                    } else
                    if (drawable instanceof GifDrawable) {
                        String imagePath = GlideUtil.getImagePath(urlReult,image.getContext());
                        String savePath = AppConstant.img_path+"/"+getImgName(urlReult);
                        copyFile(imagePath,savePath);
                    }

                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void showCommonImage(@Nullable String url, ImageView imageView) {
        showImage(url, imageView);
    }

    private void saveUserImage(Context context, String url) {

    }

    /**
     * Logs the url. When StringUtil reports it empty, the default avatar is shown; otherwise the
     * call goes to showCirImage.
     */
    public static void showCommonCircleImage(@Nullable String url, ImageView imageView) {
        LogUtil.i("image-->url-->"+url);
        if (StringUtil.isEmpty(url)){
            imageView.setImageResource(R.mipmap.ic_touxiang);
            return;
        }
        showCirImage(url, imageView);
    }

    /**
     * Looks for a saved copy at AppConstant.img_path joined directly to the file name from the
     * url. If the file exists it is shown with rounded corners; otherwise showAndSaveImage(url,
     * view, 2) downloads, shows and saves the image. A null url gives a null name, and the view is
     * left untouched.
     */
    public static void showCommonCircleAngleImage(String url, ImageView imageView) {
        String imgName = getImgName(url);
        if (imgName != null){
            String imagePath = AppConstant.img_path+imgName;
            File file = new File(imagePath);
            if (file.exists()){
                showCirImageAngle(file,imageView);
            }else {
                showAndSaveImage(url,imageView,2);
            }
        }
    }

    /**
     * 获取图片名
     * @param url
     * @return
     */
    public static String getImgName(String url) {
        if (url != null) {
            String url1;
            String url2 = url;
            if (url2.contains("?")) {
                int end = url2.indexOf("?");
                url1 = url2.substring(0, end);
            }else {
                url1 = url2;
            }
            String[] split = url1.split("/");
            if (split != null && split.length == 0){
                return url1;
            }
            return split[split.length - 1];
        }
        return null;
    }

    /**
     * Blocks the calling thread until Glide has the original file in its disk cache, then returns
     * its absolute path. Returns null if the download fails or the wait is interrupted.
     */
    public static String getImagePath(String url, Context context) {
        String result = null;
        FutureTarget<File> future = Glide.with(context)
                .load(url)
                .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        File cacheFile = null;
        try {
            cacheFile = future.get();
            result = cacheFile.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Copies oldPath to newPath and overwrites any existing file. A missing source does nothing,
     * and every error is printed rather than thrown. try-with-resources closes both streams, and
     * the running byte total is printed after each chunk.
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { //文件存在时
                try (InputStream inStream = new FileInputStream(oldPath); //读入原文件
                     FileOutputStream fs = new FileOutputStream(newPath)) {
                    byte[] buffer = new byte[1444];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        bytesum += byteread; //字节数 文件大小
                        System.out.println(bytesum);
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Whether id is one of the clicked ids in cWId, ",id1,id2…": only a whole id counts, so id "1"
     * is not in ",12".
     */
    public static boolean isClicked(String cWId, String id) {
        // Appending a comma lets the last id match as well, since ",3,12" + "," contains ",12,".
        // cWId must start with a comma, or its first id never matches.
        return (cWId + ",").contains("," + id + ",");
    }

    /**
     * 加载marker图标并添加到地图
     */
    public static void loadMapImageInbackGround(final Context context, final GoogleMap mGMap,
                                                final MapDataListBean.DataBean itemBean, String cWId) {
        // cgIcon is the normal icon; an id already listed in cWId gets ydIcon instead.
        String clickWork = itemBean.getCgIcon();
        if (isClicked(cWId, itemBean.getId())) {
            clickWork = itemBean.getYdIcon();
        }
        final String msg = clickWork;
        // The load is asynchronous, so the marker is added only once the bitmap arrives and does
        // not exist yet when this method returns.
        Glide.with(context)
                .asBitmap()
                .load(msg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap arg0, Transition<? super Bitmap> arg1) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(arg0)).position(new LatLng(itemBean.getLocation().getLat(), itemBean.getLocation().getLon()));
                        Marker marker = mGMap.addMarker(markerOptions);
                        // The bean is stored as the marker tag, and loadMarkerImage reads it back
                        // from there.
                        marker.setTag(itemBean);
                    }

                    // Left empty, so clearing the load leaves the marker and its icon as they are.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }


    /***
     * 更换marker图标
     * @param context context
     * @param marker  marker whose tag holds the data bean
     */
    public static void loadMarkerImage(Context context, Marker marker, int type) {
        // The tag must be the DataBean set when the marker was added; any other type throws
        // ClassCastException.
        MapDataListBean.DataBean dataBean = (MapDataListBean.DataBean) marker.getTag();
        String msg = "";
        // type 1 uses xzIcon and type 2 uses ydIcon; any other type leaves msg empty.
        if (type == 1) {//选中
            msg = dataBean.getXzIcon();
        } else if (type == 2) {//预订
            msg = dataBean.getYdIcon();
        }
        // The icon is swapped asynchronously when the bitmap arrives, and until then the marker
        // keeps its old icon.
        Glide.with(context)
                .asBitmap()
                .load(msg)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap arg0, Transition<? super Bitmap> arg1) {
                        marker.setIcon(BitmapDescriptorFactory.fromBitmap(arg0));
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    /**
     * Adapter for XPopup's image viewer. loadImage shows any Glide model at full size, and
     * getImageFile downloads the same model into Glide's cache.
     */
    public static class ImageLoader implements XPopupImageLoader{
        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            Glide.with(imageView)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.mipmap.ic_default).override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks until the download finishes; any failure is printed and gives null.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }


}
