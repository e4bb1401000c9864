/*
 * Binds a list of Wearable nodes to rows and turns a row tap into a call of onItemClick with that
 * row's node. Each view holder gets the inflated row binding and an ItemClickListener. Invoking
 * that listener with a holder routes through handleItemClick to notifyItemClicked, which looks the
 * node up by adapter position.
 */
package app.ui2;

import app.databinding.WatchSelectionBinding;
import com.google.android.gms.wearable.Node;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared with the caller, not copied, so the count and the binding follow that list's current
     * contents.
     */
    private List<? extends Node> items;
    private final Function1<Node, Unit> onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        final WatchSelectionBinding binding = WatchSelectionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        final class ItemClickListener extends Lambda implements Function1 {
            ItemClickListener() {
                super(1);
            }

            public final void onClick(final RecyclerView.ViewHolder it) {
                NodeAdapter.handleItemClick(NodeAdapter.this, it);
            }

            @Override
            public Object invoke(final Object o) {
                this.onClick((RecyclerView.ViewHolder) o);
                return Unit.INSTANCE;
            }
        }
        return new NodeViewHolder<>(binding, new ItemClickListener());
    }

    public NodeAdapter(final List<? extends Node> items, final Function1<? super Node, Unit> onItemClick) {
        this.items = items;
        this.onItemClick = (Function1<Node, Unit>) onItemClick;
    }

    /**
     * Static bridge from ItemClickListener to the private notifyItemClicked.
     */
    public static final void handleItemClick(NodeAdapter adapter, RecyclerView.ViewHolder viewHolder) {
        adapter.notifyItemClicked(viewHolder);
    }

    private final void notifyItemClicked(final RecyclerView.ViewHolder viewHolder) {
        int position;
        if (viewHolder != null) {
            // Whatever index getAdapterPosition() gives is used directly on items. It must lie within items for the
            // get to succeed.
            position = viewHolder.getAdapterPosition();
        }
        else {
            // A null holder falls back to the first item.
            position = 0;
        }

        this.onItemClick.invoke(this.items.get(position));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Every holder comes from onCreateViewHolder, so the cast to NodeViewHolder holds; position
     * indexes items directly.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((NodeViewHolder) holder).bind(this.items.get(position));
    }
}
