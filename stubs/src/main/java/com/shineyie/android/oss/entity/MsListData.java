/* Stand-in for the maker's resource-server result: one page of a list and the count of all matches. */
package com.shineyie.android.oss.entity;

import java.util.List;

public class MsListData<T> {
    private final int counts;
    private final List<T> list;

    public MsListData(int counts, List<T> list) {
        this.counts = counts;
        this.list = list;
    }

    public int getCounts() {
        return counts;
    }

    public List<T> getList() {
        return list;
    }
}
