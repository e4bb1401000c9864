/*
 * Lists songs that can be added, each row showing artist, title, genre, formatted duration and
 * circular art, plus an add button and a preview play button. setItems copies the given songs into
 * the adapter's own list and redraws all rows. Tapping add passes the bound song to
 * addSongCallback. Tapping play hides that row's play button, shows the one hidden before, and
 * plays the song through the shared PlayerController, whose PlayImageCallback shows the button
 * again. Whole-row taps are routed from SongAddViewHolder through a HolderClickListener to
 * onRowClicked.
 */
package app.home.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.Song;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import util.RandomUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import image.FallbackArt;

import listener.HolderClickListener;

import logging.Logger;

import playback.PlayerController;

import branoro.de.wearmedia.R;

import kotlin.Unit;

public final class SongAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc=" DATA ">
    private final Context context;
    /**
     * Owned by the adapter and refilled by setItems instead of being replaced, so later changes to
     * the caller's list do not reach the rows.
     */
    private final ArrayList<Song> items;
    /**
     * Weak reference to the play button hidden for the most recent preview; the next play tap
     * shows it again.
     */
    private WeakReference<ImageView> lastPlayImageView;
    /**
     * Receives the song whose add button was tapped.
     */
    private final Function1<Song, Unit> addSongCallback;
    /**
     * Created with the first row holder and shared by every row, so stopPlayback reaches the
     * preview that is playing.
     */
    private PlayerController playerController;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INIT ">
    public SongAddAdapter(Context context, Function1<? super Song, Unit> addSongCallback) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(addSongCallback, "addSongCallback");
        this.context = context;
        this.addSongCallback = (Function1<Song, Unit>) addSongCallback;
        items = new ArrayList<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void setItems(ArrayList<Song> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Clearing before addAll replaces the contents; for example, setting 3 songs over 5 leaves
        // 3 rows, not 8.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }
    public final void stopPlayback() {
        Logger.log("stop: ");
        // Does nothing until the first holder has created the player.
        PlayerController player = playerController;
        if (player != null) {
            player.stop();
        }
    }
    // </editor-fold>

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        Song item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");

        // Views are looked up on every bind because SongAddViewHolder keeps no view references.
        TextView artistTextView = holder.itemView.findViewById(R.id.addSongTextView);
        TextView songTitleTextView = holder.itemView.findViewById(R.id.addSongTitleTextView);
        TextView songGenreTextView = holder.itemView.findViewById(R.id.addSongGenreTextView);
        TextView songDurationTextView = holder.itemView.findViewById(R.id.addSongDurationTextView);
        ImageView addSongArtImageView = holder.itemView.findViewById(R.id.addSongArtImageView);
        ImageView addSongImageView = holder.itemView.findViewById(R.id.addSongImageView);
        ImageView addSongPlayImageView = holder.itemView.findViewById(R.id.addSongPlayImageView);
        artistTextView.setText(item.getArtist());
        songTitleTextView.setText(item.getTitle());
        songGenreTextView.setText(item.getGenre());
        songDurationTextView.setText(RandomUtils.formatDuration(item.getDuration()));

        // SONG ART IMAGE
        Uri uri = Uri.parse(item.getImagePath());
        // When the art at the image path cannot be loaded, the fallback art for that path is shown.
        com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide
                .with(holder.itemView.getContext())
                .load(uri)
                .apply(com.bumptech.glide.request.RequestOptions.circleCropTransform());
        Context itemContext = holder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(itemContext, "holder.itemView.context");
        Object remoteUri = new FallbackArt(
                itemContext
        ).forImage(item.getImagePath());
        // into() starts the load; error() must already be on the builder for the fallback to
        // apply.
        requestBuilder.error(remoteUri).into(addSongArtImageView);

        // ADD SONG
        if (addSongImageView != null) {
            // Each bind installs a new listener that captures this bind's song, replacing the one
            // left from the row's earlier song.
            addSongImageView.setOnClickListener(view -> onAddClicked(SongAddAdapter.this, item, view));
        }

        // The null checks let a row layout without these buttons bind without failing.
        if (addSongPlayImageView != null) {
            // A recycled row may still hide the button of the song it showed before.
            addSongPlayImageView.setVisibility(View.VISIBLE);
            // The listener captures this row's button and song, so a later tap plays the song the
            // row showed when it was bound.
            addSongPlayImageView.setOnClickListener(view -> onPlayClicked(SongAddAdapter.this,
                    addSongPlayImageView, item, view));
        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_add_song, parent, false);

        // The first holder creates the player; later holders share it, so stop reaches what plays.
        if (playerController == null) {
            playerController = new PlayerController(context);
        }
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // Whole-row taps come back here with the tapped holder.
        HolderClickListener listener = holder -> onRowClicked(SongAddAdapter.this, holder);
        return new SongAddViewHolder(view, listener);
    }

    /**
     * Static target of the add button's lambda; it hands the bound song to addSongCallback
     * unchanged.
     */
    private static final void onAddClicked(SongAddAdapter songAddAdapter, Song song, View view) {
        Intrinsics.checkNotNullParameter(songAddAdapter, "this$0");
        Intrinsics.checkNotNullParameter(song, "$item");
        songAddAdapter.addSongCallback.invoke(song);
    }
    private static final void onPlayClicked(SongAddAdapter adapter, ImageView playImageView,
                                            Song item, View clickedView) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");

        // The earlier preview's button is shown first so only the newest preview's row stays
        // hidden; for example, playing row 2 after row 5 shows row 5's button again and hides row
        // 2's.
        if (adapter.lastPlayImageView != null) {
            ImageView previousView = null;
            WeakReference<ImageView> wr = adapter.lastPlayImageView;
            if (wr != null) {
                previousView = wr.get();
            }
            if (previousView != null) {
                previousView.setVisibility(View.VISIBLE);
            }
        }
        // Stored before playback starts so the next play tap can restore this button.
        adapter.lastPlayImageView = new WeakReference<>(playImageView);
        Intrinsics.checkNotNullExpressionValue(playImageView, "addSongPlayImageView");
        playImageView.setVisibility(View.GONE);

        // With no player yet the button stays hidden; otherwise PlayImageCallback shows it again
        // when the player invokes it.
        PlayerController player = adapter.playerController;
        if (player != null) {
            player.play(item.getPath(), item.getDuration(),
                    new PlayImageCallback(playImageView));
        }
    }
    /**
     * Calls getAdapterPosition() on the holder and discards the result, so a row click does nothing else.
     */
    private void onRowClicked(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            viewHolder.getAdapterPosition();
        }
    }
    /**
     * Static target of the HolderClickListener lambda created in onCreateViewHolder.
     */
    private static final void onRowClicked(SongAddAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.onRowClicked(viewHolder);
    }

    // <editor-fold defaultstate="collapsed" desc=" HOLDER ">
    public static final class SongAddViewHolder extends RecyclerView.ViewHolder {
        /**
         * Receives this holder whenever its row is tapped.
         */
        private final HolderClickListener listener;

        public SongAddViewHolder(View itemView, HolderClickListener listener) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.listener = listener;
            // Set once when the holder is created, so a recycled holder keeps routing taps through
            // the same listener.
            itemView.setOnClickListener(
                    view -> onItemClicked(this, view));
        }
        /**
         * Passes the holder rather than the clicked view, so the listener can read its adapter
         * position.
         */
        private static final void onItemClicked(SongAddViewHolder songAddViewHolder, View view) {
            Intrinsics.checkNotNullParameter(songAddViewHolder, "this$0");
            songAddViewHolder.listener.onClick(songAddViewHolder);
        }
    }
    // </editor-fold>
}
