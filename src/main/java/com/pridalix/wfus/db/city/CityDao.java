/*
 * Reads and writes rows of the city_w SQLite table through CityDatabaseHelper, turning each row
 * into a City bean and each City back into ContentValues. The read methods share one path: open
 * the database, run a raw query, walk the cursor copying named text columns into a new City,
 * collect the result, and close the database in a finally block. The write methods map the same
 * column names from City getters, then update by id, delete by id or insert with
 * replace-on-conflict. All methods share the single db field, and each call reassigns it before
 * use.
 */
package com.pridalix.wfus.db.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.pridalix.wfus.been.City;

import java.util.ArrayList;
import java.util.List;

public class CityDao {
    /**
     * Also used by CityDatabaseHelper's upgrade step. SQL_ALTER_ADD below is a String.format
     * template whose %1s and %2s are width-1 conversions, not positional ones, so arguments are
     * consumed in order. For example, format(SQL_ALTER_ADD, TABLE_NAME, "maptudes") yields "alter
     * table city_w add maptudes text ;".
     */
    public static final String TABLE_NAME = "city_w";
    // 添加字段
    public static final String SQL_ALTER_ADD = "alter table %1s add %2s text ;";

    /**
     * Created once in the constructor with the default database name and version; every method
     * gets its database handle from it.
     */
    private CityDatabaseHelper helper = null;
    /**
     * Holds the handle of the current call only: each method overwrites it on entry, and the read
     * methods and addOrUpdate close it before returning.
     */
    private SQLiteDatabase db = null;

    /**
     * Only builds the helper; SQLiteOpenHelper does not open or upgrade the file until a method
     * asks for a database.
     */
    public CityDao(Context context) {
        helper = new CityDatabaseHelper(context);

    }

    /**
     * Returns every row of city_w as a City, in whatever order SQLite yields, since the query has
     * no ORDER BY. An empty table gives an empty list. On any exception, for instance from a
     * column that is absent, the trace is printed and the rows converted so far are returned, so
     * callers may get a partial list instead of an error.
     */
    public List<City> getList() {
        // Opened fresh for this call; the finally block closes it whether or not the query
        // succeeds.
        db = helper.getReadableDatabase();
        List<City> list = new ArrayList<City>();
        Cursor cursor = null;
        String areasName = "";
        String city = "";
        String county = "";
        String hotPlace = "";
        String id = "";
        String idState = "";
        String latitude = "";
        String longitude = "";
        String openingFlag = "";
        String pid = "";
        String stateCnName = "";
        String stateCode = "";
        String stateName = "";
        String version = "";
        String levels = "";
        String sort = "";
        String maptudes = "";
        String isDraw = "";
        try {
            // No arguments are bound here; the table name is a constant, so no caller input enters
            // this SQL.
            cursor = db.rawQuery("select * from " + TABLE_NAME, null);
            if (cursor != null) {
                // moveToNext starts before the first row and returns false once past the last, so
                // each row is visited exactly once.
                while (cursor.moveToNext()) {
                    // Columns are looked up by name on each row, so their order in the table does
                    // not matter. Every value is read as a string, and a NULL column yields null.
                    id = cursor.getString(cursor.getColumnIndex("id"));
                    areasName = cursor.getString(cursor.getColumnIndex("areasName"));
                    city = cursor.getString(cursor.getColumnIndex("city"));
                    county = cursor.getString(cursor.getColumnIndex("county"));
                    hotPlace = cursor.getString(cursor.getColumnIndex("hotPlace"));
                    idState = cursor.getString(cursor.getColumnIndex("idState"));
                    latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    openingFlag = cursor.getString(cursor.getColumnIndex("openingFlag"));
                    pid = cursor.getString(cursor.getColumnIndex("pid"));
                    stateCnName = cursor.getString(cursor.getColumnIndex("stateCnName"));
                    stateCode = cursor.getString(cursor.getColumnIndex("stateCode"));
                    stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                    version = cursor.getString(cursor.getColumnIndex("version"));
                    levels = cursor.getString(cursor.getColumnIndex("levels"));
                    sort = cursor.getString(cursor.getColumnIndex("sort"));
                    maptudes = cursor.getString(cursor.getColumnIndex("maptudes"));
                    isDraw = cursor.getString(cursor.getColumnIndex("isDraw"));

                    // A new City per row, so list entries never share an object; only the fields
                    // set below are copied in, including stateCode.
                    City cityModel = new City();

                    cityModel.setId(id);
                    cityModel.setPid(pid);
                    cityModel.setOpeningFlag(openingFlag);
                    cityModel.setAreasName(areasName);
                    cityModel.setLatitude(latitude);
                    cityModel.setLongitude(longitude);
                    cityModel.setStateCnName(stateCnName);
                    cityModel.setStateCode(stateCode);
                    cityModel.setStateName(stateName);
                    cityModel.setVersion(version);
                    cityModel.setLevels(levels);
                    cityModel.setSort(sort);
                    cityModel.setMaptudes(maptudes);
                    cityModel.setIsDraw(isDraw);

                    list.add(cityModel);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // Never null: at worst an empty list.
        return list;
    }

    /**
     * description ：按级别查询
     */
    public List<City> getListLevel(String[] levels) {
        // Builds one ? placeholder per requested level, separated by commas, so the values are
        // bound rather than spliced into the SQL. For levels {"1","3"}, the loop yields "?,?" and
        // the query becomes where levels in (?,?). A null array throws at levels.length, before
        // the database is opened and outside the try, so that exception reaches the caller.
        String whereLevel = "";
        for (int i = 0; i < levels.length; i++) {
            // The comma goes before every element except the first, so n levels give n
            // placeholders and n-1 commas.
            if (i != 0) {
                whereLevel += ",";
            }
            whereLevel += "?";
        }
        db = helper.getReadableDatabase();
        List<City> list = new ArrayList<City>();
        Cursor cursor = null;
        String areasName = "";
        String city = "";
        String county = "";
        String hotPlace = "";
        String id = "";
        String idState = "";
        String latitude = "";
        String longitude = "";
        String openingFlag = "";
        String pid = "";
        String stateCnName = "";
        String stateCode = "";
        String stateName = "";
        String version = "";
        // Named levels1 because levels is already the parameter holding the filter values.
        String levels1 = "";
        String sort = "";
        String maptudes = "";
        String isDraw = "";
        try {
            // The same levels array supplies the bound arguments, so the argument count always
            // equals the placeholder count built above. A row matches when its levels value equals
            // any element.
            cursor = db.rawQuery("select * from " + TABLE_NAME + "  where levels in (" + whereLevel + ")", levels);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("id"));
                    areasName = cursor.getString(cursor.getColumnIndex("areasName"));
                    city = cursor.getString(cursor.getColumnIndex("city"));
                    county = cursor.getString(cursor.getColumnIndex("county"));
                    hotPlace = cursor.getString(cursor.getColumnIndex("hotPlace"));
                    idState = cursor.getString(cursor.getColumnIndex("idState"));
                    latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    openingFlag = cursor.getString(cursor.getColumnIndex("openingFlag"));
                    pid = cursor.getString(cursor.getColumnIndex("pid"));
                    stateCnName = cursor.getString(cursor.getColumnIndex("stateCnName"));
                    stateCode = cursor.getString(cursor.getColumnIndex("stateCode"));
                    stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                    version = cursor.getString(cursor.getColumnIndex("version"));
                    levels1 = cursor.getString(cursor.getColumnIndex("levels"));
                    sort = cursor.getString(cursor.getColumnIndex("sort"));
                    maptudes = cursor.getString(cursor.getColumnIndex("maptudes"));
                    isDraw = cursor.getString(cursor.getColumnIndex("isDraw"));

                    City cityModel = new City();

                    cityModel.setId(id);
                    cityModel.setPid(pid);
                    cityModel.setOpeningFlag(openingFlag);
                    cityModel.setAreasName(areasName);
                    cityModel.setLatitude(latitude);
                    cityModel.setLongitude(longitude);
                    cityModel.setStateCnName(stateCnName);
                    cityModel.setStateCode(stateCode);
                    cityModel.setStateName(stateName);
                    cityModel.setVersion(version);
                    // Takes the row's own levels value, not the filter array.
                    cityModel.setLevels(levels1);
                    cityModel.setSort(sort);
                    cityModel.setMaptudes(maptudes);
                    cityModel.setIsDraw(isDraw);

                    list.add(cityModel);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        // Never null; exceptions print a trace and leave the rows gathered so far.
        return list;
    }

    /**
     * Returns rows whose hotPlace column equals 1. Each City carries hotPlace, unlike getList's
     * results, but not stateCode. Errors are printed, and the rows gathered so far are returned.
     */
    public List<City> getHotList() {
        db = helper.getReadableDatabase();
        List<City> list = new ArrayList<City>();

        Cursor cursor = null;

        String areasName = "";
        String hotPlace = "";
        String id = "";
        String latitude = "";
        String longitude = "";
        String openingFlag = "";
        String pid = "";
        String stateCnName = "";
        String stateCode = "";
        String stateName = "";
        String version = "";
        String levels = "";
        String sort = "";
        String maptudes = "";
        String isDraw = "";
        String areasNamecity = "";
        String areasNamecounty = "";
        String areasNameidState = "";

        try {
            // The filter is literal SQL with no bound arguments.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where hotPlace = 1", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("id"));
                    areasName = cursor.getString(cursor.getColumnIndex("areasName"));
                    areasNamecity = cursor.getString(cursor.getColumnIndex("city"));
                    areasNamecounty = cursor.getString(cursor.getColumnIndex("county"));
                    hotPlace = cursor.getString(cursor.getColumnIndex("hotPlace"));
                    areasNameidState = cursor.getString(cursor.getColumnIndex("idState"));
                    latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    openingFlag = cursor.getString(cursor.getColumnIndex("openingFlag"));
                    pid = cursor.getString(cursor.getColumnIndex("pid"));
                    stateCnName = cursor.getString(cursor.getColumnIndex("stateCnName"));
                    stateCode = cursor.getString(cursor.getColumnIndex("stateCode"));
                    stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                    version = cursor.getString(cursor.getColumnIndex("version"));
                    levels = cursor.getString(cursor.getColumnIndex("levels"));
                    sort = cursor.getString(cursor.getColumnIndex("sort"));
                    maptudes = cursor.getString(cursor.getColumnIndex("maptudes"));
                    isDraw = cursor.getString(cursor.getColumnIndex("isDraw"));

                    City cityModel = new City();

                    cityModel.setId(id);
                    cityModel.setPid(pid);
                    cityModel.setOpeningFlag(openingFlag);
                    cityModel.setAreasName(areasName);
                    cityModel.setLatitude(latitude);
                    cityModel.setLongitude(longitude);
                    cityModel.setStateCnName(stateCnName);
                    cityModel.setHotPlace(hotPlace);
                    cityModel.setStateName(stateName);
                    cityModel.setVersion(version);
                    cityModel.setLevels(levels);
                    cityModel.setSort(sort);
                    cityModel.setMaptudes(maptudes);
                    cityModel.setIsDraw(isDraw);

                    list.add(cityModel);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return list;
    }

    /**
     * Same conversion as getHotList, but only rows with both hotPlace = 1 and pid = 0 are
     * returned; an empty match gives an empty list.
     */
    public List<City> getHotListlevel1() {
        db = helper.getReadableDatabase();
        List<City> list = new ArrayList<City>();

        Cursor cursor = null;

        String areasName = "";
        String hotPlace = "";
        String id = "";
        String latitude = "";
        String longitude = "";
        String openingFlag = "";
        String pid = "";
        String stateCnName = "";
        String stateCode = "";
        String stateName = "";
        String version = "";
        String levels = "";
        String sort = "";
        String maptudes = "";
        String isDraw = "";
        String areasNamecity = "";
        String areasNamecounty = "";
        String areasNameidState = "";

        try {
            // Both conditions are literal SQL, so no selection arguments are passed.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where hotPlace = 1 and pid = 0", null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("id"));
                    areasName = cursor.getString(cursor.getColumnIndex("areasName"));
                    areasNamecity = cursor.getString(cursor.getColumnIndex("city"));
                    areasNamecounty = cursor.getString(cursor.getColumnIndex("county"));
                    hotPlace = cursor.getString(cursor.getColumnIndex("hotPlace"));
                    areasNameidState = cursor.getString(cursor.getColumnIndex("idState"));
                    latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    openingFlag = cursor.getString(cursor.getColumnIndex("openingFlag"));
                    pid = cursor.getString(cursor.getColumnIndex("pid"));
                    stateCnName = cursor.getString(cursor.getColumnIndex("stateCnName"));
                    stateCode = cursor.getString(cursor.getColumnIndex("stateCode"));
                    stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                    version = cursor.getString(cursor.getColumnIndex("version"));
                    levels = cursor.getString(cursor.getColumnIndex("levels"));
                    sort = cursor.getString(cursor.getColumnIndex("sort"));
                    maptudes = cursor.getString(cursor.getColumnIndex("maptudes"));
                    isDraw = cursor.getString(cursor.getColumnIndex("isDraw"));

                    City cityModel = new City();

                    cityModel.setId(id);
                    cityModel.setPid(pid);
                    cityModel.setHotPlace(hotPlace);
                    cityModel.setVersion(version);
                    cityModel.setStateName(stateName);
                    cityModel.setOpeningFlag(openingFlag);
                    cityModel.setAreasName(areasName);
                    cityModel.setLatitude(latitude);
                    cityModel.setLongitude(longitude);
                    cityModel.setStateCnName(stateCnName);
                    cityModel.setLevels(levels);
                    cityModel.setSort(sort);
                    cityModel.setMaptudes(maptudes);
                    cityModel.setIsDraw(isDraw);

                    list.add(cityModel);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return list;
    }

    /**
     * Looks up one row by id, with the id bound as an argument, and converts only the first match.
     * On no match, or on any exception, it returns null, so callers must check for null. The
     * returned City carries neither hotPlace, stateCode nor stateName.
     */
    public City queryById(String id1) {
        db = helper.getReadableDatabase();
        Cursor cursor = null;
        String id = "";
        String areasName = "";
        String city = "";
        String county = "";
        String hotPlace = "";
        String idState = "";
        String latitude = "";
        String longitude = "";
        String openingFlag = "";
        String pid = "";
        String stateCnName = "";
        String stateCode = "";
        String stateName = "";
        String version = "";
        String levels = "";
        String sort = "";
        String maptudes = "";
        String isDraw = "";

        // Stays null unless a row is found; that is how a miss is reported.
        City cityModel = null;
        try {
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where id = ?", new String[]{id1});
            // moveToFirst returns false on an empty result, so a missing id skips conversion and
            // leaves cityModel null. If several rows share the id, only the first is used.
            if (cursor != null && cursor.moveToFirst()) {
                id = cursor.getString(cursor.getColumnIndex("id"));
                areasName = cursor.getString(cursor.getColumnIndex("areasName"));
                city = cursor.getString(cursor.getColumnIndex("city"));
                county = cursor.getString(cursor.getColumnIndex("county"));
                hotPlace = cursor.getString(cursor.getColumnIndex("hotPlace"));
                idState = cursor.getString(cursor.getColumnIndex("idState"));
                latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                openingFlag = cursor.getString(cursor.getColumnIndex("openingFlag"));
                pid = cursor.getString(cursor.getColumnIndex("pid"));
                stateCnName = cursor.getString(cursor.getColumnIndex("stateCnName"));
                stateCode = cursor.getString(cursor.getColumnIndex("stateCode"));
                stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                version = cursor.getString(cursor.getColumnIndex("version"));
                levels = cursor.getString(cursor.getColumnIndex("levels"));
                sort = cursor.getString(cursor.getColumnIndex("sort"));
                maptudes = cursor.getString(cursor.getColumnIndex("maptudes"));
                isDraw = cursor.getString(cursor.getColumnIndex("isDraw"));

                cityModel = new City();

                cityModel.setId(id);
                cityModel.setAreasName(areasName);
                cityModel.setPid(pid);
                cityModel.setLatitude(latitude);
                cityModel.setLongitude(longitude);
                cityModel.setOpeningFlag(openingFlag);
                cityModel.setStateCnName(stateCnName);
                cityModel.setVersion(version);
                cityModel.setLevels(levels);
                cityModel.setSort(sort);
                cityModel.setMaptudes(maptudes);
                cityModel.setIsDraw(isDraw);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        // Null when nothing was found or the query failed.
        return cityModel;
    }

    /**
     * description ：按二级列表查询
     */
    public List<City> getPidList(String querypid) {
        // Returns every row whose pid equals querypid, bound as an argument. For example, querypid
        // "12" gives all rows with pid 12, and no match gives an empty list. Each City carries the
        // same fields as queryById's result.
        db = helper.getReadableDatabase();
        List<City> list = new ArrayList<City>();

        Cursor cursor = null;

        String areasName = "";
        String id = "";
        String latitude = "";
        String longitude = "";
        String openingFlag = "";
        String pid = "";
        String stateCnName = "";
        String stateCode = "";
        String stateName = "";
        String version = "";
        String levels = "";
        String sort = "";
        String maptudes = "";
        String isDraw = "";
        String areasNamecity = "";
        String areasNamecounty = "";
        String areasNamestate = "";
        String areasNameidState = "";
        try {
            // querypid is compared as a bound string argument, so the caller passes the pid in
            // text form.
            cursor = db.rawQuery("select * from " + TABLE_NAME + " where pid = ?", new String[]{querypid});
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("id"));
                    areasName = cursor.getString(cursor.getColumnIndex("areasName"));
                    areasNamecity = cursor.getString(cursor.getColumnIndex("city"));
                    areasNamecounty = cursor.getString(cursor.getColumnIndex("county"));
                    areasNamestate = cursor.getString(cursor.getColumnIndex("hotPlace"));
                    areasNameidState = cursor.getString(cursor.getColumnIndex("idState"));
                    latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    openingFlag = cursor.getString(cursor.getColumnIndex("openingFlag"));
                    pid = cursor.getString(cursor.getColumnIndex("pid"));
                    stateCnName = cursor.getString(cursor.getColumnIndex("stateCnName"));
                    stateCode = cursor.getString(cursor.getColumnIndex("stateCode"));
                    stateName = cursor.getString(cursor.getColumnIndex("stateName"));
                    version = cursor.getString(cursor.getColumnIndex("version"));
                    levels = cursor.getString(cursor.getColumnIndex("levels"));
                    sort = cursor.getString(cursor.getColumnIndex("sort"));
                    maptudes = cursor.getString(cursor.getColumnIndex("maptudes"));
                    isDraw = cursor.getString(cursor.getColumnIndex("isDraw"));

                    City cityModel = new City();

                    cityModel.setId(id);
                    cityModel.setAreasName(areasName);
                    cityModel.setPid(pid);
                    cityModel.setLatitude(latitude);
                    cityModel.setLongitude(longitude);
                    cityModel.setOpeningFlag(openingFlag);
                    cityModel.setStateCnName(stateCnName);
                    cityModel.setVersion(version);
                    cityModel.setLevels(levels);
                    cityModel.setSort(sort);
                    cityModel.setMaptudes(maptudes);
                    cityModel.setIsDraw(isDraw);

                    list.add(cityModel);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }

        return list;
    }

    /**
     * Writes every mapped field of model over the row or rows whose id equals model.getId(). If no
     * row has that id, nothing is written and no row is created, unlike addOrUpdate. The id column
     * is itself among the values, so it is rewritten with the same value. There is no try block,
     * so SQL errors reach the caller.
     */
    public void update(City model) {
        db = helper.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put("areasName", model.getAreasName());
        values.put("city", model.getCity());
        values.put("county", model.getCounty());
        values.put("hotPlace", model.getHotPlace());
        values.put("id", model.getId());
        values.put("idState", model.getIdState());
        values.put("latitude", model.getLatitude());
        values.put("longitude", model.getLongitude());
        values.put("openingFlag", model.getOpeningFlag());
        values.put("pid", model.getPid());
        values.put("stateCnName", model.getStateCnName());
        values.put("stateCode", model.getStateCode());
        values.put("version", model.getVersion());
        values.put("levels", model.getLevels());
        values.put("sort", model.getSort());
        values.put("maptudes", model.getMaptudes());
        values.put("isDraw", model.getIsDraw());
        // SQLiteDatabase.update returns the number of rows changed, zero or more, so the loop ends
        // after the first call; a zero count is not retried.
        while (true) {
            int count = db.update(TABLE_NAME, values, "id=?", new String[]{model.getId()});
            if (count < 0) {
                continue;
            } else {
                break;
            }
        }
    }

    /**
     * Removes rows whose id equals key_id and returns how many were deleted, 0 when none matched.
     * A null key returns -1 without touching the table, although the database has already been
     * opened by then.
     */
    public int delete(String key_id) {
        db = helper.getWritableDatabase();
        if (key_id == null)
            return -1;
        return db.delete(TABLE_NAME, "id=?", new String[]{String.valueOf(key_id)});
    }


    /**
     * Inserts model as a new row. With CONFLICT_REPLACE, any existing row that violates a unique
     * or primary-key constraint against it is deleted first, so saving the same key twice leaves
     * one row; if the table has no such constraint, each call adds a row. If the handle is not
     * open, the insert is skipped, but the database is closed either way.
     */
    public void addOrUpdate(City model) {
        db = helper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("areasName", model.getAreasName());
            values.put("city", model.getCity());
            values.put("county", model.getCounty());
            values.put("hotPlace", model.getHotPlace());
            values.put("id", model.getId());
            values.put("idState", model.getIdState());
            values.put("latitude", model.getLatitude());
            values.put("longitude", model.getLongitude());
            values.put("openingFlag", model.getOpeningFlag());
            values.put("pid", model.getPid());
            values.put("stateCnName", model.getStateCnName());
            values.put("stateCode", model.getStateCode());
            values.put("version", model.getVersion());
            values.put("levels", model.getLevels());
            values.put("sort", model.getSort());
            values.put("maptudes", model.getMaptudes());
            values.put("isDraw", model.getIsDraw());
            // The returned row id, or -1 on failure, is discarded, so callers cannot tell whether
            // the write happened.
            db.insertWithOnConflict(TABLE_NAME, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }
        db.close();
    }

}
