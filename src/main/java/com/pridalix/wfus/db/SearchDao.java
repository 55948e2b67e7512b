/*
 * Persists search history entries in a SQLite table and reads them back as HistorySearch objects.
 * Each static method builds its own DatabaseHelper from the application context, opens a writable
 * database, runs one statement and closes the database and helper before returning, so no
 * connection is shared between calls. Rows are written by add and removed by delete or deletAll.
 * They are read by the two queryAll variants, which cap the result count in Java rather than in
 * SQL, and by isHaveContent, which tests for an exact content match.
 */
package com.pridalix.wfus.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.HistorySearch;

import java.util.ArrayList;
import java.util.List;

public class SearchDao {
    public static final String TABLE_NAME = "search";
    /**
     * Rows get an auto-increment integer id. create_time is declared varchar(20), but add writes a
     * millisecond count into it. modualsId holds the module code that the second queryAll filters
     * on.
     */
    public static final String CREATE_TABLE = "create table " + TABLE_NAME + "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "content text," +
            "create_time varchar(20)," +
            "modualsId varchar(20))";
    /**
     * %1s and %2s are minimum widths of one, not positional indexes, so
     * String.format(SQL_ALTER_ADD, "search", "tag") gives "alter table search add tag text ;" with
     * the table name first and the new column second.
     */
    public static final String SQL_ALTER_ADD = "alter table %1s add %2s text ;";

    /**
     * @Description:存储搜索记录
     */
    public static long add(HistorySearch search) {
        long add = 0;
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("content", search.getContent());
        // The current epoch time in milliseconds is stored here, and both queries read it back
        // with getLong.
        values.put("create_time", System.currentTimeMillis());
        values.put("modualsId", search.getModulesCode());
        // insertOrThrow returns the new row id and throws SQLException on failure instead of
        // returning -1.
        add = db.insertOrThrow(TABLE_NAME, null, values);
        db.close();
        helper.close();
        return add;
    }

    /**
     * @Description:删除搜索记录
     */
    public static void delete(String id) {
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = {id};
        // The id is bound as a string argument. If no row has that id, nothing is removed and no
        // error is raised.
        db.delete(TABLE_NAME, whereClause, whereArgs);
        db.close();
        helper.close();
    }

    public static void deletAll() {
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Every row is removed, but with AUTOINCREMENT SQLite keeps the last used id, so later
        // inserts continue numbering after it rather than restarting at 1.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
        helper.close();
    }

    /**
     * @return List<HistorySearch>
     * @Description:查询多条数据
     */
    public static List<HistorySearch> queryAll(int maxSize) {
        List<HistorySearch> list = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String where = null;
        String[] whereArgs = null;
        String groupBy = null;
        String having = null;
        String orderBy = null;
        // All columns of every row are fetched with no ORDER BY, so the row order is not
        // specified. The row cap is applied while iterating below, not in the query.
        Cursor cursor = db.query(TABLE_NAME,
                null,
                where, whereArgs,
                groupBy, having,
                orderBy);
        int n = 0;
        // An empty table returns the empty list after closing the cursor, database and helper.
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            helper.close();
            return list;
        }
        do {
            n++;
            // n counts rows visited, so at most maxSize entries are added. With maxSize 2 and five
            // rows, rows one and two are added and the third pass breaks. A maxSize of 0 or less
            // returns an empty list.
            if (n > maxSize) {
                break;
            }
            HistorySearch search = new HistorySearch();
            int index1 = cursor.getColumnIndex("id");
            int index2 = cursor.getColumnIndex("content");
            int index3 = cursor.getColumnIndex("create_time");
            int index4 = cursor.getColumnIndex("modualsId");
            // The integer id is read as text, while the create_time text is parsed as a long.
            search.setId(cursor.getString(index1));
            search.setContent(cursor.getString(index2));
            search.setCreate_time(cursor.getLong(index3));
            search.setModulesCode(cursor.getString(index4));

            list.add(search);
        } while (cursor.moveToNext());
        cursor.close();
        db.close();
        helper.close();
        return list;
    }

    public static List<HistorySearch> queryAll(int maxSize, String modualsId) {
        List<HistorySearch> list = new ArrayList<>();
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Newest entries come first, because the AUTOINCREMENT id grows with every insert.
        String sql = "select * from " + TABLE_NAME + " where modualsId = ? order by id desc";
        // String.valueOf turns a null modualsId into the text "null", so rows whose modualsId is
        // NULL are never matched.
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(modualsId)});
        int n = 0;
        if (!cursor.moveToFirst()) {
            cursor.close();
            db.close();
            helper.close();
            return list;
        }
        do {
            n++;
            // The same cap as the unfiltered query: a maxSize of 3 keeps the three most recent
            // entries for the module.
            if (n > maxSize) {
                break;
            }
            HistorySearch search = new HistorySearch();
            int index1 = cursor.getColumnIndex("id");
            int index2 = cursor.getColumnIndex("content");
            int index3 = cursor.getColumnIndex("create_time");
            int index4 = cursor.getColumnIndex("modualsId");
            search.setId(cursor.getString(index1));
            search.setContent(cursor.getString(index2));
            search.setCreate_time(cursor.getLong(index3));
            search.setModulesCode(cursor.getString(index4));

            list.add(search);
        } while (cursor.moveToNext());
        cursor.close();
        db.close();
        helper.close();
        return list;
    }

    public static boolean isHaveContent(String content) {
        boolean is = false;
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();

        String sql = "select content from " + TABLE_NAME + " where content=?";
        String selectionArgs[] = {content};
        Cursor cursor = db.rawQuery(sql, selectionArgs);
        // Any number of matching rows, duplicates included, gives true. The comparison is an exact
        // text match.
        if (cursor.getCount() > 0) {
            is = true;
        }
        cursor.close();
        db.close();
        helper.close();
        return is;
    }
}
