/*
 * Sets up a DownloadService like the plain file client, except that its OkHttp client logs full
 * request and response bodies; the service is created once when the object loads. It also looks up
 * which package installed the app, which RequestContent.create sends as installSource.
 */
package com.qualeren.ai.http

import android.os.Build
import com.qualeren.ai.http.api.DownloadService
import com.bribeza.base.app.BaseApplication
import java.util.concurrent.TimeUnit
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LoggedFileApiClient {

    /**
     * These are declared above service so the values are already set when buildClient reads them
     * during initialization.
     */
    private var connectTimeout = 10L
    private var readTimeout = 30L
    private var writeTimeout = 30L

    private val service: DownloadService = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(com.bribeza.base.app.contrapuntal_2.punningly())
        .client(buildClient())
        .build()
        .create(DownloadService::class.java)

    private fun buildClient() = OkHttpClient.Builder()
        .retryOnConnectionFailure(true)
        .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
        .connectTimeout(connectTimeout, TimeUnit.SECONDS)
        .readTimeout(readTimeout, TimeUnit.SECONDS)
        .writeTimeout(writeTimeout, TimeUnit.SECONDS)
        .build()

    private var cachedInstallSource = ""

    // Package name of the installer; API 30+ reads it from InstallSourceInfo
    fun installerPackage(): String {
        if (cachedInstallSource.isBlank()) {
            return try {
                val context = BaseApplication.instance
                val packageName = context.packageName
                var installer = context.packageManager.getInstallerPackageName(packageName)
                // On API 30 and later the InstallSourceInfo result replaces the older call's
                // value, even when it is null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    installer = context.packageManager.getInstallSourceInfo(packageName).installingPackageName
                }
                // A null or blank name becomes an empty string, and any thrown error, such as an
                // unknown package name, also gives an empty string.
                if (installer == null || installer.isBlank()) "" else installer
            } catch (e: Throwable) {
                ""
            }
        }
        return cachedInstallSource
    }

    fun api(): DownloadService = service
}
