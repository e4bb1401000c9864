/*
 * Exposes the album row's five views as final fields, each set once in the constructor from views
 * a subclass has already found. Both inflate forms end in inflateInternal with
 * R.layout.item_home_album and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import branoro.de.wearmedia.R;

/**
 * Base data binding for item_home_album (implemented by ItemHomeAlbumBinding), giving typed access
 * to the album row's views.
 */
public abstract class AlbumItemBinding extends ViewDataBinding {
  public final ImageView albumArt;

  public final TextView albumName;

  public final ImageView albumNewImageView;

  public final TextView artistName;

  public final TextView songAmount;

  /**
   * Each view goes to the field of its own name. ItemHomeAlbumBinding passes bindings[3] as
   * albumName and bindings[2] as albumNewImageView, matching the slots its id map gives those
   * views.
   */
  protected AlbumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView albumArt, TextView albumName, ImageView albumNewImageView, TextView artistName,
      TextView songAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumArt = albumArt;
    this.albumName = albumName;
    this.albumNewImageView = albumNewImageView;
    this.artistName = artistName;
    this.songAmount = songAmount;
  }

  public static AlbumItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlbumItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast throws ClassCastException unless the layout's binding is this type or a subclass.
    return (AlbumItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_album, parent, attachToParent, component);
  }
}
