/*
 * Converts between JSON text and objects, mostly through fastjson's static JSON calls.
 * fromJsonInvoke instead finds Gson and fastjson by class name at run time and calls them through
 * reflection. It tries Gson first and falls back to fastjson when Gson gives null. Errors are
 * printed, not thrown, so a caller can get null.
 */
package com.norbera.tools.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class Jsons {

    //fastjson

    private static final String FASTJSON = "com.alibaba.fastjson.JSON";
    //gson
    private static final String GSON = "com.google.gson.Gson";

    public static <T> T fromJsonInvoke(String json,Class<T> clz){
        T t = fromJsonInvokeGson(json,clz);
        // A Gson failure, such as Gson being absent or the JSON being malformed, leaves t null and
        // so also triggers the fastjson attempt.
        if(t == null) t = fromJsonInvokeFastJson(json,clz);
        return t;
    }

    private static <T> T fromJsonInvokeGson(String json,Class<T> clz) {
        T obj = null;
        try {
            Class<?> cls = Class.forName(GSON);
            // Gson's fromJson is an instance method, so a Gson built with its no-arg constructor
            // is needed.
            Object instance = cls.newInstance();
            Method method = instance.getClass().getDeclaredMethod("fromJson",String.class,Type.class);
            method.setAccessible(true);
            // clz is passed as the Type argument so that it matches the (String, Type) overload
            // looked up above.
            obj = (T) method.invoke(instance,json,clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    private static <T> T fromJsonInvokeFastJson(String json,Class<T> clz) {
        T obj = null;
        try {
            Class<?> cls = Class.forName(FASTJSON);
            Method method = cls.getMethod("parseObject",String.class,Type.class);
            method.setAccessible(true);
            // parseObject 是静态方法
            obj = (T) method.invoke(null,json,clz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }

    public static String toJson(Serializable obj){
        return JSON.toJSONString(obj);
    }

    @SuppressWarnings("unchecked")
    public static <T> Map<String,T> toMap(Serializable obj){
        // For a bean, fastjson returns a JSONObject, which implements Map, so this cast holds for
        // object-shaped values.
        return (Map<String,T>) JSON.toJSON(obj);
    }

    public static <T> T fromJson(String json,Type type){
        return JSON.parseObject(json,type);
    }

    public static <T> T fromJson(String json,Class<T> clz){
        // Casting to Type selects the overload above rather than calling this method again.
        return fromJson(json, (Type)clz);
    }

    public static <T> List<T> fromJsonToListType(String json){
        // T is a type variable here and not a concrete class, so no element class is captured. The
        // two list helpers below rely on this.
        return JSON.parseObject(json,new TypeReference<List<T>>(){});
    }

    public static List<Map<String, Object>> createJsonToListMap(String json){
        return fromJsonToListType(json);
    }

    public static List<String> createJsonToListString(String json){
        return fromJsonToListType(json);
    }

    public static <T> TypeReference typeReference(){
        return new TypeReference<T>() {};
    }
}
