/*
 * Rebuilds each user table of an SQLite database to the schema that the helper's onCreate creates,
 * keeping the data in columns that still exist. For each table it copies the rows into a side
 * table and drops the original. It then lets onCreate recreate the schema, copies back only the
 * columns found in both tables and drops the side table. The table list is read once before the
 * loop, so side tables made during the run are never visited.
 */
package com.dalbedor.baselibrary.db.update;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpgradeHelper {

    /**
     * onCreate runs once per migrated table, so it must tolerate tables that already exist; a
     * table it no longer creates makes restoreData throw when querying it.
     */
    public void upgrade(SQLiteDatabase db, SQLiteOpenHelper helper) {
        List<String> tables = queryAllTables(db);
        for (String tableName : tables) {
            //过滤安卓系统表
            if (TextUtils.equals("android_metadata", tableName) || TextUtils.equals("sqlite_sequence", tableName)) {
                continue;
            }
            LogUtils.d("tableName:" + tableName);
            // If a table with this name already exists, the IF NOT EXISTS copy leaves it
            // untouched, and its old rows are the ones restored.
            String tempTableName = tableName + "_Temp";
            //创建备份表
            createTempTables(db, tableName, tempTableName);

            //删除旧表
            dropTable(db, tableName);

            //创建新表
            helper.onCreate(db);

            //数据恢复
            restoreData(db, tableName, tempTableName);

            //删除临时表
            dropTable(db, tempTableName);
        }
    }

    /**
     * 创建临时表并拷贝数据
     */
    private void createTempTables(SQLiteDatabase db, String tableName, String tempTableName) {
        copyTable(db, tableName, tempTableName);
    }

    /**
     * 删表
     */
    private void dropTable(SQLiteDatabase db, String tableName) {
        String dropTableSql = "DROP TABLE IF EXISTS " + tableName;
        LogUtils.d("dropTable");
        db.execSQL(dropTableSql);
    }

    /**
     * 查询数据库下面的表
     */
    private List<String> queryAllTables(SQLiteDatabase db) {
        //查询所有表名
        String TABLE_SQL = "SELECT name FROM SQLITE_MASTER WHERE type='table' ORDER BY name";
        List<String> tables = new ArrayList<>();
        Cursor c = db.rawQuery(TABLE_SQL, null);
        while (c.moveToNext()) {
            String name = c.getString(0);//遍历表名
            tables.add(name);
        }
        c.close();
        return tables;
    }

    /**
     * 拷贝表
     */
    private void copyTable(SQLiteDatabase db, String sourceTableName, String targetTableName) {

        // CREATE TABLE AS SELECT copies column names and rows but not keys, defaults or
        // constraints; the copy only has to last until restoreData reads it.
        String createTableSql = "CREATE TABLE IF NOT EXISTS " + targetTableName + " AS SELECT * FROM " + sourceTableName;

        db.execSQL(createTableSql);
    }


    /**
     * 恢复数据
     */
    private void restoreData(SQLiteDatabase db, String tableName, String tempTableName) {

        String columns = TextUtils.join(",", queryColumns(db, tempTableName, tableName));

        // For example, a side table with id,name,old and a new table with id,name,age give
        // id,name, so age gets its default and old is dropped; with no shared column the list is
        // empty, the SQL is invalid and execSQL throws.
        String insertTableSql = "INSERT INTO " + tableName + "(" + columns + ")" + " SELECT " + columns + " FROM " + tempTableName;
        db.execSQL(insertTableSql);

    }

    /**
     * 查询两张表共有的列
     */
    private String[] queryColumns(SQLiteDatabase db, String sourceTableName, String targetTableName) {
        String selectTableSql = "SELECT * FROM " + sourceTableName;

        Cursor sourceCursor = db.rawQuery(selectTableSql, null);

        String[] sourceColumns = sourceCursor.getColumnNames();

        Cursor targetCursor = db.rawQuery("SELECT * FROM " + targetTableName, null);

        String[] targetColumns = targetCursor.getColumnNames();

        targetCursor.close();
        sourceCursor.close();

        // The target is passed first, so the result keeps the side table's column order.
        return findSame(targetColumns, sourceColumns);
    }

    /**
     * Returns the items of array2 that also occur in array1, in array2's order and keeping
     * array2's duplicates; a null item compares as the text null.
     */
    public String[] findSame(String[] array1, String[] array2) {
        List<String> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();

        for (int i = 0; i < array1.length; i++) {
            map.put(array1[i] + "", array1[i] + "");
        }

        for (int i = 0; i < array2.length; i++) {
            String v = map.get(array2[i] + "");

            if (v != null) {
                list.add(array2[i]);
            }
        }

        return list.toArray(new String[list.size()]);
    }
}
