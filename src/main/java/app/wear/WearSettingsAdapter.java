/*
 * Shows a list of WearMenuItemModel rows as CardTextBinding cards, binding each row together with
 * one shared MenuValues object. A click on a holder goes through dispatchClick to handleClick,
 * which looks up the clicked item and passes it with its position to the callback, without storing
 * a selection or redrawing. setItems replaces the list and redraws all rows.
 */
package app.wear;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.CardTextBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import logging.Logger;

import kotlin.Unit;

public final class WearSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Receives the clicked item and its adapter position.
     */
    private final Function2<WearMenuItemModel, Integer, Unit> callback;
    private List<WearMenuItemModel> items = new ArrayList<>();
    // no-argument constructor: takes the defaults of all four flags
    private MenuValues settings = new MenuValues();

    public WearSettingsAdapter(Function2<? super WearMenuItemModel, ? super Integer, Unit> callback) {
        this.callback = (Function2<WearMenuItemModel, Integer, Unit>) callback;
    }

    private final void handleClick(RecyclerView.ViewHolder viewHolder) {
        // A null holder maps to row 0.
        int position = viewHolder != null ? viewHolder.getAdapterPosition() : 0;
        // NO_POSITION means the row is gone or not yet laid out, so the click is ignored.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        WearMenuItemModel item = this.items.get(position);
        // No redraw follows, so anything the callback changes in settings shows only once rows are
        // rebound.
        this.callback.invoke(item, position);
    }

    public final void setItems(List<WearMenuItemModel> list) {
        Logger.log("addAll: " + list.size());
        // Kept by reference, so later edits to the caller's list show only after another notify.
        this.items = list;
        this.notifyDataSetChanged();
    }

    /**
     * Returns the same instance every holder is bound with, so changing its fields affects all
     * rows at their next bind, which nothing here triggers.
     */
    public final MenuValues getSettings() {
        return this.settings;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MenuItemHolder menuItemHolder = (MenuItemHolder)viewHolder;
        WearMenuItemModel item = this.items.get(position);
        // Every row receives the same settings object alongside its own item.
        menuItemHolder.bind(item, this.settings, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CardTextBinding cardTextBinding = CardTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Adapts the click into the one-argument Kotlin function MenuItemHolder expects; invoke
        // casts its argument and returns Unit.
        final class ClickListener extends Lambda implements Function1 {
            ClickListener() {
                super(1);
            }

            public final void onClick(RecyclerView.ViewHolder it) {
                WearSettingsAdapter.dispatchClick(WearSettingsAdapter.this, it);
            }

            @Override
            public Object invoke(Object o) {
                onClick((RecyclerView.ViewHolder)o);
                return Unit.INSTANCE;
            }
        }
        return new MenuItemHolder(cardTextBinding, new ClickListener());
    }

    // Lets the click listener reach the private click handler.
    public static final void dispatchClick(WearSettingsAdapter adapter, RecyclerView.ViewHolder holder) {
        adapter.handleClick(holder);
    }
}
