/*
 * Builds the home screen as a vertical list of sections, each row hosting its own horizontal
 * RecyclerView filled by a new StartChildAdapter. A section with type ordinal 0 gets a header row
 * with a three-row horizontal grid, and any other ordinal gets a single horizontal line. A tap in
 * any child list reports a position, which this adapter maps back to that section's item and
 * passes to the caller's callback.
 */
package app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.media2.PlayedMedia;

import app.home.ParentItem;

import branoro.de.wearmedia.R;

/**
 * composite nested recyclerView
 */
public final class StartParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Function1<PlayedMedia, Unit> clickCallback;

    /**
     * Replaced as a whole by setParents; it starts empty, so the count is zero until data arrives.
     */
    private List<ParentItem> parents;
    private final RecyclerView.RecycledViewPool recycledViewPool;

    public StartParentAdapter(Function1<? super PlayedMedia, Unit> clickCallback) {
        this.clickCallback = (Function1<PlayedMedia, Unit>) clickCallback;
        parents = new ArrayList<>();
        recycledViewPool = new RecyclerView.RecycledViewPool();
    }

    /**
     * Stores the caller's list without copying it and without notifying, so the caller has to
     * trigger a notify call for the rows to update.
     */
    public void setParents(List<ParentItem> parents) {
        this.parents = parents;
    }

    @Override
    public int getItemCount() {
        return parents.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This ordinal selects the row layout here and also the cell layout inside
        // StartChildAdapter.
        return parents.get(position).getType().ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only these two holder classes are ever created, and each goes to its own binder.
        if (holder instanceof ParentHeaderHolder) {
            bindParentHeader((ParentHeaderHolder) holder, position);
        } else if (holder instanceof ParentSmallHolder) {
            bindParentSmall((ParentSmallHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new ParentHeaderHolder(
                    inflater.inflate(
                            R.layout.item_start_parent_header,
                            parent,
                            false
                    )
            );
        } else {
            return new ParentSmallHolder(
                    inflater.inflate(
                            R.layout.item_start_parent_small,
                            parent,
                            false
                    )
            );
        }
    }

    private void bindParentHeader(ParentHeaderHolder holder, int position) {
        ParentItem parent = parents.get(position);
        View itemView = holder.itemView;
        RecyclerView childRecyclerView =
                itemView.findViewById(R.id.startParentHeaderRecyclerView);
        ((TextView) itemView.findViewById(R.id.startParentTitleTextView)).setText(parent.getTitle());
        // Three rows laid out horizontally: items fill each column of three before the grid
        // extends sideways, so nine items make three columns.
        GridLayoutManager gridLayoutManager =
                new GridLayoutManager(
                        itemView.getContext(),
                        3,
                        LinearLayoutManager.HORIZONTAL,
                        false
                );
        childRecyclerView.setLayoutManager(gridLayoutManager);
        // A fresh child adapter is set on every bind, so a recycled row rebuilds its cells for the
        // new section, and the lambda captures that section.
        childRecyclerView.setAdapter(new StartChildAdapter(
                parent,
                index -> {
                    onChildClicked(parent, index);
                    return Unit.INSTANCE;
                }));
    }

    private void bindParentSmall(ParentSmallHolder holder, int position) {
        ParentItem parent = parents.get(position);
        View itemView = holder.itemView;
        RecyclerView childRecyclerView =
                itemView.findViewById(R.id.startParentSmallRecyclerView);
        ((TextView) itemView.findViewById(R.id.startParentSmallTitleTextView)).setText(parent.getTitle());
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        childRecyclerView.setLayoutManager(linearLayoutManager);
        childRecyclerView.setAdapter(new StartChildAdapter(
                parent,
                index -> {
                    onChildClicked(parent, index);
                    return Unit.INSTANCE;
                }));
    }

    /**
     * The index refers to the section's current item list, while StartChildAdapter captured its
     * list when it was created. Both must still be the same list for the tap to reach the item
     * that was shown.
     */
    private void onChildClicked(ParentItem parentItem, int index) {
        clickCallback.invoke(parentItem.getItems().get(index));
    }

    /**
     * Plain holders; the subclasses only let onBindViewHolder pick the right binder by instanceof.
     */
    public static class BaseParentHolder extends RecyclerView.ViewHolder {
        public BaseParentHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ParentHeaderHolder extends BaseParentHolder {
        public ParentHeaderHolder(View itemView) {
            super(itemView);
        }
    }

    public static final class ParentSmallHolder extends BaseParentHolder {
        public ParentSmallHolder(View itemView) {
            super(itemView);
        }
    }
}
