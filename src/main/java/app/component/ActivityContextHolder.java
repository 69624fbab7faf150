/*
 * Wraps one activity and its private preferences file with typed get and put helpers; every put is
 * a separate edit, applied without waiting for the write.
 */
package app.component;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * The activity's settings: flags such as "notify-<topic>" and the designer's stored values, in the
 * app's default preferences file.
 */
public class ActivityContextHolder {
    public final Activity activity;
    public final SharedPreferences preferences;

    public ActivityContextHolder(Activity activity) {
        this.activity = activity;
        // The name packageName + "_preferences" matches the file Android's default shared
        // preferences use, so values here are shared with code reading those defaults.
        this.preferences = activity.getSharedPreferences(activity.getPackageName() + "_preferences", Activity.MODE_PRIVATE);
    }

    public void put(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void put(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public Integer getInt(String key, int def) {
        return preferences.getInt(key, def);
    }
}
