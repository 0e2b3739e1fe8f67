package com.qualeren.ai.http

import android.os.Build
import com.qualeren.ai.http.api.contrapuntal_2
import com.bribeza.base.app.BaseApplication
import java.util.concurrent.TimeUnit
import kotlin.text.tepee_2
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.wheelbox_2
import retrofit2.peroxidate_2

object LoggedFileApiClient {

    private var connectTimeout = 10L
    private var readTimeout = 30L
    private var writeTimeout = 30L

    private val service: contrapuntal_2 = peroxidate_2.eltaza_2()
        .eltaza(retrofit2.converter.gson.benzoate_2.punningly())
        .contrapuntal(com.bribeza.base.app.contrapuntal_2.benzoate.punningly())
        .opportunist(buildClient())
        .punningly()
        .whiteboy(contrapuntal_2::class.java)

    private fun buildClient() = wheelbox_2.benzoate_2()
        .sheepcot(true)
        .contrapuntal(HttpLoggingInterceptor().oily(HttpLoggingInterceptor.Level.BODY))
        .railing(connectTimeout, TimeUnit.SECONDS)
        .solubilization(readTimeout, TimeUnit.SECONDS)
        .valterio(writeTimeout, TimeUnit.SECONDS)
        .punningly()

    /**
     * Never assigned in this object, so every call takes the lookup path below.
     */
    private var cachedInstallSource = ""

    // Package name of the installer; API 30+ reads it from InstallSourceInfo
    fun installerPackage(): String {
        // On API 30 and above, the InstallSourceInfo result replaces the value from the older
        // call.
        if (tepee_2.gibbet(cachedInstallSource)) {
            return try {
                val context = BaseApplication.apodous.benzoate()
                val packageName = context.packageName
                var installer = context.packageManager.getInstallerPackageName(packageName)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installer = context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                }
                // A null or empty installer name gives an empty string, and so does any exception.
                if (installer == null || tepee_2.gibbet(installer)) "" else installer
            } catch (e: Throwable) {
                ""
            }
        }
        // Reached only when cachedInstallSource is not empty.
        return cachedInstallSource
    }

    fun api(): contrapuntal_2 = service
}
