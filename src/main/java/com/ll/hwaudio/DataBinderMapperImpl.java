/*
 * Maps data-binding layout resource ids and view tags to binding classes for two list item
 * layouts, and lists six other mappers in collectDependencies for lookups it does not cover.
 * getDataBinder first turns the resource id into a local code through INTERNAL_LAYOUT_ID_LOOKUP,
 * then checks the view's tag before building a binding. getLayoutId and convertBrIdToString answer
 * the reverse lookups from two nested tables.
 */
package com.ll.hwaudio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ll.hwaudio.databinding.ItemAudioFileBindingImpl;
import com.ll.hwaudio.databinding.ItemSoundTypeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ITEMAUDIOFILE = 1;

  private static final int LAYOUT_ITEMSOUNDTYPE = 2;

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not one of these two.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_file, LAYOUT_ITEMAUDIOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_type, LAYOUT_ITEMSOUNDTYPE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.item_sound_type yields 2 and takes the second case, while any other
    // layout id yields 0 and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMAUDIOFILE: {
          // The tag must match this string exactly, and any other non-null tag throws
          // IllegalArgumentException naming the value received.
          if("layout/item_audio_file_0".equals(tag)) {
            return new ItemAudioFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_audio_file is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDTYPE: {
          if("layout/item_sound_type_0".equals(tag)) {
            return new ItemSoundTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_type is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or one missing from the table gives 0. For example, "layout/item_audio_file_0"
    // gives R.layout.item_audio_file.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for any id other than 0, 1 and 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list is built on each call, sized for the six mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixlevel.lib_audioselect.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lansadex.lib_base.DataBinderMapperImpl());
    result.add(new com.calnobex.tinyview.DataBinderMapperImpl());
    result.add(new com.zenvatro.lib_audio_track.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, its table is filled only when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "entity");
      sKeys.put(2, "song");
    }
  }

  /**
   * Filled only when getLayoutId first reads it, and keyed by the same tag strings that
   * getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/item_audio_file_0", R.layout.item_audio_file);
      sKeys.put("layout/item_sound_type_0", R.layout.item_sound_type);
    }
  }
}
