/*
 * Opens the city_us.db SQLite file for CityDao at schema version 2. Its constructors chain down to
 * SQLiteOpenHelper, filling in the default name, version and a null cursor factory where they are
 * omitted. When an existing file reports a version below 2, onUpgrade adds the maptudes and isDraw
 * text columns to CityDao's table.
 */
package com.pridalix.wfus.db.city;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
*  description ：数据库操作
*/
public class CityDatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "city_us.db"; //数据库名称
    private static final int VERSION = 2; //数据库版本


    public CityDatabaseHelper(Context context, String name,
                              SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public CityDatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public CityDatabaseHelper(Context context, String name) {
        this(context, name, VERSION);
    }

    public CityDatabaseHelper(Context context) {
        this(context, DB_NAME, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // SQLiteOpenHelper calls this only when the stored version is below VERSION, so a
        // version-1 file gains both columns in one pass.
        if (oldVersion < 2 && db != null) {
            // 添加新字段
            String sql = String.format(CityDao.SQL_ALTER_ADD, CityDao.TABLE_NAME, "maptudes");
            db.execSQL(sql);

            sql = String.format(CityDao.SQL_ALTER_ADD, CityDao.TABLE_NAME, "isDraw");
            db.execSQL(sql);
        }
    }
}
