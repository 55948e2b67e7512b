package com.pridalix.wfus.utils.html;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.pridalix.wfus.utils.html.imageload.ImageLoad;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.List;

/**
 * HTML text with network images for a TextView: the images are loaded after the text is shown
 * (ImageLoad: placeholder, error image, scaled to the screen width) and the TextView is redrawn
 * as each one arrives.
 */
public class HtmlUtils {

    public static Spanned getHtml(Context context, TextView textView, String html) {
        // Picasso holds its targets weakly; the TextView keeps them until the next text.
        List<Target> targets = new ArrayList<>();
        textView.setTag(targets);
        return Html.fromHtml(html == null ? "" : html,
                source -> {
                    UrlDrawable drawable = new UrlDrawable();
                    Target target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            drawable.set(new BitmapDrawable(context.getResources(), bitmap), textView);
                        }

                        @Override
                        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                            if (errorDrawable != null) {
                                drawable.set(errorDrawable, textView);
                            }
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            if (placeHolderDrawable != null) {
                                drawable.set(placeHolderDrawable, textView);
                            }
                        }
                    };
                    targets.add(target);
                    ImageLoad.loadPlaceholder(context, source, target);
                    return drawable;
                }, null);
    }

    /**
     * Stand-in drawable of one image whose content arrives later.
     */
    private static class UrlDrawable extends BitmapDrawable {
        private Drawable inner;

        void set(Drawable d, TextView textView) {
            int width = d.getIntrinsicWidth();
            int height = d.getIntrinsicHeight();
            int max = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (max > 0 && width > max) {
                height = height * max / width;
                width = max;
            }
            d.setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
            setBounds(0, 0, Math.max(width, 0), Math.max(height, 0));
            inner = d;
            // re-set the text so the line heights follow the new image size
            textView.setText(textView.getText());
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }
    }
}
