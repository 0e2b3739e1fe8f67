/*
 * Contract for JSON conversion, including rebuilding typed objects and collections from a
 * StoredValue's metadata in parse.
 */
package com.bribeza.cache.storage.parser;

import com.bribeza.cache.storage.StoredValue;

import java.lang.reflect.Type;

public interface Parser {

  public <T> String toJson(T src);
  public String serialize(Object object);
  public <T> T fromJson(String json, Type type) throws Exception;
  public <T> T parse(String response, StoredValue metadata, Class type) throws Exception;
}
