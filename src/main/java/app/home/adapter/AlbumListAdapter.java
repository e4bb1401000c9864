/*
 * Shows Album items in a RecyclerView and passes a tapped album to the callback given at
 * construction. setAlbums swaps in a list and redraws every row. onCreateViewHolder inflates an
 * AlbumItemBinding row and gives AlbumViewHolder a handler. That handler sends the tapped holder
 * through the static onItemClicked to the private one, which looks up the album at the holder's
 * adapter position. Counting, binding and the click lookup all read the same albums field, so
 * whatever list it holds is what every row shows and reports.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AlbumItemBinding;
import app.media.Album;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import logging.Logger;

import kotlin.Unit;

public final class AlbumListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc=" DATA ">
    private final Function1<Album, Unit> callback;
    /**
     * Starts as an empty list, so the adapter reports zero rows until the first setAlbums call.
     */
    private ArrayList<Album> albums;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INIT ">
    public AlbumListAdapter(Function1<? super Album, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Narrowing the wildcard lets the callback be stored and invoked with Album arguments; a
        // callback that accepts any supertype of Album still takes them.
        this.callback = (Function1<Album, Unit>) callback;
        albums = new ArrayList<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void setAlbums(ArrayList<Album> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Logger.log("addAll: " + list.size());
        // Keeps the caller's list itself; changing it later without setAlbums leaves the counts out
        // of sync.
        albums = list;
        // Every row is redrawn because no per-item difference is computed, and the row count is
        // read again from the new list.
        notifyDataSetChanged();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" METHODS ">
    private final void onItemClicked(RecyclerView.ViewHolder viewHolder) {
        int pos;
        if (viewHolder != null) {
            // getAdapterPosition() is -1 for a holder being removed; that click is dropped below.
            pos = viewHolder.getAdapterPosition();
        } else {
            // A null holder is treated as position 0, the first album.
            pos = 0;
        }
        if (pos == RecyclerView.NO_POSITION) {
            return;
        }
        // The position indexes the current albums list; for example, a tap on the third row gives
        // 2 and reports albums.get(2).
        Album album = albums.get(pos);
        Intrinsics.checkNotNullExpressionValue(album, "songs[position]");
        callback.invoke(album);
    }

    /**
     * Static bridge, so the handler built in onCreateViewHolder can reach the private instance
     * method.
     */
    public static final void onItemClicked(AlbumListAdapter albumListAdapter,
                                           RecyclerView.ViewHolder viewHolder) {
        albumListAdapter.onItemClicked(viewHolder);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INTERFACE ">
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AlbumItemBinding binding = AlbumItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        // One handler is made per created holder; the holder calls it with itself when tapped, and
        // it forwards that holder to this adapter's click lookup.
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            public final void handle(RecyclerView.ViewHolder holder) {
                Intrinsics.checkNotNullParameter(holder, "it");
                onItemClicked(AlbumListAdapter.this, holder);
            }

            @Override
            public Object invoke(java.lang.Object object) {
                handle((RecyclerView.ViewHolder) object);
                // Unit.INSTANCE fills Function1's Object result, since the click produces no
                // value.
                return Unit.INSTANCE;
            }
        }
        return new AlbumViewHolder<>(binding, new ItemClickHandler());
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The cast holds because onCreateViewHolder only creates AlbumViewHolder rows.
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Album album = albums.get(position);
        Intrinsics.checkNotNullExpressionValue(album, "songs[position]");
        albumViewHolder.bind(album);
    }
    // </editor-fold>

}
