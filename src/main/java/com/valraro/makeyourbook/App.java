/*
 * Prepares process-wide state at startup: turns on the database's disk persistence, starts the ads
 * SDK, and publishes the application context and data directory as static fields for other code.
 * It then compares the installed version code with the one stored in the "version" preferences.
 * When they differ and the stored value is below 24, it deletes the cache and data directories.
 */
package com.valraro.makeyourbook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.StrictMode;
import android.widget.Toast;

import com.google.firebase.database.FirebaseDatabase;

import com.google.android.gms.ads.MobileAds;

import java.io.File;
import java.util.Objects;


import app.util.FileUtils;





public class App extends Application {
    /**
     * Set in onCreate and null before then, so showToast and other static users must not run
     * earlier.
     */
    public static Context appContext;
    public static String dataDir = "";
    public static boolean ready = false, upgraded = false;
    /** Passed to keepSynced on the references the lists read (offline persistence is on). */
    public static boolean keepSynced = true;

    public static void showToast(Object obj) {
        Toast.makeText(appContext, obj.toString(), Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Enable offline persistence before the database is used
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        // Initialize the mobile ads SDK
        MobileAds.initialize(this, initializationStatus -> { });
        dataDir = getApplicationInfo().dataDir;
        appContext = getApplicationContext();
        // An empty builder yields a VM policy with no checks enabled, so this replaces any VM
        // policy set before it.
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);
        SharedPreferences prefs = getSharedPreferences("version",Context.MODE_PRIVATE);
        int version = 0;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // A missing key reads as 0, so a fresh install with version code 30 gives 30 != 0 and 0 <
        // 24 and takes the wipe path too. Once a stored value of 24 or more is in place, the
        // branch is never taken again.
        int lastVersion = prefs.getInt("version",0);
        // Clear cached and stored data when coming from an old version
        if(version != lastVersion && lastVersion < 24){
            upgraded = true;
            try {
                FileUtils.deleteDir( appContext.getCacheDir() );
            } catch (Exception e) {
                e.printStackTrace();
            }
            FileUtils.deleteDir( new File(dataDir));
            // The version is recorded only after both deletions, so a launch stopped midway
            // repeats the wipe next time. commit writes synchronously before onCreate returns.
            prefs.edit().putInt("version",version).commit();
        }
    }
}
