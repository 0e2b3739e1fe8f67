/*
 * Converts objects to and from JSON through a supplied Gson, and rebuilds typed objects, lists,
 * sets and maps from stored JSON. parse chooses a helper from the metadata's typeCode ('0' object,
 * '1' list, '2' map, '3' set) and from its recorded classes. The collection helpers parse into a
 * raw collection, then re-serialize each element and read it again as the target class. All
 * reading goes through fromJson, which turns empty input and failures into null.
 */
package com.bribeza.cache.storage.parser;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.bribeza.cache.storage.StoredValue;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GsonParser implements Parser {
  private final Gson gson;

  public GsonParser(Gson gson) {
    this.gson = gson;
  }

  private <T> T parseList(String response, Class<?> cls) {
    return parseList(response, cls, null);
  }

  private <T> T parseObject(String response, Class<?> cls) {
    return fromJson(response, cls);
  }

  private <T> T parseList(String json, Class<?> type, Class<?> cls) {
    if (type == null) {
      return null;
    }

    // A null or empty json gives null here, and the result is then null too.
    List<Object> objects = fromJson(json,
            new ArrayList<>().getClass());
    if (objects == null) {
      return null;
    }

    List<Object> result = new ArrayList<Object>();
    int size = objects.size();
    for (int i = 0; i < size; ++i) {
      // A raw ArrayList class carries no element type, so the elements arrive as Gson's generic
      // maps, lists, strings and numbers; each one is written back to JSON and read again as type.
      result.add(i, fromJson(serialize(objects.get(i)), type));
    }
    return (T)result;
  }

  private <T> T parseSet(String json, Class<?> type) {
    Set<Object> rtn = new HashSet<Object>();
    // Unlike parseList, a missing type or a failed parse gives an empty set rather than null;
    // parseMap behaves the same way.
    if (type == null) {
      return (T) rtn;
    }

    Set<Object> objects = fromJson(json,
            new HashSet<>().getClass());
    if (objects == null) {
      return (T) rtn;
    }
    for (Object o : objects) {
      rtn.add(fromJson(serialize(o), type));
    }
    return (T)rtn;
  }

  private <K, V, T> T parseMap(String json, Class<?> key, Class<?> value) {
    Map<Object,Object> rtn = new HashMap<Object,Object>();
    if (key == null || value == null) {
      return (T) rtn;
    }

    Map<Object, Object> map = fromJson(json,
            new HashMap<Object,Object>().getClass());
    if (map == null) {
      return (T) rtn;
    }
    for (Map.Entry<Object,Object> entry : map.entrySet()) {
      rtn.put(fromJson(serialize(entry.getKey()), key), fromJson(serialize(entry.getValue()), value));
    }
    return (T) rtn;
  }

  @Override
  public <T> String toJson(T src) {
    if (src == null) {
      return null;
    }
    return serialize(src);
  }

  @Override
  public String serialize(Object object) {
    return gson.toJson(object);
  }

  @Override
  public <T> T fromJson(String json, Type type) throws JsonSyntaxException {
    if (TextUtils.isEmpty(json)) {
      return null;
    }

    // Any Throwable, JsonSyntaxException included, is printed and swallowed, so callers get null
    // rather than an exception.
    try {
      return gson.fromJson(json, type);
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return null;
  }

  @Override
  public <T> T parse(String response, StoredValue metadata, Class type) {
    if (response == null) {
      return null;
    }

    Class collection = metadata.dataClass;
    Class value = metadata.rawClass;

    // With no dataClass recorded, the caller's type is the object or element class. A null result
    // falls through to the switch, but parseSet never returns null, so a '3' request ends here.
    if (collection == null && type != null) {
      if (metadata.typeCode == '0') {
        Object o = parseObject(response, type);
        if (o != null) return (T) o;
      }

      if (metadata.typeCode == '1') {
        Object o = parseList(response, type);
        if (o != null) return (T) o;
      }

      if (metadata.typeCode == '3') {
        Object o = parseSet(response, type);
        if (o != null) return (T) o;
      }
    }

    // For maps, dataClass is the key class and the caller's type stands in for the missing
    // rawClass.
    if (value == null && collection != null && type != null) {
      if (metadata.typeCode == '2') {
        Object o = parseMap(response, collection, type);
        if (o != null) return (T) o;
      }
    }

    // Fallback that uses only the recorded classes: dataClass as the element or key class, and
    // rawClass as the map value class.
    switch (metadata.typeCode) {
      case '0': return parseObject(response, type);
      case '1': return parseList(response, collection, type);
      case '2': return parseMap(response, collection, value);
      case '3': return parseSet(response, collection);
      default: return null;
    }
  }
}
