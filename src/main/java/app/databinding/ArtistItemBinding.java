/*
 * Exposes the artist row's five views as final fields, set once in the constructor. Both inflate
 * forms end in inflateInternal with R.layout.item_home_artist and cast the result to this type.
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
 * Base data binding for item_home_artist (implemented by ArtistItemBindingImpl), giving typed
 * access to the artist row's views.
 */
public abstract class ArtistItemBinding extends ViewDataBinding {
  /** artistAmountTextView */
  public final TextView songAmount;

  /** artistArtImageView */
  public final ImageView artistArt;

  /**
   * This field and artistNewImageView keep their constructor parameter names; the other three take
   * new ones.
   */
  public final ImageView artistMoreImageView;

  public final ImageView artistNewImageView;

  /** artistTextView */
  public final TextView artistName;

  /**
   * Parameters are not in field order: the first TextView becomes songAmount and the last becomes
   * artistName. Both are TextViews and three arguments are ImageViews, so swapping two of the same
   * type still compiles but binds the wrong views.
   */
  protected ArtistItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView artistAmountTextView, ImageView artistArtImageView, ImageView artistMoreImageView,
      ImageView artistNewImageView, TextView artistTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.songAmount = artistAmountTextView;
    this.artistArt = artistArtImageView;
    this.artistMoreImageView = artistMoreImageView;
    this.artistNewImageView = artistNewImageView;
    this.artistName = artistTextView;
  }

  public static ArtistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument form.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArtistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast throws ClassCastException unless the layout's binding is this type or a subclass.
    return (ArtistItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_home_artist, parent, attachToParent, component);
  }
}
