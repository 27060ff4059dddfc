/*
 * Fills RecyclerView items with tool tiles, one per entry of lists. Each tile shows a fixed
 * Chinese title, an English caption and the drawable id found in lists at that position.
 * onBindViewHolder fills a StudyViewHolder and wires its row layout to the click listener, which
 * receives the clicked view and the position. The listener can be set at any time; until then
 * clicks do nothing.
 */
package com.lansadex.module_audioclip6;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Drawable resource ids, one per tile; the size of this list is the item count.
     */
    private List<Integer> lists;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public TabAdapter(Context context, List<Integer> lists) {
        this.context = context;
        this.lists = lists;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.tab_item, parent, false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        StudyViewHolder holder1 = (StudyViewHolder) holder;
        // The font file must exist in assets; createFromAsset is called on every bind.
        Typeface titlefont = Typeface.createFromAsset(context.getAssets(), "fonts/YouSheBiaoTiHei-2.ttf");
        // title and content are indexed by position, so lists may hold at most ten ids; for
        // position 3 the tile shows 均衡器 and "Equalizer".
        String title[] = {"音频剪辑","音频变声","音频提取","均衡器","音频合并","降噪","AI配音","变调变速","音频分离","格式转换"};
        String content[] = {"audio editing","voice changer","extract","Equalizer","audio merge",
                "noise reduction","AI dubbing","Variable speed","audio separation","format conversion"};
        holder1.title.setTypeface(titlefont);
        holder1.content.setText(content[position]);
        holder1.title.setText(title[position]);
        holder1.image1.setImageResource(lists.get(position));
        holder1.linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    // position is the value captured at bind time, not re-read at click.
                    onItemClickListener.itemClick(view, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The count comes from lists, not from the ten labels.
        return lists.size();
    }

    public interface OnItemClickListener {
        void itemClick(View view, int position);
    }


    /**
     * Views are looked up once per holder, so each bind only sets their contents.
     */
    class StudyViewHolder extends RecyclerView.ViewHolder {
        private TextView title;
        private ImageView image1;
        private TextView content;
        private LinearLayout linear;

        public StudyViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            image1 = itemView.findViewById(R.id.image1);
            content = itemView.findViewById(R.id.content);
            linear = itemView.findViewById(R.id.linear);
        }

    }
}
