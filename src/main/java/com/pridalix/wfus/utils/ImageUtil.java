/*
 * Helpers for preparing images. compressImage(String) shrinks a photo file: getSmallBitmap and
 * calculateInSampleSize decode it downsampled, getRotateAngle and setRotateAngle straighten it by
 * its EXIF angle, and the result is written back as JPEG to the same path. Other methods
 * recompress a Bitmap toward about 100 KB, download raw bytes over HTTP through readInputStream,
 * and decode a resource in a low-memory pixel format.
 */
package com.pridalix.wfus.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageUtil {

    private static String PHOTO_FILE_NAME = "ac_photo";


    /****
     * 读取图片EXIF中的旋转角度
     *
     * @param path
     * @return
     */
    public static int getRotateAngle(String path) {
        // Only the three plain rotations map to an angle. Normal, flipped or transposed
        // orientations, and files whose EXIF cannot be read, give 0.
        int rotateAngle = 0;
        ExifInterface exifInterface = null;
        try {
            exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotateAngle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotateAngle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotateAngle = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return rotateAngle;
    }

    /****
     * 压缩图片
     *
     * @param bitmap
     * @return
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Quality drops by 10 from 100 until the JPEG is at most 100 KB or quality reaches 0. Because of integer
        // division, 102,500 bytes counts as 100 KB and stops the loop. Pixel dimensions never
        // change, only the encoded size does.
        while (baos.toByteArray().length / 1024 > 100 && options > 0) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // Decoding the recompressed bytes gives a new bitmap with the JPEG quality loss; the
        // bitmap passed in is left as it was.
        ByteArrayInputStream inputStream = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap1 = BitmapFactory.decodeStream(inputStream, null, null);
        return bitmap1;
    }

    /***
     * 获取缩略图并且进行旋转
     *
     * @param path
     * @return
     */
    public static String compressImage(String path) {
        // The output path is the input path, so the source file is overwritten with the result. On
        // a null decode or a write error, the original path is returned.
        File file = new File(path);
        String imageName = file.getPath();
        Bitmap bitmap = getSmallBitmap(path);
        // The angle is read from the original file's EXIF before the file is overwritten, because
        // the JPEG that Bitmap.compress writes carries no orientation tag.
        int rotateAngle = getRotateAngle(path);
        if (rotateAngle != 0) {
            bitmap = setRotateAngle(rotateAngle, bitmap);
        }
        file = new File(imageName);
        if (bitmap == null) {
            return path;
        }
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            } finally {
                fos.close();
            }
        } catch (Exception error) {
            error.printStackTrace();
            return path;
        }
        return file.getPath();
    }

    public static Bitmap setRotateAngle(int rotateAngle, Bitmap bitmap) {
        if (bitmap != null) {
            Matrix m = new Matrix();
            m.postRotate(rotateAngle);
            // Builds a rotated copy with filtering. A 90 or 270 degree turn swaps the sides, so
            // 600×800 becomes 800×600; a null bitmap is returned as is.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                    bitmap.getWidth(),
                    bitmap.getHeight(), m, true);
        }
        return bitmap;
    }



    public static Bitmap getSmallBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options and allocates no pixels. The
        // second pass decodes with the sample size chosen for about 480×800.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Example: 3000×4000 against 480×800 gives heightRatio round(5.0) = 5 and widthRatio
        // round(6.25) = 6. The smaller, 5, is kept, and the decoder rounds it down to the power of
        // two 4. An image within 480×800 keeps 1.
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * 将图片地址 转换图片
     *
     * @param url 图片的链接地址
     * @return byte[]
     */
    public static byte[] getImageFromURL(String url) {
        byte[] data = null;
        InputStream is = null;
        HttpURLConnection conn = null;

        try {
            // Returns null for a malformed url, for any I/O error, or for a status other than 200.
            // getInputStream itself throws for error statuses, which lands in the IOException
            // branch. The connect timeout is 6000 ms.
            URL _url = new URL(url);
            conn = (HttpURLConnection) _url.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(6000);
            is = conn.getInputStream();

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                data = readInputStream(is);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        return data;
    }

    /**
     * 将输入流转为byte[]
     */
    public static byte[] readInputStream(InputStream inStream) {
        // Copies the stream in 1 KB chunks, and a read failure returns null rather than partial
        // data. The stream passed in is closed here in every case, so callers must not reuse it.
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        int len = -1;
        byte[] data = new byte[1024];
        boolean complete = false;
        try {
            while ((len = inStream.read(data)) != -1) {
                bops.write(data, 0, len);
            }
            bops.flush();
            complete = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        data = complete ? bops.toByteArray() : null;
        try {
            inStream.close();
            bops.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * 以最省内存的方式读取本地资源的图片
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops transparency. The resource
        // stream is closed in finally whether or not decoding succeeds.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        //获取资源图片
        InputStream is = context.getResources().openRawResource(resId);
        try {
            return BitmapFactory.decodeStream(is, null, opt);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
