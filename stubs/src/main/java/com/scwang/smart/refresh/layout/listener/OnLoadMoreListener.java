// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds are made against the old support library
// and do not load without jetifier: its listener.
package com.scwang.smart.refresh.layout.listener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
  void onLoadMore(RefreshLayout refreshLayout);
}
