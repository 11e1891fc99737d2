/*
 * Serves the app's SQLite database through a lazily built singleton and reference-counts opens, so
 * the connection closes only when its last user lets go. When the database file is first created,
 * it builds one table for each class given to setClazzs, using DaoSupport. That means setClazzs
 * must be called on the instance before the first open. When the version rises, schema changes go
 * to UpgradeHelper.
 */
package com.dalbedor.baselibrary.db;

import android.content.Context;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.LogUtils;
import com.dalbedor.baselibrary.util.AppUtils2;
import com.dalbedor.baselibrary.util.AppLog;
import com.dalbedor.baselibrary.db.update.UpgradeHelper;

import java.util.concurrent.atomic.AtomicInteger;

public class DbOpenHelper extends SQLiteOpenHelper {
    Class<?>[] clazzs;
    public void setClazzs(Class<?>[] clazzs){
        this.clazzs=clazzs;
    }
    private DbOpenHelper(Context context, String name, int version) {
        super(context, name, null, version);

    }

    private static volatile DbOpenHelper instance;

    SQLiteDatabase mSqLiteDatabase;

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    public DbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }

    /**
     * Number of callers currently holding the database through getOrCloseDataBase.
     */
    final AtomicInteger openCount = new AtomicInteger();

    public AtomicInteger getOpenCount() {
        return openCount;
    }

    /**
     * Double-checked locking on the volatile field builds the instance once. The first caller's
     * context goes to SQLiteOpenHelper, while the file path comes from AppUtils2's context. Later
     * calls return the same instance and ignore their argument.
     */
    public static DbOpenHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DbOpenHelper.class) {
                if (instance == null) {

                    //获取私有目录
                    instance = new DbOpenHelper(context, AppUtils2.getContext().getDatabasePath("dengdeng.db").getPath(), 1);


                }
            }

        }
        return instance;
    }

    /**
     * Calls must come in pairs. Each true increments the count, and only the one that reaches 1
     * opens the writable database. Each false decrements, and the one that reaches 0 closes it.
     * For example, open, open, close leaves the count at 1 and the database open. The method is
     * synchronized so that each count change and its open or close happen together.
     */
    public synchronized SQLiteDatabase getOrCloseDataBase(Boolean open) {
        if (open) {
            if (openCount.incrementAndGet() == 1) {

                AppLog.log("create");
                mSqLiteDatabase = DbOpenHelper.getInstance(AppUtils2.getContext()).getWritableDatabase();
            }
        } else {
            if (openCount.decrementAndGet() == 0) {
                mSqLiteDatabase.close();
            }
        }
        return mSqLiteDatabase;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        IDaoSupport iDaoSupport = new DaoSupport<>();
        // With no classes set, the database is created without tables.
        if (clazzs!=null) {
            for (int i = 0; i < clazzs.length; i++) {
                iDaoSupport.createTable(db, clazzs[i]);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        LogUtils.d("onUpgrade:" + oldVersion + "--->" + newVersion);
        // Only a rising version reaches UpgradeHelper, which also receives this helper.
        if (newVersion > oldVersion) {
            UpgradeHelper upgradeHelper = new UpgradeHelper();
            upgradeHelper.upgrade(db, this);

        }
    }

}
