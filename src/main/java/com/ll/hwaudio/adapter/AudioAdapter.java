/*
 * Shows a list of Song entries from setLists, each row with the song's title, modified date and
 * duration in three text views. Each row has two tap targets. imageView reports the row's song
 * through itemClicks and imageView5 reports it through itemClick, so the caller tells the two
 * actions apart by which method is called. Both handlers read the listener only at tap time.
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

import com.ll.hwaudio.R;
import com.ll.hwaudio.entity.Song;

import java.util.List;

public class AudioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    private List<Song>   lists;
   private OnItemClickListener onItemClickListener;

    public AudioAdapter(Context context){
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and rebinds every row.
     */
    public void setLists(List<Song> lists){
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
// The three text fields take the title, modified date and duration straight from the song at this
// position.
holder1.textView6.setText(lists.get(position).getTitle());
holder1.textView7.setText(lists.get(position).getDateModified());
holder1.textView8.setText(lists.get(position).getDuration());
        // A tap on imageView goes to itemClicks, while the imageView5 handler below goes to
        // itemClick. If no listener is set, both taps are ignored.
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
        // Reads the size of the list from setLists, so setLists must be called before the adapter
        // is used.
        return lists.size();
    }
    /**
     * Caches the five row views found in item_my_file so each bind reuses them.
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
     * itemClick is the imageView5 tap and itemClicks is the imageView tap. Each gets the tapped
     * view and the song bound to that row.
     */
    public interface OnItemClickListener{
        void itemClick(View view,Song song);
        void itemClicks(View view,Song song);
    }
}
