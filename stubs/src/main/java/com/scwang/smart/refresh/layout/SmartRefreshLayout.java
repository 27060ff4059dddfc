// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds are made against the old support library
// and do not load without jetifier: a vertical layout around its content, with the header shown while a refresh listener is set (tap to refresh)
// and the footer while a load-more listener is set (tap, or scroll a RecyclerView to its end, to load more).
package com.scwang.smart.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {
  private static DefaultRefreshHeaderCreator headerCreator = (context, layout) -> new ClassicsHeader(context);
  private static DefaultRefreshFooterCreator footerCreator = (context, layout) -> new ClassicsFooter(context);
  private View header, footer;
  private OnRefreshListener refreshListener;
  private OnLoadMoreListener loadMoreListener;
  private boolean autoLoadMore = true, loading;

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
    headerCreator = creator;
  }

  public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
    footerCreator = creator;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    if (getChildCount() > 0) {
      View content = getChildAt(0);
      content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
      if (content instanceof RecyclerView) {
        ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView view, int dx, int dy) {
            if (autoLoadMore && dy > 0 && !view.canScrollVertically(1)) loadMore();
          }
        });
      }
    }
    header = headerCreator.createRefreshHeader(getContext(), this).getView();
    footer = footerCreator.createRefreshFooter(getContext(), this).getView();
    header.setVisibility(GONE);
    footer.setVisibility(GONE);
    // Unlike the library, where the header appears only when the content is pulled down, here it
    // is a fixed line that shows once a refresh listener is set, and a tap on it runs the refresh.
    header.setOnClickListener(v -> autoRefresh());
    footer.setOnClickListener(v -> loadMore());
    addView(header, 0);
    addView(footer);
  }

  /**
   * The colours are ignored here, while the library tints its header and footer with them.
   */
  @Override
  public RefreshLayout setPrimaryColorsId(int... colorIds) {
    return this;
  }

  public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
    refreshListener = listener;
    if (header != null) header.setVisibility(VISIBLE);
    return this;
  }

  public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
    loadMoreListener = listener;
    if (footer != null) footer.setVisibility(VISIBLE);
    return this;
  }

  public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
    autoLoadMore = enabled;
    return this;
  }

  public boolean autoRefresh() {
    if (refreshListener == null) return false;
    refreshListener.onRefresh(this);
    return true;
  }

  private void loadMore() {
    if (loadMoreListener == null || loading) return;
    loading = true;
    loadMoreListener.onLoadMore(this);
  }

  /**
   * This does nothing here, while the library ends its refresh animation and refresh state.
   */
  public RefreshLayout finishRefresh() {
    return this;
  }

  public RefreshLayout finishLoadMore() {
    loading = false;
    return this;
  }
}
