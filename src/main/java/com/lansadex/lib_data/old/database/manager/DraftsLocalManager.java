/*
 * Stores, changes and reads DraftRecordEntity rows through the greenDAO session from DaoManager.
 * Writes go through insertOrReplace, update and delete on the session; reads either load by id,
 * load everything unordered, or sort by ModifyTime. Exceptions from list insert, update and delete
 * are printed and returned as false.
 */
package com.lansadex.lib_data.old.database.manager;

import android.content.Context;

import com.lansadex.lib_data.old.database.DaoManager;
import com.lansadex.lib_data.old.entity.db.DraftRecordEntity;
import com.lansadex.lib_data.old.entity.db.DraftRecordEntityDao;

import java.util.List;

/**
 * 草稿数据库管理类
 */
public class DraftsLocalManager {
    private DaoManager manager;

    public DraftsLocalManager(Context context) {
        this.manager = DaoManager.getInstance();
        manager.init(context);
    }

    /**
     * 添加单条数据到数据库
     */
    public boolean insertData(DraftRecordEntity draftRecordEntity) {
        long status = manager.getDaoSession().insertOrReplace(draftRecordEntity);
        // A -1 row id counts as failure; exceptions from insertOrReplace reach the caller.
        return status != -1;
    }


    /**
     * 添加多条数据到数据库中
     */
    public boolean insertList(final List<DraftRecordEntity> draftRecordEntityList) {
        try {
            // One transaction covers the whole list, so a failing entity leaves none of them
            // stored.
            manager.getDaoSession().runInTx(() -> {
                for (DraftRecordEntity draftRecordEntity : draftRecordEntityList) {
                    manager.getDaoSession().insertOrReplace(draftRecordEntity);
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
    public boolean updateData(DraftRecordEntity draftRecordEntity) {

        try {
            manager.getDaoSession().update(draftRecordEntity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * 删除某个数据
     *
     * @param draftRecordEntity 根据draftRecordEntity ID主键进行删除
     */
    public boolean delete(DraftRecordEntity draftRecordEntity) {

        try {
            manager.getDaoSession().delete(draftRecordEntity);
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
        // cls is a raw Class, so this clears whichever entity table is passed, not only drafts.
        manager.getDaoSession().deleteAll(cls);
    }


    /**
     * 查找所有数据
     */
    public List<DraftRecordEntity> listAll() {

        // Sorted by ModifyTime descending, so the draft with the largest ModifyTime comes first.
        return manager.getDaoSession()
                .getDraftRecordEntityDao()
                .queryBuilder()
                .orderDesc(DraftRecordEntityDao.Properties.ModifyTime)
                .list();
    }

    /**
     * 查找某个数据
     *
     * @return 【DraftRecordEntity】
     */
    public DraftRecordEntity getOneData(long draftRecordEntity_id) {

        // The id is boxed to Long; load returns null when no row has that key.
        return manager.getDaoSession().load(DraftRecordEntity.class, draftRecordEntity_id);
    }

    public List<DraftRecordEntity> queryAll() {

        // Same rows as listAll but in the order greenDAO loads them, without sorting.
        return manager.getDaoSession().loadAll(DraftRecordEntity.class);
    }


}
