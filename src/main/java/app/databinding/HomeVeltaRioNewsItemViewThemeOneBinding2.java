/*
 * Binds one news-item row to a VeltaRioNewsItemVM: the title text and its styling, the artwork
 * image, a lock icon and a clickable frame. setViewModel and the contentLocked LiveData observer
 * only set bits in mDirtyFlags under the lock and ask for a rebind. executeBindings later takes
 * and clears those bits and pushes to the views only the values the bits cover. A lock change
 * alone updates just the lock icon's visibility, and a new view model refreshes text, colours and
 * images. The click listener and the corner rounding are applied only on a full rebind, and clicks
 * reach the view model's onItemSelected through _internalCallbackOnClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM;
import app.feed.FeedItem;
import images.ImageBindingAdapter;
import listeners.BindingClickListener;
import app.theme.PrimaryColor;

public class HomeVeltaRioNewsItemViewThemeOneBinding2 extends HomeVeltaRioNewsItemViewThemeOneBinding implements BindingClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // dirty flags: 0x1 contentLocked, 0x2 viewModel, 0x4 full rebind
  private long mDirtyFlags = -1L;
  private final FrameLayout rootFrame;
  private final FrameLayout clickFrame;
  /**
   * One listener object serves the binding for its whole life; it is built with this binding as
   * the callback and source id 1, and _internalCallbackOnClick ignores that id.
   */
  private final android.view.View.OnClickListener clickListener;

  public HomeVeltaRioNewsItemViewThemeOneBinding2(final DataBindingComponent bindingComponent, final View root) {
    // mapBindings collects the layout's 6 bound views into an array indexed 0 to 5, which the
    // private constructor picks apart by index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeVeltaRioNewsItemViewThemeOneBinding2(final DataBindingComponent bindingComponent,
      final View root, final Object[] bindings) {
    // The 1 is the number of local fields this binding observes; the only one is the contentLocked
    // LiveData, registered under id 0 in executeBindings.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (AIMImageView) bindings[5]
        , (LinearLayout) bindings[3]
        , (AimTextView) bindings[4]
        );
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.lytRSSInfoWrapper.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.clickFrame = (FrameLayout) bindings[1];
    this.clickFrame.setTag(null);
    this.txtVwTitle.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new BindingClickListener(this, 1);
    // Replaces the initial -1 with just the full-rebind bit and schedules the first
    // executeBindings, so every view is filled once even before a view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment is enough here: 0x4 alone passes every mask tested in executeBindings
      // (0x7, 0x6 and 0x4), so any other pending bit would add nothing.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first executeBindings clears the flags, and again after
      // any setter call or LiveData change.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(final int variableId, final Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is accepted; any other id returns false and changes nothing, and
    // a value of the wrong type fails the cast with a ClassCastException.
    if (BR.viewModel == variableId) {
      setViewModel((VeltaRioNewsItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(final VeltaRioNewsItemVM ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // OR keeps bits already pending, so several changes before the next rebind collapse into one
      // executeBindings pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the contentLocked LiveData registered in executeBindings; no other
        // local field exists, so every other id returns false.
        return onContentLockedChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNewsContentLocked, int fieldId) {
    // Only a whole-value change (BR._all) marks the lock bit; returning true tells the base class
    // a rebind is needed.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and cleared under the lock, so a change that arrives while the views
    // are being updated sets fresh bits and causes another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData ViewModelNewsContentLocked = null;
    java.lang.String ViewModelNewsStyleSecondaryBackgroundColor = null;
    FeedItem ViewModelNewsItemValue = null;
    java.lang.Integer ViewModelNewsDefaultImageRes = null;
    android.view.View.OnClickListener AndroidViewViewOnClickListenerViewModelOnItemSelected = null;
    java.lang.Boolean ViewModelNewsContentLockedGetValue = null;
    PrimaryColor ViewModelNewsPrimaryColor = null;
    boolean ViewModelNewsContentLockedGetValueBoxingUnboxed = false;
    Styles.Style ViewModelNewsStyle = null;
    java.lang.String ViewModelNewsStyleRssTitleTextColor = null;
    java.lang.String ViewModelNewsPrimaryColorColor = null;
    java.lang.Float ViewModelNewsStyleRssTitleFontSize = null;
    Startup.Station.Feed ViewModelNewsFeed = null;
    NewsItemVM ViewModelNews = null;
    VeltaRioNewsItemVM ViewModel = viewModel;
    java.lang.String ViewModelNewsItemThumbnailUrl = null;
    java.lang.String ViewModelNewsItemImageUrl = null;
    java.lang.String ViewModelNewsItemTitle = null;
    java.lang.String ArtImageUrl = null;
    boolean ViewModelNewsItemThumbnailUrlIsNull = false;
    java.lang.String FeedThumbnailImageUrl = null;
    int ViewModelNewsContentLockedGetValueBoxingUnboxedLockVisibility = 0;

    // The lock state is re-read for any dirty bit, because a new view model may expose a different
    // LiveData instance.
    if ((dirtyFlags & 0x7L) != 0) {

        if (ViewModel != null) {
          // read viewModel.newsItemVM
          ViewModelNews = ViewModel.getNewsItemVM();
        }
        if (ViewModelNews != null) {
          // read viewModel.newsItemVM.contentLocked
          ViewModelNewsContentLocked = ViewModelNews.getContentLocked();
        }
      // Runs even when the LiveData is null, so the observer always follows whatever instance the
      // current view model exposes; that instance's changes come back as local field 0 in
      // onFieldChange.
      updateLiveDataRegistration(0, ViewModelNewsContentLocked);

      if (ViewModelNewsContentLocked != null) {
        // read viewModel.newsItemVM.contentLocked.getValue()
        ViewModelNewsContentLockedGetValue = (java.lang.Boolean) ViewModelNewsContentLocked.getValue();
      }

        // safeUnbox turns a null into false, so a missing view model, news VM, LiveData or value
        // all hide the lock icon.
        ViewModelNewsContentLockedGetValueBoxingUnboxed = ViewDataBinding.safeUnbox(ViewModelNewsContentLockedGetValue);
      if((dirtyFlags & 0x7L) != 0) {
        if(ViewModelNewsContentLockedGetValueBoxingUnboxed) {
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }

        // the lock icon is shown only while the content is locked
        ViewModelNewsContentLockedGetValueBoxingUnboxedLockVisibility = ((ViewModelNewsContentLockedGetValueBoxingUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Skipped when only the lock bit 0x1 is set, so a lock toggle never reloads the image or
    // restyles the title.
    if ((dirtyFlags & 0x6L) != 0) {

        if (ViewModelNews != null) {
          // read viewModel.newsItemVM.primaryColor
          ViewModelNewsPrimaryColor = ViewModelNews.getPrimaryColor();
          // read viewModel.newsItemVM.style
          ViewModelNewsStyle = ViewModelNews.getStyle();
          // read viewModel.newsItemVM.feed
          ViewModelNewsFeed = ViewModelNews.getFeed();
          // read viewModel.newsItemVM.defaultImageRes
          ViewModelNewsDefaultImageRes = ViewModelNews.getDefaultImageRes();
          // read viewModel.newsItemVM.item
          ViewModelNewsItemValue = ViewModelNews.getItem();
        }

        if (ViewModelNewsPrimaryColor != null) {
          // read viewModel.newsItemVM.primaryColor.color
          ViewModelNewsPrimaryColorColor = ViewModelNewsPrimaryColor.getColor();
        }

        if (ViewModelNewsStyle != null) {
          // read viewModel.newsItemVM.style.secondaryBackgroundColor
          ViewModelNewsStyleSecondaryBackgroundColor = ViewModelNewsStyle.getSecondaryBackgroundColor();
          // read viewModel.newsItemVM.style.rssTitleFontSize
          ViewModelNewsStyleRssTitleFontSize = ViewModelNewsStyle.getRssTitleFontSize();
          // read viewModel.newsItemVM.style.rssTitleTextColor
          ViewModelNewsStyleRssTitleTextColor = ViewModelNewsStyle.getRssTitleTextColor();
        }

        if (ViewModelNewsFeed != null) {
          // read viewModel.newsItemVM.feed.thumbnailImageUrl
          FeedThumbnailImageUrl = ViewModelNewsFeed.getThumbnailImageUrl();
        }

        if (ViewModelNewsItemValue != null) {
          // read viewModel.newsItemVM.item.title
          ViewModelNewsItemTitle = ViewModelNewsItemValue.getTitle();
          // read viewModel.newsItemVM.item.thumbnailUrl
          ViewModelNewsItemThumbnailUrl = ViewModelNewsItemValue.getThumbnailUrl();
        }

        // Bit 0x10 records "no thumbnail" for the next block, which then reads the full image URL.
        ViewModelNewsItemThumbnailUrlIsNull = ViewModelNewsItemThumbnailUrl == null;
      if((dirtyFlags & 0x6L) != 0) {
        if(ViewModelNewsItemThumbnailUrlIsNull) {
                dirtyFlags |= 0x10L;
        }
        else {
                dirtyFlags |= 0x8L;
        }
      }
    }
    // The full image URL is read only without a thumbnail: with thumbnailUrl null and imageUrl
    // "a.jpg", 0x10 is set and the art URL becomes "a.jpg"; with a thumbnail present, the image
    // URL stays null and unused.
    if ((dirtyFlags & 0x10L) != 0) {

        if (ViewModelNewsItemValue != null) {
          // read viewModel.newsItemVM.item.imageUrl
          ViewModelNewsItemImageUrl = ViewModelNewsItemValue.getImageUrl();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // the full image is used when the item has no thumbnail
        ArtImageUrl = ((ViewModelNewsItemThumbnailUrlIsNull) ? (ViewModelNewsItemImageUrl) : (ViewModelNewsItemThumbnailUrl));
    }
    // Only a full rebind reattaches the listener; a new view model needs no new listener, because
    // the callback reads viewModel at click time.
    if ((dirtyFlags & 0x4L) != 0) {

        AndroidViewViewOnClickListenerViewModelOnItemSelected = clickListener;
    }

    if ((dirtyFlags & 0x6L) != 0) {

        // The chosen art URL is passed along with the feed's thumbnail URL and the default image
        // resource; with no view model, all three are null.
        ImageBindingAdapter.setImageUrl(this.imgVwArt, ArtImageUrl, FeedThumbnailImageUrl, ViewModelNewsDefaultImageRes, null, null, null, null, null, null, null);
        ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, ViewModelNewsPrimaryColorColor);
        ViewExtensionsKt.setBackgroundColor(this.lytRSSInfoWrapper, ViewModelNewsStyleSecondaryBackgroundColor);
        TextViewBindingAdapter.setText(this.txtVwTitle, ViewModelNewsItemTitle);
        ViewExtensionsKt.setTextColor(this.txtVwTitle, ViewModelNewsStyleRssTitleTextColor);
        TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, ViewModelNewsStyleRssTitleFontSize);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        this.clickFrame.setOnClickListener(AndroidViewViewOnClickListenerViewModelOnItemSelected);
        app.image3.ViewExtensionsKt.setRoundedCorners(this.clickFrame, java.lang.Boolean.TRUE, null, null, null);
    }
    // Runs for any dirty bit, so the visibility worked out above is always applied, including GONE
    // when the lock state is unknown.
    if ((dirtyFlags & 0x7L) != 0) {

        this.imgVwLockIcon.setVisibility(ViewModelNewsContentLockedGetValueBoxingUnboxedLockVisibility);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel != null
    boolean ViewModelNotNull = false;
    // viewModel is read into a local once, so the null check and the call use the same reference;
    // a click with no view model set does nothing.
    VeltaRioNewsItemVM ViewModel = viewModel;

    ViewModelNotNull = (ViewModel) != (null);
    if (ViewModelNotNull) {

      ViewModel.onItemSelected();
    }
  }
}
