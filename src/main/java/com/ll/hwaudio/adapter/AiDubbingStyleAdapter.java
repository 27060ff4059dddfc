/*
 * Lists the speakers given to setList, one row each, with the speaker's description, an avatar
 * picked by row index from a fixed fourteen-entry images array, and a marker that shows whether
 * the row equals pos. A tap on rela_choice hands the view, index and avatar resource to the
 * listener but does not change pos. The caller decides the selection and applies it with select,
 * which redraws all rows.
 */
package com.ll.hwaudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.huawei.hms.audioeditor.sdk.engine.dubbing.HAEAiDubbingSpeaker;
import com.ll.hwaudio.R;

import java.util.List;

/**
 *  AI配音 音色适配器
 */
public class AiDubbingStyleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<HAEAiDubbingSpeaker> lists;
    private OnItemClickListener onItemClickListener;
    /**
     * Positions map straight to entries. For example, row 0 shows icon_headportrait_17 and row 13,
     * the last, shows icon_headportrait_3.
     */
    private int[] images = new int[]{ R.mipmap.icon_headportrait_17,
            R.mipmap.icon_headportrait_14,R.mipmap.icon_headportrait_15,
            R.mipmap.icon_headportrait_13,R.mipmap.icon_headportrait_16,
            R.mipmap.icon_headportrait_4,R.mipmap.icon_headportrait_2,
            R.mipmap.icon_headportrait_18,R.mipmap.icon_headportrait_30,
            R.mipmap.icon_headportrait_6,R.mipmap.icon_headportrait_11,
            R.mipmap.icon_headportrait_12,R.mipmap.icon_headportrait_1,
            R.mipmap.icon_headportrait_3};

    /**
     * Starts at -1, which equals no position, so no row is marked until select runs.
     */
    private int pos = -1;
    public AiDubbingStyleAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public void setList(List<HAEAiDubbingSpeaker> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the marker on the row chosen before.
     * For example, select(4) after select(2) leaves only row 4 showing icon_choose_02.
     */
    public void select(int pos){
        this.pos = pos;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_ai,parent,false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StudyViewHolder holder1 = (StudyViewHolder)holder;
        holder1.textView8.setText(lists.get(position).getSpeakerDesc());
        // The avatar is drawn through Glide with radius-100 rounded corners and a center crop into
        // imageView3.
        Glide.with(context).load(images[position]).transform(new RoundedCorners(100), new CenterCrop()).into(holder1.imageView3);
        if (pos==position){
            holder1.imageView.setImageResource(R.mipmap.icon_choose_02);
        }else{
            holder1.imageView.setImageResource(R.mipmap.icon_choose_01);
        }

        // The click handler reads onItemClickListener at click time, so it may be set before or
        // after the rows are bound. When it is null, the tap is ignored.
        holder1.rela_choice.setOnClickListener(view -> {
            if (onItemClickListener!=null){
                onItemClickListener.itemClick(view,position,images[position]);
            }

        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the list from setList, so that list must be set before the adapter is
        // used.
        return lists.size();
    }
    /**
     * Holds the four views that each bind needs, found once per inflated item_ai row.
     */
    class  StudyViewHolder extends  RecyclerView.ViewHolder{
        private TextView textView8;
        private  RelativeLayout rela_choice;
        private   ImageView imageView;
        private   ImageView imageView3;




        public StudyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView8 = itemView.findViewById(R.id.textView8);
            imageView3 = itemView.findViewById(R.id.imageView3);
            imageView = itemView.findViewById(R.id.imageView);
            rela_choice = itemView.findViewById(R.id.rela_choice);


        }
    }
    /**
     * avatar receives the avatar resource id shown for the clicked row.
     */
    public interface OnItemClickListener{
        /**
         * pos is the adapter position captured when the row was last bound.
         */
        void itemClick(View view,int pos,int avatar);
    }
}
