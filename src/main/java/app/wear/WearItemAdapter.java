/*
 * Shows a list of PlayerItemModel rows as CardDetailBinding cards in a RecyclerView and tracks one
 * selected row. Each holder gets a click listener that goes through dispatchClick to handleClick,
 * which passes the item and its position to the callback, stores that position as selected and
 * redraws every row so bind receives the new index. setItems replaces the whole list and redraws.
 */
package app.wear;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CardDetailBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import logging.Logger;

import kotlin.Unit;

public final class WearItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    private final Function2<PlayerItemModel, Integer, Unit> callback;
    private List<PlayerItemModel> items = new ArrayList<>();
    /**
     * Index handed to each holder's bind; starts at 0 and setItems leaves it unchanged.
     */
    private int selectedPosition;

    public WearItemAdapter(Function2<? super PlayerItemModel, ? super Integer, Unit> callback) {
        this.callback = (Function2<PlayerItemModel, Integer, Unit>) callback;
    }

    private final void handleClick(RecyclerView.ViewHolder holder) {
        // A null holder maps to row 0, while NO_POSITION (a row removed or not yet laid out) drops
        // the click.
        int position = holder != null ? holder.getAdapterPosition() : 0;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        PlayerItemModel item = this.items.get(position);
        this.callback.invoke(item, position);
        // The callback runs before this store, so during the callback getSelectedPosition still
        // returns the previous row.
        this.selectedPosition = position;
        // A full redraw, so both the previously and the newly selected rows rebind with the new
        // index.
        this.notifyDataSetChanged();
    }

    public final void setItems(List<PlayerItemModel> list) {
        Logger.log("addAll: " + list.size());
        // Kept by reference, so later edits to the caller's list show only after another notify.
        this.items = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        WearItemHolder holder = (WearItemHolder)viewHolder;
        PlayerItemModel item = this.items.get(position);
        holder.bind(item, position, this.selectedPosition);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardDetailBinding cardDetailBinding = CardDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Wraps the click as the one-argument Kotlin function WearItemHolder takes; invoke casts
        // its argument to a ViewHolder and returns Unit.
        final class ClickListener extends Lambda implements Function1 {
            ClickListener() {
                super(1);
            }

            public final void onClick(RecyclerView.ViewHolder it) {
                WearItemAdapter.dispatchClick(WearItemAdapter.this, it);
            }

            @Override
            public Object invoke(Object o) {
                onClick((RecyclerView.ViewHolder)o);
                return Unit.INSTANCE;
            }
        }
        return new WearItemHolder(cardDetailBinding, new ClickListener());
    }

    // Lets the click listener reach the private click handler.
    public static final void dispatchClick(WearItemAdapter adapter, RecyclerView.ViewHolder holder) {
        adapter.handleClick(holder);
    }

    public final int getSelectedPosition() { return this.selectedPosition; }

    /**
     * Only stores the index and requests no redraw, so rows already bound are not rebound with it
     * until the next notify.
     */
    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
