package com.belbevan.www.meishu.app;

import com.orhanobut.hawk.Hawk;

/**
 * Key-value store over Hawk (Hawk.init runs in the application). put(key, null) deletes the key.
 */
public class KV {

    public static <T> T get(String key) {
        return Hawk.get(key);
    }

    public static <T> T get(String key, T defaultValue) {
        return Hawk.get(key, defaultValue);
    }

    public static void put(String key, Object value) {
        Hawk.put(key, value);
    }

    public static void remove(String key) {
        Hawk.delete(key);
    }
}
