/*
 * Stores search history in the search_histroy table, one row per add call with an autoincrement
 * id. add does not check for duplicates; isHaveContent lets a caller test whether a text is
 * already stored. queryAll returns the newest entries by id, delete removes one row by id, and
 * deletAll empties the table. Each call opens and closes its own DatabaseHelper.
 */
package com.pridalix.wfus.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.HistorySearch;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史搜索表结构
 */

public class HistorySearchDao {

    /**
     * Format template for adding a text column, filled with a table name and then a column name.
     */
    public static final String SQL_ALTER_ADD = "alter table %1s add %2s text ;";
    public static final String CREATE_TABLE = "create table search_histroy(id INTEGER PRIMARY KEY AUTOINCREMENT,content text,create_time varchar(20))";
    public static final String TABLE_NAME = "search_histroy";

    /**
     * 增加
     */
    public static long add(HistorySearch historySearch) {
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("content", historySearch.getContent());
        // create_time is stored as epoch milliseconds, read back with getLong in queryAll,
        // although the column is declared varchar(20).
        values.put("create_time", System.currentTimeMillis());
        // insertOrThrow raises an SQLException on failure instead of returning -1.
        long id = database.insertOrThrow(TABLE_NAME, null, values);
        database.close();
        databaseHelper.close();
        return id;
    }

    /**
     * 按id刪除
     */
    public static void delete(String content) {
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        database.delete(TABLE_NAME,"id=?",new String[]{content});
        database.close();
        databaseHelper.close();
    }

    /**
     * 刪除所有数据
     */
    public static void deletAll()
    {
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Removes every row; SQLite does not reset the autoincrement counter on DELETE, so later
        // ids keep rising.
        database.execSQL("DELETE FROM "+ TABLE_NAME);
        database.close();
        databaseHelper.close();
    }

    /**
     * 查询所有
     * 查询的条目数 Top
     */
    public static List<HistorySearch> queryAll(int top) {
        List<HistorySearch> historySearches = new ArrayList<>();
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Rows come newest first (highest id first), and top is applied in the loop
        // below.
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, "id DESC");

        if (cursor.moveToFirst()) {
            int count = 0;
            do {
                count++;
                // Example with top 3 and five rows: the newest three are kept, and the fourth row
                // makes count 4 and ends the loop.
                if(count>top)
                    break;
                else
                {
                    HistorySearch historySearch = new HistorySearch();
                    int idIndex = cursor.getColumnIndex("id");
                    int contentIndex = cursor.getColumnIndex("content");
                    int createTimeIndex = cursor.getColumnIndex("create_time");
                    historySearch.setId(cursor.getString(idIndex));
                    historySearch.setContent(cursor.getString(contentIndex));
                    historySearch.setCreate_time(cursor.getLong(createTimeIndex));
                    historySearches.add(historySearch);
                }

            } while (cursor.moveToNext());
        }

        cursor.close();
        database.close();
        databaseHelper.close();

        return historySearches;
    }

    /**
     * Exact text match under SQLite's default case-sensitive comparison; true when at least one
     * row has this content.
     */
    public static boolean isHaveContent(String content) {
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        Cursor cursor = database.rawQuery("select content from " + TABLE_NAME + " " +
                "where content=?", new String[]{content});
        boolean isHave = cursor.getCount()>0;
        cursor.close();
        database.close();
        databaseHelper.close();

        return isHave;
    }

}
