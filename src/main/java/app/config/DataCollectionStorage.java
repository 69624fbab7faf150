/*
 * Works out once, while it is built, whether data collection is enabled. A stored preference in a
 * per-name preference file is used if present; otherwise the manifest meta-data is used, and if
 * neither has it the value is true. The context, preferences and change notifier are kept on
 * public fields. On API 24 and newer, the context comes from ContextHelper.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import app.compat.ContextHelper;
import app.events.ChangeNotifier;

public class DataCollectionStorage {
    public final Context context;
    public final SharedPreferences preferences;
    public final ChangeNotifier callback;
    public boolean dataCollectionEnabled;

    public DataCollectionStorage(Context context, String name, ChangeNotifier callback) {
        Context targetContext = context;
        if (Build.VERSION.SDK_INT >= 24) {
            Object creds = ContextHelper.lock;
            targetContext = ContextHelper.Api24.createStorageContext(context);
        }

        this.context = targetContext;
        // The fixed prefix plus name gives each name its own preference file, and mode 0 is
        // private mode.
        this.preferences = targetContext.getSharedPreferences("com.google.firebase.common.prefs:" + name, 0);
        this.callback = callback;
        // A stored preference wins over the manifest meta-data; both default to enabled
        boolean enabled = true;
        if (this.preferences.contains("firebase_data_collection_default_enabled")) {
            enabled = this.preferences.getBoolean("firebase_data_collection_default_enabled", true);
        } else {
            try {
                PackageManager pm = this.context.getPackageManager();
                if (pm != null) {
                    // Flag 128 is GET_META_DATA; without it metaData would not be filled in.
                    ApplicationInfo ai = pm.getApplicationInfo(this.context.getPackageName(), 128);
                    if (ai != null && ai.metaData != null && ai.metaData.containsKey("firebase_data_collection_default_enabled")) {
                        enabled = ai.metaData.getBoolean("firebase_data_collection_default_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        // The value is read only here, so later changes to the preference are not picked up by
        // this field.
        this.dataCollectionEnabled = enabled;
    }

}
