/*
 * Static helpers that fill the views of a transfer list row from a TransferMedia: size text,
 * progress bar visibility, header label, title, subtitle and destination line. Each takes the view
 * as receiver first and the item second, rejects null for both by throwing, then writes one
 * property of the view. None of them keep state, so they can be called again for every rebind.
 */
package app.transfer;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import common.FileSizeFormatter;

import branoro.de.wearmedia.R;

import app.media2.MediaItemType;
import app.media2.TransferMedia;

import kotlin.jvm.internal.Intrinsics;

public final class BindingAdapters {

  public static final void setFormattedSize(TextView receiver,
      TransferMedia item) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(item, "item");
    // Hands the item's file size to FileSizeFormatter.format, with true as its second argument,
    // and shows the returned text.
    receiver.setText(FileSizeFormatter.format(item.getFileSize(), true));
  }

  public static final void setProgressVisibility(ProgressBar receiver, TransferMedia item) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(item, "item");
    // areEqual is null-safe, so only the exact status string IN_PROGRESS shows the bar; any other
    // status, null included, makes it INVISIBLE, which keeps its layout space.
    boolean inProgress = Intrinsics.areEqual(item.getCopyStatus(), "IN_PROGRESS");
    receiver.setVisibility((!inProgress ? View.INVISIBLE : View.VISIBLE));
  }

  public static final void setHeaderType(TextView receiver, TransferMedia item) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(item, "item");
    String type;
    // The type is read once into type inside the first test and then compared in turn against the
    // names of six header kinds, showing the matching localized string; for example, a type equal
    // to ITEM_ALBUM_HEADER's name shows transfer_header_type_album. A type matching none,
    // including null, falls through to the fixed text Playlist, which is not taken from resources.
    receiver
        .setText(Intrinsics
            .areEqual(type = item.getType(), MediaItemType.ITEM_PLAYLIST_HEADER.name()) ? receiver.getContext()
            .getString(R.string.transfer_header_type)
            : (Intrinsics
                .areEqual(type, MediaItemType.ITEM_FILE_HEADER.name()) ? receiver.getContext()
                .getString(R.string.transfer_header_type_folder)
                : (Intrinsics
                    .areEqual(type, MediaItemType.ITEM_STREAM_HEADER.name()) ? receiver
                    .getContext().getString(R.string.transfer_header_type_stream)
                    : (Intrinsics
                        .areEqual(type, MediaItemType.ITEM_ALBUM_HEADER.name()) ? receiver
                        .getContext().getString(R.string.transfer_header_type_album)
                        : (Intrinsics
                            .areEqual(type, MediaItemType.ITEM_ARTIST_HEADER.name()) ? receiver
                            .getContext().getString(R.string.transfer_header_type_artist)
                            : (Intrinsics.areEqual(type,
                                MediaItemType.ITEM_PODCAST_HEADER.name()) ? receiver.getContext()
                                .getString(R.string.transfer_header_type_podcast)
                                : "Playlist"))))));
  }

  public static final void setTitle(TextView receiver, TransferMedia item) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(item, "item");
    receiver.setText(item.getFileName());
  }

  public static final void setSubtitle(TextView receiver, TransferMedia item) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(item, "item");
    receiver.setText(item.getTypeName());
  }

  public static final void setDestinationText(TextView receiver, TransferMedia item) {
    Intrinsics.checkNotNullParameter(receiver, "<this>");
    Intrinsics.checkNotNullParameter(item, "item");
    // Builds the localized transfer_destination text, then a colon and a space, then the path; a
    // null path is appended by StringBuilder as the text null.
    StringBuilder text = new StringBuilder();
    text.append(receiver.getContext().getString(R.string.transfer_destination)).append(": ");
    text.append(item.getDestinationPath());
    receiver.setText(text.toString());
  }
}
