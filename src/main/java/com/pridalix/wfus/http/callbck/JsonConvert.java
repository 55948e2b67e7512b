/*
 * Converts an OkHttp response into T for OkGo, first saving any token header and then choosing a
 * parser by the target type. A plain class yields the raw string, a JSONObject, a JSONArray or a
 * Gson-read object. A ResponseBean type is unwrapped and checked, throwing MyException when the
 * server code is not 200. Other types go straight to Gson.
 */
package com.pridalix.wfus.http.callbck;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.pridalix.wfus.app.AppGlobal;
import com.pridalix.wfus.exception.MyException;
import com.pridalix.wfus.http.BaseResponseBean;
import com.pridalix.wfus.http.ResponseBean;
import com.pridalix.wfus.utils.StringUtil;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // This runs before any parsing, so a token header updates the stored token even when the
        // body later fails or carries an error code.
        String token= response.header("token");
        if(!StringUtil.isEmpty(token)){
            AppGlobal.setToken(token);
        }
        if (type == null) {
            // With no Type or Class given, the type comes from the generic superclass, which needs
            // a subclass that fixes T; once found, it is kept for later calls.
            if (clazz == null) {
                // 如果没有通过构造函数传进来,就自动解析父类泛型的真实类型(有局限性,继承后就无法解析到)
                Type genType = getClass().getGenericSuperclass();
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }

        }
        // 按类型的种类选择解析方式
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class<?>) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        if (rawType == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        // The reader is made before the branches, but the String, JSONObject and JSONArray
        // branches ignore it and read the whole body with string() instead.
        JsonReader jsonReader = new JsonReader(body.charStream());
        if (rawType == String.class) {
            //noinspection unchecked
            return (T) body.string();
        } else if (rawType == JSONObject.class) {
            //noinspection unchecked
            return (T) new JSONObject(body.string());
        } else if (rawType == JSONArray.class) {
            //noinspection unchecked
            return (T) new JSONArray(body.string());
        } else {
            T t = Convert.fromJson(jsonReader, rawType);
            response.close();
            return t;
        }
    }

    private T parseType(Response response, Type type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        T t = Convert.<T>fromJson(jsonReader, type);
        response.close();
        return t;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        if (type == null) return null;
        ResponseBody body = response.body();
        if (body == null) return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        Type rawType = type.getRawType();                   // 泛型的实际类型
        Type typeArgument = type.getActualTypeArguments()[0];// 泛型的参数
        // Any generic type other than ResponseBean, such as List<String>, is read by Gson as it
        // is, with no code check.
        if (rawType != ResponseBean.class) {
            T t= Convert.<T>fromJson(jsonReader, type);
            response.close();
            return t;
        } else {
            // ResponseBean<Void> is read as BaseResponseBean and turned into a ResponseBean with
            // toResponseBean, so the code check below does not apply to it.
            if (typeArgument == Void.class) {// 解析 ResponseBean<Void>
                BaseResponseBean baseResponseBean = Convert.<BaseResponseBean>fromJson(jsonReader, BaseResponseBean.class);
                response.close();
                return (T) baseResponseBean.toResponseBean();
            } else {
                // 解析 ResponseBean<T>
                ResponseBean<T> responseBean = Convert.<ResponseBean<T>>fromJson(jsonReader, type);
                response.close();
                // When Gson yields null, the result becomes a MyException carrying code 10011 and
                // a data-error message.
                if (responseBean == null) {
                    throw new MyException("{\"Code\":10011,\"Msg\":\"返回数据异常\"}");
                } else {
                    String code = responseBean.code;
                    String message = responseBean.msg;
                    // Only the string 200 passes; e.g. code 500 with msg busy throws MyException
                    // built from {"Code":500,"Msg":"busy"}, which JsonCallback.onError then reads.
                    if (code.equals("200")) {
                        return (T) responseBean;
                    } else {
                        throw new MyException("{\"Code\":" + code + ",\"Msg\":\"" + message + "\"}");
                    }
                }
            }
        }
    }
}
