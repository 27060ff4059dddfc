package com.ixlevel.lib_audioselect.interfaces;

/**
 * Row click callback of the list adapters: the row's position and its item.
 */
public interface OnListClickListener<T> {
    void itemClick(int position, T item);
}
