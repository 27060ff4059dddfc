/*
 * A greenDAO entity whose only column, the path string, is also its primary key, so there is one
 * row per path.
 */
package com.lansadex.lib_data.old.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class VideoInfoEntity {

    @Id
    private String path;

    public VideoInfoEntity(String path) {
        this.path = path;
    }

    public VideoInfoEntity() {
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
