/*
 * Binds one detail row for either a song item or a stream item, filling its text views and loading
 * circle-cropped art into it through Glide. The selection flag passed at construction switches
 * drag and swipe on or off together. The finger image is what the holder reports as its touch
 * target.
 */
package app.home.adapter;

import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import app.databinding.ItemDetailBinding;
import app.recycler.BaseViewHolder;

import image.FallbackArt;

import util.RandomUtils;

public final class MediaItemHolder extends BaseViewHolder<DetailItemModel> {
    private final ItemDetailBinding binding;
    /**
     * Set once per holder; it is the single value behind both isDragEnabled and isSwipeEnabled.
     */
    private final boolean selectionEnabled;

    public MediaItemHolder(ItemDetailBinding binding, boolean selectionEnabled) {
        super(binding.getRoot());
        this.binding = binding;
        this.selectionEnabled = selectionEnabled;
    }

    @Override
    public boolean isDragEnabled() {
        return selectionEnabled;
    }

    @Override
    public boolean isSwipeEnabled() {
        return selectionEnabled;
    }

    @Override
    public void bind(DetailItemModel item, int position) {
        // For song rows, the headline goes to the artist slot and the sub-headline to the title
        // slot. Art loads from the song's image path, and FallbackArt supplies art chosen for that
        // same path if the load fails. Items that are neither songs nor streams leave whatever an
        // earlier bind put into the row.
        if (item instanceof DetailItemModel.DetailSongItemModel) {
            DetailItemModel.DetailSongItemModel song = (DetailItemModel.DetailSongItemModel) item;
            binding.artistTextView.setText(song.getHeadline());
            binding.titleTextView.setText(song.getSubHeadline());
            binding.genreTextView.setText(song.getGenre());
            binding.durationTextView.setText(RandomUtils.formatDuration(song.getDuration()));
            Glide.with(itemView.getContext()).load(Uri.parse(song.getImagePath()))
                    .apply(RequestOptions.circleCropTransform())
                    .error(new FallbackArt(itemView.getContext()).forImage(song.getImagePath()))
                    .into(binding.artImageView);
        } else if (item instanceof DetailItemModel.DetailStreamItemModel) {
            DetailItemModel.DetailStreamItemModel stream = (DetailItemModel.DetailStreamItemModel) item;
            binding.artistTextView.setText(stream.getHeadline());
            // Streams show their URL in the title slot and no genre or duration, also on a
            // recycled song row.
            binding.titleTextView.setText(stream.getUrl());
            binding.genreTextView.setText("");
            binding.durationTextView.setText("");
            // Streams always get the default fallback art rather than art loaded from a path of
            // their own.
            Glide.with(itemView.getContext())
                    .load(new FallbackArt(itemView.getContext()).defaultArt())
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.artImageView);
        }
    }

    @Override
    public View getTouchTarget() {
        return binding.fingerImageView;
    }
}
