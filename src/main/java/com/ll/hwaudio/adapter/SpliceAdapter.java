/*
 * Shows one row per audio file path, each with its own player that can play the whole file or loop
 * a chosen range of it. onBindViewHolder reads the file's name and duration, builds the row's
 * player, and wires the clip-range view and the play button to it. Those callbacks capture that
 * player and the row's views, so they act only on the row just bound. The list is held by
 * reference, and the item count always follows its current size.
 */
package com.ll.hwaudio.adapter;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ClippingMediaSource;
import com.google.android.exoplayer2.source.LoopingMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.calnobex.tinyview.audio.AudioClipContainer;
import com.ll.hwaudio.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.List;

public class SpliceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Each entry is a file path. The part after the last "/" becomes the row's title, and the full
     * path feeds the player, the metadata reader and the clip source.
     */
    private List<String> list;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;

    public SpliceAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.splice_item, parent, false);
        // Every row is a StudyViewHolder, which is what lets onBindViewHolder cast without a
        // check.
        return new StudyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        StudyViewHolder holder1 = (StudyViewHolder) holder;
        // A new player is built on every bind and the row's previous one is released. Only this
        // row's controls and callbacks use it.
        if (holder1.player != null) holder1.player.release();
        SimpleExoPlayer player = holder1.player = new SimpleExoPlayer.Builder(context).build();

        // For "/sdcard/a/song.mp3" the split gives ["", "sdcard", "a", "song.mp3"], and index 3 is
        // shown. A path with no "/" is shown whole.
        String[] split = list.get(position).split("/");
        int leng = split.length - 1;
        holder1.textname.setText(split[leng]);

        DefaultDataSourceFactory dataSourceFactory =
                new DefaultDataSourceFactory(
                        context, Util.getUserAgent(context, "stuck"));
        // This source reads the file directly and is used only for the clipped playback built when
        // a range is released. The first playback below goes through the content URI instead.
        MediaSource mediaSource =
                new ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.fromFile(new File(list.get(position)))));

        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(list.get(position));
        // Duration comes back as milliseconds in a string. A file with no duration tag counts
        // as 0.
        String duration_tag = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // A tag that is not a plain integer makes parseInt throw here.
        int duration_value = duration_tag == null ? 0 : Integer.parseInt(duration_tag);
        // The content URI needs a FileProvider registered under the package name plus
        // ".fileProvider". getUriForFile throws if the file lies outside the paths that provider
        // exposes.
        player.setMediaItem(MediaItem.fromUri(FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", new File(list.get(position)))));
        player.prepare();
        holder1.pcv_player.setPlayer(player);
        holder1.audioClipContainer.setPosition(player.getCurrentPosition());
        holder1.audioClipContainer.setDuration(duration_value);
        // Before any range is chosen, the end and length labels both show the full duration. Only
        // minutes and seconds are printed, so 65000 ms reads "01:05" and a value of an hour or
        // more loses its hours.
        holder1.tvAudioTimeEnd.setText(dateFormat.format(duration_value));
        holder1.tvAudioTimeCenter.setText(dateFormat.format(duration_value));
        // start, end and position_ are in milliseconds, the same unit the labels format.
        holder1.audioClipContainer.setRangeChange((start, end,position_,isFingerPress) -> {
            holder1.tvAudioTime.setText(dateFormat.format(start));
            holder1.tvAudioTimeEnd.setText(dateFormat.format(end));
            holder1.tvAudioTimeCenter.setText(dateFormat.format(end-start));

            // While a finger is down, playback stops and the player only follows the drag, so the
            // clip is not rebuilt on every move.
            if (isFingerPress){
                player.setPlayWhenReady(false);
                player.seekTo(position_-start);
            }else {
                // ClippingMediaSource takes microseconds, hence the factor of 1000: a range of
                // 2000 to 5000 ms becomes 2,000,000 to 5,000,000 µs. Looping makes the clip
                // restart after its end.
                ClippingMediaSource clippingMediaSource = new ClippingMediaSource(mediaSource, start * 1000L, end * 1000L);
                player.prepare(new LoopingMediaSource(clippingMediaSource));
                // The clipped timeline starts at 0, so the absolute position is shifted by start.
                // For example, position_ 3000 with start 2000 seeks 1000 ms into the clip.
                player.seekTo(position_-start);
                player.setPlayWhenReady(true);
            }
            // The callback must return a value, and null fills it.
            return null;
        });
        holder1.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is set to match the state just entered, so each tap flips both playback
                // and image.
                if (player.isPlaying()){
                    player.pause();
                    holder1.ivPlay.setImageResource(R.mipmap.icon_spended_02);
                }else {
                    player.play();
                    holder1.ivPlay.setImageResource(R.mipmap.icon_spended_01);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's views and the player made for it, so a later bind of the same holder can
     * release that player first.
     */
    class StudyViewHolder extends RecyclerView.ViewHolder {
        private TextView textname;
        private ImageView ivPlay;
        private TextView tvAudioTime;
        private TextView tvAudioTimeEnd;
        private TextView tvAudioTimeCenter;
        private ImageView iv_del;
        private PlayerControlView pcv_player;
        private AudioClipContainer audioClipContainer;
        private SimpleExoPlayer player;
        public StudyViewHolder(@NonNull View view) {
            super(view);
            iv_del = view.findViewById(R.id.iv_del);
            ivPlay = view.findViewById(R.id.ivPlay);
            textname = view.findViewById(R.id.textname);
            pcv_player = view.findViewById(R.id.pcv_player);
            tvAudioTimeEnd = view.findViewById(R.id.tvAudioTimeEnd);
            tvAudioTime = view.findViewById(R.id.tvAudioTime);
            tvAudioTimeCenter = view.findViewById(R.id.tvAudioTimeCenter);
            audioClipContainer = view.findViewById(R.id.audioClipContainer);
        }
    }

    /**
     * One formatter is shared by every row and turns millisecond values into minutes:seconds text.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("mm:ss");
    public interface OnItemClickListener {
        void itemClick(View view, int postion);
    }

}
