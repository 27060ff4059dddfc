/*
 * Holds one lazily created instance of each database manager, all built from the Context stored by
 * init. Callers call init first, then a getter; each getter creates its manager on first use and
 * returns the same object afterwards. The video and extract getters hand out two separate
 * ActionDaoManager objects whose type arguments differ only at compile time.
 */
package com.lansadex.lib_data.old.database;

import android.content.Context;

import com.lansadex.lib_data.old.database.manager.ActionDaoManager;
import com.lansadex.lib_data.old.database.manager.DraftsLocalManager;
import com.lansadex.lib_data.old.database.manager.DraftsManager;
import com.lansadex.lib_data.old.database.manager.KaDianCollectionManager;
import com.lansadex.lib_data.old.entity.db.ExtractDbEntity;
import com.lansadex.lib_data.old.entity.db.VideoInfoEntity;

public class DaoUtils {


    private static DraftsLocalManager draftsLocalManager;
    private static DraftsManager draftsManager;
    private static KaDianCollectionManager kaDianCollectionManager;
    private static ActionDaoManager<VideoInfoEntity, String> videoCollectionManager;

    private static ActionDaoManager<ExtractDbEntity, String> extractManager;

    /**
     * Set only by init; getters called before init pass null to the manager constructors.
     */
    public static android.content.Context context;


    /**
     * Only stores ctx; managers already created keep the Context they were built with.
     */
    public static void init(android.content.Context ctx) {
        context = ctx;
    }






    /**
     * Returns the DraftsLocalManager, which stores DraftRecordEntity drafts, despite the method
     * name.
     */
    public static DraftsLocalManager getDraftsManager() {
        if (null == draftsLocalManager) {
            draftsLocalManager = new DraftsLocalManager(context);
        }
        return draftsLocalManager;
    }


    /**
     * Returns the DraftsManager, which stores LocalDraftEntity drafts.
     */
    public static DraftsManager getLocalDraftsManager() {
        if (null == draftsManager) {
            draftsManager = new DraftsManager(context);
        }
        return draftsManager;
    }


    public static KaDianCollectionManager getKaDianCollectionManager() {
        if (null == kaDianCollectionManager) {
            kaDianCollectionManager = new KaDianCollectionManager(context);
        }
        return kaDianCollectionManager;
    }

    public static ActionDaoManager<VideoInfoEntity, String> getVideoCollectionManager() {
        if (null == videoCollectionManager) {
            videoCollectionManager = new ActionDaoManager<>(context);
        }
        return videoCollectionManager;
    }


    public static ActionDaoManager<ExtractDbEntity, String> getExtractManager() {
        if (null == extractManager) {
            extractManager = new ActionDaoManager<>(context);
        }
        return extractManager;
    }

}
