// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds are made against the old support library
// and do not load without jetifier: a header or footer, shown as a view.
package com.scwang.smart.refresh.layout.api;

import android.view.View;

public interface RefreshComponent {
  View getView();
}
