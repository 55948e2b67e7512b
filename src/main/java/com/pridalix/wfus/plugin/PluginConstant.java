/*
 * Constants for an external plugin: its package and launch activity names, the APK file name,
 * where it is stored under external storage, and the default version used when none is stored.
 */
package com.pridalix.wfus.plugin;

import android.os.Environment;

import java.io.File;

public class PluginConstant {
    public final static String PLUGIN_PACKAGE_NAME = "com.pridalix.plug";
    public final static String PLUGIN_CLAZZ_NAME = "com.pridalix.plug.MainActivity";
    public final static String PLUGIN_NAME = "plug.apk";
    public static String fileFullPath = Environment.getExternalStorageDirectory() + File.separator + "wfwl" + File.separator + "plug" + File.separator + "plug.apk";
    /**
     * The same folder as fileFullPath, ending in a separator so that the file name plug.apk can be
     * appended when downloading.
     */
    public static String filePath = Environment.getExternalStorageDirectory() + File.separator + "wfwl" + File.separator + "plug" + File.separator ;
    public static String fileFullPathTest = Environment.getExternalStorageDirectory() + "/wfwl/plug.apk";
    public final static int VERSION = 2 ;
}
