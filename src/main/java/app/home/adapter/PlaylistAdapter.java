package app.home.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ArtistItemBinding;
import app.media.Artist;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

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
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<Artist, Unit>) callback;
        this.playlists = new ArrayList<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void setPlaylists(List<Artist> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Stores the reference, not a copy; later outside edits are only shown after another
        // notify.
        this.playlists = list;
        notifyDataSetChanged();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INTERFACE ">
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ArtistItemBinding binding = ArtistItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            public final void handle(RecyclerView.ViewHolder holder) {
                Intrinsics.checkNotNullParameter(holder, "it");
                onItemClicked(PlaylistAdapter.this, holder);
            }

            @Override
            public Object invoke(java.lang.Object object) {
                handle((RecyclerView.ViewHolder) object);
                return Unit.INSTANCE;
            }
        }
        return new ArtistViewHolder<>(binding, new ItemClickHandler());
    }

    @Override
    public int getItemCount() {
        return playlists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ArtistViewHolder) holder).bind(playlists.get(position));
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" METHODS ">
    private final void onItemClicked(RecyclerView.ViewHolder viewHolder) {
        int pos;
        if (viewHolder != null) {
            // A holder without a valid position returns -1 and get() throws.
            pos = viewHolder.getAdapterPosition();
        } else {
            // A null holder selects the first artist, and an empty list throws.
            pos = 0;
        }
        Artist artist = playlists.get(pos);
        callback.invoke(artist);
    }

    public static final void onItemClicked(PlaylistAdapter playlistAdapter,
                                           RecyclerView.ViewHolder viewHolder) {
        playlistAdapter.onItemClicked(viewHolder);
    }
    // </editor-fold>

}
