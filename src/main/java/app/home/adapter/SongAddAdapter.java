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

import jc.Function1;

import kc.Intrinsics;

import listener.HolderClickListener;

import logging.Logger;

import playback.ImageSignatureFactory;
import playback.PlayerController;

import branoro.de.wearmedia.R;

import xb.Unit;

/**
 * Adapter listing songs to add, with a preview player; at most one row's play button is hidden at
 * a time.
 */
public final class SongAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc=" DATA ">
    private final Context context;
    /**
     * Final list refilled in place, so outside lists given to setItems are copied rather than
     * shared.
     */
    private final ArrayList<Song> items;
    /**
     * Weak, so a recycled row's view is not kept alive by this adapter.
     */
    private WeakReference<ImageView> lastPlayImageView;
    private final Function1<Song, Unit> addSongCallback;
    /**
     * Replaced on every onCreateViewHolder, so stopPlayback only reaches the most recently created
     * player.
     */
    private PlayerController playerController;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INIT ">
    public SongAddAdapter(Context context, Function1<? super Song, Unit> addSongCallback) {
        super();
        Intrinsics.g(context, "context");
        Intrinsics.g(addSongCallback, "addSongCallback");
        this.context = context;
        this.addSongCallback = (Function1<Song, Unit>) addSongCallback;
        items = new ArrayList<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void setItems(ArrayList<Song> list) {
        Intrinsics.g(list, "list");
        items.clear();
        items.addAll(list);
        n();
    }
    public final void stopPlayback() {
        Logger.log("stop: ");
        PlayerController player = playerController;
        if (player != null) {
            player.stop();
        }
    }
    // </editor-fold>

    @Override
    public int i() {
        return items.size();
    }

    @Override
    public void x(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");

        Object obj = items.get(position);
        Intrinsics.f(obj, "items[position]");
        Song item = (Song) obj;

        TextView textView = holder.a.findViewById(R.id.addSongTextView);
        TextView songTitleTextView = holder.a.findViewById(R.id.addSongTitleTextView);
        TextView songGenreTextView = holder.a.findViewById(R.id.addSongGenreTextView);
        TextView songDurationTextView = holder.a.findViewById(R.id.addSongDurationTextView);
        ImageView addSongArtImageView = holder.a.findViewById(R.id.addSongArtImageView);
        ImageView addSongImageView = holder.a.findViewById(R.id.addSongImageView);
        ImageView addSongPlayImageView = holder.a.findViewById(R.id.addSongPlayImageView);
        textView.setText(item.getArtist());
        songTitleTextView.setText(item.getTitle());
        songGenreTextView.setText(item.getGenre());
        songDurationTextView.setText(RandomUtils.formatDuration(item.getDuration()));

        // SONG ART IMAGE
        Uri uri = Uri.parse(item.getImagePath());
        // The art image request uses a signature built from the image path, so a change of path
        // loads a new image instead of the cached one.
        l3.a_2 transitionOptions = com.bumptech.glide.Glide
                .u(holder.a.getContext())
                .s(uri)
                .a(l3.f_2.r0());
        Object signatureCompanion = ImageSignatureFactory.Companion;
        Context itemContext = holder.a.getContext();
        Intrinsics.f(itemContext, "holder.itemView.context");
        Object remoteUri = new ImageSignatureFactory(
                itemContext
        ).create(item.getImagePath());
        ((com.bumptech.glide.RequestBuilder) transitionOptions.k(remoteUri)).E0(addSongArtImageView);

        // ADD SONG
        if (addSongImageView != null) {
            // Captures the item bound now; if the row is rebound, the new listener replaces this
            // one.
            addSongImageView.setOnClickListener(view -> onAddClicked(SongAddAdapter.this, item, view));
        }

        if (addSongPlayImageView != null) {
            addSongPlayImageView.setOnClickListener(view -> onPlayClicked(SongAddAdapter.this,
                    addSongPlayImageView, item, view));
        }
    }
    @Override
    public RecyclerView.ViewHolder z(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_add_song, parent, false);

        // Each new holder replaces the player; an earlier player still playing is no longer
        // reachable for stop.
        playerController = new PlayerController(context);
        Intrinsics.f(view, "view");
        HolderClickListener listener = holder -> recycleHolder(SongAddAdapter.this, holder);
        return new SongAddViewHolder(view, listener);
    }

    private static final void onAddClicked(SongAddAdapter songAddAdapter, Song song, View view) {
        Intrinsics.g(songAddAdapter, "this$0");
        Intrinsics.g(song, "$item");
        songAddAdapter.addSongCallback.v(song);
    }
    private static final void onPlayClicked(SongAddAdapter adapter, ImageView playImageView,
                                            Song item, View clickedView) {
        Intrinsics.g(adapter, "this$0");
        Intrinsics.g(item, "$item");

        // Restores the previously hidden play button before hiding the new one.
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
        adapter.lastPlayImageView = new WeakReference<>(playImageView);
        View addSongPlayImageView = playImageView;
        Intrinsics.f(addSongPlayImageView, "addSongPlayImageView");
        // The button stays hidden until PlayImageCallback shows it again when playback ends.
        addSongPlayImageView.setVisibility(View.GONE);

        PlayerController player = adapter.playerController;
        if (player != null) {
            player.play(item.getPath(), item.getDuration(),
                    new PlayImageCallback(playImageView));
        }
    }
    /**
     * Calls k() on the holder and discards the result, so a row click does nothing else.
     */
    private void recycleHolder(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null) {
            viewHolder.k();
        }
    }
    private static final void recycleHolder(SongAddAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.g(adapter, "this$0");
        adapter.recycleHolder(viewHolder);
    }

    // <editor-fold defaultstate="collapsed" desc=" HOLDER ">
    public static final class SongAddViewHolder extends RecyclerView.ViewHolder {
        private final HolderClickListener listener;

        public SongAddViewHolder(View itemView, HolderClickListener listener) {
            super(itemView);
            Intrinsics.g(itemView, "itemView");
            Intrinsics.g(listener, "listener");
            this.listener = listener;
            SongAddViewHolder holder = this;
            itemView.setOnClickListener(
                    view -> onItemClicked(holder, view));
        }
        private static final void onItemClicked(SongAddViewHolder songAddViewHolder, View view) {
            Intrinsics.g(songAddViewHolder, "this$0");
            songAddViewHolder.listener.onClick(songAddViewHolder);
        }
    }
    // </editor-fold>
}
