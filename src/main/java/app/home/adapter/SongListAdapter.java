package app.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import databinding.AlbumItemBinding;
import app.media.Album;

import java.util.ArrayList;

import jc.Function1;

import kc.Intrinsics;
import kc.Lambda;

import logging.Logger;

import xb.Unit;

/**
 * Album list adapter; a row click passes the album at the holder's position to the callback.
 */
public final class SongListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc=" DATA ">
    private final Function1<Album, Unit> callback;
    private ArrayList<Album> songs;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INIT ">
    public SongListAdapter(Function1<? super Album, Unit> callback) {
        super();
        Intrinsics.g(callback, "callback");
        this.callback = (Function1<Album, Unit>) callback;
        songs = new ArrayList<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void setSongs(ArrayList<Album> list) {
        Intrinsics.g(list, "list");
        Logger.log("addAll: " + list.size());
        // Keeps the caller's list itself; changing it later without setSongs leaves the counts out
        // of sync.
        songs = list;
        n();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" METHODS ">
    private final void onItemClicked(RecyclerView.ViewHolder viewHolder) {
        int pos;
        if (viewHolder != null) {
            // k() may be -1 for a holder being removed, which makes get() throw.
            pos = viewHolder.k();
        } else {
            // A null holder falls back to the first album; with an empty list this throws.
            pos = 0;
        }
        Object obj = songs.get(pos);
        Intrinsics.f(obj, "songs[position]");
        Album album = (Album) obj;
        callback.v(album);
    }

    public static final void onItemClicked(SongListAdapter songListAdapter,
                                           RecyclerView.ViewHolder viewHolder) {
        songListAdapter.onItemClicked(viewHolder);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INTERFACE ">
    @Override
    public RecyclerView.ViewHolder z(ViewGroup parent, int viewType) {
        Intrinsics.g(parent, "parent");
        AlbumItemBinding binding = AlbumItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.f(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            public final void handle(RecyclerView.ViewHolder holder) {
                Intrinsics.g(holder, "it");
                SongListAdapter songListAdapter = SongListAdapter.this;
                onItemClicked(songListAdapter, holder);
            }

            @Override
            public Object v(java.lang.Object object) {
                handle((RecyclerView.ViewHolder) object);
                return Unit.a;
            }
        }
        return new AlbumViewHolder<>(binding, new ItemClickHandler());
    }

    @Override
    public int i() {
        return songs.size();
    }

    @Override
    public void x(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.g(holder, "holder");
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        Object in = songs.get(position);
        Intrinsics.f(in, "songs[position]");
        albumViewHolder.bind(in);
    }
    // </editor-fold>

}
