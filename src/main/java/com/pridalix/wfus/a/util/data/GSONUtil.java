/*
 * Shares one lazily created Gson with default settings between the serialising and parsing
 * helpers. Each public method creates it if it does not exist yet.
 */
package com.pridalix.wfus.a.util.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

/**
 * 描述：数据处理
 */
public class GSONUtil {
    private static Gson gson;

    private static Gson create() {
        return new GsonBuilder().create();
    }

    /**
     * 获取单例化GSON
     */
    public static Gson getGson() {
        if (gson == null) {
            gson = create();
        }
        return gson;
    }

    /**
     * 将对象转换为json字符串
     */
    public static String toJson(Object object) {
        if (gson == null) {
            gson = create();
        }
        return gson.toJson(object);
    }

    /**
     * 将json字符串转换为指定实体类对象或集合对象
     */
    public static <T> T fromJson(String json, Type typeToken) {
        // A null string, or any exception thrown while parsing, yields null, so callers receive
        // the same result for unparsable JSON as for a JSON null.
        if (json == null) {
            return null;
        }
        if (gson == null) {
            gson = create();
        }
        try {
            return gson.fromJson(json,typeToken);
        } catch (Exception e) {
            return null;
        }
    }
}
