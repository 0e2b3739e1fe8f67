/*
 * Holds one stored entry as read back from the cache: whether it is encrypted, its data string,
 * its data and raw classes and a type code.
 */
package com.bribeza.cache.storage;

/**
 * store object, it contains: 1. encrypted flag, 2. raw class name, 3. json object string
 */
public final class StoredValue {

  public final static String ENCRYPTED_FLAG = "0";
  public final static String PLAIN_FLAG = "1";
  public final static char ENCRYPTED_FLAG_CHAR = '0';
  public final static char PLAIN_FLAG_CHAR = '1';
  public final static char CHAR_FLAG_2 = '2';
  public final static char CHAR_FLAG_3 = '3';

  //是否加密
  public final boolean encrypted;

  public final String data;
  public final Class dataClass;
  public final Class rawClass;

  public final char typeCode;

  public StoredValue(String encryptionFlag, char typeCode, String data, Class dataClass, Class rawClass) {
    // Only the exact flag "0" marks an entry as encrypted; "1" or any other flag means plain, and
    // a null flag throws.
    this.encrypted = encryptionFlag.equals(ENCRYPTED_FLAG);
    this.data = data;
    this.dataClass = dataClass;
    this.rawClass = rawClass;
    this.typeCode = typeCode;
  }
}
