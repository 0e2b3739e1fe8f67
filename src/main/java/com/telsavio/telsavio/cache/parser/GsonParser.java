/*
 * Converts objects to and from JSON with the given Gson and rebuilds cached values whose shape a
 * StoredValue describes. parse picks a single-object, list, map or set helper. Each collection
 * helper decodes into a raw collection, then re-serializes each element and decodes it again into
 * the class the StoredValue names. fromJson turns empty input or any decoding error into null, and
 * the helpers pass that null back.
 */
package com.telsavio.telsavio.cache.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bribeza.cache.storage.StoredValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GsonParser implements ObjectParser {
    private final Gson gson;

    public GsonParser(Gson gson) {
        this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> String serialize(T value) {
        // Returning null here keeps a null value from being written as Gson's literal text "null".
        if (value == null) {
            return null;
        } else {
            return toJson(value);
        }
    }

    @Override
    public String toJson(Object src) {
        return gson.toJson(src);
    }

    @Override
    public <T> T fromJson(String json, Type type) throws JsonSyntaxException {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Every Throwable is caught and turned into null, so the declared JsonSyntaxException
        // never leaves this method.
        try {
            return gson.fromJson(json, type);
        } catch (Throwable e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public <T> T parse(String json, StoredValue dataKey, Class clazz) {
        if (json == null) {
            return null;
        }
        // dataClass is the element type for lists and sets and the key type for maps; rawClass is
        // the map value type.
        Class firstClazz = dataKey.dataClass;
        Class secondClazz = dataKey.rawClass;
        // typeCode is matched as a character: '0' single, '1' list, '2' map, '3' set, and any
        // other code yields null. The clazz argument is used only for '0'.
        switch (dataKey.typeCode) {
            case '0':
                return parseSingle(json, clazz);
            case '1':
                return parseList(json, firstClazz, secondClazz);
            case '2':
                return parseMap(json, firstClazz, secondClazz);
            case '3':
                return parseSet(json, firstClazz);
            default:
                return null;
        }
    }

    private <T> T parseList(String json, Class<?> firstClazz, Class<?> secondClazz) {
        if (firstClazz == null) {
            return null;
        }
        // A raw ArrayList leaves elements in Gson's default form, e.g. [{"id":1}] gives a map
        // {id=1.0}, which is re-serialized to {"id":1.0} and decoded into firstClazz.
        List list = fromJson(json, new ArrayList().getClass());
        if (list == null) return null;
        List result = new ArrayList();
        // If fromJson returned null for bad or empty JSON, null was returned above.
        for (int i = 0, len = list.size(); i < len; i++) {
            String tmp = toJson(list.get(i));
            Object newObject = fromJson(tmp, firstClazz);
            // Index i keeps the original order; an element that fails to decode is stored as null.
            result.add(i, newObject);
        }
        return (T) result;
    }

    private <T> T parseSet(String json, Class<?> clazz) {
        // A null element class gives an empty set, while malformed JSON gives null.
        Set set = new HashSet();
        if (clazz == null) {
            return (T) set;
        }
        Set tmpSet = fromJson(json, new HashSet().getClass());
        if (tmpSet == null) return null;
        Iterator iterator = tmpSet.iterator();
        while (iterator.hasNext()) {
            String item = toJson(iterator.next());
            // Two entries that convert to equal objects collapse into one.
            Object newObject = fromJson(item, clazz);
            set.add(newObject);
        }
        return (T) set;
    }

    private <K, V, T> T parseMap(String json, Class<?> keyClass, Class<?> valueClass) {
        Map map = new HashMap();
        if (keyClass == null || valueClass == null) {
            return (T) map;
        }
        Map map1 = fromJson(json, new HashMap().getClass());
        if (map1 == null) return null;
        Iterator<Map.Entry> iterator = map1.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry item = iterator.next();
            // JSON object keys arrive as strings, so a key 5 is re-serialized as the quoted JSON
            // string "5" before decoding into keyClass.
            String itemKey = toJson(item.getKey());
            Object objectKey = fromJson(itemKey, keyClass);
            String itemValue = toJson(item.getValue());
            Object objectValue = fromJson(itemValue, valueClass);
            map.put(objectKey, objectValue);
        }
        return (T) map;
    }

    private <T> T parseSingle(String json, Class<?> tClass) {
        return fromJson(json, tClass);
    }


}
