/*
 * A RecyclerView adapter that shows Playlists in AddToPlaylistBinding rows and reports taps. Each
 * PlaylistViewHolder calls back with itself. handleItemClick then maps the holder's current
 * adapter position to a Playlist and invokes the caller's callback with it.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.AddToPlaylistBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.media2.Playlist;

import org.jetbrains.annotations.NotNull;

public final class PlaylistSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @NotNull
    private final Function1<Playlist, Unit> onItemClick;

    @NotNull
    private List<Playlist> items;
    /**
     * Overwritten on each onCreateViewHolder call, so it only holds the most recently inflated
     * row.
     */
    private AddToPlaylistBinding binding;

    public PlaylistSelectionAdapter(@NotNull List<Playlist> items, @NotNull Function1<? super Playlist, Unit> callback) {
        this.items = items;
        this.onItemClick = (Function1<Playlist, Unit>) callback;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        binding = AddToPlaylistBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Passing the holder back lets the item be looked up by its position at tap time.
        return new PlaylistViewHolder<>(binding, it -> {
            handleItemClick(it);
            return Unit.INSTANCE;
        });
    }

    private final void handleItemClick(RecyclerView.ViewHolder holder) {
        // With a null holder, the first playlist is reported.
        onItemClick.invoke(items.get(holder != null ? holder.getAdapterPosition() : 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Every holder is a PlaylistViewHolder, because onCreateViewHolder makes no other kind.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((PlaylistViewHolder) holder).bind(items.get(position));
    }
}
