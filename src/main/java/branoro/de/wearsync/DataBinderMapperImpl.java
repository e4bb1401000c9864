/*
 * Maps this module's data-binding layouts to their generated binding classes. The static table
 * turns a layout resource id into a local id from 1 to 7, and getDataBinder uses that id to pick
 * the binding after checking the root view's tag. getLayoutId goes the other way, from tag to
 * resource id. Layouts not in the table get null or 0 here, and collectDependencies lists the
 * mappers of the library modules that cover their own layouts.
 */
package branoro.de.wearsync;

import app.databinding.ItemHomeAlbumBinding;
import app.databinding.ArtistItemBindingImpl;
import app.databinding.ItemMenuBindingImpl;
import app.databinding.TransferStatusBindingImpl;
import app.databinding.TransferHeaderBindingImpl;
import app.databinding.TransferFragmentBindingImpl;
import app.databinding.ItemDetailBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

import branoro.de.wearmedia.R;

public class DataBinderMapperImpl extends DataBinderMapper {
  // layout resource id -> local binding id
  private static final SparseIntArray LAYOUT_IDS;
  
  static {
    // The capacity of 7 matches the seven entries. Local ids only need to be positive and
    // distinct, since get returns 0 for an unlisted layout.
    SparseIntArray sparseIntArray = new SparseIntArray(7);
    LAYOUT_IDS = sparseIntArray;
    sparseIntArray.put(R.layout.fragment_transfer, 1);
    LAYOUT_IDS.put(R.layout.item_detail, 2);
    LAYOUT_IDS.put(R.layout.item_home_album, 3);
    LAYOUT_IDS.put(R.layout.item_home_artist, 4);
    LAYOUT_IDS.put(R.layout.item_menu, 5);
    LAYOUT_IDS.put(R.layout.item_transfer, 6);
    LAYOUT_IDS.put(R.layout.item_transfer_header, 7);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the two mappers added below: the androidx base adapters mapper and the core module's
    // mapper.
    ArrayList<DataBinderMapper> arrayList = new ArrayList(2);
    arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    arrayList.add(new fds.com.app_fds_core.DataBinderMapperImpl());
    return arrayList;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layout id yields 0, which skips straight to the final null.
    layoutId = LAYOUT_IDS.get(layoutId);
    if (layoutId > 0) {
      // A missing tag throws. A tag from a different layout throws with the received value in the
      // message.
      Object tag = view.getTag();
      if (tag != null) {
        // Local id 1 breaks out of the switch to the fragment_transfer check below. Ids 2 to 7
        // return or throw inside the switch, and any other positive id returns null.
        switch (layoutId) {
          default:
            return null;
          case 7:
            if ("layout/item_transfer_header_0".equals(tag))
              return new TransferHeaderBindingImpl(component, view); 
            throw new IllegalArgumentException("The tag for item_transfer_header is invalid. Received: " + tag);
          case 6:
            if ("layout/item_transfer_0".equals(tag))
              return new TransferStatusBindingImpl(component, view); 
            throw new IllegalArgumentException("The tag for item_transfer is invalid. Received: " + tag);
          case 5:
            if ("layout/item_menu_0".equals(tag))
              return new ItemMenuBindingImpl(component, view); 
            throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
          case 4:
            if ("layout/item_home_artist_0".equals(tag))
              return new ArtistItemBindingImpl(component, view); 
            throw new IllegalArgumentException("The tag for item_home_artist is invalid. Received: " + tag);
          case 3:
            if ("layout/item_home_album_0".equals(tag))
              return new ItemHomeAlbumBinding(component, view); 
            throw new IllegalArgumentException("The tag for item_home_album is invalid. Received: " + tag);
          case 2:
            if ("layout/item_detail_0".equals(tag))
              return new ItemDetailBindingImpl(component, view); 
            throw new IllegalArgumentException("The tag for item_detail is invalid. Received: " + tag);
          case 1:
            break;
        } 
        if ("layout/fragment_transfer_0".equals(tag))
          return new TransferFragmentBindingImpl(component, view); 
        throw new IllegalArgumentException("The tag for fragment_transfer is invalid. Received: " + tag);
      } 
      throw new RuntimeException("view must have a tag");
    } 
    return null;
  }
  
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // On this multi-root path the result is null for no views, for an unlisted layout, or when the
    // first view has a tag. Only a listed layout whose first view is untagged throws.
    if (views != null && views.length != 0) {
      if (LAYOUT_IDS.get(layoutId) <= 0)
        return null; 
      if (views[0].getTag() != null)
        return null; 
      throw new RuntimeException("view must have a tag");
    } 
    return null;
  }

  /**
   * Declared by DataBinderMapper: maps a root view's layout tag back to its layout id, 0 for tags
   * this mapper does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0. Each known tag maps back to the same resource id that is
    // registered in LAYOUT_IDS.
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_transfer_0":
        return R.layout.fragment_transfer;
      case "layout/item_detail_0":
        return R.layout.item_detail;
      case "layout/item_home_album_0":
        return R.layout.item_home_album;
      case "layout/item_home_artist_0":
        return R.layout.item_home_artist;
      case "layout/item_menu_0":
        return R.layout.item_menu;
      case "layout/item_transfer_0":
        return R.layout.item_transfer;
      case "layout/item_transfer_header_0":
        return R.layout.item_transfer_header;
    }
    return 0;
  }

  /**
   * Declared by DataBinderMapper. Only the binding ids used here are known: 0 (all properties) and
   * 2 (viewModel, as the setVariable methods use it).
   */
  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case 0:
        return "_all";
      case 2:
        return "viewModel";
    }
    return null;
  }
}
