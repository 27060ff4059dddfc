/*
 * Persists LocalDraftEntity rows via the greenDAO session held by DaoManager, in the same way
 * DraftsLocalManager handles its entity. Inserts replace rows with the same key, single-row
 * inserts check the returned row id, and list inserts, updates and deletes turn exceptions into
 * false. Reads return a single row by id, all rows unordered, or all rows with the largest
 * ModifyTime first.
 */
package com.lansadex.lib_data.old.database.manager;

import android.content.Context;

import com.lansadex.lib_data.old.database.DaoManager;
import com.lansadex.lib_data.old.entity.db.LocalDraftEntity;
import com.lansadex.lib_data.old.entity.db.LocalDraftEntityDao;

import java.util.List;

/**
 * 草稿数据库管理类
 */
public class DraftsManager {
    private DaoManager manager;

    public DraftsManager(Context context) {
        this.manager = DaoManager.getInstance();
        manager.init(context);
    }

    /**
     * 添加单条数据到数据库
     */
    public boolean insertData(LocalDraftEntity localDraftEntity) {
        long status = manager.getDaoSession().insertOrReplace(localDraftEntity);
        // Only a -1 row id yields false; thrown exceptions propagate.
        return status != -1;
    }


    /**
     * 添加多条数据到数据库中
     */
    public boolean insertList(final List<LocalDraftEntity> localDraftEntityList) {
        try {
            // Runs inside one transaction; a failure midway commits nothing and yields false.
            manager.getDaoSession().runInTx(() -> {
                for (LocalDraftEntity localDraftEntity : localDraftEntityList) {
                    manager.getDaoSession().insertOrReplace(localDraftEntity);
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
    public boolean updateData(LocalDraftEntity localDraftEntity) {

        try {
            // true means update did not throw; it is not a count of changed rows.
            manager.getDaoSession().update(localDraftEntity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 删除某个数据
     *
     * @param localDraftEntity 根据localDraftEntity ID主键进行删除
     */
    public boolean delete(LocalDraftEntity localDraftEntity) {

        try {
            manager.getDaoSession().delete(localDraftEntity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 删除DB中所有的数据
     */
    public void deleteAll(Class cls) {
        // Accepts any entity class, so the table emptied depends entirely on cls.
        manager.getDaoSession().deleteAll(cls);
    }


    /**
     * 查找所有数据
     */
    public List<LocalDraftEntity> listAll() {

        // Ordered by ModifyTime descending; rows with equal ModifyTime keep whatever order the
        // database returns.
        return manager.getDaoSession()
                .getLocalDraftEntityDao()
                .queryBuilder()
                .orderDesc(LocalDraftEntityDao.Properties.ModifyTime)
                .list();
    }

    /**
     * 查找某个数据
     */
    public LocalDraftEntity getOneData(long id) {

        // Returns null when no LocalDraftEntity has this id.
        return manager.getDaoSession().load(LocalDraftEntity.class, id);
    }

    public List<LocalDraftEntity> queryAll() {

        return manager.getDaoSession().loadAll(LocalDraftEntity.class);
    }


}
