// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds are made against the old support library
// and do not load without jetifier: the classic footer, a line of text.
package com.scwang.smart.refresh.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
  public ClassicsFooter(Context context) {
    super(context);
    setText("加载更多");
    setGravity(Gravity.CENTER);
    setPadding(0, 24, 0, 24);
  }

  public ClassicsFooter setDrawableSize(float size) {
    setCompoundDrawablePadding((int) size);
    return this;
  }

  @Override
  public View getView() {
    return this;
  }
}
