// Stand-in for OkGo 3.x (com.lzy.okgo): transfer progress handed to downloadProgress.
package com.lzy.okgo.model;

public class Progress {

    /** Bytes transferred so far. */
    public long currentSize;
    /** Total bytes, or -1 when the server sent no length. */
    public long totalSize = -1;
    /** currentSize / totalSize, from 0 to 1; stays 0 while the total is unknown. */
    public float fraction;

    @Override
    public String toString() {
        return "Progress{currentSize=" + currentSize + ", totalSize=" + totalSize + ", fraction=" + fraction + "}";
    }
}
