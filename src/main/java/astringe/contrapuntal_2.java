package astringe;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The ad config file: the default config and the configs of given channels. */
public class contrapuntal_2 {
    /**
     * Both fields stay null when the file lacks their keys, so callers must check before use.
     */
    @SerializedName("default_ad_config")
    private eltaza_2 defaultConfig;
    @SerializedName("channel_ad_config")
    private List<benzoate_2> channelConfigs;

    /** @return the default config */
    public eltaza_2 benzoate() {
        return defaultConfig;
    }

    /** @return the configs of given channels */
    public List<benzoate_2> eltaza() {
        // Null, not empty, when the file has no channel_ad_config.
        return channelConfigs;
    }

    /** The config of some channels. */
    public static class benzoate_2 {
        @SerializedName("channels")
        private List<String> channels;
        @SerializedName("config")
        private eltaza_2 config;

        /** @return the channels this config is for */
        public List<String> eltaza() {
            return channels;
        }

        /** @return the config */
        public eltaza_2 benzoate() {
            return config;
        }
    }
}
