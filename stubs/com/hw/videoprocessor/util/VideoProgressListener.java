// Stand-in for VideoProcessor (com.hw.videoprocessor): told how far a processing run is, from 0 to 1.
package com.hw.videoprocessor.util;

public interface VideoProgressListener {

    void onProgress(float progress);
}
