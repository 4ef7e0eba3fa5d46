/*
 * Binds one YouTube list row to a YouTubeListItemVM. It sets the artwork, texts, colours and font
 * sizes from the model's youTubeItemVM and that object's style, item, feed and primaryColor. It
 * shows a lock icon while contentLocked is true and sends row clicks to onItemSelected. The
 * setters and the contentLocked observer only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and applies only the groups
 * they select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM;
import com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM;

import listeners.BindingClickListener;
import app.resources2.YouTubeFeedItem;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.PrimaryColor;

/**
 * Implements ClickCallback so the single BindingClickListener can route row clicks back into
 * _internalCallbackOnClick.
 */
@SuppressWarnings("unchecked")
public class YouTubeListItemBinding extends ListItemBindingBase implements BindingClickListener.ClickCallback {
  /**
   * A null table tells mapBindings there are no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null means there are no id-only views to look up, so every view is found by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The root LinearLayout. It is not among the views handed to the superclass, so this class keeps
   * its own reference.
   */
  private final LinearLayout boundView0;

  /**
   * Created once in the constructor and attached to lytRssRowWrapper only during a full rebind.
   */
  private final View.OnClickListener callback1;

  // 0x1: contentLocked changed, 0x2: view model set, 0x4: full rebind
  private long dirtyFlags = -1L;

  /**
   * mapBindings walks the view tree and fills an array of 9 views by tag index; the private
   * constructor then unpacks that array.
   */
  public YouTubeListItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  /**
   * The 1 is the local field count: a single observable slot, used for the contentLocked LiveData.
   * named[0] is the root, and the other eight entries go to the superclass.
   */
  private YouTubeListItemBinding(DataBindingComponent bindingComponent, View root, Object[] named) {
    super(bindingComponent, root, 1
        , (ImageView) named[3]
        , (AIMImageView) named[4]
        , (AIMImageView) named[7]
        , (FrameLayout) named[8]
        , (FrameLayout) named[2]
        , (LinearLayout) named[1]
        , (AimTextView) named[6]
        , (AimTextView) named[5]
    );
    // Clearing the tags removes the markers that mapBindings used to find each view, leaving the
    // views' tags free for other code.
    this.imgVwArt.setTag(null);
    this.imgVwLockIcon.setTag(null);
    this.imgVwNextIndicator.setTag(null);
    this.listDivider.setTag(null);
    this.lytArt.setTag(null);
    this.lytRssRowWrapper.setTag(null);
    this.boundView0 = (LinearLayout) named[0];
    this.boundView0.setTag(null);
    this.txtVwSubTitle.setTag(null);
    this.txtVwTitle.setTag(null);
    // Tags the root with this binding so that a later lookup on the root returns this instance
    // instead of building another.
    setRootTag(root);
    // Source id 1 comes back as sourceId. With only one listener, the callback does not need to
    // check it.
    callback1 = new BindingClickListener(this, 1);
    // Runs last so that the first rebind sees every view field and callback1 already assigned. Its
    // 0x4 flag also wires up the click listener and the rounded corners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs. 0x4 alone already selects every bind group (masks 0x6, 0x7 and
      // 0x4), so any earlier bits add nothing.
      dirtyFlags = 0x4L;
    }
     // Called outside the lock. requestRebind schedules executeBindings instead of running it
     // here.
     requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means executeBindings still has work to do; the flags are cleared only inside
      // executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the viewModel variable is handled here. Returning false for any other id tells the
    // caller this layout does not use it.
    if (BindingIds.viewModel == variableId) {
      // The cast throws ClassCastException if an object of another type is passed for viewModel.
      setViewModel((YouTubeListItemVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(YouTubeListItemVM ViewModel) {
    // The model is stored before the flag is set so that the rebind this call triggers reads the
    // new model.
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 selects the groups under masks 0x6 and 0x7 but not the 0x4-only group, so the click
      // listener and rounded corners are not redone.
      dirtyFlags |= 0x2L;
    }
     // Notifies listeners of this binding's BindingIds.viewModel property that it changed.
     notifyPropertyChanged(BindingIds.viewModel);
     super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the contentLocked LiveData registered in executeBindings. Any other slot
        // returns false, so no rebind is requested for it.
        return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
    switch (fieldId) {
      // Only the _all field id sets 0x1. Returning true tells ViewDataBinding to schedule a
      // rebind.
      case BindingIds._all: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so bits set while this pass runs are kept for
    // the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Boolean jBooleanViewModelLiveDataGetValue = null;
    int viewModelContentLockedViewGONEViewVISIBLE = 0;
    androidx.lifecycle.LiveData viewModelContentLockedLiveData = null;
    String jStringItemGetImageUrlListRowImageUrlViewModelDate = null;
    String itemTitle = null;
    Styles.Style viewModelStyle = null;
    String itemImageUrl = null;
    String feedThumbnailImageUrl = null;
    YouTubeListItemVM viewModel = this.viewModel;
    String viewModelStyleListSeparatorColor = null;
    String viewModelStyleListDetailTextColor = null;
    String primaryColorColor = null;
    String viewModelStyleListTitleTextColor = null;
    YouTubeFeedItem item = null;
    YouTubeItemVM viewModelYouTubeItemVM = null;
    boolean itemThumbnailUrlNull = false;
    String itemThumbnailUrl = null;
    PrimaryColor viewModelPrimaryColor = null;
    Float viewModelStyleListTitleFontSize = null;
    Float viewModelStyleListDetailFontSize = null;
    Startup.Station.Feed viewModelFeed = null;
    String viewModelDate = null;
    boolean listRowImageUrl = false;

    // 0x7 means contentLocked changed, the model was set, or everything was invalidated.
    // youTubeItemVM is read in every one of these cases because the lock visibility needs it.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.youTubeItemVM
          viewModelYouTubeItemVM = viewModel.getYouTubeItemVM();
        }


        // Style, item, colour and feed are reread only when the model was set or everything was
        // invalidated. A contentLocked change alone (0x1) skips them and leaves their locals null,
        // and the later 0x6 guard keeps those nulls off the views.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModelYouTubeItemVM != null) {
              // read viewModel.youTubeItemVM.style
              viewModelStyle = viewModelYouTubeItemVM.getStyle();
              // read viewModel.youTubeItemVM.item
              item = viewModelYouTubeItemVM.getItem();
              // read viewModel.youTubeItemVM.primaryColor
              viewModelPrimaryColor = viewModelYouTubeItemVM.getPrimaryColor();
              // read viewModel.youTubeItemVM.feed
              viewModelFeed = viewModelYouTubeItemVM.getFeed();
            }


            if (viewModelStyle != null) {
              // read viewModel.youTubeItemVM.style.listSeparatorColor
              viewModelStyleListSeparatorColor = viewModelStyle.getListSeparatorColor();
              // read viewModel.youTubeItemVM.style.listDetailTextColor
              viewModelStyleListDetailTextColor = viewModelStyle.getListDetailTextColor();
              // read viewModel.youTubeItemVM.style.listTitleFontSize
              viewModelStyleListTitleFontSize = viewModelStyle.getListTitleFontSize();
              // read viewModel.youTubeItemVM.style.listDetailFontSize
              viewModelStyleListDetailFontSize = viewModelStyle.getListDetailFontSize();
              // read viewModel.youTubeItemVM.style.listTitleTextColor
              viewModelStyleListTitleTextColor = viewModelStyle.getListTitleTextColor();
            }


            if (item != null) {
              // read viewModel.youTubeItemVM.item.title
              itemTitle = item.getTitle();
              // read viewModel.youTubeItemVM.item.thumbnailUrl
              itemThumbnailUrl = item.getThumbnailUrl();
            }


            if (viewModelPrimaryColor != null) {
              // read viewModel.youTubeItemVM.primaryColor.color
              primaryColorColor = viewModelPrimaryColor.getColor();
            }


            if (viewModelFeed != null) {
              // read viewModel.youTubeItemVM.feed.thumbnailImageUrl
              feedThumbnailImageUrl = viewModelFeed.getThumbnailImageUrl();
            }


            // 0x40 and 0x20 are bits used only within this pass, to choose the image source. For
            // example, when thumbnailUrl is null, 0x40 is set and item.getImageUrl() is read below
            // and used. When thumbnailUrl is "a.jpg", 0x20 is set and the thumbnail is used.
            itemThumbnailUrlNull = (itemThumbnailUrl) == (null);
            if ((dirtyFlags & 0x6L) != 0) {
              if (itemThumbnailUrlNull) {
                  dirtyFlags |= 0x40L;
              }
              else {
                  dirtyFlags |= 0x20L;
              }
            }
        }

        if (viewModelYouTubeItemVM != null) {
          // read viewModel.youTubeItemVM.contentLocked
          viewModelContentLockedLiveData = viewModelYouTubeItemVM.getContentLocked();
        }
        // Re-registers slot 0 to the current LiveData on each pass, so a new youTubeItemVM's
        // contentLocked is observed in place of the old one. A null value leaves slot 0 with no
        // source.
        updateLiveDataRegistration(0, viewModelContentLockedLiveData);


        if (viewModelContentLockedLiveData != null) {
          // read viewModel.youTubeItemVM.contentLocked.getValue()
          jBooleanViewModelLiveDataGetValue = (Boolean) viewModelContentLockedLiveData.getValue();
        }


        // safeUnbox turns a null LiveData or a null value into false, which hides the lock icon.
        listRowImageUrl = safeUnbox(jBooleanViewModelLiveDataGetValue);
        if ((dirtyFlags & 0x7L) != 0) {
          if (listRowImageUrl) {
              dirtyFlags |= 0x10L;
          }
          else {
              dirtyFlags |= 0x8L;
          }
        }


        // true gives VISIBLE; false or null gives GONE, so a hidden lock icon also takes no layout
        // space.
        viewModelContentLockedViewGONEViewVISIBLE = listRowImageUrl ? View.VISIBLE : View.GONE;

        // The subtitle text is the model's date, and it is read only when one of the 0x6 bits is
        // set.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
              // read viewModel.date
              viewModelDate = viewModel.getDate();
            }
        }
    }
    // This bit can be set only by the branch above in this pass, so imageUrl is fetched only when
    // the thumbnail URL is missing.
    if ((dirtyFlags & 0x40L) != 0) {

        if (item != null) {
          // read viewModel.youTubeItemVM.item.imageUrl
          itemImageUrl = item.getImageUrl();
        }
    }
    // Uses thumbnailUrl and falls back to imageUrl. If both are null, the image adapter receives
    // null.
    if ((dirtyFlags & 0x6L) != 0) {

        // read itemThumbnailUrlNull ? item.imageUrl : item.thumbnailUrl
        jStringItemGetImageUrlListRowImageUrlViewModelDate = itemThumbnailUrlNull ? itemImageUrl : itemThumbnailUrl;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Passes the chosen URL and the feed's thumbnailImageUrl; the remaining eight optional
      // arguments are null.
      images.ImageBindingAdapter.setImageUrl(this.imgVwArt, jStringItemGetImageUrlListRowImageUrlViewModelDate, feedThumbnailImageUrl, null, null, null, null, null, null, null, null);
      // The lock icon and the next indicator are both tinted with primaryColor.color.
      ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, primaryColorColor);
      ImageViewBindingsKt.setImageIconColor(this.imgVwNextIndicator, primaryColorColor);
      ViewExtensionsKt.setBackgroundColor(this.listDivider, viewModelStyleListSeparatorColor);
      TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleListDetailFontSize);
      ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleListDetailTextColor);
      TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelDate);
      TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleListTitleFontSize);
      ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleListTitleTextColor);
      TextViewBindingAdapter.setText(this.txtVwTitle, itemTitle);
    }
    // Visibility is applied when any of the three bits is set, so a contentLocked change updates
    // the icon without touching text or images.
    if ((dirtyFlags & 0x7L) != 0) {

        this.imgVwLockIcon.setVisibility(viewModelContentLockedViewGONEViewVISIBLE);
    }
    // Reached only on a full rebind, i.e. after invalidateAll, so the rounded corners and the
    // click listener are set once per invalidateAll, not on every model change.
    if ((dirtyFlags & 0x4L) != 0) {

        app.image3.ViewExtensionsKt.setRoundedCorners(this.lytArt, Boolean.TRUE, null, null, null);
        this.lytRssRowWrapper.setOnClickListener(callback1);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // Reads the field once into a local so that the null check and the call act on the same model,
    // even if setViewModel runs in between.
    YouTubeListItemVM viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    // True when a model is set. Clicks before setViewModel, or after it has been set to null, do
    // nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModel.onItemSelected();
    }
  }
}
