/*
 * Builds bean objects from the rows of the table DaoSupport made for a class. The same tableName
 * and fields() give the table and its columns, and each row becomes a new instance filled field by
 * field. Set selection and selectionArgs before calling query(); queryAll() ignores both. Each
 * query opens the shared database and, in a finally block, closes it together with the cursor.
 */
package com.dalbedor.baselibrary.db.curd;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.dalbedor.baselibrary.db.DaoSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads rows of one bean class's table: selection with ? placeholders and selectionArgs for
 * their values, then query.
 */
public class QuerySupport<T> {
    private final Class<T> clazz;
    private String selection;
    private String[] selectionArgs;

    public QuerySupport(Class<T> clazz) {
        this.clazz = clazz;
    }

    public QuerySupport<T> selection(String selection) {
        this.selection = selection;
        return this;
    }

    public QuerySupport<T> selectionArgs(String... selectionArgs) {
        this.selectionArgs = selectionArgs;
        return this;
    }

    public List<T> queryAll() {
        // A null selection makes SQLite return every row of the table.
        return query(null, null);
    }

    public List<T> query() {
        return query(selection, selectionArgs);
    }

    private List<T> query(String selection, String[] selectionArgs) {
        SQLiteDatabase db = DaoSupport.open();
        Cursor cursor = null;
        try {
            cursor = db.query(DaoSupport.tableName(clazz), null, selection, selectionArgs, null, null, null);
            List<T> list = new ArrayList<>();
            List<Field> fields = DaoSupport.fields(clazz);
            // The class needs a no-argument constructor, which may be private; without one the
            // lookup throws and the query ends in IllegalStateException.
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T bean = constructor.newInstance();
                for (Field field : fields) {
                    // A field with no matching column (index -1) or with a NULL value keeps the
                    // value the constructor gave it.
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(bean, value(cursor, index, field.getType()));
                    }
                }
                list.add(bean);
            }
            return list;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            if (cursor != null) {
                // The cursor is closed before DaoSupport.close() so that it does not outlive the
                // hold on the database.
                cursor.close();
            }
            DaoSupport.close();
        }
    }

    /**
     * Picks the Cursor getter by field type, the reverse of how values() stored it. int and
     * Integer fall through to getInt; a stored 1 read into a boolean field comes back as true.
     */
    private static Object value(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) {
            return cursor.getString(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getInt(index);
    }
}
