package com.valraro.makeyourbook;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.StrictMode;
import android.widget.Toast;

import c7.e_2;

import com.google.android.gms.internal.ads.d0_2;
import com.google.android.gms.internal.ads.h2_2;

import java.io.File;
import java.util.Objects;

import init.InitializationListener;

import util.FileUtils;

import adsutil.AdsLog;
import adsutil.InitTask;

import x4.b_2;

import x6.c_2;
import x6.f_2;

import ads.AdsCallbackStub;
import ads.AdsConfig;
import ads.AdsHandlers;
import ads.AdsSettingsCallback;
import ads.FeatureFlags;
import ads.Flag;
import ads.SettingsTask;

/**
 * Application entry point. The static fields stay at their defaults (null, "" and false) until
 * onCreate assigns them, so read them only after the application has been created.
 */
public class App extends Application {
    public static Context appContext;
    public static String dataDir = "";
    public static boolean ready = false, upgraded = false;

    /**
     * appContext is null until onCreate assigns it, so call this only after that. A null obj
     * throws NullPointerException at toString().
     */
    public static void showToast(Object obj) {
        Toast.makeText(appContext, obj.toString(), Toast.LENGTH_SHORT).show();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // Enable offline persistence before the database is used
        f_2 database = f_2.a();
        // Both checks throw if the database instance or its config is already in use, so this
        // block must run before any other database access in the process.
        synchronized (database) {
            if (database.c_4 != null) {
                throw new c_2("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
            }
            e_2 config = database.b;
            synchronized (config) {
                if (config.i) {
                    throw new c_2("Modifications to DatabaseConfig objects must occur before they are in use");
                }
                config.g = true;
            }
        }
        // Initialize the mobile ads SDK
        InitializationListener listener = InitializationListener.INSTANCE;
        d0_2 adsManager = d0_2.a();
        synchronized (adsManager.b) {
            if (adsManager.d) {
                d0_2.a().a.add(listener);
            } else if (adsManager.e) {
                listener.a(adsManager.c());
            } else {
                adsManager.d = true;
                d0_2.a().a.add(listener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (h2_2.j == null) {
                        h2_2.j = new h2_2(8);
                    }
                    h2_2.j.z(this, null);
                    adsManager.d(this);
                    adsManager.c.r2(new AdsSettingsCallback(adsManager));
                    adsManager.c.E2(new AdsCallbackStub());
                    adsManager.c.b();
                    adsManager.c.o1(null, new b_2<>(null));
                    Objects.requireNonNull(adsManager.f);
                    Objects.requireNonNull(adsManager.f);
                    FeatureFlags.init(this);
                    Flag<Boolean> initializationFlag = FeatureFlags.initializationFlag;
                    if (!AdsConfig.instance.flags.get(initializationFlag).booleanValue() && !adsManager.b().endsWith("0")) {
                        AdsLog.info("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.g = new SettingsTask(adsManager);
                        AdsHandlers.mainHandler.post(new InitTask(adsManager, listener));
                    }
                } catch (RemoteException e) {
                    // The failure is only logged, so onCreate still goes on to set dataDir,
                    // appContext and the version check.
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        dataDir = getApplicationInfo().dataDir;
        appContext = getApplicationContext();
        StrictMode.VmPolicy vmPolicy = new StrictMode.VmPolicy.Builder()
                .build();
        StrictMode.setVmPolicy(vmPolicy);
        SharedPreferences prefs = getSharedPreferences("version",Context.MODE_PRIVATE);
        int version = 0;
        try {
            // If this lookup fails, onCreate returns here. The upgrade cleanup is skipped and the
            // stored version stays as it was.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // A first install reads 0, which is below 24, so it also clears data and stores the
        // version. For example, 30 with nothing stored clears and saves 30, 23 to 25 clears, and
        // 24 to 25 keeps the data.
        int lastVersion = prefs.getInt("version",0);
        // Clear cached and stored data when coming from an old version
        if(version != lastVersion && lastVersion < 24){
            // Nothing here resets this flag, so it stays true for the rest of the process.
            upgraded = true;
            try {
                // Errors from the cache delete are caught so that the data directory delete and
                // the version write still run.
                FileUtils.deleteDir( appContext.getCacheDir() );
            } catch (Exception e) {
                e.printStackTrace();
            }
            FileUtils.deleteDir( new File(dataDir));
            // commit() writes synchronously, so the new version is stored before onCreate returns.
            prefs.edit().putInt("version",version).commit();
        }
    }
}
