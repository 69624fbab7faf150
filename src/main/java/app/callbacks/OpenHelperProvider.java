/*
 * Lets an object hand out the SQLite open helper it wraps.
 */
package app.callbacks;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperProvider {

    SupportSQLiteOpenHelper getOpenHelper();

}
