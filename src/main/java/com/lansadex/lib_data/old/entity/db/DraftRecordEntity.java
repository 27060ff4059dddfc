/*
 * A greenDAO entity holding an auto-incremented row id and a modification time kept as a long.
 */
package com.lansadex.lib_data.old.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class DraftRecordEntity {

    /**
     * A boxed Long, so a null id on insert lets greenDAO assign the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    private long modifyTime;

    public DraftRecordEntity(Long id, long modifyTime) {
        this.id = id;
        this.modifyTime = modifyTime;
    }

    public DraftRecordEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }
}
