/* Stand-in for the maker's resource-server entity: one downloadable track (attach is its file URL, intro its length in seconds). */
package com.shineyie.android.oss.entity;

public class MsAttachResItem {
    private final int id;
    private final String name;
    private final String attach;
    private final String intro;
    private final String img;

    public MsAttachResItem(int id, String name, String attach, String intro, String img) {
        this.id = id;
        this.name = name;
        this.attach = attach;
        this.intro = intro;
        this.img = img;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAttach() {
        return attach;
    }

    public String getIntro() {
        return intro;
    }

    public String getImg() {
        return img;
    }
}
