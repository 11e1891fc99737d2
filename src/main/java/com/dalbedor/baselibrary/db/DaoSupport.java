/*
 * Maps a bean class onto one SQLite table through reflection. fields() picks the stored fields,
 * createTable turns them into columns, and values() turns a bean into ContentValues. QuerySupport
 * reads rows back with the same fields() and tableName(). Every write opens the shared database
 * with open() and calls close() in a finally block, so each open is matched by a close even when
 * the write throws. init must run before the other instance methods, because they read clazz.
 */
package com.dalbedor.baselibrary.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.dalbedor.baselibrary.db.curd.QuerySupport;
import com.dalbedor.baselibrary.util.AppUtils2;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One table per bean class: named after the class, one column per field (numbers, booleans and
 * strings), values always passed to SQLite as parameters.
 */
public class DaoSupport<T> implements IDaoSupport<T> {
    private Class<T> clazz;

    /**
     * Also creates the table when it is missing, so a class used before it was registered still
     * has its table.
     */
    @Override
    public void init(Class<T> clazz) {
        this.clazz = clazz;
        createTable(open(), clazz);
        close();
    }

    @Override
    public void createTable(SQLiteDatabase db, Class<?> clazz) {
        // For a class User with a String name and an int age this builds CREATE TABLE IF NOT
        // EXISTS User ("name" TEXT, "age" INTEGER). IF NOT EXISTS makes repeated calls from init
        // harmless.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName(clazz)).append(" (");
        List<Field> fields = fields(clazz);
        for (int i = 0; i < fields.size(); i++) {
            Class<?> type = fields.get(i).getType();
            // Fields of type int, long and boolean become INTEGER (values() stores booleans as 1
            // or 0), String becomes TEXT, and float and double become REAL.
            String column = type == String.class ? "TEXT"
                    : type == double.class || type == float.class || type == Double.class || type == Float.class ? "REAL" : "INTEGER";
            // Column names are double-quoted so that a field named like an SQL keyword still gives
            // a valid column.
            sql.append(i == 0 ? "" : ", ").append('"').append(fields.get(i).getName()).append("\" ").append(column);
        }
        db.execSQL(sql.append(")").toString());
    }

    @Override
    public long insert(T bean) {
        try {
            // Returns the new row id, or -1 when SQLite rejects the row.
            return open().insert(tableName(clazz), null, values(bean));
        } finally {
            close();
        }
    }

    @Override
    public void insert(List<T> datas) {
        SQLiteDatabase db = open();
        // The whole list goes in one transaction. An exception thrown inside the loop skips
        // setTransactionSuccessful, so endTransaction rolls every row back.
        db.beginTransaction();
        try {
            for (T bean : datas) {
                db.insert(tableName(clazz), null, values(bean));
            }
            db.setTransactionSuccessful();
        } finally {
            // endTransaction runs before close() so that the transaction ends while the database
            // is still held open.
            db.endTransaction();
            close();
        }
    }

    @Override
    public int delete(String whereClause, String... whereArgs) {
        try {
            // whereClause uses ? placeholders filled from whereArgs; the result is the number of
            // rows removed.
            return open().delete(tableName(clazz), whereClause, whereArgs);
        } finally {
            close();
        }
    }

    @Override
    public int update(T bean, String whereClause, String... whereArgs) {
        try {
            // Every stored field is written, so a null field of the bean overwrites its column
            // with NULL.
            return open().update(tableName(clazz), values(bean), whereClause, whereArgs);
        } finally {
            close();
        }
    }

    @Override
    public QuerySupport<T> querySupport() {
        // A new QuerySupport is made on each call, so a selection set for one query does not carry
        // over to the next.
        return new QuerySupport<>(clazz);
    }

    /**
     * Holds the shared database open; each call is paired with close().
     */
    public static SQLiteDatabase open() {
        return DbOpenHelper.getInstance(AppUtils2.getContext()).getOrCloseDataBase(true);
    }

    public static void close() {
        DbOpenHelper.getInstance(AppUtils2.getContext()).getOrCloseDataBase(false);
    }

    public static String tableName(Class<?> clazz) {
        String name = clazz.getName();
        // Takes the simple class name and replaces the $ of a nested class: com.app.User$Address
        // becomes User_Address.
        return name.substring(name.lastIndexOf('.') + 1).replace('$', '_');
    }

    private static final List<Class<?>> TYPES = Arrays.<Class<?>>asList(String.class, int.class, Integer.class,
            long.class, Long.class, boolean.class, Boolean.class, double.class, Double.class, float.class, Float.class);

    /**
     * The stored fields: the instance fields of a String, int, long, boolean, double or float type.
     */
    public static List<Field> fields(Class<?> clazz) {
        List<Field> list = new ArrayList<>();
        // getDeclaredFields gives only the fields the class itself declares; inherited fields are
        // not stored.
        for (Field field : clazz.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && TYPES.contains(field.getType())) {
                // This lets values() and QuerySupport read and set private fields.
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private ContentValues values(T bean) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields(clazz)) {
                Object value = field.get(bean);
                if (value == null) {
                    values.putNull(field.getName());
                } else if (value instanceof Boolean) {
                    // true becomes 1 and false becomes 0, which matches QuerySupport reading
                    // getInt(index) != 0 on the way back.
                    values.put(field.getName(), (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(field.getName(), ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    // int and long values are widened to long, e.g. Integer 7 is put as 7L.
                    values.put(field.getName(), ((Number) value).longValue());
                } else {
                    values.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }
}
