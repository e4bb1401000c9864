package app.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArtistItemBinding;
import app.media.Artist;

import java.util.ArrayList;
import java.util.List;

import jc.Function1;

import kc.Intrinsics;
import kc.Lambda;

import xb.Unit;

/**
 * Artist list adapter, behaving like SongListAdapter.
 */
public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc=" DATA ">
    private final Function1<Artist, Unit> callback;
    private List<Artist> playlists;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INIT ">
    public PlaylistAdapter(Function1<? super Artist, Unit> callback) {
        super();
        Intrinsics.g(callback, "callback");
        this.callback = (Function1<Artist, Unit>) callback;
        this.playlists = new ArrayList<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void setPlaylists(List<Artist> list) {
        Intrinsics.g(list, "list");
        // Stores the reference, not a copy; later outside edits are only shown after another
        // notify.
        this.playlists = list;
        n();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INTERFACE ">
    @Override
    public RecyclerView.ViewHolder z(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        ArtistItemBinding binding = ArtistItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.f(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            public final void handle(RecyclerView.ViewHolder holder) {
                Intrinsics.g(holder, "it");
                onItemClicked(PlaylistAdapter.this, holder);
            }

            @Override
            public Object v(java.lang.Object object) {
                handle((RecyclerView.ViewHolder) object);
                return Unit.a;
            }
        }
        return new ArtistViewHolder<>(binding, new ItemClickHandler());
    }

    @Override
    public int i() {
        return playlists.size();
    }

    @Override
    public void x(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        ((ArtistViewHolder) holder).bind(playlists.get(position));
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" METHODS ">
    private final void onItemClicked(RecyclerView.ViewHolder viewHolder) {
        int pos;
        if (viewHolder != null) {
            // A holder without a valid position returns -1 and get() throws.
            pos = viewHolder.k();
        } else {
            // A null holder selects the first artist, and an empty list throws.
            pos = 0;
        }
        Artist artist = playlists.get(pos);
        callback.v(artist);
    }

    public static final void onItemClicked(PlaylistAdapter playlistAdapter,
                                           RecyclerView.ViewHolder viewHolder) {
        playlistAdapter.onItemClicked(viewHolder);
    }
    // </editor-fold>

}
