/*
 * Abstract data-binding base for a transfer list row: it holds seven child views, including a
 * ProgressBar and a ProgressView, and a protected TransferMedia view model behind the abstract
 * setViewModel. The static inflate methods go through ViewDataBinding.inflateInternal with
 * item_transfer and cast the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.media2.TransferMedia;
import branoro.de.wearmedia.R;
import branoro.de.wearsync.home.view.ProgressView;

public abstract class ItemTransferBinding extends ViewDataBinding {
  public final ImageView icon;

  public final ProgressBar progressBar;

  /**
   * A public child field set from a constructor argument, separate from the _root view passed to
   * super.
   */
  public final ConstraintLayout rootView;

  public final TextView titleTextView;

  public final ProgressView progressView;

  public final ImageView imageView;

  public final TextView subTextView;

  /**
   * Left for subclasses to set; this class never writes it.
   */
  protected TransferMedia mViewModel;

  protected ItemTransferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ProgressBar progressBar, ConstraintLayout rootView, TextView titleTextView,
      ProgressView progressView, ImageView imageView, TextView subTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.progressView = progressView;
    this.imageView = imageView;
    this.subTextView = subTextView;
  }

  public abstract void setViewModel(TransferMedia viewModel);

  public static ItemTransferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Falls back to the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTransferBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    return (ItemTransferBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_transfer, parent, attachToParent, component);
  }
}
