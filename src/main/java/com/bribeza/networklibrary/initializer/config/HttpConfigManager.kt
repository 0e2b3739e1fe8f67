/*
 * Holds HTTP host settings in a process-wide map keyed by string, with two reserved entries for
 * business and common traffic. measurement must run first. It loads the settings model through
 * CipherHelper and requires a non-empty host URL and token asset name for both entries. It then
 * reads each token asset into bytes and stores the entries only after every check passes. The
 * getters use !!, so asking for a missing key throws NullPointerException.
 */
package com.bribeza.networklibrary.initializer.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import com.bribeza.networklibrary.common.model.HttpConfigModel
import com.bribeza.networklibrary.common.model.HttpYoloConfigModel
import com.bribeza.networklibrary.common.util.cipher.CipherHelper

/**
 * @desc: 网络配置初始化
 */
@SuppressLint("StaticFieldLeak")
object HttpConfigManager {

    private val tag = "HttpConfigManager"
    /**
     * Stays empty until measurement succeeds, and measurement checks that emptiness so it runs
     * only once.
     */
    private val configs = mutableMapOf<String, HttpConfigModel>()

    const val configFileName: String = "http_yolo_config.json"

    const val commonKey: String = "http_common"
    const val businessKey: String = "http_business"

    var enabled: Boolean = false

    /**
     * 全局的 Context
     */
    lateinit var mContext: Context

    lateinit var mApplication: Application

    fun getConfig(key: String): HttpConfigModel {
        // Only the context is checked here. If measurement threw after setting mContext, configs
        // is still empty and the !! below throws.
        if (!::mContext.isInitialized) throw IllegalStateException("未初始化 mContext")
        return configs[key]!!
    }

    fun hostUrl(key: String): String = configs[key]!!.hostUrl

    /**
     * 获取 业务线 相关的配置
     */
    fun businessConfig(): HttpConfigModel {
        return getConfig(businessKey)
    }

    /**
     * 获取业务线的域名
     */
    fun businessHostUrl(): String {
        return hostUrl(businessKey)
    }

    /**
     * 获取 基础网络 相关的配置
     */
    fun commonConfig(): HttpConfigModel {
        return getConfig(commonKey)
    }

    /**
     * 获取基础网络的域名
     */
    fun commonHostUrl(): String {
        return hostUrl(commonKey)
    }

    /**
     * 处理配置
     */
    fun measurement(context: Context, configName: String? = null) {
        synchronized(HttpConfigManager::class.java) {
            // A non-empty map means the settings are already loaded, so repeat calls return at
            // once without reading anything.
            if (configs.isNotEmpty()) return
        }
        this.mContext = context

        val config: HttpYoloConfigModel = CipherHelper.loadConfig(context, configName)

        if (config.httpBusiness.hostUrl.isEmpty()) {
            throw IllegalStateException("未配置 httpBusiness.hostUrl")
        }

        if (config.httpBusiness.assetsResXTokenName.isEmpty()) {
            throw IllegalStateException("未配置 httpBusiness.assetsResXTokenName")
        }

        if (config.httpCommon.hostUrl.isEmpty()) {
            throw IllegalStateException("未配置 httpCommon.hostUrl")
        }

        if (config.httpCommon.assetsResXTokenName.isEmpty()) {
            throw IllegalStateException("未配置 httpCommon.assetsResXTokenName")
        }

        // Token bytes are read only after both names pass their checks, and a null result from
        // either read stops the load before anything is stored.
        config.httpBusiness.rawXTokenByteArray = CipherHelper.readAsset(context, config.httpBusiness.assetsResXTokenName)
        config.httpCommon.rawXTokenByteArray = CipherHelper.readAsset(context, config.httpCommon.assetsResXTokenName)

        if (config.httpBusiness.rawXTokenByteArray == null) {
            throw IllegalStateException("httpBusiness.rawXTokenByteArray 资源读取失败")
        }

        if (config.httpCommon.rawXTokenByteArray == null) {
            throw IllegalStateException("httpCommon.rawXTokenByteArray 资源读取失败")
        }

        // Both entries are stored together at the end, so a failed check leaves the map empty and
        // a later call loads again.
        configs[businessKey] = config.httpBusiness
        configs[commonKey] = config.httpCommon
    }

    fun reset(context: Context, configName: String? = null) {
        // Clearing the map first gets past measurement's run-once check and forces a fresh load.
        configs.clear()
        measurement(context, configName)
    }

    /**
     * Returns the live map itself, so changes made by callers change what the getters return.
     */
    fun allConfigs(): MutableMap<String, HttpConfigModel> = configs

    fun hoofed() {
        for (key in configs.keys) {
            val config: HttpConfigModel = configs[key] ?: continue
            val showDialogContent = "\n" +
                    "hostUrl：${config.hostUrl}\n" +
                    " assetsResXTokenName：${config.assetsResXTokenName}\n" +
                    "headerXToken：${config.headerXToken}\n" +
                    "hmacMd5Key：${config.hmacMd5Key}\n" +
                    "md5StringKey：${CipherHelper.decodeKey(mContext, null, config.rawXTokenByteArray)}"
        }
    }

    fun setup(application: Application): HttpConfigManager {
        this.mApplication = application
        // Setting mContext here also passes getConfig's context check before measurement has run.
        this.mContext = application
        return this
    }

    fun putConfig(key: String, httpConfigModel: HttpConfigModel) {
        // Reserved keys are ignored without an error, so those two entries can be set only through
        // measurement.
        if (key == businessKey || key == commonKey) return
        if (httpConfigModel.hostUrl.isEmpty()) {
            throw IllegalStateException("未配置 hostUrl")
        }
        configs[key] = httpConfigModel
    }

}
