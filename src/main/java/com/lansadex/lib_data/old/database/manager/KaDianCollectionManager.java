/*
 * Keeps CollectionDbEntity rows through the greenDAO session supplied by DaoManager. Writes
 * replace by key, update and delete; reads fetch one row by id, every row unordered, or every row
 * sorted by ModifyTime descending. Only insertData reports failure through the row id; insertList,
 * updateData and delete catch exceptions and return false, and deleteAll propagates them.
 */
package com.lansadex.lib_data.old.database.manager;

import android.content.Context;

import com.lansadex.lib_data.old.database.DaoManager;
import com.lansadex.lib_data.old.entity.db.CollectionDbEntity;
import com.lansadex.lib_data.old.entity.db.CollectionDbEntityDao;

import java.util.List;

/**
 * 卡点数据收藏数据库管理类
 */
public class KaDianCollectionManager {
    private DaoManager manager;

    public KaDianCollectionManager(Context context) {
        this.manager = DaoManager.getInstance();
        manager.init(context);
    }

    /**
     * 添加单条数据到数据库
     */
    public boolean insertData(CollectionDbEntity collectionDbEntity) {
        long status = manager.getDaoSession().insertOrReplace(collectionDbEntity);
        // Compares the returned row id with -1; any exception goes to the caller.
        return status != -1;
    }


    /**
     * 添加多条数据到数据库中
     */
    public boolean insertList(final List<CollectionDbEntity> collectionDbEntityList) {
        try {
            // The list is written in one transaction, so an exception rolls back earlier inserts
            // of the same call.
            manager.getDaoSession().runInTx(() -> {
                for (CollectionDbEntity collectionDbEntity : collectionDbEntityList) {
                    manager.getDaoSession().insertOrReplace(collectionDbEntity);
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
    public boolean updateData(CollectionDbEntity collectionDbEntity) {

        try {
            manager.getDaoSession().update(collectionDbEntity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 删除某个数据
     */
    public boolean delete(CollectionDbEntity collectionDbEntity) {

        // Deletion is by the entity's key; true just means no exception was thrown.
        try {
            manager.getDaoSession().delete(collectionDbEntity);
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
        // Raw Class parameter: any entity table passed in is emptied.
        manager.getDaoSession().deleteAll(cls);
    }


    /**
     * 查找所有数据
     */
    public List<CollectionDbEntity> listAll() {

        // Largest ModifyTime first, unlike queryAll, which applies no order.
        return manager.getDaoSession()
                .getCollectionDbEntityDao()
                .queryBuilder()
                .orderDesc(CollectionDbEntityDao.Properties.ModifyTime)
                .list();
    }

    /**
     * 查找某个数据
     */
    public CollectionDbEntity getOneData(long id) {

        // The long id is boxed for load, which yields null for an unknown id.
        return manager.getDaoSession().load(CollectionDbEntity.class, id);
    }

    public List<CollectionDbEntity> queryAll() {

        return manager.getDaoSession().loadAll(CollectionDbEntity.class);
    }


}
