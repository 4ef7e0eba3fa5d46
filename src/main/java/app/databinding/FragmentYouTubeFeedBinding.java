/*
 * Binds a fragment layout to a YouTubeFeedFragmentVM and a LifecycleOwner. The layout has a
 * container, a swipe-to-refresh view and a list view. Setters and LiveData callbacks record
 * changes as bits in mDirtyFlags and request a rebind. executeBindings then takes those bits and
 * clears them under the lock, and pushes only the affected values to the views. Bit 0x1 marks a
 * change in the view model's refreshing LiveData, 0x2 a new lso, 0x4 a new view model and 0x8 a
 * full invalidation. Each view group is refreshed when its mask overlaps the taken bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.LiveDataHolder;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.framework.mvvvm.view.RefreshListener;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.core.youtube.YouTubeItem;
import com.renvolia.templateapp.view.view.EmptyStateYTItemRecyclerView;
import com.renvolia.templateapp.view.view.YouTubeItemActionCallback;
import com.renvolia.templateapp.view.view.YouTubeItemBinder;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM;

import java.util.List;

public class FragmentYouTubeFeedBinding extends YouTubeFeedFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout containerLayout;
  private final EmptyStateYTItemRecyclerView recyclerView;

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x8
   * before any binding pass runs.
   */
  private long mDirtyFlags = -1;

  public FragmentYouTubeFeedBinding(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings fills a three-slot array in the order the private constructor reads it: 0 is the
    // container, 1 the swipe-to-refresh layout and 2 the list. No id table or included layouts are
    // involved.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
        sIncludes, sViewsWithIds));
  }

  private FragmentYouTubeFeedBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 1 is the number of observable fields this binding tracks, matching the single LiveData
    // registered under local id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (AIMSwipeToRefreshLayout) bindings[1]
        );
    this.containerLayout = (LinearLayout) bindings[0];
    this.containerLayout.setTag(null);
    this.recyclerView = (EmptyStateYTItemRecyclerView) bindings[2];
    this.recyclerView.setTag(null);
    this.sTROnDemand.setTag(null);
    setRootTag(root);
    // Invalidating here makes the first pass bind every view even before any variable is set. With
    // no view model yet, the views receive null values.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the bits in one locked step means a flag set by a setter during this
    // pass is kept for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LifecycleOwner lso = this.lso;
    // The drawable is chosen only when the list branch (mask 0xe) will run, and only that branch
    // passes it on to setYTItems.
    final Integer ytEmptyRes = ((dirtyFlags & 0xeL) != 0) ? R.drawable.aim_noentries_youtube : 0;
    Boolean isRefreshing = null;
    String primaryBackgroundColor = null;
    RefreshListener refreshListener = null;

    YouTubeFeedFragmentVM viewModel = this.viewModel;
    Startup.Station.Feature ytFeature = null;
    Startup.Station.Feed ytFeed = null;
    LiveDataHolder<List<YouTubeItem>> ytItems = null;
    YouTubeItemActionCallback youtubeCallbacks = null;

    // 0xf covers all four bits, and the nested masks pick what each view group needs. 0xc (new
    // view model or full invalidation) selects style and refresh listener, 0xe adds a new lso for
    // the item list, and 0xd adds a refreshing change.
    if ((dirtyFlags & 0xfL) != 0) {

        if ((dirtyFlags & 0xcL) != 0) {
          Styles.Style style = null;

          if (viewModel != null) {
              // read viewModel.getStyle()
                style = viewModel.getStyle();
            refreshListener = viewModel.getRefreshListener();
          }

        // The style stays null without a view model, so the container's background colour is then
        // bound as null.
        if (style != null) {
            // read viewModel.getStyle().getPrimaryBackgroundColor()
            primaryBackgroundColor = style.getPrimaryBackgroundColor();
        }
          }

      if ((dirtyFlags & 0xeL) != 0) {
          if (viewModel != null) {
            // read viewModel.getFeature()
              ytFeature = viewModel.getFeature();
            // read viewModel.getCallback()
                youtubeCallbacks = viewModel.getCallback();
            // read viewModel.getYtItems()
                ytItems = viewModel.getYtItems();
            // read viewModel.getFeed()
                ytFeed = viewModel.getFeed();
            }
      }

      if ((dirtyFlags & 0xdL) != 0) {
          androidx.lifecycle.LiveData viewModelRefreshing = null;
          if (viewModel != null) {
              // read viewModel.isRefreshing()
              viewModelRefreshing = viewModel.isRefreshing();
          }

          // Registering under id 0 replaces any LiveData observed before, so a new view model
          // takes over from the old one; null drops the observation. Later changes of this value
          // reach onFieldChange with local id 0.
          updateLiveDataRegistration(0, viewModelRefreshing);

          if (viewModelRefreshing != null) {
              isRefreshing = (Boolean) viewModelRefreshing.getValue();
          }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
        ViewExtensionsKt.setBackgroundColor(this.containerLayout, primaryBackgroundColor);
        com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setOnRefreshListener(this.sTROnDemand, refreshListener);
    }
    // For example, setLso alone sets 0x2. Since 0x2 & 0xe is non-zero, the list is rebound with
    // the new owner. Since 0x2 & 0xc and 0x2 & 0xd are zero, the background, refresh listener and
    // refreshing state are left untouched.
    if ((dirtyFlags & 0xeL) != 0) {
            YouTubeItemBinder.setYTItems(this.recyclerView, ytFeature, ytFeed, ytItems, ytEmptyRes, lso, youtubeCallbacks, true);
    }
    if ((dirtyFlags & 0xdL) != 0) {
        com.renvolia.framework.mvvvm.view.SwipeToRefreshBindings.setEnabled(this.sTROnDemand, isRefreshing);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because 0x8 on its own already overlaps every mask in
        // executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any recorded bit counts as pending, including one set by a LiveData change.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for variable ids this layout does not declare, so the caller can tell the
    // value was not taken.
    if (BR.lso == variableId) {
      setLso((androidx.lifecycle.LifecycleOwner) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((YouTubeFeedFragmentVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
    this.lso = Lso;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.lso);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable YouTubeFeedFragmentVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the refreshing LiveData, is observed; any other id reports no
        // change.
        switch (localFieldId) {
        case 0 :
            return onChangeRefreshing((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRefreshing(androidx.lifecycle.MutableLiveData<Boolean> refreshing, int fieldId) {
        // LiveData changes arrive as BR._all. Returning true lets the base class schedule a
        // rebind, and the new 0x1 bit then reruns only the 0xd branch.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

}
