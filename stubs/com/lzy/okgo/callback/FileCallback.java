// Stand-in for OkGo 3.x (com.lzy.okgo): saves the response body as destFileDir/destFileName and
// reports the progress through downloadProgress on the main thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallback extends AbsCallback<File> {

    /** Smallest time between two progress reports, in milliseconds (the last one is always sent). */
    private static final long PROGRESS_INTERVAL = 300;

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    /** Writes the body to the file (replacing an old one); runs on the worker thread. */
    @Override
    public File convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) throw new IOException("empty response body");
        // A null destFileDir or destFileName throws here, since new File rejects null, and an
        // empty one fails to make the folder; OkGo instead uses its default download folder and a
        // file name taken from the response.
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File file = new File(dir, destFileName);
        if (file.exists() && !file.delete()) throw new IOException("cannot replace " + file);

        final Progress progress = new Progress();
        progress.totalSize = body.contentLength();
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                progress.currentSize += read;
                long now = System.currentTimeMillis();
                if (now - lastReport >= PROGRESS_INTERVAL) {
                    lastReport = now;
                    postProgress(progress, false);
                }
            }
            out.flush();
        }
        postProgress(progress, true);
        return file;
    }

    private void postProgress(Progress progress, boolean done) {
        final Progress copy = new Progress();
        copy.currentSize = progress.currentSize;
        copy.totalSize = done ? progress.currentSize : progress.totalSize;
        copy.fraction = copy.totalSize > 0 ? (float) copy.currentSize / copy.totalSize : (done ? 1f : 0f);
        OkGo.getInstance().getDelivery().post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(copy);
            }
        });
    }
}
