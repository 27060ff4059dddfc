/*
 * Binds a list of category items to grid cells, each with a cover image and a name, and reports
 * taps on the cover through an optional list click listener. getView inflates a cell only when no
 * recycled view is given, caching its child views in a ViewHolder stored as the view's tag, then
 * fills it from the item at that position.
 */
package com.ixlevel.lib_audioselect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlevel.lib_audioselect.R;
import com.ixlevel.lib_audioselect.interfaces.OnListClickListener;
import com.ixlevel.lib_audioselect.utils.GlideWrapper;
import com.bumptech.glide.Glide;
import com.shineyie.android.oss.entity.MsCategoryItem;

import java.util.List;

public class OnlineMusicCategoryAdapter extends BaseAdapter {
    private Context mContext;
    private List<MsCategoryItem> soundCategoryEntityList;
    private OnListClickListener<MsCategoryItem> onListClickListener;
    /**
     * The list is used as given and not copied; the adapter's count and items follow it directly.
     */
    public OnlineMusicCategoryAdapter(Context context, List<MsCategoryItem> data) {
        this.mContext = context;
        this.soundCategoryEntityList = data;
    }

    public void setOnListClickListener(OnListClickListener<MsCategoryItem> onListClickListener){
        this.onListClickListener = onListClickListener;
    }

    @Override
    public int getCount() {
        return soundCategoryEntityList.size();
    }

    @Override
    public Object getItem(int position) {
        return soundCategoryEntityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        // A new cell is inflated and its holder attached only when nothing can be recycled;
        // otherwise the holder set here earlier is read back from the tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.recommend_category_item_layout,
                    parent, false);
            vh = new ViewHolder();
            vh.ivCover = convertView.findViewById(R.id.ivCover);
            vh.tvCategoryName = convertView.findViewById(R.id.tvCategoryName);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        MsCategoryItem soundCategoryEntity = soundCategoryEntityList.get(position);
        // A null name is shown as an empty string rather than passed to setText.
        vh.tvCategoryName.setText(soundCategoryEntity.getRes_type_name() == null ? "" : soundCategoryEntity.getRes_type_name());
        // Cells with no banner URL, whether null or empty, get a bundled cover image instead of a
        // Glide load, so a recycled cell never keeps another item's picture in that case.
        if (!TextUtils.isEmpty(soundCategoryEntity.getBannerUrl())) {
            GlideWrapper glideWrapper = new GlideWrapper(soundCategoryEntity.getBannerUrl());
            Glide.with(mContext)
                    .load(glideWrapper.getUrl())
                    .into(vh.ivCover);
        } else {
            vh.ivCover.setImageResource(R.mipmap.icon_music_cover_02);
        }
        // The click handler is replaced on every bind, so a recycled cell reports its current
        // position and item, not those it showed before.
        vh.ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without one, taps on the cover do nothing.
                if (onListClickListener != null){
                    onListClickListener.itemClick(position, soundCategoryEntity);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the two child views so findViewById runs only once per inflated cell.
     */
    public static class ViewHolder {
        public ImageView ivCover;
        public TextView tvCategoryName;
    }
}
