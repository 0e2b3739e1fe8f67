/*
 * Keeps one VIP flag for the process and sends each change to listeners, the ad SDK and other
 * modules. The flag is stored in YoloCache under "sp_key_iap_new_is_vip" and copied into the
 * companion's cachedVip. requestVipStatus posts to the server, and onVipStatusResult passes a
 * successful reply to setVip and then applyStatus. applyStatus publishes the expiry through a
 * LiveData.
 */
package com.qualeren.ai.util.purchase

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.qualeren.ai.base.report.DebugReport
import com.qualeren.ai.fcm.TokenManager
import com.telsavio.telsavio.TelsavioSdk
import com.bribeza.cache.storage.YoloCache
import com.bribeza.iap.IapVipStatusHelper
import com.bribeza.iap.server.response.VipStatusResponse
import com.bribeza.networklibrary.http.librequest.BaseRequest
import com.bribeza.networklibrary.http.librequest.HttpClient
import com.bribeza.networklibrary.http.librequest.task.ResponseTask

import androidx.annotation.Keep

class VipInfoManager {
    private var listeners: ArrayList<VipStateListener>? = null

    /**
     * Built on first access from whatever expireTime holds at that moment; after that, only
     * applyStatus changes its value.
     */
    private val expireTimeLiveData: MutableLiveData<Long> by lazy {
        MutableLiveData(expireTime)
    }

    /** 服务器下发过期时间 */
    var expireTime: Long = -1L
        private set

    /**
     * 当前是否是vip
     */
    fun isVip(): Boolean {
        // Reads the stored flag once, defaulting to false, and reuses it until setVipState or
        // initialize overwrite it.
        if (cachedVip == null) {
            cachedVip = YoloCache.getBoolean("sp_key_iap_new_is_vip", false)
        }
        return cachedVip!!
    }

    /**
     * 监听vip过期时间
     */
    fun expireTimeData(): LiveData<Long> = expireTimeLiveData

    private fun notifyListeners(vip: Boolean) {
        // 更新内存中cachedVip
        cachedVip = vip
        // 通知listeners
        listeners?.forEach { it.onVipStateChanged(vip) }
    }

    /**
     * 更新 Vip状态
     */
    @Synchronized
    private fun setVipState(vip: Boolean) {
        "准备设置VIP状态:$vip"

        // 只有在旧状态跟新状态不一致时才更新
        if (YoloCache.getBoolean("sp_key_iap_new_is_vip", false) != vip || cachedVip != vip) {
            // Runs when either the stored flag or the in-memory flag differs; a null cachedVip
            // counts as different, so with cachedVip null, stored false and vip false, the write
            // and every notification still run once.
            YoloCache.put("sp_key_iap_new_is_vip", vip)
            // Listeners are called synchronously, still under this instance's lock, after the new
            // value is stored.
            notifyListeners(vip)
            // 通知其它模块vip状态变更
            TelsavioSdk.setAdsAllowed(!vip)
            invigorate.benzoate_2.punningly(vip)
            TokenManager.subscribeVipStatus(vip)

            "设置VIP状态:$vip"
        }
    }

    fun setVip(isVip: Boolean) {
        setVipState(isVip)
    }

    private fun onVipStatusResult(task: ResponseTask<VipStatusResponse>) {
        if (task.isSuccess) {
            // A failed task or a null result leaves the flag and the expiry untouched.
            task.result()?.let {
                "服务器vip验证: $it"
                setVip(it.isVip)
                DebugReport.logVipSet(2, it.isVip)
                applyStatus(it)
            }
        }
    }

    fun applyStatus(status: VipStatusResponse) {
        // The expiry is kept only for a VIP whose vipLevel is not 40; isVip true with vipLevel 40,
        // or any non-VIP, stores -1.
        expireTime = if (status.isVip && status.vipLevel != 40) {
            status.expireTime
        } else {
            -1
        }

        expireTimeLiveData.value = expireTime
    }

    fun requestVipStatus() {
        val url = com.bribeza.base.app.contrapuntal_2.punningly() + "/vip/status"

        HttpClient.getInstance().post(
            url, BaseRequest(),
            VipStatusResponse::class.java
        ) { task ->
            onVipStatusResult(task)
        }
    }

    /**
     * 广告开关根据本地SP里面的isVip()来判断
     */
    fun updateAdState() {
        TelsavioSdk.setAdsAllowed(!isVip())
    }

    /**
     * 初始化
     */
    fun initialize(context: Context) {
        IapVipStatusHelper.init(context)
        requestVipStatus()
        // Loaded while the request is still in flight, so it holds the stored flag until the
        // server result updates it through setVipState.
        cachedVip = YoloCache.getBoolean("sp_key_iap_new_is_vip", false)
    }

    fun addListener(onFinishListener: VipStateListener) {
        if (listeners == null) {
            listeners = ArrayList()
        }

        // Duplicates are skipped, but the listener is always called at once with the current
        // state.
        if (!listeners!!.contains(onFinishListener)) {
            listeners?.add(onFinishListener)
        }

        onFinishListener.onVipStateChanged(isVip())
    }

    fun removeListener(onFinishListener: VipStateListener) {
        if (listeners == null) {
            return
        }
        listeners?.remove(onFinishListener)
    }

    companion object {
        @Keep
        fun getInstance() = Holder.instance

        /**
         * Shared by every instance; null means the stored flag has not been read yet.
         */
        private var cachedVip: Boolean? = null
    }

    // 使用静态内部类可确保线程安全
    private object Holder {
        val instance = VipInfoManager()
    }
}
