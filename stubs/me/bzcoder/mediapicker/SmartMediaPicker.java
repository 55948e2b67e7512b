// Stand-in for MediaPicker (me.bzcoder.mediapicker): picks images or videos with the system's
// document picker (PHOTO_PICKER) or a camera app (CAMERA), started for a result from the activity
// or fragment given to builder(). getResultData, called from onActivityResult, copies what was
// chosen to local files within the builder's limits and returns their paths. The picker has no
// screens of its own, so the counting, mirroring and image-engine options change nothing.
package me.bzcoder.mediapicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import me.bzcoder.mediapicker.config.MediaPickerEnum;

/**
 * show() saves the builder and, for the camera, the file the camera app should write in static
 * fields, clears the cached result, and starts the request. getResultData reads those fields and
 * clears them on its first call after show(). That call copies each returned document into a cache
 * folder. It keeps a copy only while the count limit for its type and the size, pixel or duration
 * limits hold, deletes the rest, and caches the kept paths. Later calls with REQUEST_CODE return
 * copies of that cache until the next show(). A cancelled result deletes the camera file and
 * returns null. A second show() overwrites the static state, so only one request can be pending.
 */
public class SmartMediaPicker {
    /** Request code of the picker's activity results. */
    public static final int REQUEST_CODE = 0x4d50;
    private static final long MB = 1024L * 1024L;

    /** Settings of the last picker shown, for getResultData. */
    private static Builder pending;
    /** The file a camera app was asked to write. */
    private static File pendingCameraFile;
    /** The last result read: a screen and its base class may both read it in one onActivityResult. */
    private static List<String> lastResult;

    private final Builder builder;

    private SmartMediaPicker(Builder builder) {
        this.builder = builder;
    }

    public static Builder builder(Activity activity) {
        return new Builder(activity, null);
    }

    public static Builder builder(Fragment fragment) {
        return new Builder(null, fragment);
    }

    /** Opens the picker or camera app; the result comes to onActivityResult. */
    public void show() {
        Context context = builder.context();
        if (context == null) {
            return;
        }
        Intent intent;
        if (builder.type == MediaPickerEnum.CAMERA) {
            boolean video = builder.maxImageSelectable <= 0 && builder.maxVideoSelectable > 0;
            File file = new File(mediaFolder(context), (video ? "video_" : "photo_") + System.currentTimeMillis() + (video ? ".mp4" : ".jpg"));
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            if (video && builder.maxVideoLength > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, (int) (builder.maxVideoLength / 1000));
            }
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pendingCameraFile = file;
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (builder.maxVideoSelectable <= 0) {
                intent.setType("image/*");
            } else if (builder.maxImageSelectable <= 0) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, builder.maxImageSelectable + builder.maxVideoSelectable > 1);
            pendingCameraFile = null;
        }
        pending = builder;
        lastResult = null;
        try {
            if (builder.fragment != null) {
                builder.fragment.startActivityForResult(intent, REQUEST_CODE);
            } else {
                builder.activity.startActivityForResult(intent, REQUEST_CODE);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            // No app for the request, or the camera permission is not granted.
            pending = null;
            pendingCameraFile = null;
        }
    }

    /**
     * The paths of the chosen files, or null when the result is not the picker's or was cancelled.
     * Files over the builder's limits (count, size, image width/height, video length) are left out.
     */
    public static List<String> getResultData(Context context, int requestCode, int resultCode, Intent data) {
        Builder settings = pending;
        if (requestCode == REQUEST_CODE && settings == null && lastResult != null) {
            return new ArrayList<>(lastResult);
        }
        if (requestCode != REQUEST_CODE || settings == null) {
            return null;
        }
        File cameraFile = pendingCameraFile;
        pending = null;
        pendingCameraFile = null;
        if (resultCode != Activity.RESULT_OK) {
            if (cameraFile != null) {
                cameraFile.delete();
            }
            return null;
        }
        List<String> paths = new ArrayList<>();
        if (cameraFile != null) {
            if (cameraFile.length() > 0) {
                paths.add(cameraFile.getAbsolutePath());
            }
            lastResult = paths;
            return new ArrayList<>(paths);
        }
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        int images = 0;
        int videos = 0;
        for (int i = 0; i < uris.size(); i++) {
            File file = copy(context, uris.get(i), i);
            if (file == null) {
                continue;
            }
            String type = getFileType(file.getAbsolutePath());
            boolean accepted;
            if (type.startsWith("video")) {
                accepted = videos < settings.maxVideoSelectable && videoFits(settings, file);
                if (accepted) {
                    videos++;
                }
            } else {
                accepted = images < settings.maxImageSelectable && imageFits(settings, file);
                if (accepted) {
                    images++;
                }
            }
            if (accepted) {
                paths.add(file.getAbsolutePath());
            } else {
                file.delete();
            }
        }
        lastResult = paths;
        return new ArrayList<>(paths);
    }

    /** The MIME type of the file, from its extension, e.g. "image/jpeg" or "video/mp4"; "" if unknown. */
    public static String getFileType(String path) {
        String type = null;
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase());
        }
        if (type == null && path != null) {
            type = URLConnection.guessContentTypeFromName(path);
        }
        return type == null ? "" : type;
    }

    /** A frame of the video at path, for its thumbnail (null if none can be read). */
    public static Bitmap getVideoPhoto(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
    }

    private static File mediaFolder(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File folder = new File(base, "mediapicker");
        folder.mkdirs();
        return folder;
    }

    /** Copies the chosen document into the media folder, keeping its type's extension. */
    private static File copy(Context context, Uri uri, int index) {
        String mime = context.getContentResolver().getType(uri);
        String extension = mime == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mime);
        if (extension == null) {
            String last = uri.getLastPathSegment();
            int dot = last == null ? -1 : last.lastIndexOf('.');
            extension = dot >= 0 ? last.substring(dot + 1) : (mime != null && mime.startsWith("video") ? "mp4" : "jpg");
        }
        File file = new File(mediaFolder(context), "pick_" + System.currentTimeMillis() + "_" + index + "." + extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }

    private static boolean imageFits(Builder settings, File file) {
        if (settings.maxImageSize > 0 && file.length() > settings.maxImageSize * MB) {
            return false;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
        return (settings.maxWidth <= 0 || bounds.outWidth <= settings.maxWidth)
                && (settings.maxHeight <= 0 || bounds.outHeight <= settings.maxHeight);
    }

    private static boolean videoFits(Builder settings, File file) {
        if (settings.maxVideoSize > 0 && file.length() > settings.maxVideoSize * MB) {
            return false;
        }
        if (settings.maxVideoLength <= 0) {
            return true;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null || Long.parseLong(duration) <= settings.maxVideoLength;
        } catch (Exception e) {
            // Length unknown: the file is kept.
            return true;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing left to free.
            }
        }
    }

    public static class Builder {
        private final Activity activity;
        private final Fragment fragment;
        private MediaPickerEnum type = MediaPickerEnum.PHOTO_PICKER;
        private int maxImageSelectable = 9;
        private int maxVideoSelectable = 1;
        private long maxVideoLength;
        private long maxVideoSize;
        private long maxImageSize;
        private int maxWidth;
        private int maxHeight;

        private Builder(Activity activity, Fragment fragment) {
            this.activity = activity;
            this.fragment = fragment;
        }

        private Context context() {
            return fragment != null ? fragment.getContext() : activity;
        }

        public Builder withMaxImageSelectable(int maxImageSelectable) {
            this.maxImageSelectable = maxImageSelectable;
            return this;
        }

        public Builder withMaxVideoSelectable(int maxVideoSelectable) {
            this.maxVideoSelectable = maxVideoSelectable;
            return this;
        }

        /** Longest video in ms. */
        public Builder withMaxVideoLength(long maxVideoLength) {
            this.maxVideoLength = maxVideoLength;
            return this;
        }

        /** Largest video in MB. */
        public Builder withMaxVideoSize(long maxVideoSize) {
            this.maxVideoSize = maxVideoSize;
            return this;
        }

        /** Largest image in MB. */
        public Builder withMaxImageSize(long maxImageSize) {
            this.maxImageSize = maxImageSize;
            return this;
        }

        /** Widest image in px. */
        public Builder withMaxWidth(int maxWidth) {
            this.maxWidth = maxWidth;
            return this;
        }

        /** Tallest image in px. */
        public Builder withMaxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        public Builder withCountable(boolean countable) {
            return this;
        }

        public Builder withIsMirror(boolean isMirror) {
            return this;
        }

        public Builder withImageEngine(Object imageEngine) {
            return this;
        }

        public Builder withMediaPickerType(MediaPickerEnum type) {
            this.type = type;
            return this;
        }

        public SmartMediaPicker build() {
            return new SmartMediaPicker(this);
        }
    }
}
