/*
 * Lists DetailItemModel rows through the DataAdapter base and plays a song preview from the play
 * button of the selected row. A row tap runs onRowClicked, which stores the new position, shows
 * that row's play button and hides the one remembered in lastPlayImageView. onBindViewHolder
 * applies the same rule to recycled views, so only the row at currentPosition has a visible button
 * after binding. One PlayerController, created lazily in onCreateViewHolder, plays the previews,
 * and stopPlayback stops it.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import app.databinding.ItemDetailBinding;
import app.recycler.BaseViewHolder;
import app.recycler.DataAdapter;

import kotlin.jvm.internal.Intrinsics;

import playback.PlayerController;

import branoro.de.wearmedia.R;

import logging.Logger;

public final class DetailAdapter
        extends DataAdapter<DetailItemModel, BaseViewHolder<DetailItemModel>> {

    // <editor-fold defaultstate="collapsed" desc=" DATA ">
    private final Context context;
    /**
     * Handed to every MediaItemHolder this adapter creates.
     */
    private final boolean showPlayButton;
    /**
     * Index of the selected row; it defaults to 0, so the first row starts selected and shows its
     * play button.
     */
    private int currentPosition;
    /**
     * Weak, so a row view dropped by the list can still be collected; it points to the play button
     * shown last, which the next selection hides.
     */
    private WeakReference<ImageView> lastPlayImageView;
    /**
     * Null until the first onCreateViewHolder call; until then stopPlayback does nothing and play
     * taps start nothing.
     */
    private PlayerController playerController;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INIT ">
    public DetailAdapter(Context context, boolean showPlayButton) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.showPlayButton = showPlayButton;
    }
    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 1, so all rows share one holder type and one recycling pool.
        return 1;
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INTERFACE ">
    @Override
    public void onBindViewHolder(BaseViewHolder<DetailItemModel> holder, @SuppressLint({"RecyclerView"}) int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The base class binds the row's data first; this method then only adjusts the play button
        // and listeners.
        super.onBindViewHolder(holder, position);

        View view = holder.itemView;
        ImageView playImageView = view.findViewById(R.id.detailPlayImageView);

        DetailItemModel item = (DetailItemModel) items().get(position);

        // Recycled views are reset here: the selected row records and shows its button, and every
        // other row hides it, so a reused view does not keep a button left visible by its earlier
        // row.
        if (currentPosition == position) {
            lastPlayImageView = new WeakReference<>(playImageView);
            Intrinsics.checkNotNullExpressionValue(playImageView, "detailPlayImageView");
            playImageView.setVisibility(View.VISIBLE);
        } else {
            Intrinsics.checkNotNullExpressionValue(playImageView, "detailPlayImageView");
            playImageView.setVisibility(View.GONE);
        }
        // Both listeners capture this bind's position, button and item; the next bind of the same
        // holder replaces them.
        view.setOnClickListener(
                clickedView -> onRowClicked(
                        this, position, playImageView, clickedView));
        playImageView.setOnClickListener(clickedView ->
                onPlayClicked(playImageView, item, this, clickedView));
    }
    @Override
    public BaseViewHolder<DetailItemModel> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The first holder creates the player; later holders share it, so stopPlayback reaches it.
        if (playerController == null) {
            playerController = new PlayerController(this.context);
        }
        ItemDetailBinding binding = ItemDetailBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               \u2026.context), parent, false)");
        return new MediaItemHolder(binding, this.showPlayButton);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void stopPlayback() {
        // Does nothing until a holder has been created, since the player is made there.
        Logger.log("stop: ");
        PlayerController player = playerController;
        if (player != null) {
            player.stop();
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" HELPERS ">
    private static final void onRowClicked(DetailAdapter detailAdapter, int position,
                                            ImageView playImageView, View view) {
        ImageView previousView = null;
        Intrinsics.checkNotNullParameter(detailAdapter, "this$0");
        // Tapping the already selected row changes nothing.
        if (detailAdapter.currentPosition == position) {
            return;
        }
        detailAdapter.currentPosition = position;
        int currentPosition = detailAdapter.currentPosition;

        Logger.log("bind: position: "+position+" | "+"currentPosition: "+currentPosition);

        Intrinsics.checkNotNullExpressionValue(playImageView, "detailPlayImageView");
        playImageView.setVisibility(View.VISIBLE);

        // The earlier button may already be gone if its weak reference was cleared, and then
        // nothing is hidden; for example, selecting row 3 after row 1 shows row 3's button and
        // hides row 1's.
        if (detailAdapter.lastPlayImageView != null) {
            WeakReference<ImageView> wr = detailAdapter.lastPlayImageView;
            if (wr != null) {
                previousView = wr.get();
            }
            if (previousView != null) {
                previousView.setVisibility(View.GONE);
            }
        }
        // Remembered so the next selection can hide this row's button.
        detailAdapter.lastPlayImageView = new WeakReference<>(playImageView);
    }
    private static final void onPlayClicked(ImageView playImageView, DetailItemModel item,
                                            DetailAdapter detailAdapter, View view) {
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(detailAdapter, "this$0");

        // Only song items start playback.
        if (item instanceof DetailItemModel.DetailSongItemModel) {
            PlayerController player = detailAdapter.playerController;
            if (player != null) {
                // Disabled until DetailPlayCallback re-enables it when the preview ends.
                playImageView.setEnabled(false);
                DetailItemModel.DetailSongItemModel songItem = (DetailItemModel.DetailSongItemModel) item;
                // The song's path and duration go to the player together with a callback bound to
                // this exact button.
                player.play(songItem.getPath(),
                        songItem.getDuration(),
                        new DetailPlayCallback(playImageView));
                return;
            }
            // With no player yet, nothing plays and the button stays enabled.
            return;
        }
        boolean isStream = item instanceof DetailItemModel.DetailStreamItemModel;
    }
    // </editor-fold>

}
