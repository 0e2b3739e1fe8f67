package com.bribeza.cache.storage;

/**
 * Cache store contract. type names the class the stored value is read back as.
 */
public interface KeyValueStore {
    /**
     * 通过key来移除数据 data
     *
     * @param key
     * @return 是否移除成功
     */
    public boolean remove(String key);

    /**
     * 获取目标key对应的value,如果不存在或转换出现异常则返回defaultValue
     *
     * @param key          对应的key
     * @param defaultValue 默认值
     * @param type         目标类型
     * @param <T>
     * @return
     */
    public <T> T getWithDefault(String key, T defaultValue, Class type);

    public boolean contains(String key);

    /**
     * When encrypt is true, the serialized value is encrypted before it is saved.
     */
    public <T> boolean put(String key, T value, boolean encrypt);

    public <T> T getValue(String key, Class type);
}
