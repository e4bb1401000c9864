package app.ui2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ItemMenuBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import menu.MenuItem2;

import org.jetbrains.annotations.NotNull;

public final class MenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    @NotNull
    private final Function1<MenuItem2, Unit> onItemClick;

    @NotNull
    private List<MenuItem2> items;

    public MenuAdapter(@NotNull List<MenuItem2> items, @NotNull Function1<? super MenuItem2, Unit> callback) {
        this.items = items;
        this.onItemClick = (Function1<MenuItem2, Unit>) callback;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ItemMenuBinding itemBinding = ItemMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MenuViewHolder<>(itemBinding, it -> {
            handleItemClick(it);
            return Unit.INSTANCE;
        });
    }

    /**
     * A null holder maps to the first item, which throws when the menu list is empty.
     */
    private final void handleItemClick(RecyclerView.ViewHolder holder) {
        onItemClick.invoke(items.get(holder != null ? holder.getAdapterPosition() : 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        ((MenuViewHolder)holder).bind(items.get(position));
    }
}
