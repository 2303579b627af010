package org.cocos2dx.lua;

import android.content.Context;
import android.content.SharedPreferences;

import com.sybelix.xsdk.GlobalVariables;

import java.util.HashMap;
import java.util.Map;

/**
 * Push values by key. Values set with save are also written to SharedPreferences, so a cached
 * push message can be read back after the process restarts.
 */
public class PushDataManager {
    private static final String PREFS_NAME = "push_data";
    private static PushDataManager instance = null;
    private final Map<String, String> mapData = new HashMap<>();

    public static synchronized PushDataManager getInstance() {
        if (instance == null) {
            instance = new PushDataManager();
        }
        return instance;
    }

    public synchronized void setMapData(String key, String value, boolean save) {
        mapData.put(key, value);
        SharedPreferences prefs = getPrefs();
        if (save && prefs != null) {
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * The kept value, else the saved one, else defaultValue.
     */
    public synchronized String getMapData(String key, String defaultValue) {
        String value = mapData.get(key);
        SharedPreferences prefs = getPrefs();
        if (value == null && prefs != null) {
            value = prefs.getString(key, null);
        }
        return value != null ? value : defaultValue;
    }

    private static SharedPreferences getPrefs() {
        if (GlobalVariables.application == null) {
            return null;
        }
        return GlobalVariables.application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
