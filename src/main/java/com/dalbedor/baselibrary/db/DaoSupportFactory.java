package com.dalbedor.baselibrary.db;

import android.content.Context;

/**
 * Entry to the local database: initDb creates the tables of the classes registered with
 * DbOpenHelper.setClazzs, getDao gives the table of one bean class.
 */
public class DaoSupportFactory {
    private static final DaoSupportFactory factory = new DaoSupportFactory();

    public static DaoSupportFactory getFactory() {
        return factory;
    }

    private DaoSupportFactory() {
    }

    /**
     * Opens the database once; on its first creation DbOpenHelper.onCreate makes the tables.
     */
    public void initDb(Context context) {
        DbOpenHelper helper = DbOpenHelper.getInstance(context);
        helper.getOrCloseDataBase(true);
        helper.getOrCloseDataBase(false);
    }

    public <T> IDaoSupport<T> getDao(Class<T> clazz) {
        IDaoSupport<T> dao = new DaoSupport<>();
        dao.init(clazz);
        return dao;
    }
}
