package com.bribeza.base.app

import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.startup.Initializer

/**
 * The application base of the bribeza libraries: it keeps the running Application for code that
 * has no Context of its own, and has the libraries' androidx.startup initializers (listed in the
 * manifest) run before the app's own onCreate steps.
 */
open class BaseApplication : Application() {

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Set here, before onCreate, so providers and initializers that Android runs between
        // attachBaseContext and onCreate can read instance.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        initLibraries()
    }

    /**
     * What androidx.startup's provider does when Android creates it before Application.onCreate;
     * a runtime that creates no providers first (Robolectric) gets the same order. Components
     * already initialized are skipped.
     */
    private fun initLibraries() {
        // A provider missing from the manifest throws, runCatching turns that into null, and no
        // initializer runs.
        val provider = runCatching {
            packageManager.getProviderInfo(
                ComponentName(this, InitializationProvider::class.java), PackageManager.GET_META_DATA
            )
        }.getOrNull() ?: return
        val metaData = provider.metaData ?: return
        val initializer = AppInitializer.getInstance(this)
        for (key in metaData.keySet()) {
            // Only meta-data entries whose value is "androidx.startup" name initializers; other
            // entries are ignored.
            if (metaData.getString(key) == "androidx.startup") {
                @Suppress("UNCHECKED_CAST")
                initializer.initializeComponent(Class.forName(key) as Class<out Initializer<Any>>)
            }
        }
    }

    companion object {
        /**
         * Reading instance before attachBaseContext throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var instance: Application
            private set
    }
}
