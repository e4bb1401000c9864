/*
 * Shows a list of StreamInfo rows in a RecyclerView and tracks one selected row. Each created view
 * holder is given a function that calls selectItem. selectItem passes the chosen StreamInfo to the
 * constructor callback, stores its position and rebinds every row. On each bind, the row gets its
 * own position together with selectedPosition.
 */
package app.artist;

import app.databinding.ItemStreamPhoneBinding;

import app.media2.StreamInfo;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class StreamInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function1<StreamInfo, Unit> callback;
    /**
     * Starts empty; setItems replaces it with the caller's list object itself rather than a copy.
     */
    private List<StreamInfo> items = new ArrayList();
    /**
     * Index into items; starts at 0 and setItems does not reset it.
     */
    private int selectedPosition;

    public StreamInfoAdapter(Function1<? super StreamInfo, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<StreamInfo, Unit>) callback;
    }

    private final void selectItem(RecyclerView.ViewHolder holder) {
        // A null holder falls back to position 0. The callback runs before selectedPosition is
        // updated.
        int position = holder != null ? holder.getAdapterPosition() : 0;
        StreamInfo item = items.get(position);
        callback.invoke(item);
        selectedPosition = position;
        // notifyDataSetChanged rebinds all rows, so both the previously and newly selected rows
        // are bound with the updated selectedPosition.
        notifyDataSetChanged();
    }

    public final void setItems(List<StreamInfo> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items = list;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates StreamInfoViewHolder instances.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((StreamInfoViewHolder) holder).bind(items.get(position), position, selectedPosition);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ItemStreamPhoneBinding binding = ItemStreamPhoneBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026t,\n                false)");
        // Invoking this function with a holder selects that holder's row; invoke delegates to
        // onClick and returns Unit, as Function1 requires.
        return new StreamInfoViewHolder<>(binding, new Function1<RecyclerView.ViewHolder, Unit>() {
            public final void onClick(RecyclerView.ViewHolder viewHolder) {
                Intrinsics.checkNotNullParameter(viewHolder, "it");
                selectItem(viewHolder);
            }

            @Override
            public Unit invoke(RecyclerView.ViewHolder viewHolder) {
                onClick(viewHolder);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public CharSequence onChange(int position) {
        return "";
    }
}
