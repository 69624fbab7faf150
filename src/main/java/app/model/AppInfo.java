/*
 * Plain holder with one public field, null until it is set.
 */
package app.model;

/**
 * What the about screen shows: the app's version name.
 */
public class AppInfo {
    public String versionName;

    public AppInfo() {
    }
}
