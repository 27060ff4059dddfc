// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds are made against the old support library
// and do not load without jetifier: a Footer component.
package com.scwang.smart.refresh.layout.api;

public interface RefreshFooter extends RefreshComponent {
}
