/*
 * Shows playlists in a RecyclerView and reports two kinds of tap, on a row and on its menu icon,
 * each to its own caller-supplied callback together with that row's playlist. replaceItems refills
 * the adapter's own list and redraws every row. Each bind sets the stream or song wording, the
 * icons, and the visibility of the duration, size, menu and sync views. Because all of these are
 * set every time, a recycled row keeps nothing from a playlist of another type or from another
 * mode.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import branoro.de.wearmedia.R;
import branoro.de.wearsync.home.activity.MainMobileActivity;

import app.media2.Playlist;

import common.FileSizeFormatter;
import util.RandomUtils;

public final class PlaylistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function1<Playlist, Unit> callback;
    private final Function1<Playlist, Unit> callbackMenu;
    /**
     * Owned by the adapter and changed only in replaceItems, so every change is followed by
     * notifyDataSetChanged.
     */
    private final ArrayList<Playlist> items;

    public PlaylistListAdapter(Function1<? super Playlist, Unit> callback, Function1<? super Playlist, Unit> callbackMenu) {
        this.callback = (Function1<Playlist, Unit>) callback;
        this.callbackMenu = (Function1<Playlist, Unit>) callbackMenu;
        items = new ArrayList<>();
    }

    /**
     * Copies the elements into the owned list instead of keeping the caller's list, so later
     * changes to the argument never reach the adapter; an empty argument leaves no rows.
     */
    public void replaceItems(ArrayList<Playlist> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    private void invokeCallback(RecyclerView.ViewHolder holder) {
        // Finds the tapped playlist from the holder's adapter position at the moment of the tap; a
        // null holder maps to position 0.
        int position = holder != null ? holder.getAdapterPosition() : 0;
        callback.invoke(items.get(position));
    }

    private void invokeMenuCallback(RecyclerView.ViewHolder holder) {
        int position = holder != null ? holder.getAdapterPosition() : 0;
        callbackMenu.invoke(items.get(position));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Playlist playlist = items.get(position);
        View itemView = holder.itemView;
        TextView titleTextView =
                itemView.findViewById(R.id.playListTitleTextView);
        TextView trackTextView =
                itemView.findViewById(R.id.playListTrackTextView);
        TextView durationTextView = itemView.findViewById(
                R.id.playListDurationTextView
        );
        TextView sizeTextView =
                itemView.findViewById(R.id.playListSizeTextView);
        ImageView imageView =
                itemView.findViewById(R.id.playListImageView);
        ImageView menuImageView = itemView.findViewById(
                R.id.playListMenuImageView
        );
        ImageView syncImageImageView = itemView.findViewById(
                R.id.playListSyncImageView
        );

        titleTextView.setText(playlist.getTitle());
        // For stream playlists the count takes the singular or plural stream label, so 1 gives "1
        // " plus the stream string and 3 gives "3 " plus the streams string. Duration and size are
        // hidden, and the router icon is shown.
        if (Intrinsics.areEqual(playlist.getType(), "stream")) {
            trackTextView.setText(
                    playlist.getTrackAmount() == 1 ? playlist.getTrackAmount() + " " + itemView.getContext().getString(
                            R.string.stream
                    )
                    : playlist.getTrackAmount() + " " + itemView.getContext().getString(
                            R.string.streams
                    ));
            durationTextView.setVisibility(View.GONE);
            sizeTextView.setVisibility(View.GONE);
            imageView.setBackgroundResource(
                    R.drawable.ic_router_white_18dp
            );
        } else {
            // Song playlists choose between song and songs in the same way. They show the
            // formatted duration followed by " min" and the formatted size, and use the music
            // queue icon.
            trackTextView.setText(
                    playlist.getTrackAmount() == 1 ? playlist.getTrackAmount() + " " + itemView.getContext().getString(
                            R.string.song
                    )
                    : playlist.getTrackAmount() + " " + itemView.getContext().getString(
                            R.string.songs
                    ));
            durationTextView.setText(
                    RandomUtils.formatDuration(playlist.getDuration()) + " min");
            sizeTextView.setText(
                    FileSizeFormatter.format(playlist.getSize()));
            // recycled rows may come from a stream playlist that hid these views
            durationTextView.setVisibility(View.VISIBLE);
            sizeTextView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(
                    R.drawable.ic_queue_music_white_18dp
            );
        }
        // In watch mode a menu is offered; otherwise the sync icon shows whether the copy to the
        // watch is "DONE".
        if (MainMobileActivity.Companion.isWatchMode()) {
            menuImageView.setVisibility(View.VISIBLE);
            syncImageImageView.setVisibility(View.GONE);
        } else {
            // The watch icon appears only when the copy status equals "DONE"; any other value,
            // null included, shows the sync-disabled icon.
            syncImageImageView.setBackgroundResource(
                    Intrinsics.areEqual(playlist.getCopyStatusToWatch(), "DONE")
                            ? R.drawable.ic_watch_24px_white
                            : R.drawable.ic_sync_disabled_24px_white
            );
            menuImageView.setVisibility(View.GONE);
            syncImageImageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without attaching it, because the RecyclerView attaches it itself.
        // The two lambdas look up the position when they are called, not when the holder is
        // created.
        View view =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_home_playlist_type_item,
                        parent,
                        false);
        return new PlaylistItemHolder(view, holder -> {
            invokeCallback(holder);
            return Unit.INSTANCE;
        }, holder -> {
            invokeMenuCallback(holder);
            return Unit.INSTANCE;
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
