/*
 * Derives AES keys from raw key bytes held by HttpConfigManager or handed in by the caller, and
 * encrypts or decrypts strings with them in AES/CBC/PKCS5PADDING. Each public encrypt or decrypt
 * call picks a key source and then runs the shared encrypt or decrypt path. That path gets the key
 * through decodeKey, which turns the low bits of the raw bytes into a hex string and passes it to
 * packHex. The result is turned into bytes for SecretKeySpec. Every call re-derives the key, so
 * the object keeps no state of its own.
 */
package com.bribeza.networklibrary.common.util.cipher

import android.content.Context
import android.text.TextUtils
import androidx.annotation.WorkerThread
import com.google.gson.Gson
import com.bribeza.networklibrary.common.model.HttpYoloConfigModel
import com.bribeza.networklibrary.common.util.RandomStrings
import com.bribeza.networklibrary.initializer.config.HttpConfigManager
import flatware.packHex
import java.io.InputStream
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.and

object CipherHelper {

    /**
     * Gives the first 16 characters of the decoded business key, or null when there is no key or
     * it is shorter than 16.
     */
    fun businessKeyPrefix(context: Context): String? {
        return keyPrefix(context, "http_business")
    }

    @WorkerThread
    fun businessKey(context: Context): ByteArray? {
        // The decoded string is encoded as UTF-8 bytes, and those bytes are used directly as the
        // AES key material.
        return decodeKey(context, "http_business")?.toByteArray()
    }

    private fun businessConfigKey(context: Context): ByteArray? {
        // Reads the raw, undecoded bytes for the business entry of the config map, or null when
        // the entry is missing.
        val configItem = HttpConfigManager.allConfigs().get("http_business")
        return configItem?.rawXTokenByteArray
    }

    fun commonKeyPrefix(context: Context): String? {
        return keyPrefix(context, "http_common")
    }

    fun commonKey(context: Context): ByteArray? {
        return decodeKey(context, "http_common")?.toByteArray()
    }

    private fun keyPrefix(context: Context, type: String?): String? {
        var key: ByteArray? = null
        if ("http_business" == type) {
            key = businessKey(context)
        } else if ("http_common" == type) {
            key = commonKey(context)
        }
        key ?: return null
        val keyString = String(key)
        // For example, a 32-character key string gives its first 16 characters, while a
        // 12-character one gives null.
        return if (!TextUtils.isEmpty(keyString) && keyString.length >= 16)
            keyString.substring(0, 16)
        else null
    }

    fun randomAlphanumeric16(): String {
        return RandomStrings.randomAlphanumeric(16)
    }

    private fun commonConfigKey(context: Context): ByteArray? {
        val configItem = HttpConfigManager.allConfigs().get("http_common")
        return configItem?.rawXTokenByteArray
    }

    /**
     * rawByteArray is the undecoded config key. It is decoded through decodeConfigKey inside
     * encrypt, because type is null.
     */
    fun encryptWithConfigKey(context: Context, iv: String?, value: String, rawByteArray: ByteArray): ByteArray? {
        return encrypt(context, null, iv, value, rawByteArray)
    }

    @WorkerThread
    fun encryptBusiness(context: Context, iv: String?, value: String): ByteArray? {
        return encrypt(context, "http_business", iv, raw = value)
    }

    @WorkerThread
    fun decryptBusiness(context: Context, iv: String?, encrypted: ByteArray): String? {
        return decrypt(context, "http_business", iv, encrypted)
    }

    fun encryptCommon(context: Context, iv: String?, value: String): ByteArray? {
        return encrypt(context, "http_common", iv, raw = value)
    }

    fun decryptCommon(context: Context, iv: String?, encrypted: ByteArray): String? {
        return decrypt(context, "http_common", iv, encrypted)
    }

    fun decryptWithConfigKey(context: Context, iv: String?, encrypted: ByteArray, rawByteArray: ByteArray): String? {
        return decrypt(context, null, iv, encrypted, rawByteArray)
    }

    /**
     * Allocates as many bytes as available() reports and fills them with a single read, then
     * closes the stream.
     */
    fun readAsset(context: Context, assertName: String): ByteArray {
        val assets = context.resources.assets
        val open: InputStream = assets.open(assertName)
        val bytes = ByteArray(open.available())
        open.read(bytes)
        open.close()
        return bytes
    }

    /**
     * Falls back to http_yolo_config.json when no name is given. The assets are read as UTF-8 JSON
     * and mapped onto HttpYoloConfigModel with Gson.
     */
    fun loadConfig(context: Context, fileName: String? = null): HttpYoloConfigModel {
        val stream = context.resources.assets.open(fileName ?: "http_yolo_config.json")
        val available = stream.available()
        // An empty asset stops loading with IllegalStateException rather than handing an empty
        // string to Gson.
        if (available <= 0) {
            throw IllegalStateException("未配置 http_yolo_config.json")
        }
        val buff = ByteArray(available)
        stream.read(buff)
        return Gson().fromJson(String(buff, StandardCharsets.UTF_8), HttpYoloConfigModel::class.java)
    }

    fun decodeKey(context: Context, type: String? = null, configKey: ByteArray? = null): String? {
        // A recognised type always wins, and configKey is used only when type is null or unknown.
        // If the chosen source is null, the method returns null.
        val raw: ByteArray = when {
            "http_business" == type -> businessConfigKey(context) ?: return null
            "http_common" == type -> commonConfigKey(context) ?: return null
            else -> configKey ?: return null
        }
        val sb = StringBuilder()
        // Trailing bytes beyond a multiple of four are ignored. For example, 10 bytes give a
        // capacity of 8, and so two hex digits.
        val capacity = raw.size - raw.size % 4
        var i = 0
        // The lowest bits of each group of four bytes form one hex digit
        while (i < capacity) {
            // Each masked byte prints as 0 or 1. For example, low bits 1,0,1,1 give "1011", which
            // is 11 in binary and appends "b".
            sb.append(Integer.toString(
                    "${raw[i] and 1}${raw[i + 1] and 1}${raw[i + 2] and 1}${raw[i + 3] and 1}".toInt(2),
                    16))
            i += 4
        }
        return packHex(sb.toString())
    }

    fun decodeConfigKey(context: Context, rawByteArray: ByteArray): ByteArray? {
        return decodeKey(context, null, configKey = rawByteArray)?.toByteArray()
    }

    @Suppress("SpellCheckingInspection")
    private fun encrypt(context: Context, type: String? = null, iv: String?, raw: String, configKey: ByteArray? = null): ByteArray? {
        return try {
            var key: ByteArray? = null
            if ("http_business" == type) {
                key = businessKey(context)
            } else if ("http_common" == type) {
                key = commonKey(context)
            } else if (configKey != null) {
                key = decodeConfigKey(context, configKey)
            }
            key ?: return null
            // The IV is the UTF-8 bytes of the string. AES in CBC mode needs 16 of them, and any
            // other length makes init throw.
            val iv16 = iv?.toByteArray()
            val ivParameterSpec = IvParameterSpec(iv16)
            val secretKeySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec)
            cipher.doFinal(raw.toByteArray())
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun decrypt(context: Context, type: String? = null, iv: String?, raw: ByteArray, configKey: ByteArray? = null): String? {
        return try {
            var key: ByteArray? = null
            if ("http_business" == type) {
                key = businessKey(context)
            } else if ("http_common" == type) {
                key = commonKey(context)
            } else if (configKey != null) {
                key = decodeConfigKey(context, configKey)
            }
            key ?: return null
            val iv16 = iv?.toByteArray()
            val ivParameterSpec = IvParameterSpec(iv16)
            val secretKeySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec)
            // The plaintext bytes are decoded as UTF-8, the same charset encrypt uses to turn its
            // input into bytes.
            String(cipher.doFinal(raw))
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }
}
