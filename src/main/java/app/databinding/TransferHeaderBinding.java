/*
 * Declares the typed surface of the transfer header row from item_transfer_header: a set of view
 * fields, the bound TransferMedia and an abstract setter for it. inflate delegates to the data
 * binding library, which builds the concrete subclass that maps the views and applies item to
 * them. Subclasses receive the views through the protected constructor and keep item current.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.media2.TransferMedia;

/**
 * The view fields are final and filled once by the constructor; only item changes over the
 * binding's life.
 */
public abstract class TransferHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View topGradientView;

  /**
   * The TransferMedia most recently passed to setViewModel, or null before the first call or after
   * a null is set.
   */
  protected TransferMedia item;

  protected TransferHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowImageView, TextView titleTextView, TextView subtitleTextView,
      TextView statusTextView, ConstraintLayout rootLayout, View topGradientView) {
    // _localFieldCount tells the base class how many observable fields this binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImageView = arrowImageView;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.statusTextView = statusTextView;
    this.rootLayout = rootLayout;
    this.topGradientView = topGradientView;
  }

  /**
   * Implementations store the model in item and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable TransferMedia viewModel);

  @NonNull
  public static TransferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TransferHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates item_transfer_header into root, optionally attaching it, and
    // returns the binding that the data binding library creates for that layout.
    return ViewDataBinding.inflateInternal(inflater, branoro.de.wearmedia.R.layout.item_transfer_header, root, attachToRoot, bindingComponent);
  }
}
