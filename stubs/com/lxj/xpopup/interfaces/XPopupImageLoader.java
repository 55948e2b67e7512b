// Stand-in for XPopup (com.lxj.xpopup): loads the pictures of the image viewer.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import java.io.File;

public interface XPopupImageLoader {

    void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView);

    /** The picture as a local file, for saving it; null when it cannot be fetched. */
    File getImageFile(@NonNull Context context, @NonNull Object uri);
}
