/*
 * Encrypts and decrypts strings with Conceal. encrypt encrypts the text's bytes under an Entity
 * made from the caller's key and Base64-encodes the result, and decrypt reverses those steps. The
 * constructors chain from a Context, to a shared-preferences keychain with 256-bit keys, to a
 * default Crypto, so a subclass can supply either the keychain or the Crypto.
 */
package com.bribeza.cache.storage.encrypt;

import android.content.Context;
import android.util.Base64;

import com.facebook.android.crypto.keychain.AndroidConceal;
import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.CryptoConfig;
import com.facebook.crypto.Entity;
import com.facebook.crypto.keychain.KeyChain;

public class ConcealEncryptor implements Encryptor {
  private final Crypto crypto;

  public ConcealEncryptor(Context context) {
    this(new SharedPrefsBackedKeyChain(context, CryptoConfig.KEY_256));
  }

  protected ConcealEncryptor(KeyChain keyChain) {
    this(AndroidConceal.get().createDefaultCrypto(keyChain));
  }

  protected ConcealEncryptor(Crypto crypto) {
    this.crypto = crypto;
  }

  @Override
  public String decrypt(String key, String value) throws Exception{
    Entity entity = Entity.create(key);
    byte[] bytes = Base64.decode(value, Base64.NO_WRAP);
    // Pass the same key string that was given to encrypt, because the Entity is built from it.
    byte[] dest = crypto.decrypt(bytes, entity);
    return new String(dest);
  }

  @Override
  public String encrypt(String key, String value) throws Exception {
    Entity entity = Entity.create(key);
    byte[] bytes = value.getBytes();
    byte[] dest = crypto.encrypt(bytes, entity);
    return Base64.encodeToString(dest, Base64.NO_WRAP);
  }

  @Override
  public boolean init() {
    // Reports whether Conceal's Crypto is usable, so callers can check this before encrypting or
    // decrypting.
    return crypto.isAvailable();
  }
}
