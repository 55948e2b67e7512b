package com.pridalix.wfus.utils;

import java.io.File;
import java.io.IOException;

/**
 * Qiniu content hash (etag) of a file, used as its upload key; the Qiniu SDK computes it.
 */
public class Etag {

    public static String file(File file) throws IOException {
        return com.qiniu.android.utils.Etag.file(file);
    }
}
