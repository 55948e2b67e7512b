/*
 * Opens the app's SQLite database and owns its schema; the one-argument constructor uses the file
 * wfwl.db at version 4. onCreate builds every table a fresh install needs, taking the history,
 * area and job-read definitions from the DAO constants. onUpgrade brings older files forward one
 * step at a time. The DAOs in this package each create a short-lived helper with MyApplication's
 * context.
 */
package com.pridalix.wfus.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing files, so a new upgrade step
     * and the matching onCreate statement belong together.
     */
    private final static int VERSION = 4;
    private final static String DB_NAME = "wfwl.db";

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name) {
        this(context, name, VERSION);
    }

    public DatabaseHelper(Context context) {
        this(context, DB_NAME, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // A new install never runs onUpgrade, so every table an upgrade adds must also be created
        // here; the user table already includes openId, which onUpgrade adds only to files older
        // than version 2.
        sqLiteDatabase.execSQL(HistorySearchDao.CREATE_TABLE);
        sqLiteDatabase.execSQL("create table user(id varchar(20) UNIQUE,username varchar(20),account varchar(20),bankno varchar(20),birthday varchar(20),email varchar(20),gender varchar(20),head text,ifEmployee varchar(20),nickname varchar(20),phone varchar(20),remark varchar(20),roleId varchar(20),citiesId varchar(20),stateId varchar(20),userClass varchar(20),wechat varchar(20),openId varchar(20),presentScores text,address text)");
        sqLiteDatabase.execSQL("create table search(id INTEGER PRIMARY KEY AUTOINCREMENT,content text,create_time varchar(20),modualsId varchar(20))");
        sqLiteDatabase.execSQL(CitySelectDao.CREATE_TABLE);
        sqLiteDatabase.execSQL(JobReadDao.CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Each block runs when the stored version is below its number. A version-1 file runs all
        // three blocks in order, and oldVersion 2 skips this block and runs the blocks for 3 and
        // 4.
        if(oldVersion<2) {
            if (sqLiteDatabase != null) {
                sqLiteDatabase.execSQL(String.format("alter table %1s add %2s varchar(20) ;", "user", "openId"));
            }
        }

        if(oldVersion<3) {
            if (sqLiteDatabase != null) {
                // Checking first avoids an error when the table already exists.
                if (!tableIsExist(CitySelectDao.TABLE_NAME, sqLiteDatabase)) {
                    sqLiteDatabase.execSQL(CitySelectDao.CREATE_TABLE);
                }
            }
        }

        if(oldVersion<4) {
            if (sqLiteDatabase != null) {
                if (!tableIsExist(JobReadDao.TABLE_NAME, sqLiteDatabase)) {
                    sqLiteDatabase.execSQL(JobReadDao.CREATE_TABLE);
                }
            }
        }
    }

    /**
     * 判断数据库中表是否存在
     */
    private boolean tableIsExist(String tableName, SQLiteDatabase sqliteDatabase) {
        // Returns false for a null name and also on any query failure, because the exception is
        // caught and dropped.
        boolean result = false;
        if (tableName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // Counts sqlite_master entries of type table with this name; a count above zero means
            // the table exists.
            String sql = "select count(*) as c from sqlite_master where type ='table' and name ='"
                    + tableName.trim() + "' ";
            cursor = sqliteDatabase.rawQuery(sql, null);
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
