/*
 * Draws the items of one home-screen section as cells in a nested RecyclerView. The section's type
 * ordinal picks small, big or header cells, so every cell in one adapter uses the same layout. The
 * item list is taken from the section once, at construction. Each bind chooses art, title text and
 * background from the item's type string, and the playlist values "1", "2" and "3" map to the all,
 * favorite and recently played labels. A tap reports only the cell position, which
 * StartParentAdapter turns back into an item.
 */
package app.home.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.media2.PlayedMedia;

import app.home.ParentItem;

import image.FallbackArt;

import branoro.de.wearmedia.R;
import branoro.de.wearsync.home.view.RoundCornersImageView;

public final class StartChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Source of both the item list and the single view type that all cells share.
     */
    private final ParentItem startParentModel;
    private final Function1<Integer, Unit> clickCallback;

    /**
     * Fetched once in the constructor; if the section later returns a different list object, this
     * adapter keeps showing the old one.
     */
    private List<PlayedMedia> childItems;

    public StartChildAdapter(ParentItem startParentModel, Function1<? super Integer, Unit> clickCallback) {
        this.startParentModel = startParentModel;
        this.clickCallback = (Function1<Integer, Unit>) clickCallback;
        childItems = startParentModel.getItems();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch follows the holder class made in onCreateViewHolder; a holder of any other
        // class is left unbound.
        if (holder instanceof SmallChildHolder) {
            bindSmallChild((SmallChildHolder) holder, position);
        } else if (holder instanceof BigChildHolder) {
            bindBigChild((BigChildHolder) holder, position);
        } else if (holder instanceof HeaderChildHolder) {
            bindHeaderChild((HeaderChildHolder) holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Ordinal 1 gives small cells and 2 gives big cells; every other ordinal, 0 included,
        // gives a header cell. StartParentAdapter uses the same ordinal to choose its own row
        // layout.
        switch (viewType) {
            case 1:
                return new SmallChildHolder(
                        inflater.inflate(
                                R.layout.item_start_child_small,
                                parent,
                                false
                        ), clickCallback
                );
            case 2:
                return new BigChildHolder(
                        inflater.inflate(
                                R.layout.item_start_child_big,
                                parent,
                                false
                        ), clickCallback
                );
            default:
                return new HeaderChildHolder(
                        inflater.inflate(
                                R.layout.item_start_child_header,
                                parent,
                                false
                        ), clickCallback
                );
        }
    }

    @Override
    public int getItemCount() {
        return childItems.size();
    }

    // all children of a parent share the parent's view type
    @Override
    public int getItemViewType(int position) {
        return startParentModel.getType().ordinal();
    }

    private void bindSmallChild(SmallChildHolder holder, int position) {
        PlayedMedia child = childItems.get(position);
        View itemView = holder.itemView;
        TextView titleTextView = itemView.findViewById(R.id.childSmallTextView);
        RoundCornersImageView imageView = itemView.findViewById(R.id.childSmallImageView);
        View dimView = itemView.findViewById(R.id.childDimView);
        TextView subTitleTextView = itemView.findViewById(R.id.childSmallSubTextView);
        titleTextView.setText(child.getTitle());
        imageView.setSize(itemView.getResources().getDimension(R.dimen.start_small_item_size));
        // The dim overlay is reset to visible on every bind because the favorites case hides it,
        // and a recycled cell would otherwise stay undimmed.
        dimView.setVisibility(View.VISIBLE);
        // Cells without loaded art must not keep a recycled cell's picture or pending load.
        Glide.with(itemView.getContext()).clear(imageView);
        imageView.setImageDrawable(null);
        // Genre, stream, stream_playlist and the favorite playlist return early and never start a
        // Glide load, so they rely on the clear above. Album, artist, the other playlists and any
        // unknown type fall through to the load at the end.
        switch (child.getType()) {
            case "album":
                imageView.setRoundCorners(true);
                subTitleTextView.setText(child.getSubTitle());
                subTitleTextView.setVisibility(View.VISIBLE);
                break;
            case "artist":
                imageView.setRoundCorners(true);
                subTitleTextView.setVisibility(View.GONE);
                break;
            case "genre":
                imageView.setRoundCorners(true);
                // Resource 0 removes the title's background, and a round shape stands in for
                // loaded art.
                titleTextView.setBackgroundResource(0);
                imageView.setBackgroundResource(R.drawable.shape_home_item_round_small);
                return;
            case "playlist":
                // Playlist value "2" gets the favorite label and heart icon, with no dim layer.
                if (Intrinsics.areEqual(child.getValue(), "2")) {
                    titleTextView.setText(itemView.getContext().getResources().getString(R.string.favorite_songs));
                    imageView.setImageResource(R.drawable.ic_favorite_24px);
                    dimView.setVisibility(View.GONE);
                    return;
                } else {
                    // Values "1" and "3" replace the title with the all or recently played label,
                    // and any other value keeps the item's own title. The value is then written
                    // into the item as its image path. This changes the PlayedMedia held by the
                    // section, and the Glide load below then uses that value as its path.
                    if (Intrinsics.areEqual(child.getValue(), "1")) {
                        titleTextView.setText(itemView.getContext().getResources().getString(R.string.all_songs));
                    }
                    if (Intrinsics.areEqual(child.getValue(), "3")) {
                        titleTextView.setText(itemView.getContext().getResources().getString(R.string.recently_played_songs));
                    }
                    dimView.setBackgroundResource(R.drawable.shape_home_item);
                    child.setImagePath(child.getValue());
                }
                break;
            // Streams and stream playlists share the same radio background and skip image loading.
            case "stream":
                imageView.setRoundCorners(true);
                titleTextView.setBackgroundResource(0);
                imageView.setBackgroundResource(R.drawable.layerlist_home_item_radio_round_small);
                return;
            case "stream_playlist":
                imageView.setRoundCorners(true);
                titleTextView.setBackgroundResource(0);
                imageView.setBackgroundResource(R.drawable.layerlist_home_item_radio_round_small);
                return;
            default:
                break;
        }
        // Loads circle-cropped art from the image path; on failure FallbackArt supplies art chosen
        // for the same path.
        Glide.with(itemView.getContext()).load(Uri.parse(child.getImagePath()))
                .apply(RequestOptions.circleCropTransform())
                .error(new FallbackArt(itemView.getContext()).forImage(child.getImagePath()))
                .into(imageView);
    }

    /**
     * Header cells are keyed only by the item's value, not by its type. Value "2" shows the
     * favorite label and icon and returns. Values "1" and "3" set their labels, and any other
     * value sets no title. In every case except the favorite, the value becomes the image path
     * before the load.
     */
    private void bindHeaderChild(HeaderChildHolder holder, int position) {
        PlayedMedia child = childItems.get(position);
        View itemView = holder.itemView;
        TextView titleTextView = itemView.findViewById(R.id.childHeaderTextView);
        ImageView imageView = itemView.findViewById(R.id.childHeaderImageView);
        switch (child.getValue()) {
            case "2":
                titleTextView.setText(itemView.getContext().getResources().getString(R.string.favorite_songs));
                imageView.setImageResource(R.drawable.ic_favorite_24px);
                return;
            case "1":
                titleTextView.setText(itemView.getContext().getResources().getString(R.string.all_songs));
                break;
            case "3":
                titleTextView.setText(itemView.getContext().getResources().getString(R.string.recently_played_songs));
                break;
            default:
                break;
        }
        child.setImagePath(child.getValue());
        Glide.with(itemView.getContext()).load(Uri.parse(child.getImagePath()))
                .apply(RequestOptions.circleCropTransform())
                .error(new FallbackArt(itemView.getContext()).forImage(child.getImagePath()))
                .into(imageView);
    }

    /**
     * Big cells follow the small-cell rules for album, artist, genre and playlist items. They have
     * no stream cases, so stream items fall to the default and load art from their image path.
     */
    private void bindBigChild(BigChildHolder holder, int position) {
        PlayedMedia child = childItems.get(position);
        View itemView = holder.itemView;

        TextView titleTextView = itemView.findViewById(R.id.childBigTextView);
        RoundCornersImageView imageView = itemView.findViewById(R.id.childBigImageView);
        View dimView = itemView.findViewById(R.id.childBigDimView);
        TextView subTitleTextView = itemView.findViewById(R.id.childBigSubTextView);
        // findViewById returns null when the big layout lacks this id, which is why the genre case
        // checks for null.
        TextView smallTitleTextView = itemView.findViewById(R.id.childSmallTextView);
        titleTextView.setText(child.getTitle());
        imageView.setSize(itemView.getResources().getDimension(R.dimen.start_big_item_size));
        dimView.setVisibility(View.VISIBLE);
        switch (child.getType()) {
            case "album":
                imageView.setRoundCorners(true);
                subTitleTextView.setText(child.getSubTitle());
                subTitleTextView.setVisibility(View.VISIBLE);
                break;
            case "artist":
                imageView.setRoundCorners(true);
                subTitleTextView.setVisibility(View.GONE);
                break;
            case "genre":
                if (smallTitleTextView != null) {
                    smallTitleTextView.setBackgroundResource(0);
                }
                imageView.setRoundCorners(true);
                imageView.setBackgroundResource(R.drawable.shape_home_item_round_big);
                return;
            case "playlist":
                if (Intrinsics.areEqual(child.getValue(), "2")) {
                    titleTextView.setText(itemView.getContext().getResources().getString(R.string.favorite_songs));
                    imageView.setImageResource(R.drawable.ic_favorite_24px);
                    dimView.setVisibility(View.GONE);
                    return;
                } else {
                    if (Intrinsics.areEqual(child.getValue(), "1")) {
                        titleTextView.setText(itemView.getContext().getResources().getString(R.string.all_songs));
                    }
                    if (Intrinsics.areEqual(child.getValue(), "3")) {
                        titleTextView.setText(itemView.getContext().getResources().getString(R.string.recently_played_songs));
                    }
                    dimView.setBackgroundResource(R.drawable.shape_home_item);
                    child.setImagePath(child.getValue());
                }
                break;
            default:
                break;
        }
        Glide.with(itemView.getContext()).load(Uri.parse(child.getImagePath()))
                .apply(RequestOptions.circleCropTransform())
                .error(new FallbackArt(itemView.getContext()).forImage(child.getImagePath()))
                .into(imageView);
    }

    /**
     * Shared click wiring for all three cell kinds. The position is read at tap time rather than
     * bind time, so it stays current after items move.
     */
    public static class BaseChildHolder extends RecyclerView.ViewHolder {
        public BaseChildHolder(View itemView, Function1<? super Integer, Unit> clickCallback) {
            super(itemView);
            itemView.setOnClickListener(view -> {
                // NO_POSITION: the holder has no position, for example while the section is rebuilt
                if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                    clickCallback.invoke(getAdapterPosition());
                }
            });
        }
    }

    /**
     * These three subclasses add nothing; they exist so that onBindViewHolder can tell the cell
     * kinds apart with instanceof.
     */
    public static final class SmallChildHolder extends BaseChildHolder {
        public SmallChildHolder(View itemView, Function1<? super Integer, Unit> clickCallback) {
            super(itemView, clickCallback);
        }
    }

    public static final class BigChildHolder extends BaseChildHolder {
        public BigChildHolder(View itemView, Function1<? super Integer, Unit> clickCallback) {
            super(itemView, clickCallback);
        }
    }

    public static final class HeaderChildHolder extends BaseChildHolder {
        public HeaderChildHolder(View itemView, Function1<? super Integer, Unit> clickCallback) {
            super(itemView, clickCallback);
        }
    }
}
