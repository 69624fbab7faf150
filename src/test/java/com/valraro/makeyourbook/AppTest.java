/*
 * Checks App's start-up: the context and data directory it publishes statically, and the version
 * it keeps in the version shared preferences. The upgrade tests seed a stored version and an empty
 * marker file under the data directory. They then run onCreate again and check whether the file
 * survived and which version is stored.
 */
package com.valraro.makeyourbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Creates an empty file at files/marker under the app data directory, making the parent folder
     * first, so a data wipe shows as the file's absence.
     */
    private static File marker(App app) throws IOException {
        File file = new File(app.getApplicationInfo().dataDir, "files/marker");
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        return file;
    }

    private static SharedPreferences versionPrefs(App app) {
        return app.getSharedPreferences("version", Context.MODE_PRIVATE);
    }

    @Test
    public void firstStartSetsTheContextAndStoresTheVersion() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.appContext);
        assertEquals(app.getApplicationInfo().dataDir, App.dataDir);
        assertEquals(30, versionPrefs(app).getInt("version", 0));
    }

    @Test
    public void upgradeFromBelow24ClearsTheData() throws IOException {
        App app = (App) RuntimeEnvironment.getApplication();
        // commit writes synchronously, so onCreate below reads 23. The marker is deleted and the
        // stored version becomes 30.
        versionPrefs(app).edit().putInt("version", 23).commit();
        File file = marker(app);
        app.onCreate();
        assertFalse(file.exists());
        assertEquals(30, versionPrefs(app).getInt("version", 0));
    }

    @Test
    public void upgradeFrom24KeepsTheData() throws IOException {
        App app = (App) RuntimeEnvironment.getApplication();
        // At a stored version of 24 the marker survives and the stored value stays 24 instead of
        // being raised.
        versionPrefs(app).edit().putInt("version", 24).commit();
        File file = marker(app);
        app.onCreate();
        assertTrue(file.exists());
        assertEquals(24, versionPrefs(app).getInt("version", 0));
    }
}
