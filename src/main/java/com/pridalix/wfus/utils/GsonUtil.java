/*
 * Gives callers one shared Gson object, so all JSON conversion through it uses the same default
 * configuration.
 */
package com.pridalix.wfus.utils;

import com.google.gson.Gson;

public class GsonUtil {
    /**
     * 单例，初始化对象。<br>
     * 在类被加载的时候并不需要立即加载这个对象的。在第一次调用的时候才会加载，
     * 使用静态内部类，实现延时加载
     */
    private static class GsonHolder {
        private static final Gson INSTANCE = new Gson();
    }

    /**
     * 返回单例对象
     *
     * @return Gson Instance
     */
    public static Gson getGsonInstance() {
        return GsonHolder.INSTANCE;
    }
}
