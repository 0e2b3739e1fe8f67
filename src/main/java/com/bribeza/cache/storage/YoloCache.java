/*
 * Gives static access to one shared key-value store. The first getInstance call with a non-null
 * context builds the store and initialises FileStorage. Until then, or if building failed, every
 * static method returns false, null or the given default instead of throwing. The typed getters go
 * through getValue and map a null result to the caller's default, while encodeValue and
 * decodeValue pass through to KeyValueStoreImpl.
 */
package com.bribeza.cache.storage;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bribeza.cache.storage.storage.FileStorage;

/**
 * 新缓存系统
 */
public class YoloCache {

    private static KeyValueStore store;

    private YoloCache(Context context) {
        // A null context throws here, before instance is assigned, so a later call with a context
        // can still succeed.
        if (context == null) {
            throw new IllegalStateException(" context is null");
        }

        // Failures are caught and logged, yet instance is still assigned, so this constructor
        // never runs again and store stays null, leaving every call on its fallback. The store is
        // set before FileStorage.init, so a failing init still leaves the store in place.
        try {
            if (store == null) {
                CacheComponents components = new CacheComponents(context);
                store = new KeyValueStoreImpl(components);
                FileStorage.init(context);
            }
        } catch (Throwable t) {
           t.printStackTrace();
        }
    }

    private static YoloCache instance = null;

    /**
     * Double-checked locking: only the first successful caller's context is used, and later
     * contexts are ignored.
     */
    public static YoloCache getInstance(Context context) {
        if (instance == null) {
            synchronized (YoloCache.class) {
                if (instance == null) {
                    instance = new YoloCache(context);
                }
            }
        }
        return instance;
    }

    public static boolean contains(String key) {
        if (store == null) {
            return false;
        }

        return store.contains(key);
    }

    /**
     * 通过key来移除数据 data
     *
     * @param key
     * @return 是否移除成功
     */
    public static boolean remove(String key) {
        if (store == null) {
            return false;
        }

        return store.remove(key);
    }

    /**
     * Stores the value unencrypted.
     */
    public static <T> boolean put(String key, @NonNull T value) {
        return put(key, value, false);
    }

    /**
     * @param key
     * @param value
     * @param isEncode 是否需要加密
     * @param <T>
     * @return
     */
    public static <T> boolean put(String key, @NonNull T value, boolean isEncode) {
        if (store == null) {
            return false;
        }

        return store.put(key, value, isEncode);
    }

    private static <T> T getValue(String key, Class type) {
        if (store == null) {
            return null;
        }

        // Unchecked cast: the caller's T must match type.
        return (T) store.getValue(key, type);
    }

    /**
     * 获取目标key对应的value,如果不存在或转换出现异常则返回defaultValue
     *
     * @param key          对应的key
     * @param type         目标类型
     * @param defaultValue 默认值
     * @param <T>
     * @return
     */
    public static <T> T getWithDefault(String key, T defaultValue, Class type) {
        if (store == null) {
            return defaultValue;
        }

        return (T) store.getWithDefault(key, defaultValue, type);
    }

    /**
     * 将对象序列化后进行Base64编码
     *
     * @param value 需要编码的对象
     * @return 编码后的字符串
     */
    public static <T> String encodeValue(T value) {
        // Returns null when no store exists; the store itself returns an empty string when it has
        // no encryptor.
        if (!(store instanceof KeyValueStoreImpl)) {
            return null;
        }
        return ((KeyValueStoreImpl) store).encodeValue(value);
    }

    /**
     * 对Base64编码的字符串解码并反序列化
     *
     * @param encoded
     * @param type
     * @return
     */
    public static <T> T decodeValue(String encoded, Class type) {
        if (!(store instanceof KeyValueStoreImpl)) {
            return null;
        }
        return ((KeyValueStoreImpl) store).decodeValue(encoded, type);
    }

    public static int getInt(String key, @NonNull int defaultValue) {
        Integer value = getValue(key, Integer.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static String getString(String key, @NonNull String defaultValue) {
        String o = getValue(key, String.class);
        // Both an empty string and the literal text "null" count as absent.
        if (TextUtils.isEmpty(o) || "null".equals(o)) {
            return defaultValue;
        } else {
            return o;
        }
    }

    /**
     * Returns a boxed Double that is never null, because the default is boxed too.
     */
    public static Double getDouble(String key, @NonNull double defaultValue) {
        Double value = getValue(key, Double.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static long getLong(String key, @Nullable long defaultValue) {
        Long value = getValue(key, Long.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = getValue(key, Boolean.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }

    public static Float getFloat(String key, @NonNull float defaultValue) {
        Float value = getValue(key, Float.class);
        if (value == null) {
            return defaultValue;
        } else {
            return value;
        }
    }
}
