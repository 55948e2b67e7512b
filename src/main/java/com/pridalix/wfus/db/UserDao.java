/*
 * Caches user profiles in a SQLite table whose id column is UNIQUE, mapping between table rows and
 * User objects. addOrUpdate writes a whole User and replaces any row that has the same id.
 * queryById reads one row back into a User or returns null, and delete and deletAll remove rows.
 * Each method opens its own DatabaseHelper and writable database from the application context and
 * closes the database before returning.
 */
package com.pridalix.wfus.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridalix.wfus.app.MyApplication;
import com.pridalix.wfus.been.User;
import com.pridalix.wfus.utils.StringUtil;

public class UserDao {

    public static final String TABLE_NAME = "user";
    /**
     * id is only UNIQUE, not a primary key, and that constraint is what addOrUpdate relies on to
     * replace rows. Most columns are varchar(20), while head, presentScores and address are text.
     */
    public static final String CREATE_TABLE = "create table " + TABLE_NAME
            + "(id varchar(20) UNIQUE,username varchar(20),account varchar(20),bankno varchar(20),birthday varchar(20)," +
            "email varchar(20),gender varchar(20)," +
            "head text,ifEmployee varchar(20),nickname varchar(20),phone varchar(20),remark varchar(20),roleId varchar(20)," +
            "citiesId varchar(20),stateId varchar(20),userClass varchar(20),wechat varchar(20),openId varchar(20),presentScores text,address text)";

    /**
     * %1s is a minimum width of one, not a positional index, so String.format(SQL_ALTER_ADD,
     * "user", "x") gives "alter table user add x varchar(20) ;".
     */
    public static final String SQL_ALTER_ADD = "alter table %1s add %2s varchar(20) ;";

    /**
     * @return User
     * @Description:获取user表数据
     */
    public static User queryById(String account) {

        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());

        SQLiteDatabase db = helper.getWritableDatabase();

        StringBuilder str = new StringBuilder("select * from " + TABLE_NAME);
        String[] args = null;
        // The parameter is matched against the id column, not account. When StringUtil.isEmpty
        // reports it empty, no filter is added and the first row of the whole table is returned
        // instead.
        if (!StringUtil.isEmpty(account)) {
            str.append(" where id = ?");
            args = new String[]{account};
        }
        Cursor cursor = db.rawQuery(str.toString(), args);
        // Only the first matching row is used. Columns are looked up by name, so their position in
        // the table does not matter.
        if (cursor.moveToFirst()) {
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String username = cursor.getString(cursor.getColumnIndex("username"));
            String account_ = cursor.getString(cursor.getColumnIndex("account"));
            String bankno = cursor.getString(cursor.getColumnIndex("bankno"));
            String birthday = cursor.getString(cursor.getColumnIndex("birthday"));
            String email = cursor.getString(cursor.getColumnIndex("email"));
            String gender = cursor.getString(cursor.getColumnIndex("gender"));
            String head = cursor.getString(cursor.getColumnIndex("head"));
            String ifEmployee = cursor.getString(cursor.getColumnIndex("ifEmployee"));
            String nickname = cursor.getString(cursor.getColumnIndex("nickname"));
            String phone = cursor.getString(cursor.getColumnIndex("phone"));
            String remark = cursor.getString(cursor.getColumnIndex("remark"));
            String roleId = cursor.getString(cursor.getColumnIndex("roleId"));
            String citiesId = cursor.getString(cursor.getColumnIndex("citiesId"));
            String stateId = cursor.getString(cursor.getColumnIndex("stateId"));
            String userClass = cursor.getString(cursor.getColumnIndex("userClass"));
            String wechat = cursor.getString(cursor.getColumnIndex("wechat"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            String presentScores = cursor.getString(cursor.getColumnIndex("presentScores"));
            String openId = cursor.getString(cursor.getColumnIndex("openId"));
            // Arguments follow the User constructor's order, which ends with address,
            // presentScores and openId rather than following the table's column order.
            User user = new User(id, username, account_, bankno, birthday, email, gender, head, ifEmployee, nickname, phone,
                    remark, roleId, citiesId, stateId, userClass, wechat, address,presentScores,openId);
            cursor.close();
            db.close();
            helper.close();
            return user;
        }


        cursor.close();
        db.close();
        helper.close();
        // Reached when no row matched, including when the table is empty.
        return null;
    }

    public static void addOrUpdate(User user) {
        // A null user returns before any database is opened.
        if (user == null) return;
        SQLiteDatabase db = new DatabaseHelper(MyApplication.getContext()).getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("id", user.getId());
            values.put("username", user.getUsername());
            values.put("account", user.getAccount());
            values.put("bankno", user.getBankno());
            values.put("birthday", user.getBirthday());
            values.put("email", user.getEmail());
            values.put("gender", user.getGender());
            values.put("head", user.getHead());
            values.put("ifEmployee", user.getIfEmployee());
            values.put("nickname", user.getNickname());
            values.put("phone", user.getPhone());
            values.put("remark", user.getRemark());
            values.put("roleId", user.getRoleId());
            values.put("citiesId", user.getCitiesId());
            values.put("stateId", user.getStateId());
            values.put("userClass", user.getUserClass());
            values.put("wechat", user.getWechat());
            values.put("address", user.getAddress());
            values.put("presentScores", user.getPresentScores());
            values.put("openId", user.getOpenId());
            // CONFLICT_REPLACE deletes an existing row with the same id and inserts the new one,
            // so every column is overwritten, with null for any field the User leaves null. SQLite
            // treats NULLs as distinct under UNIQUE, so a User with a null id adds a new row on
            // each call.
            db.insertWithOnConflict(UserDao.TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

    public static void delete(String account) {
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        String whereClause = "id=?";
        String[] whereArgs = {account};
        // Despite the parameter name, rows are matched on the id column. An unknown value removes
        // nothing.
        db.delete(TABLE_NAME, whereClause, whereArgs);
        db.close();
        helper.close();
    }

    public static void deletAll() {
        DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Every cached user row is removed, so a following queryById returns null for any
        // argument.
        db.execSQL("DELETE FROM " + TABLE_NAME);
        db.close();
        helper.close();
    }

}
