/*
 * Supplies the ad configuration model as astringe.eltaza_2 and keeps it refreshed from a remote
 * endpoint, as one shared instance held in a lazily created holder class. getConfig chooses a
 * source in order: the new-user asset during the first day, then the in-memory copy, then the
 * bundled ad_config.json or the cloud copy persisted in YoloCache. requestCloudConfig fetches a
 * fresh copy, persists it with a timestamp, swaps it into memory and passes it to the registered
 * callbacks. getConfig reads assets through appContext, which only requestCloudConfig sets.
 */
package com.telsavio.telsavio.cloud;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.bribeza.cache.storage.YoloCache;
import com.telsavio.telsavio.TelsavioSdk;
import com.telsavio.telsavio.server.constants.uprisen_2;
import com.telsavio.telsavio.util.oily_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CloudConfigManager {
    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000 ms; isNewUserPeriod compares against it.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;
    /**
     * Values cached in openState: STATE_ONE means still in the new-user period, STATE_TWO means
     * past it.
     */
    private static final int STATE_ONE = 1;
    private static final int STATE_TWO = 2;
    /**
     * Holds the config from new_ad_config.json, returned by getConfig only during the new-user
     * period.
     */
    private astringe.eltaza_2 fallbackConfig;
    /**
     * Serves every getConfig call once set; a successful fetch replaces it unless
     * uprisen_2.uprisen is true.
     */
    private astringe.eltaza_2 cachedConfig;
    /**
     * Set while a fetch is in flight so overlapping requestCloudConfig calls return early.
     */
    private boolean requesting;
    /**
     * Created on the first addCallback; stays null until then, and notifyCallbacks treats null as
     * no listeners.
     */
    private List<com.telsavio.telsavio.task.contrapuntal_2<astringe.eltaza_2>> callbacks = null;
    private Context appContext;
    private static final String CONFIG_KEY = "file_key_cloud_app_config";
    private static final String UPDATE_TIME_KEY = "file_key_cloud_app_update_time";
    private static boolean versionOutdated;
    /**
     * Per-instance flag, so the first requestCloudConfig in each process fetches regardless of the
     * stored update time.
     */
    private boolean hasFetched = false;
    /**
     * Parsed in place of the asset file when uprisen_2.uprisen is true; it has the same wrapper
     * shape that loadConfig expects.
     */
    private static final String DEFAULT_CONFIG_JSON = "{\"default_ad_config\":{\"ad_max_cache_count\":3,\"video_max_cache_count\":2,\"ad_native_max_cache_count\":1,\"ad_show_min_delay_time\":10,\"show_fb_loading_time\":1500,\"common_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":100001,\"loadDelaySec\":0,\"name\":\"common_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"extra_interstitial_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1033173712\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":200001,\"loadDelaySec\":0,\"name\":\"extra_adb_i_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/8691691433\",\"weight\":2}],\"common_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":400002,\"loadDelaySec\":0,\"name\":\"common_nat_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1}],\"extra_native_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/2247696110\",\"weight\":1},{\"platform_cache_type\":100001,\"id\":140001,\"loadDelaySec\":0,\"name\":\"extra_ad_n_m\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/1044960115\",\"weight\":2}],\"common_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":300001,\"loadDelaySec\":0,\"name\":\"common_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}],\"extra_reward_ad_cloud\":[{\"platform_cache_type\":100001,\"id\":110001,\"loadDelaySec\":0,\"name\":\"extra_reward_adb_h\",\"showDelayMin\":0.0,\"unit\":\"ca-app-pub-3940256099942544/5224354917\",\"weight\":1}]}}";
    /**
     * -1 means not yet computed; isNewUserPeriod fills it once and then reuses it for the life of
     * the instance.
     */
    private int openState = -1;

    /**
     * Reads a whole asset as one string; lines are joined with no separator, so "{" and "\"a\":1}"
     * become "{\"a\":1}". Any failure, including a null context, prints the trace and yields "".
     */
    private String readAsset(Context context, String fileName) {
        InputStream is = null;
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            is = context.getAssets().open(fileName);
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
            return content.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an exception; loadConfig treats the empty string as having no config.
        return "";
    }

    /**
     * True once more than 300,000 ms (5 minutes) have passed since the stored fetch time; with no
     * stored time the default 0 makes it true.
     */
    private boolean isUpdateDue() {
        return (double) System.currentTimeMillis() - YoloCache.getLong(UPDATE_TIME_KEY, 0L) > (double) 1000 * 60 * 5;
    }

    /**
     * True only when a version code was stored earlier (greater than 0) and uprisen_2.contrapuntal
     * is higher, e.g. stored 5 and current 6.
     */
    public static boolean isVersionOutdated() {
        int oldVersion = YoloCache.getInt("sp_key_common_img_cache_app_version_code", 0);
        boolean newUser = oldVersion > 0 && uprisen_2.contrapuntal > oldVersion;
        versionOutdated = newUser;
        return versionOutdated;
    }


    /**
     * Parses the wrapper, then takes the first channel entry whose list contains the current
     * channel, else the wrapper's main config. Empty input, parse errors or null results all yield
     * a new empty config, so the result is never null.
     */
    @NonNull
    private astringe.eltaza_2 loadConfig(Context context, String filePath) {
        String configJson;
        if (uprisen_2.uprisen) {
            configJson = DEFAULT_CONFIG_JSON;
        } else {
            configJson = readAsset(context, filePath);
        }
        astringe.eltaza_2 config = null;
        if (!TextUtils.isEmpty(configJson)) {
            try {
                astringe.contrapuntal_2 wrapper = new Gson().fromJson(configJson, astringe.contrapuntal_2.class);
                String currentChannel = oily_2.tepee(context);
                List<astringe.contrapuntal_2.benzoate_2> channelConfigList = wrapper.eltaza();
                if (channelConfigList != null) {
                    for (astringe.contrapuntal_2.benzoate_2 channelConfig : channelConfigList) {
                        // The first matching entry wins; later entries that also contain the
                        // channel are ignored.
                        if (channelConfig.eltaza().contains(currentChannel)) {
                            config = channelConfig.benzoate();
                            break;
                        }
                    }
                }
                // 回退到主配置
                if (config == null) {
                    config = wrapper.benzoate();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        return config == null ? new astringe.eltaza_2() : config;
    }

    @NonNull
    private astringe.eltaza_2 loadNewConfig(Context context) {
        final String NEW_CONFIG_FILE_NAME = "new_ad_config.json";
        return loadConfig(context, NEW_CONFIG_FILE_NAME);
    }

    /**
     * The holder class is initialised on first access, so the instance is created once, when first
     * requested.
     */
    public static CloudConfigManager getInstance() {
        return CloudConfigManager.Holder.INSTANCE;
    }

    @NonNull
    private astringe.eltaza_2 loadAdConfig(Context context) {
        final String ASSET_CONFIG_FILE_NAME = "ad_config.json";
        return loadConfig(context, ASSET_CONFIG_FILE_NAME);
    }

    /**
     * Each callback receives a one-element array holding the response body; nothing happens
     * without callbacks or without a body.
     */
    private void notifyCallbacks(@NonNull com.telsavio.telsavio.task.whiteboy_2<astringe.eltaza_2> response) {
        if (callbacks != null && response.contrapuntal() != null) {
            for (com.telsavio.telsavio.task.contrapuntal_2<astringe.eltaza_2> callback : callbacks) {
                callback.benzoate(new astringe.eltaza_2[]{response.contrapuntal()});
            }
        }
    }

    /**
     * 获取配置刷新的时间间隔
     *
     * @return 配置刷新的时间间隔， 以毫秒为单位
     */
    public long getRefreshIntervalMillis() {
        // Fills cachedConfig through getConfig on first use and returns its uprisen() value as the
        // interval.
        if (cachedConfig == null) {
            // 获取配置
            cachedConfig = getConfig();
        }
        if (cachedConfig != null) {
            return cachedConfig.uprisen();
        }
        if (fallbackConfig == null) {
            fallbackConfig = getConfig();
        }
        if (fallbackConfig != null) {
            return fallbackConfig.uprisen();
        }
        return 1 * 60 * 60 * 1000L;
    }

    /**
     * The same callback can be added twice, and it is then notified twice.
     */
    public void addCallback(@NonNull com.telsavio.telsavio.task.contrapuntal_2<astringe.eltaza_2> callback) {
        if (callbacks == null) {
            callbacks = new ArrayList<>();
        }
        callbacks.add(callback);
    }

    public void removeCallback(com.telsavio.telsavio.task.contrapuntal_2<astringe.eltaza_2> callback) {
        if (callbacks == null) {
            return;
        }
        callbacks.remove(callback);
    }

    /**
     * Never returns null: every path ends in a loaded or newly constructed config.
     */
    @NonNull
    public astringe.eltaza_2 getConfig() {
        if (isNewUserPeriod()) {
            // While the new-user config lacks edinburghshire(), each call reloads the asset; if it
            // still lacks it, control falls through to the normal sources.
            if (fallbackConfig == null || fallbackConfig.edinburghshire() == null) {
                // 新用户首次，使用新用户配置
                fallbackConfig = loadNewConfig(appContext);
                if (fallbackConfig == null || fallbackConfig.edinburghshire() == null) {
                    // 新用户配置加载失败
                } else {
                    return fallbackConfig;
                }
            } else {
                return fallbackConfig;
            }
        }
        if (cachedConfig != null) {
            return cachedConfig;
        }
        // An upgraded app or test mode ignores the persisted cloud copy and uses the bundled
        // asset.
        if (isVersionOutdated() || TelsavioSdk.testMode) {
            // 使用本地的配置
            cachedConfig = loadAdConfig(appContext);
        } else {
            // 读取缓存的云端配置
            try {
                // A missing entry or a read failure leaves cachedConfig null, which triggers the
                // bundled asset below.
                cachedConfig = YoloCache.getWithDefault(CONFIG_KEY, null,
                        astringe.eltaza_2.class);
            } catch (Throwable t) {
                t.printStackTrace();
            }
            if (cachedConfig == null) {
                // 使用默认的配置
                cachedConfig = loadAdConfig(appContext);
            }
        }
        if (cachedConfig == null) {
            cachedConfig = new astringe.eltaza_2();
        }
        return cachedConfig;
    }

    /**
     * 新用户，表示首次打开应用一天内
     */
    public boolean isNewUserPeriod() {
        // Returns the cached answer so the stored counters are read only once.
        if (openState == STATE_ONE || openState == STATE_TWO) {
            return openState == STATE_ONE;
        }
        // Zero or one recorded open, or a missing first-open date, counts as a new user.
        int openCount = YoloCache.getInt("sp_key_home_open_app_count", 0);
        // 首次打开应用
        if (openCount <= 1) {
            openState = STATE_ONE;
            return true;
        }
        long firstOpenDate = YoloCache.getLong("sp_key_home_first_open_date", -1L);
        if (firstOpenDate == -1) {
            openState = STATE_ONE;
            return true;
        }
        long now = System.currentTimeMillis();
        // Example: first open 10 hours ago gives 36,000,000 < 86,400,000, so still a new user.
        if (now - firstOpenDate < ONE_DAY_MILLIS) {
            openState = STATE_ONE;
            return true;
        }
        openState = STATE_TWO;
        return false;
    }

    /**
     * 请求云端配置
     */
    public void requestCloudConfig(Context context) {
        // Stored first because getConfig later loads assets through this context.
        this.appContext = context.getApplicationContext();
        // After a successful fetch, further calls within five minutes of the stored time do
        // nothing.
        if (hasFetched && !isUpdateDue()) {
            return;
        }
        if (requesting) {
            return;
        }
        requesting = true;
        final String CONFIG_URL = "https://api.sample-config.example/cfg";
        com.telsavio.telsavio.server.benzoate_2.whiteboy().contrapuntal(
                context.getApplicationContext(),
                CONFIG_URL,
                new HashMap<>(),
                astringe.eltaza_2.class,
                new com.telsavio.telsavio.task.eltaza_2<astringe.eltaza_2>() {

                    @Override
                    public void benzoate(com.telsavio.telsavio.task.whiteboy_2<astringe.eltaza_2> response) {
                        // Cleared for any response, so a failed fetch allows the next call to try
                        // again.
                        requesting = false;
                        if (response.uprisen()) {
                            if (response.contrapuntal() != null) {
                                // The body and the time are persisted before the mode check, so
                                // even when uprisen_2.uprisen is true the next cold start can read
                                // this copy.
                                YoloCache.put(CONFIG_KEY, response.contrapuntal(), true);
                                YoloCache.put(UPDATE_TIME_KEY, System.currentTimeMillis());
                                hasFetched = true;
                                if (uprisen_2.uprisen) {
                                    // 测试模式不替换默认配置
                                    return;
                                }
                                cachedConfig = response.contrapuntal();
                                notifyCallbacks(response);
                            }
                        }
                    }
                }
        );
    }

    private CloudConfigManager() {

    }

    private static class Holder {
        private static final CloudConfigManager INSTANCE = new CloudConfigManager();
    }
}
