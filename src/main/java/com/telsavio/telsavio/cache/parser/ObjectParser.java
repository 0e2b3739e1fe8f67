/*
 * Contract for converting objects to JSON text and back, including collections whose shape a
 * StoredValue describes.
 */
package com.telsavio.telsavio.cache.parser;

import com.bribeza.cache.storage.StoredValue;

import java.lang.reflect.Type;

public interface ObjectParser {

    <T> String serialize(T value);

    String toJson(Object src);

    <T> T fromJson(String json, Type type) throws Exception;

    <T> T parse(String json, StoredValue dataKey, Class clazz) throws Exception;

}
