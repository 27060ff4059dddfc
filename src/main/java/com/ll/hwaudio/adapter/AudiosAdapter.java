/*
 * Shows ExtractDbEntity records passed to setLists, one row each, with title, modified date and
 * duration filled into three text views of the item_my_file layout. Each row has two tap targets.
 * imageView calls itemClicks and imageView5 calls itemClick, both with the entity bound to that
 * row. The listener is read when the tap happens, so it may be set at any time.
 */
package com.ll.hwaudio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lansadex.lib_data.old.entity.db.ExtractDbEntity;
import com.ll.hwaudio.R;

import java.util.List;

public class AudiosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<ExtractDbEntity>   lists;
   private OnItemClickListener onItemClickListener;

    public AudiosAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The whole list is replaced and notifyDataSetChanged rebinds every visible row.
     */
    public void setLists(List<ExtractDbEntity> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_my_file,parent,false);
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StudyViewHolder holder1 = (StudyViewHolder)holder;
// Title, modified date and duration are read from the entity at this position on every bind.
holder1.textView6.setText(lists.get(position).getTitle());
holder1.textView7.setText(lists.get(position).getDateModified());
holder1.textView8.setText(lists.get(position).getDuration());
        // A tap on imageView is sent to itemClicks and a tap on imageView5 is sent to itemClick.
        // Without a listener, both taps do nothing.
        holder1.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClicks(view,lists.get(position));
                }
            }
        });

        holder1.imageView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener!=null){
                    onItemClickListener.itemClick(view,lists.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // The size comes from the list set by setLists, so that list must be set before the
        // adapter is used.
        return lists.size();
    }
    /**
     * Holds the five views of one item_my_file row, looked up once when the holder is created.
     */
    class  StudyViewHolder extends  RecyclerView.ViewHolder{
        private  TextView textView6;
        private  ImageView imageView;
        private  TextView textView7;
        private  TextView textView8;
        private  ImageView imageView5;


        public StudyViewHolder(@NonNull View itemView) {
            super(itemView);
            textView6 = itemView.findViewById(R.id.textView6);
            imageView = itemView.findViewById(R.id.imageView);
            textView7 = itemView.findViewById(R.id.textView7);
            textView8 = itemView.findViewById(R.id.textView8);
            imageView5 = itemView.findViewById(R.id.imageView5);


        }
    }
    /**
     * Each method gets the tapped view and the entity bound to that row. itemClick is for
     * imageView5 and itemClicks is for imageView.
     */
    public interface OnItemClickListener{
        void itemClick(View view,ExtractDbEntity entity);
        void itemClicks(View view,ExtractDbEntity entity);
    }
}
