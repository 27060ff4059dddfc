package com.lansadex.lib_data.old.database;

import android.content.Context;

import com.lansadex.lib_data.old.entity.db.DaoMaster;
import com.lansadex.lib_data.old.entity.db.DaoSession;

/**
 * Holds the one greenDAO session of the app's database; the database is opened on first use
 * with the context given last to init.
 */
public class DaoManager {
    private static final String DB_NAME = "lib_data.db";
    private static volatile DaoManager manager;

    private Context context;
    private DaoSession daoSession;

    public static DaoManager getInstance() {
        if (manager == null) {
            synchronized (DaoManager.class) {
                if (manager == null) {
                    manager = new DaoManager();
                }
            }
        }
        return manager;
    }

    public void init(Context context) {
        this.context = context;
    }

    public synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
