/*
 * Declares generic table operations for one entity type: bind the class with init, create its
 * table, insert, delete and update by where clause, and query through QuerySupport.
 */
package com.dalbedor.baselibrary.db;

import android.database.sqlite.SQLiteDatabase;

import com.dalbedor.baselibrary.db.curd.QuerySupport;

import java.util.List;

/*数据库操作接口*/
public interface IDaoSupport<T> {

    void init(Class<T> clazz);

    void createTable(SQLiteDatabase db, Class<?> clazz);


    /**
     * 保存数据
     */
    long insert(T bean);


    void insert(List<T> datas);

    /**
     *删除数据
     */
    int delete(String whereClause, String... whereArgs);


    /**
     * 更新数据
     */
    int update(T bean, String whereClause, String... whereArgs);

    /**
     *查询数据
     */
    QuerySupport<T> querySupport();
}
