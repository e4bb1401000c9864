package listener;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Called with the holder whose row was clicked, so the adapter can read its current position.
 */
public interface HolderClickListener {
    /**
     * The position is read from the holder at click time, so moved rows report where they are now.
     */
    void onClick(RecyclerView.ViewHolder holder);
}
