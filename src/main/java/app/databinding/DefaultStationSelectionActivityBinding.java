/*
 * Binds the default-station selection screen's app bar and toolbar to a
 * DefaultStationSelectionActivityVM. Setters and the observed loading LiveData set bits in
 * mDirtyFlags under a lock, then request a rebind. The rebind runs executeBindings, which takes
 * and clears those bits, reads the view model, and writes only the views whose inputs changed.
 * Bits 5 to 8 are set only on the local copy inside executeBindings, to choose between the
 * onboarding and non-onboarding branches. The loading LiveData is registered there as local field
 * 0, so its changes come back through onFieldChange and onLoadingChanged.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.framework.mvvvm.view.NavigationClickListener;
import com.renvolia.framework.mvvvm.view.ToolbarBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM;

public class DefaultStationSelectionActivityBinding extends ActivityDefaultStationSelectionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the frame container's view id to slot 3 of the array that mapBindings fills, which the
    // constructor then casts to FrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.frameContainer, 3);
  }

  @NonNull
  private final LinearLayout root;

  // bit 0: loading changed, bit 1: view model set, bit 2: invalidate all
  private long mDirtyFlags = -1L;

  public DefaultStationSelectionActivityBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root's hierarchy and fills a 4-slot array: 0 is the root layout, 1 the
    // app bar, 2 the toolbar and 3 the frame container, matching the casts in the private
    // constructor.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DefaultStationSelectionActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observable slot, used for the loading LiveData at
    // index 0.
    super(bindingComponent, root, 1
            , (AppBarLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (AIMToolbar) bindings[2]
    );
    // Clearing the tags removes the binding markers left in the layout once the views have been
    // mapped.
    this.appBarLayout.setTag(null);
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.toolbar.setTag(null);

    // setRootTag links this binding to the root view, and invalidateAll then sets bit 2 so the
    // first executeBindings writes every view.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Marks bit 0 only when the whole LiveData is reported changed (BindingIds._all); for any other
   * fieldId it returns false, so no rebind is requested.
   */
  private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        this.mDirtyFlags |= 0b1L;
      }
      return true;
    }
    return false;
  }

  /**
   * @return true if the binding has pending changes.
   */
  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the setters use. The field starts at -1 and the constructor's
    // invalidateAll narrows it to bit 2, so a newly built binding reports pending work until
    // executeBindings runs.
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Executes pending bindings.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // Copies and clears the flags in one locked step, so bits set by a setter during this pass
    // stay pending for the next pass.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0b0L;
    }
    DefaultStationSelectionActivityVM viewModel = this.viewModel;
    long viewModelDirty = dirtyFlags & 0b111L;
    int appBarVisibility = 0;
    boolean onBoarding;
    boolean showNavigation;
    String accessBackButton;
    String title;
    String menuTextColor;
    NavigationClickListener navigationClickListener;
    String primaryBackgroundColor;
    if (viewModelDirty != 0) {
      // Bit 1 or bit 2 (new view model or full invalidate) is needed to re-read strings, title,
      // style and listener. With bit 0 alone they stay null and the toolbar is not written below.
      if ((dirtyFlags & 0b110L) != 0) {
        Languages.Language.Strings strings;
        Startup.UserSelectDefaultStationDefinition userSelectDefaultStationDefinition;
        Styles.Style style;
        if (viewModel != null) {
          strings = viewModel.getStrings();
          userSelectDefaultStationDefinition = viewModel.getUserSelectDefaultStationDefinition();
          style = viewModel.getStyle();
          navigationClickListener = viewModel.getNavigationClickListener();
        } else {
          strings = null;
          userSelectDefaultStationDefinition = null;
          style = null;
          navigationClickListener = null;
        }
        accessBackButton = strings != null ? strings.getAccess_back_button() : null;
        title = userSelectDefaultStationDefinition != null ? userSelectDefaultStationDefinition.getTitle() : null;
        if (style != null) {
          primaryBackgroundColor = style.getPrimaryBackgroundColor();
          menuTextColor = style.getMenuTextColor();
        } else {
          menuTextColor = null;
          primaryBackgroundColor = null;
        }
      } else {
        accessBackButton = null;
        title = null;
        menuTextColor = null;
        navigationClickListener = null;
        primaryBackgroundColor = null;
      }
      // onBoarding is read on every view-model-related change, including a loading change alone,
      // because the app bar visibility rule depends on it.
      if (viewModel != null) {
        onBoarding = viewModel.getOnBoarding();
      } else {
        onBoarding = false;
      }
      // Records the onboarding branch in bit 6 (otherwise bit 5); bit 6 is what lets the loading
      // LiveData be read below.
      if (viewModelDirty != 0) {
        if (onBoarding) {
          dirtyFlags |= 0b1000000L;
        } else {
          dirtyFlags |= 0b100000L;
        }
      }
      // When the toolbar is rewritten, bit 8 requests the large spacing dimension for onboarding
      // and bit 7 requests the zero spacing otherwise.
      if ((dirtyFlags & 0b110L) != 0) {
        if (onBoarding) {
          dirtyFlags |= 0b100000000L;
        } else {
          dirtyFlags |= 0b10000000L;
        }
      }
      // The navigation icon is shown only outside onboarding. With only bit 0 set this stays
      // false, and the toolbar is not touched in that case anyway.
      showNavigation = (dirtyFlags & 0b110L) != 0 ? !onBoarding : false;
    } else {
      showNavigation = false;
      onBoarding = false;
      accessBackButton = null;
      title = null;
      menuTextColor = null;
      navigationClickListener = null;
      primaryBackgroundColor = null;
    }
    boolean loading;
    // The LiveData is read and registered only on the onboarding branch. Off that branch loading
    // stays false, which matches the app bar rule below.
    if ((dirtyFlags & 0b1000000L) != 0) {
      androidx.lifecycle.LiveData loadingData;
      if (viewModel != null) {
        loadingData = viewModel.getLoading();
      } else {
        loadingData = null;
      }
      // Registers the LiveData as local field 0 so its later value changes reach onFieldChange
      // case 0.
      updateLiveDataRegistration(0, loadingData);
      // safeUnbox turns a null or unset value into false.
      loading = androidx.databinding.ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
    } else {
      loading = false;
    }
    float titleMarginStart = 0.0F;
    float largeSpacing;
    if ((dirtyFlags & 0b100000000L) != 0) {
      // getDimension returns the resource dimension in pixels for the current display, as a float.
      largeSpacing = getRoot().getContext().getResources().getDimension(DimenRes.large_spacing);
    } else {
      largeSpacing = 0.0F;
    }
    float zeroSpacing;
    if ((dirtyFlags & 0b10000000L) != 0) {
      zeroSpacing = getRoot().getContext().getResources().getDimension(DimenRes.zero_dp);
    } else {
      zeroSpacing = 0.0F;
    }
    long visibilityDirty = dirtyFlags & 0b111L;
    if (visibilityDirty != 0) {
      // the app bar is only hidden while loading during onboarding
      if (!onBoarding) {
        loading = false;
      }
      if (visibilityDirty != 0) {
        dirtyFlags |= loading ? 0b10000L : 0b1000L;
      }
      // Example: onboarding true with loading true gives GONE. Onboarding false forces loading to
      // false, so appBarVisibility stays 0 (View.VISIBLE).
      if (loading) {
        appBarVisibility = View.GONE;
      }
    }
    long styleDirty = dirtyFlags & 0b110L;
    if (styleDirty != 0) {
      // Example: onboarding true uses the large_spacing value in pixels; otherwise it uses
      // zero_dp.
      titleMarginStart = onBoarding ? largeSpacing : zeroSpacing;
    }
    // Visibility is rewritten for any of bits 0 to 2, so a loading change alone updates only the
    // app bar.
    if ((dirtyFlags & 0b111L) != 0) {
      this.appBarLayout.setVisibility(appBarVisibility);
    }
    if (styleDirty != 0) {
      com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.toolbar, primaryBackgroundColor);
      this.toolbar.setNavigationContentDescription(accessBackButton);
      this.toolbar.setTitle(title);
      ToolbarBindingsKt.setAIMToolbarTitleMarginStart(this.toolbar, titleMarginStart);
      ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar, menuTextColor);
      // The icon drawable and resource id are passed as null; only the visibility flag and the
      // listener come from the view model.
      ToolbarBindingsKt.setToolbarNavigation(this.toolbar, (Drawable) null, (Integer) null,
              Boolean.valueOf(showNavigation), navigationClickListener);
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assignment rather than OR replaces any pending bits, since a full rebind covers them all.
      mDirtyFlags = 0b100L;
    }
    requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns true only for BindingIds.viewModel. A value of another type for that id fails the
    // cast with ClassCastException.
    if (BindingIds.viewModel == variableId) {
      setViewModel((DefaultStationSelectionActivityVM) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable DefaultStationSelectionActivityVM viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 1 makes the next pass re-read every view model getter and rewrite the toolbar.
      mDirtyFlags |= 0b10L;
    }
    // Tells listeners on this binding that the viewModel property changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @SuppressWarnings("unchecked")
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the loading LiveData registered in executeBindings; any other id returns
    // false.
    switch (localFieldId) {
      case 0:
        return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

}
