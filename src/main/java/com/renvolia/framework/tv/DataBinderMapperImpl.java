/*
 * Maps layout resource ids and layout root tags to generated binding classes for five TV layouts,
 * and lists the mapper instances for bindings in other modules. A caller can turn a root view's
 * tag into a layout id through getLayoutId, then pass that id to getDataBinder, which translates
 * it through INTERNAL_LAYOUT_ID_LOOKUP into a small local number, checks the view's tag against
 * the exact expected string and constructs the matching binding. Ids not in the tables yield 0
 * from getLayoutId and null from getDataBinder, so this mapper declines them. The two nested
 * lookup classes hold static tables filled once, when each class is first used.
 */
package com.renvolia.framework.tv;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tv.binding.NowPlayingBindingImpl;
import app.tv.binding.PlaybarHeaderBindingImpl;
import app.tv.binding.SearchHeaderBindingImpl;
import app.tv.binding.TvPlaybackControllerBinding;
import app.tv.binding.WebViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a key it lacks, and
   * getDataBinder treats 0 as no match.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_TVNOWPLAYINGVIEW = 2;

  private static final int LAYOUT_TVPLAYBACKCONTROLLER = 3;

  private static final int LAYOUT_TVPLAYBARHEADER = 4;

  private static final int LAYOUT_TVSEARCHHEADER = 5;

  /**
   * Keyed by layout resource id and holding the local number; the five puts below fill it once at
   * class load, and a repeated key would replace the earlier entry.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.tv_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.tv_now_playing_view, LAYOUT_TVNOWPLAYINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.tv_playback_controller, LAYOUT_TVPLAYBACKCONTROLLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.tv_playbar_header, LAYOUT_TVPLAYBARHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(ResourceIds.tv_search_header, LAYOUT_TVSEARCHHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For ResourceIds.tv_search_header (2131624559) this yields 5. For an id that was never put,
    // such as ResourceIds.tv_content_view_layout, it yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id matches, so views of other layouts may lack a tag
      // without error.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // Comparing from the string literal means a tag of another type simply fails the match
          // and reaches the IllegalArgumentException.
          if("layout/tv_web_view_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TVNOWPLAYINGVIEW: {
          if("layout/tv_now_playing_view_0".equals(tag)) {
            return new NowPlayingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_now_playing_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TVPLAYBACKCONTROLLER: {
          if("layout/tv_playback_controller_0".equals(tag)) {
            return new TvPlaybackControllerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_playback_controller is invalid. Received: " + tag);
        }
        case  LAYOUT_TVPLAYBARHEADER: {
          if("layout/tv_playbar_header_0".equals(tag)) {
            // This binding takes an array of root views, so the single view is wrapped in a
            // one-element array; the other four bindings take the view directly.
            return new PlaybarHeaderBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for tv_playbar_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TVSEARCHHEADER: {
          if("layout/tv_search_header_0".equals(tag)) {
            return new SearchHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_search_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early here means views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; any further roots in the array are handed to the
      // binding without a check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only tv_playbar_header accepts several roots; the other four known ids fall out of the
      // switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_TVPLAYBARHEADER: {
          if("layout/tv_playbar_header_0".equals(tag)) {
            return new PlaybarHeaderBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for tv_playbar_header is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means no layout, which is also what getDataBinder reads as an unknown id.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/tv_playbar_header_0" gives ResourceIds.tv_playbar_header, 2131624558, while
    // a tag with another suffix such as _1 is not a key and gives 0.
    Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so any id from 16 upward comes back as
    // null.
    String tmpVal = BrNameLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight mappers added, and every call builds fresh instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when convertBrIdToString first touches it,
   * under the JVM's class-initialisation rules.
   */
  private static class BrNameLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(16);

    static {
      // Ids run from 0 to 15 with no gaps, the names after _all in alphabetical order.
      brNames.put(0, "_all");
      brNames.put(1, "band");
      brNames.put(2, "blurRadius");
      brNames.put(3, "dB");
      brNames.put(4, "decibels");
      brNames.put(5, "frequencyBand");
      brNames.put(6, "imageErrorRes");
      brNames.put(7, "imageErrorUrl");
      brNames.put(8, "imageUrl");
      brNames.put(9, "maxDB");
      brNames.put(10, "minDB");
      brNames.put(11, "onItemSelectedListener");
      brNames.put(12, "onProgressChangeListener");
      brNames.put(13, "subtitle");
      brNames.put(14, "title");
      brNames.put(15, "viewModel");
    }
  }

  /**
   * Uses the same lazy holder arrangement; keys are the full tag strings the root views carry,
   * including the layout/ prefix and the _0 suffix.
   */
  private static class LayoutIdLookup {
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(5);

    static {
      // Each entry is the inverse of one case in getDataBinder, so a tag added here also needs a
      // local number, a put into INTERNAL_LAYOUT_ID_LOOKUP and a case there, or getDataBinder
      // returns null for it.
      layoutIdsByTag.put("layout/tv_web_view_0", ResourceIds.tv_web_view);
      layoutIdsByTag.put("layout/tv_now_playing_view_0", ResourceIds.tv_now_playing_view);
      layoutIdsByTag.put("layout/tv_playback_controller_0", ResourceIds.tv_playback_controller);
      layoutIdsByTag.put("layout/tv_playbar_header_0", ResourceIds.tv_playbar_header);
      layoutIdsByTag.put("layout/tv_search_header_0", ResourceIds.tv_search_header);
    }
  }
}
