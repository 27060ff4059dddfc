/*
 * A greenDAO entity for one row with an auto-incremented id and four text columns: path, duration,
 * title and modification date.
 */
package com.lansadex.lib_data.old.entity.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ExtractDbEntity {

    /**
     * A boxed Long, so a null id on insert lets greenDAO assign the next key.
     */
    @Id(autoincrement = true)
    private Long id;
    private String path;
    /**
     * Duration and the date are text, so query ordering and comparison on them follow string
     * order, not numeric order.
     */
    private String duration;
    private String title;
    private String dateModified;

    public ExtractDbEntity(Long id, String path, String duration, String title, String dateModified) {
        this.id = id;
        this.path = path;
        this.duration = duration;
        this.title = title;
        this.dateModified = dateModified;
    }

    public ExtractDbEntity() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDateModified() {
        return this.dateModified;
    }

    public void setDateModified(String dateModified) {
        this.dateModified = dateModified;
    }
}
