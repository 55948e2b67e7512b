package com.pridalix.wfus.http.callbck;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.readystatesoftware.chuck.internal.support.JsonConvertor;

import java.io.Reader;
import java.lang.reflect.Type;

public class Convert {

    /**
     * The holder class delays creating the shared Gson until first use, and JVM class
     * initialization makes that creation happen once even across threads.
     */
    private static class GsonHolder {
        private static Gson gson = new Gson();
    }

    private static Gson create() {
        return Convert.GsonHolder.gson;
    }

    /**
     * json转成bean
     *
     * @param json
     * @param clazz
     * @param <T>
     * @return
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(String json, Class<T> clazz) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json,clazz);
    }

    /**
     * json转成对象
     *
     * @param json
     * @param type
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String json, Type type) {
        return create().<T>fromJson(json, type);
    }

    /**
     * json转成对象
     *
     * @param jsonReader
     * @param type
     * @param <T>
     * @return
     * @throws JsonIOException
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(JsonReader jsonReader, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(jsonReader, type);
    }

    /**
     * json file 转成bean
     *
     * @param reader
     * @param clazz
     * @param <T>
     * @return
     * @throws JsonSyntaxException
     * @throws JsonIOException
     */
    public static <T> T fromJson(Reader reader, Class<T> clazz) throws JsonSyntaxException, JsonIOException {
        return create().fromJson(reader,clazz);
    }

    /**
     * json file 转成对象
     *
     * @param json
     * @param type
     * @param <T>
     * @return
     * @throws JsonIOException
     * @throws JsonSyntaxException
     */
    public static <T> T fromJson(Reader json, Type type) throws JsonIOException, JsonSyntaxException {
        return create().fromJson(json,type);
    }

    /**
     * 对象转json
     *
     * @param src
     * @return
     */
    public static String toJson(Object src) {
        return create().toJson(src);
    }

    /**
     * 对象转json
     *
     * @param src
     * @param typeOfSrc
     * @return
     */
    public static String toJson(Object src, Type typeOfSrc) {
        return create().toJson(src, typeOfSrc);
    }

    /**
     * Pretty-prints through JsonConvertor. If parsing or formatting fails for any reason, the
     * input string is returned unchanged, so callers always get text back.
     */
    public static String formatJson(String json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(json);
            json = JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return json;
        }
        return json;
    }
    /**
     * Serializes the object with the shared Gson first, then formats it. Unlike the String
     * overload, a failure returns the exception message instead of the input.
     */
    public static String formatJson(Object json) {
        try {
            JsonParser parser = new JsonParser();
            JsonElement el = parser.parse(toJson(json));
            return JsonConvertor.getInstance().toJson(el);
        } catch (Exception e) {
            return e.getMessage();
        }
    }
}
