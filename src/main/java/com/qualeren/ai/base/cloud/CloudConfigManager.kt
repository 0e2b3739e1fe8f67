package com.qualeren.ai.base.cloud

import android.util.Log
import com.bribeza.cache.storage.YoloCache
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.qualeren.ai.base.i18n.constants.ApiConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * The app's cloud config: the upgrade offer and the business config (limits, sizes, FAQ), fetched
 * from the config host at start and kept in storage. Until a fetch succeeds the stored copy, or the
 * defaults, apply.
 */
object CloudConfigManager {
    private const val TAG = "CloudConfigManager"
    private const val KEY_UPGRADE = "file_key_cloud_upgrade_config"
    private const val KEY_BUSINESS = "file_key_cloud_business_config"
    private const val KEY_SWITCH = "sp_key_cloud_switch"

    private val gson = Gson()
    private val client by lazy { OkHttpClient() }

    @Volatile
    internal var config: AppBusinessConfigResp = load(KEY_BUSINESS, AppBusinessConfigResp::class.java) ?: AppBusinessConfigResp()
        private set

    @Volatile
    var upgradeResponse: UpgradeConfigResp = load(KEY_UPGRADE, UpgradeConfigResp::class.java) ?: UpgradeConfigResp()
        private set

    @JvmStatic
    fun getInstance() = this

    /** Fetches the upgrade offer. */
    fun fetchUpgradeConfig() {
        fetch(ApiConfig.upgradeConfigUrl) { data ->
            upgradeResponse = gson.fromJson(data, UpgradeConfigResp::class.java)
            // The answer is stored only after it parsed, so an unparseable answer never replaces
            // the stored copy.
            YoloCache.put(KEY_UPGRADE, data.toString())
        }
    }

    /** Fetches the business config and the cloud switch it carries. */
    fun fetchBusinessConfig() {
        fetch(ApiConfig.businessConfigUrl) { data ->
            config = gson.fromJson(data, AppBusinessConfigResp::class.java)
            YoloCache.put(KEY_BUSINESS, data.toString())
            val switch = data.asJsonObject.get("switch")
            // A missing or JSON-null switch is stored as false.
            YoloCache.put(KEY_SWITCH, switch != null && !switch.isJsonNull && switch.asBoolean)
        }
    }

    /**
     * The switch stays off until a business config with switch true has been fetched on this
     * device.
     */
    fun isSwitchOn(): Boolean = YoloCache.getBoolean(KEY_SWITCH, false)

    private fun <T> load(key: String, type: Class<T>): T? = runCatching {
        val json = YoloCache.getString(key, "")
        // An empty string means nothing was stored yet. A parse error also gives null.
        if (json.isEmpty()) null else gson.fromJson(json, type)
    }.getOrNull()

    /** GETs url and hands its JSON (the "data" part when the answer is wrapped) to onData. */
    private fun fetch(url: String, onData: (JsonElement) -> Unit) {
        // A malformed url makes build() throw, so the fetch is logged and skipped.
        val request = runCatching { Request.Builder().url(url).build() }.getOrElse {
            Log.w(TAG, "bad config url $url", it)
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "config fetch failed: $url", e)
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on every path, failures included.
                response.use {
                    runCatching {
                        // This runs on an OkHttp background thread. A non-2xx status or any throw
                        // from onData is only logged, and the previous config stays.
                        if (!it.isSuccessful) error("HTTP ${it.code}")
                        val root = JsonParser.parseString(it.body!!.string())
                        // Both an answer wrapped in {"data": …} and a bare config are accepted.
                        val data = if (root.isJsonObject && root.asJsonObject.has("data")) root.asJsonObject.get("data") else root
                        onData(data)
                    }.onFailure { e -> Log.w(TAG, "config not read: $url", e) }
                }
            }
        })
    }
}
