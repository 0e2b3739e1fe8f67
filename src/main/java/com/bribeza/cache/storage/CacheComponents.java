/*
 * Builds the pieces the key-value store needs on demand and hands them out: the context, a
 * ConcealEncryptor, a Gson parser and a store format. Each getter creates its object on the first
 * call and reuses it afterwards.
 */
package com.bribeza.cache.storage;

import android.content.Context;

import com.google.gson.GsonBuilder;
import com.bribeza.cache.storage.encrypt.Encryptor;
import com.bribeza.cache.storage.encrypt.ConcealEncryptor;
import com.bribeza.cache.storage.parser.GsonParser;
import com.bribeza.cache.storage.parser.Parser;

import distinguished.StoreFormat;
import distinguished.StoreFormatImpl;

/**
 * 组合缓存管理器需要的模块
 *
 */
public class CacheComponents {
  private Context context;
  private Encryptor encryptor;
  private Parser parser;
  private StoreFormat format;

  public CacheComponents(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  /**
   * When init fails, the field is reset and null is returned, so a later call builds and
   * initialises a fresh encryptor; callers must handle null.
   */
  public Encryptor getEncryptor() {
    if (encryptor == null) {
      encryptor = new ConcealEncryptor(context);
      if (!encryptor.init()) {
        encryptor = null;
        return null;
      }
    }
    return encryptor;
  }

  public Parser getParser() {
    if (parser == null) {
      // serializeNulls makes Gson write null fields instead of dropping them.
      parser = new GsonParser(new GsonBuilder().serializeNulls().create());
    }
    return parser;
  }

  public StoreFormat getFormat() {
    if (format == null) {
      format = new StoreFormatImpl();
    }
    return format;
  }
}
