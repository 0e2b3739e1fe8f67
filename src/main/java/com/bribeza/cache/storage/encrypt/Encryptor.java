/*
 * Contract for reversible string encryption keyed by a name, plus an init readiness check.
 */
package com.bribeza.cache.storage.encrypt;

public interface Encryptor {
  public String decrypt(String key, String value) throws Exception;
  public String encrypt(String key, String value) throws Exception;
  public boolean init();
}
