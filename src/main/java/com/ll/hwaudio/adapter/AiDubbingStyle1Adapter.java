/*
 * Shows the speakers passed to setList, one row each, with the speaker's description, an avatar
 * taken from a fixed three-entry images array by row index, and a chosen or not-chosen marker. The
 * selected row is held in pos. Clicking a row only reports the view, index and avatar resource to
 * the listener, so the caller must call select to move the marker.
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

//AI配音音色适配器1
public class AiDubbingStyle1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<HAEAiDubbingSpeaker> lists;
    private OnItemClickListener onItemClickListener;
    /**
     * The row index is also the index here, so row 0 gets icon_headportrait_32, row 1 gets
     * icon_headportrait_31 and row 2 gets icon_headportrait_33.
     */
    private int[] images = new int[]{R.mipmap.icon_headportrait_32, R.mipmap.icon_headportrait_31, R.mipmap.icon_headportrait_33};

    /**
     * -1 matches no row index, so every row shows icon_choose_01 until select is called.
     */
    private int pos = -1;
    public AiDubbingStyle1Adapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);

    }

    public void setList(List<HAEAiDubbingSpeaker> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }

    /**
     * Every row is redrawn so the old selected row loses its marker. For example, select(1) marks
     * row 1 and resets rows 0 and 2.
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
        // Glide loads the avatar with corners rounded to radius 100 and a center crop.
        Glide.with(context).load(images[position]).transform(new RoundedCorners(100), new CenterCrop()).into(holder1.imageView3);
        if (pos==position){
            holder1.imageView.setImageResource(R.mipmap.icon_choose_02);
        }else{
            holder1.imageView.setImageResource(R.mipmap.icon_choose_01);
        }

        // The listener field is read when the click happens, so a listener set after binding still
        // gets the click. With no listener set, the click does nothing.
        holder1.rela_choice.setOnClickListener(view -> {
            if (onItemClickListener!=null){
                onItemClickListener.itemClick(view,position,images[position]);
            }

        });
    }

    /**
     * The count comes from the list given to setList, so setList must run before the adapter is
     * asked for its size.
     */
    @Override
    public int getItemCount() {
        return lists.size();
    }
    /**
     * Looks up the four row views once, when the holder is created, so binding does not search the
     * layout again.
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
    public interface OnItemClickListener{
        void itemClick(View view,int pos,int avatar);
    }
}
