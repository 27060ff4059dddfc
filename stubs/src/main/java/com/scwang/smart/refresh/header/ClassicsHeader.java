// Stand-in for SmartRefreshLayout (io.github.scwang90), whose served builds are made against the old support library
// and do not load without jetifier: the classic header, a line of text.
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
  public ClassicsHeader(Context context) {
    super(context);
    setText("刷新");
    setGravity(Gravity.CENTER);
    setPadding(0, 24, 0, 24);
  }

  @Override
  public View getView() {
    return this;
  }
}
