// Stand-in for MediaPicker (me.bzcoder.mediapicker): the media folder on external storage.
package me.bzcoder.mediapicker.cameralibrary.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtil {
    /** Name of the media folder at the top of external storage. */
    public static final String DST_FOLDER_NAME = "MediaPicker";

    /** Creates the media folder if needed and returns its path. */
    public static String initPath(Context context) {
        File folder = new File(Environment.getExternalStorageDirectory(), DST_FOLDER_NAME);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder.getAbsolutePath();
    }

    /** Deletes the file at path; true when it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }
}
