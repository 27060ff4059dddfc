/*
 * Splits a list of category items into pages of six and shows each page as a three-column grid
 * inside a ViewPager. The constructor does all the work up front: it builds one GridView per page
 * and a matching sublist of the data, kept in two parallel lists indexed by page position. When
 * the pager asks for a page, the prebuilt grid is attached to the container and given a fresh
 * OnlineMusicCategoryAdapter over that page's slice. The click listener is handed to that adapter
 * at that moment, so it must be set before pages are instantiated to reach them.
 */
package com.ixlevel.lib_audioselect.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.ixlevel.lib_audioselect.interfaces.OnListClickListener;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.shineyie.android.oss.entity.MsCategoryItem;

import java.util.ArrayList;
import java.util.List;

//分类
public class MusicCategoryPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<MsCategoryItem> categoryItemList;
    /**
     * Items per page; with three columns this gives two rows per grid.
     */
    private int LIMIT_SIZE = 6;
    private int pagerCount = 1;
    private List<View> pagerViewList;
    private List<List<MsCategoryItem>> allPagerDataList;
    private OnListClickListener<MsCategoryItem> onListClickListener;
    public MusicCategoryPagerAdapter(Context context, List<MsCategoryItem> data) {
        this.mContext = context;
        this.categoryItemList = data;
        // For example, 14 items give ceil(14 / 6.0) = 3 pages, and an empty list gives 0 pages and
        // so an empty pager.
        pagerCount = (int) Math.ceil(data.size() * 1.0 / LIMIT_SIZE);
        pagerViewList = new ArrayList<>();
        allPagerDataList = new ArrayList<>();
        // Screen width left after three 88dp cells and the 14dp padding on each side; at 3px per
        // dp on a 1080px screen that is 1080 - 792 - 84 = 204px.
        int width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(88) * 3 - ConvertUtils.dp2px(14) * 2;
        // The leftover width is shared by the two gaps between three columns, so the example above
        // gives 102px per gap.
        int space = width / 2;
        for (int i = 0; i < pagerCount; i++) {
            GridView gridView = new GridView(context);
            gridView.setNumColumns(3);
            gridView.setPadding(ConvertUtils.dp2px(14), 0, ConvertUtils.dp2px(14), 0);
            gridView.setVerticalSpacing(ConvertUtils.dp2px(20));
            gridView.setHorizontalSpacing(space);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(300));
            gridView.setLayoutParams(layoutParams);
            pagerViewList.add(gridView);

            // Page i covers items [i*6, i*6+6), clipped to the list size; for 14 items page 2
            // becomes [12, 14).
            int startIndex = i * LIMIT_SIZE;
            int endIndex = LIMIT_SIZE + startIndex;
            if (endIndex > data.size()) {
                endIndex = data.size();
            }
            // subList returns a view over the passed list, so structural changes to that list
            // afterwards leave these page slices undefined.
            allPagerDataList.add(data.subList(startIndex, endIndex));
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only detaches the grid; it stays in pagerViewList and is reattached if the page is
        // instantiated again.
        container.removeView(pagerViewList.get(position));
    }

    public void setOnListClickListener(OnListClickListener<MsCategoryItem> onListClickListener){
        this.onListClickListener = onListClickListener;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The prebuilt view for this position is reused, so one grid is never added to two
        // containers as long as the pager destroys a page before instantiating it again.
        container.addView(pagerViewList.get(position));
        GridView gridView = (GridView) pagerViewList.get(position);
        OnlineMusicCategoryAdapter onlineMusicCategoryAdapter = new OnlineMusicCategoryAdapter(
                mContext,
                allPagerDataList.get(position)
        );
        // The current listener is captured here, so a listener set later reaches only pages
        // instantiated after that.
        onlineMusicCategoryAdapter.setOnListClickListener(onListClickListener);
        gridView.setAdapter(onlineMusicCategoryAdapter);
        return pagerViewList.get(position);
    }

    @Override
    public int getCount() {
        // Equals the computed page count, since one grid was built per page.
        return pagerViewList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }
}
