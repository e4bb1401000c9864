/*
 * A RecyclerView adapter that shows ContextMenuItems in ItemMenuBinding rows and reports taps.
 * Each holder gets a lambda that sends the holder back to handleItemClick, which looks up the item
 * at the holder's current adapter position and passes it to the caller's callback.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemMenuBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import menu.ContextMenuItem;

import org.jetbrains.annotations.NotNull;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    private final Function1<ContextMenuItem, Unit> onItemClick;

    @NotNull
    private List<ContextMenuItem> items;

    public MenuAdapter(@NotNull List<ContextMenuItem> items, @NotNull Function1<? super ContextMenuItem, Unit> callback) {
        this.items = items;
        this.onItemClick = (Function1<ContextMenuItem, Unit>) callback;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemMenuBinding itemBinding = ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The click lambda receives the holder itself, so the position is read at tap time rather
        // than at bind time.
        return new MenuViewHolder<>(itemBinding, it -> {
            handleItemClick(it);
            return Unit.INSTANCE;
        });
    }

    private final void handleItemClick(RecyclerView.ViewHolder holder) {
        // With a null holder the first item is reported.
        onItemClick.invoke(items.get(holder != null ? holder.getAdapterPosition() : 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MenuViewHolder instances.
     */
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((MenuViewHolder)holder).bind(items.get(position));
    }
}
