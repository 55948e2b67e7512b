/*
 * Records which list items a user has read in the job_read table, keyed by advId, moduleId and
 * userId, and treats a record as read for 30 days from its createTime. addOrUpdate inserts a
 * record unless isHaveContent finds one; isHaveContent also refreshes the time of matching records
 * 30 or more days old. queryStatusById sets the read status of each CommonList01 from these
 * records. Day counts come from DateUtil.dayDiff on yyyy-MM-dd HH:mm:ss strings, and each method
 * opens and closes its own DatabaseHelper.
 */
package com.pridalix.wfus.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.CommonList01;
import com.pridalix.wfus.utils.DateUtil;
import com.pridalix.wfus.utils.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class JobReadDao {

    /**
     * No unique constraint covers the advId, moduleId, userId triple, so the replace-on-conflict
     * insert only concerns the autoincrement id; the isHaveContent check is what stops a second
     * row for the same key.
     */
    public static final String CREATE_TABLE = "create table job_read(id INTEGER PRIMARY KEY AUTOINCREMENT,advId varchar(32),moduleId varchar(32),userId varchar(32),createTime varchar(20))";
    public static final String TABLE_NAME = "job_read";

    /**
     * 增加/修改信息
     */
    public static long addOrUpdate(String advId,String moduleId,String userId) {
        if(isHaveContent(advId,moduleId,userId))
        {
            return -1;
        }else{
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            long id=-1;
            if (database.isOpen()) {
                ContentValues values = new ContentValues();
                values.put("advId",advId);
                values.put("moduleId",moduleId);
                values.put("userId",userId);
                values.put("createTime", formatter.format(new Date()));
                id = database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.close();
            databaseHelper.close();
            return id;
        }
    }

    /**
     * 通过 advId_moduleId_userId 查询并处理集合状态
     */
    public static void queryStatusById(List<CommonList01> objects,String userId) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();

        for(CommonList01 object:objects)
        {
            if(StringUtil.isEmpty(object.getId())||StringUtil.isEmpty(object.getModualsId())||StringUtil.isEmpty(userId))
                continue;

            Cursor cursor = database.rawQuery("select * from " + TABLE_NAME + " " +
                    "where advId=? AND moduleId=? AND userId=?", new String[]{object.getId(),object.getModualsId(),userId});
            boolean isHave = cursor.getCount()>0;

            if(!isHave) {
                // No record for this key means the item has not been read.
                object.setReadStatus(false);
            }
            else {
                if (cursor.moveToFirst()) {
                    do {
                        String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                        String curTime = formatter.format(new Date());
                        long days = DateUtil.dayDiff(createTime, curTime, "yyyy-MM-dd HH:mm:ss");
                        // A record whose dayDiff is 29 marks the item read; 30 or more marks it
                        // unread until addOrUpdate refreshes its time.
                        if (days >= 30) {
                            object.setReadStatus(false);
                        } else {
                            object.setReadStatus(true);
                        }
                    } while (cursor.moveToNext());
                }
            }
            cursor.close();
        }

        database.close();
        databaseHelper.close();

    }

    /**
     * 查询是否存在某个内容 并处理
     */
    public static boolean isHaveContent(String advId,String moduleId,String userId) {
        // An empty argument returns false without opening the database.
        if(StringUtil.isEmpty(advId)||StringUtil.isEmpty(moduleId)||StringUtil.isEmpty(userId))
            return false;

        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("select * from " + TABLE_NAME + " " +
                "where advId=? AND moduleId=? AND userId=?", new String[]{advId,moduleId,userId});
        boolean isHave = cursor.getCount()>0;
        if(isHave) {

            if (cursor.moveToFirst()) {
                do {
                    String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
                    String curTime = formatter.format(new Date());
                    long days = DateUtil.dayDiff(createTime, curTime, "yyyy-MM-dd HH:mm:ss");
                    if (days >= 30) {
                        // 超过30天则刷新该记录的时间
                        ContentValues values = new ContentValues();
                        values.put("createTime", curTime);
                        // Updates by the row's own id so only this record is refreshed, even when
                        // several rows share the key.
                        database.update(TABLE_NAME, values, "id=?", new String[]{cursor.getString(cursor.getColumnIndex("id"))});
                    }
                } while (cursor.moveToNext());
            }

        }
        cursor.close();
        database.close();
        databaseHelper.close();

        return isHave;
    }
}
