/*
 * Abstract data-binding base for a menu row, holding its icon and text views; inflateInternal
 * inflates item_menu and returns the binding made for it, cast here to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import branoro.de.wearmedia.R;

public abstract class ItemMenuBinding extends ViewDataBinding {
  public final ImageView menuIcon;

  public final TextView menuText;

  protected ItemMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menuIcon, TextView menuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  public static ItemMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast assumes the binding produced for item_menu extends this class.
    return (ItemMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_menu, parent, attachToParent, component);
  }
}
