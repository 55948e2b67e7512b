/*
 * Picasso transformation that rescales a bitmap so that its quality-100 JPEG encoding comes out
 * near 100 KB. The source is encoded once to measure its size and scaled by the square root of the
 * size ratio. It is recycled whenever a new bitmap is produced.
 */
package com.pridalix.wfus.utils.html.imageload;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.squareup.picasso.Transformation;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 按微信发送图片的策略缩放图片，使其JPEG大小接近100KB
 */
public class CompressTransformation implements Transformation {
    @Override
    public Bitmap transform(Bitmap source) {
        return WeChatBitmapToByteArray(source);
    }

    @Override
    public String key() {
        // Picasso uses this key to tell cached results of this transformation apart from others.
        return "CompressTransformation";
    }

    /********************
     * 按原图JPEG大小与100KB的比例缩放图片
     *
     * @return
     */
    private Bitmap WeChatBitmapToByteArray(Bitmap bitmap) {
        //极限尺寸100KB
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

        //原始尺寸
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        byte[] bytes = outputStream.toByteArray();
        int length = bytes.length;
        // Pixel count, and so roughly JPEG size, grows with the square of the scale, hence the
        // root: a 409600-byte encoding gives sqrt(0.25) = 0.5, which halves each side. A source
        // already under 100 KB gets a factor above 1 and is enlarged.
        float sqrt = (float) Math.sqrt(100.0f * 1024 / length);

        Matrix matrix = new Matrix();
        matrix.setScale(sqrt, sqrt);
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        //根据公式得出最好尺寸
        outputStream.reset();
        result.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // When createBitmap returns a new bitmap, the source is recycled, as Picasso expects of a
        // transformation that returns a different bitmap.
        if (bitmap != result) {
            bitmap.recycle();
        }

        try {
            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

}
