/*
 * Opens one shared SQLiteOpenHelper on the database file RawDataBaseHelper writes; getInstance
 * builds it once from that helper's folder and DB_NAME, and every later call returns the same
 * object.
 */
package com.dalverix.android.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;

/**
 * Plain SQLite access to the prebuilt contract database (futures, stock, stock_turbine) that
 * RawDataBaseHelper copies from the raw resources. The tables come with that file, so this helper
 * creates and upgrades nothing.
 */
public class SqliteDBOpenHelper extends SQLiteOpenHelper {

    /**
     * Raising this only makes SQLiteOpenHelper call the empty onUpgrade, so the tables would stay
     * as shipped.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * helper.
     */
    private static volatile SqliteDBOpenHelper instance;

    private SqliteDBOpenHelper(Context context, String path) {
        super(context, path, null, DATABASE_VERSION);
    }

    public static SqliteDBOpenHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SqliteDBOpenHelper.class) {
                if (instance == null) {
                    // The application context keeps the singleton from holding an Activity; the
                    // contexts of later callers are ignored.
                    Context appContext = context.getApplicationContext();
                    // RawDataBaseHelper imports the file on first use; its folder and file name
                    // are the ones used here.
                    RawDataBaseHelper rawHelper = RawDataBaseHelper.getInstance(appContext);
                    // An absolute path as the name makes SQLiteOpenHelper open that file instead
                    // of one in the default databases folder.
                    String path = new File(rawHelper.getSqlPath(appContext), RawDataBaseHelper.DB_NAME).getAbsolutePath();
                    instance = new SqliteDBOpenHelper(appContext, path);
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Prebuilt database: its tables already exist.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A new app version replaces the whole file through RawDataBaseHelper.
    }
}
