/*
 * Stores values as strings under keys whose prefix picks the backend: "file" keys go to
 * FileStorage and "sp" keys to SharedPrefsStorage. put serializes the value with the parser,
 * encrypts it with the key if asked, wraps it through the store format with the encryption flag
 * and the value, then writes it. getValue reads the string back, unwraps it into a StoredValue,
 * decrypts it when flagged and parses it to the requested type. Failures in decryption and parsing
 * yield null.
 */
package com.bribeza.cache.storage;

import android.text.TextUtils;
import android.util.Base64;

import com.bribeza.cache.storage.encrypt.Encryptor;
import com.bribeza.cache.storage.parser.Parser;
import com.bribeza.cache.storage.storage.FileStorage;
import com.bribeza.cache.storage.storage.SharedPrefsStorage;

import distinguished.StoreFormat;

public class KeyValueStoreImpl implements KeyValueStore {
    private CacheComponents components;
    private Parser parser;
    private StoreFormat format;
    private Encryptor encryptor;

    /**
     * The encryptor is fetched once here; if its init failed, it stays null for this store's
     * lifetime and every encrypted put or get fails.
     */
    KeyValueStoreImpl(CacheComponents components) {
        this.components = components;
        this.parser = components.getParser();
        this.format = components.getFormat();
        this.encryptor = components.getEncryptor();
    }

    @Override
    public boolean remove(String key) {
        // key must be non-null; a key with neither prefix is left alone and gives false.
        if (key.startsWith("file")) {
            return FileStorage.remove(key);
        } else if (key.startsWith("sp")) {
            return SharedPrefsStorage.remove(components.getContext(), key);
        }
        return false;
    }

    @Override
    public <T> T getWithDefault(String key, T defaultValue, Class type) {
        // A null from getValue covers a missing key, an empty stored string, a failed decrypt and
        // a failed parse, and each of these yields defaultValue.
        T value = getValue(key, type);
        return value == null ? defaultValue : value;
    }

    @Override
    public boolean contains(String key) {
        if (key.startsWith("file")) {
            return FileStorage.contains(key);
        } else if (key.startsWith("sp")) {
            return SharedPrefsStorage.contains(components.getContext(), key);
        }
        return false;
    }

    @Override
    public <T> boolean put(String key, T value, boolean encrypt) {
        // A plain prefix test: any key beginning with "sp", such as "sp_key_app_theme", uses
        // shared preferences. Empty keys and other prefixes throw instead of returning false.
        if (!TextUtils.isEmpty(key) && (key.startsWith("file") || key.startsWith("sp"))) {
            String content = parser.serialize(value);
            if (TextUtils.isEmpty(content)) {
                return false;
            }
            if (encrypt) {
                if (encryptor == null) {
                    return false;
                }

                try {
                    // The key is passed to the encryptor, so getValue must decrypt this entry with
                    // the same key.
                    content = encryptor.encrypt(key, content);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // The format records the encryption flag and takes the original value alongside the
            // content; an empty result aborts the write.
            content = format.format(encrypt, content, value);
            if (TextUtils.isEmpty(content)) {
                return false;
            }

            if (key.startsWith("file")) {
                return FileStorage.put(key, content);
            } else if (key.startsWith("sp")) {
                return SharedPrefsStorage.putValue(components.getContext(), key, content);
            }
            return false;
        } else {
            throw new IllegalArgumentException("key cannot be empty, and must start with \"sp\" or \"file\". Please " +
                    "check the notes in YoloCacheConstants.java");
        }
    }

    /**
     * Returns null without an encryptor; otherwise it Base64-decodes the text and parses the JSON
     * into type, and bad Base64 or bad JSON gives null.
     */
    public <T> T decodeValue(String encoded, Class type) {
        if (encryptor == null) {
            return null;
        }

        String decoded;
        try {
            decoded = new String(Base64.decode(encoded.getBytes(), Base64.DEFAULT));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        try {
            return parser.fromJson(decoded, type);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Serializes to JSON and Base64-encodes it with DEFAULT flags, which insert line breaks.
     * Returns "" without an encryptor or when encoding throws, including when serialization
     * returns null.
     */
    public <T> String encodeValue(T value) {
        if (encryptor == null) {
            return "";
        }

        String content = parser.serialize(value);

        String encoded = "";
        try {
            encoded = Base64.encodeToString(content.getBytes(), Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return encoded;
    }

    @Override
    public <T> T getValue(String key, Class type) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        String content = null;
        if (key.startsWith("file")) {
            content = FileStorage.getString(key);

        } else if (key.startsWith("sp")) {
            content = SharedPrefsStorage.getString(components.getContext(), key);
        }

        // 空值也被认为异常
        if (TextUtils.isEmpty(content)) {
            return null;
        }

        // A null StoredValue means the stored string did not match the format.
        StoredValue value = format.parse(content);
        if (value == null) {
            return null;
        }

        String json = null;
        if (value.encrypted) {
            if (encryptor == null) {
                return null;
            }
            try {
                json = encryptor.decrypt(key, value.data);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } else {
            json = value.data;
        }

        T t = null;
        try {
            // The StoredValue is passed along so the parser can use its recorded class and type
            // code; a parse exception is logged and null is returned.
            t = parser.parse(json, value, type);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return t;
    }
}
