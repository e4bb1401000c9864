/*
 * Declares typed fields for the seven children of the item_detail layout, four text views and
 * three image views, each set once through the protected constructor. Because the class is
 * abstract, inflating goes through ViewDataBinding.inflateInternal, which returns the binding
 * object for that layout; the result is cast back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import branoro.de.wearmedia.R;

public abstract class ItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView artImageView;

  @NonNull
  public final TextView artistTextView;

  @NonNull
  public final TextView durationTextView;

  @NonNull
  public final ImageView fingerImageView;

  @NonNull
  public final TextView genreTextView;

  @NonNull
  public final ImageView playImageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * _localFieldCount is handed straight to ViewDataBinding as the number of observed fields the
   * subclass tracks; ItemDetailBindingImpl passes 0 because it observes nothing.
   */
  protected ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView artImageView, TextView artistTextView, TextView durationTextView,
      ImageView fingerImageView, TextView genreTextView, ImageView playImageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artImageView = artImageView;
    this.artistTextView = artistTextView;
    this.durationTextView = durationTextView;
    this.fingerImageView = fingerImageView;
    this.genreTextView = genreTextView;
    this.playImageView = playImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast succeeds only if the binding created for R.layout.item_detail extends
    // ItemDetailBinding, as ItemDetailBindingImpl does.
    return (ItemDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_detail, root, attachToRoot, bindingComponent);
  }
}
