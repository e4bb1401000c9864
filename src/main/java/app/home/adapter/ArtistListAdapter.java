/*
 * Shows Artist items in a RecyclerView and passes a tapped artist to the callback given at
 * construction. setArtists stores the caller's list and redraws all rows. onCreateViewHolder
 * inflates an ArtistItemBinding row and gives ArtistViewHolder a handler. That handler routes the
 * tapped holder through the static onItemClicked to the private one, which picks the artist at the
 * holder's adapter position. Counting, binding and the click lookup all read the same artists
 * field.
 */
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
 * Artist list adapter, behaving like AlbumListAdapter.
 */
public final class ArtistListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // <editor-fold defaultstate="collapsed" desc=" DATA ">
    private final Function1<Artist, Unit> callback;
    /**
     * Empty until setArtists is called, so no rows are shown before then.
     */
    private List<Artist> artists;
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" INIT ">
    public ArtistListAdapter(Function1<? super Artist, Unit> callback) {
        super();
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<Artist, Unit>) callback;
        this.artists = new ArrayList<>();
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" PUBLIC METHODS ">
    public final void setArtists(List<Artist> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // The caller's list is kept rather than copied, so outside edits to it change what rows
        // read even before another redraw is asked for.
        this.artists = list;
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
        // One handler per created holder; it receives the tapped holder and forwards it to this
        // adapter's onItemClicked.
        final class ItemClickHandler extends Lambda implements Function1 {
            ItemClickHandler() {
                super(1);
            }

            public final void handle(RecyclerView.ViewHolder holder) {
                Intrinsics.checkNotNullParameter(holder, "it");
                onItemClicked(ArtistListAdapter.this, holder);
            }

            @Override
            public Object invoke(java.lang.Object object) {
                handle((RecyclerView.ViewHolder) object);
                return Unit.INSTANCE;
            }
        }
        // The cast in onBindViewHolder relies on this being the only holder type created.
        return new ArtistViewHolder<>(binding, new ItemClickHandler());
    }

    @Override
    public int getItemCount() {
        return artists.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The row at a position binds the artist at the same index in artists.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((ArtistViewHolder) holder).bind(artists.get(position));
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc=" METHODS ">
    private final void onItemClicked(RecyclerView.ViewHolder viewHolder) {
        int pos;
        if (viewHolder != null) {
            // The adapter position is the row's index in artists at click time; for example, the
            // first row gives 0.
            pos = viewHolder.getAdapterPosition();
        } else {
            // A null holder is treated as the first row.
            pos = 0;
        }
        Artist artist = artists.get(pos);
        callback.invoke(artist);
    }

    /**
     * Static bridge that lets the handler class reach the private instance method.
     */
    public static final void onItemClicked(ArtistListAdapter artistListAdapter,
                                           RecyclerView.ViewHolder viewHolder) {
        artistListAdapter.onItemClicked(viewHolder);
    }
    // </editor-fold>

}
