/*
 * Stores any Serializable value under a key as Java serialization, encoded with Base64, in one
 * private SharedPreferences file, and reads it back the same way. save and getObject only forward
 * to saveObject and readObject. getString and getBoolean cast the decoded object, so a key must be
 * read with the type it was written with.
 */
package com.pelsalin.jywl.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地缓存：对象序列化后存入 SharedPreferences，readObject/getObject、saveObject/save 读写同一份数据。
 */
public class CacheUtils {

    private static final String NAME = "pelsalin_cache";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void saveObject(Context context, String key, Object obj) {
        // A null value deletes the key, so later reads return null and getBoolean falls back to
        // its default.
        if (obj == null) {
            prefs(context).edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            out.close();
            prefs(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object readObject(Context context, String key) {
        String value = prefs(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP)));
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void save(Context context, String key, Object obj) {
        saveObject(context, key, obj);
    }

    public static Object getObject(Context context, String key) {
        return readObject(context, key);
    }

    public static String getString(Context context, String key) {
        return (String) readObject(context, key);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        Object value = readObject(context, key);
        return value == null ? defValue : (Boolean) value;
    }
}
