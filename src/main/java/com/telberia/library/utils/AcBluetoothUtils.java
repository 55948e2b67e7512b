/*
 * Reports and changes the state of the device's default Bluetooth adapter. Each method asks
 * BluetoothAdapter.getDefaultAdapter() afresh, and a null adapter means the device has no
 * Bluetooth, so the checks answer false instead of throwing.
 */
package com.telberia.library.utils;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙工具类
 */

public class AcBluetoothUtils {

    /**
     * 手机是否支持蓝牙
     *
     * @return true-支持；false-不支持
     */
    public static boolean isBluetoothSupported() {
        return BluetoothAdapter.getDefaultAdapter() != null;
    }

    /**
     * 获取手机蓝牙设备“开”、“关”的状态
     *
     * @return true-开；false-关
     */
    public static boolean isBluetoothEnabled() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return (mBluetoothAdapter != null) && (mBluetoothAdapter.isEnabled());
    }

    /**
     * 开启Bluetooth
     */
    public static boolean turnOnBluetooth() {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            AcLogUtil.i("蓝牙正在打开..");
            // enable() only starts switching the adapter on. True means the request began, and the
            // adapter becomes enabled later.
            return mBluetoothAdapter.enable();
        } else
            return false;
    }
}
