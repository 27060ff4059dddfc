// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds are made against the old support library
// and do not load without jetifier: the refresh layout's interface.
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
  RefreshLayout setPrimaryColorsId(int... colorIds);
}
