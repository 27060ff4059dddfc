/*
 * Wraps the greenDAO session obtained from DaoManager with insert, update, delete and query calls
 * for any entity type T keyed by K. Each call fetches the session from manager again. List insert,
 * update and delete print the stack trace and return false on an exception, while insertData
 * checks the returned row id and deleteAll lets exceptions propagate.
 */
package com.lansadex.lib_data.old.database.manager;

import android.content.Context;

import com.lansadex.lib_data.old.database.DaoManager;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * DB 增删改查的通用管理类
 */
public class ActionDaoManager<T, K> {
    private DaoManager manager;

    public ActionDaoManager(Context context) {
        this.manager = DaoManager.getInstance();
        manager.init(context);
    }

    /**
     * 添加单条数据到数据库
     */
    public boolean insertData(T t) {
        // insertOrReplace returns the row id; -1 is treated as failure, while an exception is not
        // caught here.
        long status = manager.getDaoSession().insertOrReplace(t);
        return status != -1;
    }


    /**
     * 添加多条数据到数据库中
     */
    public boolean insertList(final List<T> list) {
        try {
            // All inserts share one transaction: if any throws, runInTx does not commit, the catch
            // returns false, and no row of the list is kept.
            manager.getDaoSession().runInTx(() -> {
                for (T t : list) {
                    manager.getDaoSession().insertOrReplace(t);
                }
            });
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 更新数据到数据库中
     */
    public boolean updateData(T t) {

        try {
            manager.getDaoSession().update(t);
            // true only means update did not throw; it does not confirm that a row matched.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    public boolean delete(T t) {

        try {
            manager.getDaoSession().delete(t);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 删除DB中所有的数据
     */
    public void deleteAll(Class<T> clazz) {
        manager.getDaoSession().deleteAll(clazz);
    }

    /**
     * 查找某个数据
     *
     * @return 【T】
     */
    public T getOneData(Class<T> cls, K key) {

        return manager.getDaoSession().load(cls, key);
    }

    /**
     * 查找所有数据
     */
    public List<T> queryAll(Class<T> cls) {
        return manager.getDaoSession().loadAll(cls);

    }


    /**
     * greenDAO appends sql to the entity's select-all statement and binds selectionArg to its ?
     * placeholders.
     */
    public List<T> query(Class<T> cls,  String sql, String... selectionArg) {
        return manager.getDaoSession().queryRaw(cls, sql, selectionArg);
    }


    public List<T> query(Class<T> cls, WhereCondition where) {

        return manager.getDaoSession().queryBuilder(cls).where(where).list();
    }

    public List<T> query(Class<T> cls, WhereCondition where, WhereCondition... whereConditionArray) {

        return manager.getDaoSession().queryBuilder(cls).where(where, whereConditionArray).list();
    }


}
