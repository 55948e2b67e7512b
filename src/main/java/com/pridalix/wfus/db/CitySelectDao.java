/*
 * Keeps the recently chosen areas in the city_select table of the database opened through
 * DatabaseHelper. addOrUpdate first calls isHaveContent, which both checks whether the id is
 * stored and stamps that row's create_time with the current time; only an id not yet stored is
 * inserted. queryAll reads rows newest first by create_time, so choosing an area again moves it to
 * the front without adding a second row. Each method opens and closes its own helper and
 * connection, so calls share nothing but the database file.
 */
package com.pridalix.wfus.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.City;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 区域选择模块，最近选择的区域 表结构
 */

public class CitySelectDao {

    /**
     * id is UNIQUE, which lets the replace-on-conflict insert below overwrite a row with the same
     * id; create_time is text in yyyy-MM-dd HH:mm:ss form.
     */
    public static final String CREATE_TABLE = "create table city_select(id varchar(32) UNIQUE,areasName varchar(20),city varchar(20),county varchar(20),hotPlace varchar(20),idState varchar(20),latitude varchar(20),longitude varchar(20),pid varchar(32),openingFlag varchar(20),stateCnName varchar(20),stateName varchar(20),stateCode varchar(20),version varchar(20),create_time varchar(20),levels varchar(20))";
    public static final String TABLE_NAME = "city_select";

    /**
     * 增加/修改信息
     */
    public static long addOrUpdate(City city) {
        // This check has a side effect: it updates create_time of a matching row, which is how a
        // repeated choice becomes the newest entry.
        if(isHaveContent(city.getId()))
        {
            return -1;
        }else{
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
            SQLiteDatabase database = databaseHelper.getWritableDatabase();
            long id=-1;
            // When the connection is not open nothing is written and -1 is returned.
            if (database.isOpen()) {
                ContentValues values = new ContentValues();
                values.put("id",city.getId());
                values.put("areasName",city.getAreasName());
                values.put("city",city.getCity());
                values.put("county",city.getCounty());
                values.put("hotPlace",city.getHotPlace());
                values.put("idState",city.getIdState());
                values.put("latitude",city.getLatitude());
                values.put("longitude",city.getLongitude());
                values.put("pid",city.getPid());
                values.put("openingFlag",city.getOpeningFlag());
                values.put("stateCnName",city.getStateCnName());
                values.put("stateName",city.getStateName());
                values.put("stateCode",city.getStateCode());
                values.put("version",city.getVersion());
                values.put("levels",city.getLevels());
                // The fixed-width, zero-padded format makes text comparison follow time order,
                // which the create_time desc sort in queryAll depends on.
                values.put("create_time", formatter.format(new Date()));
                // With CONFLICT_REPLACE an existing row with this id is deleted and the new one
                // inserted, instead of the insert failing.
                id = database.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            database.close();
            databaseHelper.close();
            return id;
        }
    }

    /**
     * 查询所有
     * 查询的条目数 Top
     * createtime 降序
     */
    public static List<City> queryAll(int top) {
        List<City> list = new ArrayList<>();
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        // Sorting by create_time desc puts the most recently added or re-chosen area first.
        Cursor cursor = database.query(TABLE_NAME, null, null, null, null, null, "create_time desc",""+top);

        if (cursor.moveToFirst()) {
            do {
                String id = cursor.getString(cursor.getColumnIndex("id"));
                String areasName = cursor.getString(cursor.getColumnIndex("areasName"));
                String city = cursor.getString(cursor.getColumnIndex("city"));
                String county = cursor.getString(cursor.getColumnIndex("county"));
                String hotPlace = cursor.getString(cursor.getColumnIndex("hotPlace"));
                String idState = cursor.getString(cursor.getColumnIndex("idState"));
                String latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                String longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                String pid = cursor.getString(cursor.getColumnIndex("pid"));
                String openingFlag = cursor.getString(cursor.getColumnIndex("openingFlag"));
                String stateCnName = cursor.getString(cursor.getColumnIndex("stateCnName"));
                String stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                String stateCode = cursor.getString(cursor.getColumnIndex("stateCode"));
                String version = cursor.getString(cursor.getColumnIndex("version"));
                String levels = cursor.getString(cursor.getColumnIndex("levels"));


                // The argument order must match the City constructor's parameter order, with
                // levels last.
                City data = new City(id,
                        areasName,
                        city,
                        county,
                        hotPlace,
                        idState,
                        latitude,
                        longitude,
                        pid,
                        openingFlag,
                        stateCnName,
                        stateName,
                        stateCode,
                        version,
                        levels);
                list.add(data);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        databaseHelper.close();
        return list;
    }

    /**
     * Returns whether a row with this id exists, and in every case runs an update that sets that
     * id's create_time to now; with no matching row the update changes nothing.
     */
    public static boolean isHaveContent(String id) {
        DatabaseHelper databaseHelper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase database = databaseHelper.getWritableDatabase();
        Cursor cursor = database.rawQuery("select id from " + TABLE_NAME + " " +
                "where id=?", new String[]{id});
        // The count is taken before the update, so the result reflects whether the row was there
        // beforehand.
        boolean isHave = cursor.getCount()>0;
        cursor.close();
        //update time
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        ContentValues values = new ContentValues();
        values.put("create_time", formatter.format(new Date()));
        database.update(TABLE_NAME, values, "id=?", new String[]{id});
        database.close();
        databaseHelper.close();
        return isHave;
    }
}
