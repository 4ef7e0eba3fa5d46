/*
 * Concrete binding for a play bar card with two faces. It copies title, subtitle, description,
 * service image and accessibility strings from a PlayBarItemVM into the views, and flips the
 * CardFlipper whenever the view model's flipCard LiveData changes. Setting the view model, a
 * flipCard change and a full invalidation each set a dirty bit; executeBindings later reads and
 * clears those bits and refreshes only the groups they cover. Clicks on five views come back
 * through BindingClickListener instances to _internalCallbackOnClick, which forwards each to the
 * view model current at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCardView;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.playbar.PlayBarItem;
import com.renvolia.templateapp.view.view.CardFlipper;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;
import com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM;
import player.core.MediaService;

public class PlayBarItemBinding2 extends PlayBarServiceBinding implements listeners.BindingClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two cards are mapped here by view id, to slots 12 and 13 of the 14-slot array that
    // mapBindings fills; the other slots are filled without this table.
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.cardOne, 12);
    sViewsWithIds.put(com.renvolia.templateapp.ViewIds.cardTwo, 13);
  }
  // views
  private final CardFlipper cardFlipper;
  /**
   * Receives the card click listener and a fixed 1.0 aspect ratio, and both are set only on a full
   * rebind.
   */
  private final AIMAspectRatioFrameLayout cardRatioLayout;
  private final TextView txtVwTitleOne;
  private final TextView txtVwSubTitleOne;
  private final TextView txtVwTitleTwo;
  private final TextView txtVwSubTitleTwo;
  private final TextView txtVwDescription;
  // listeners
  private final android.view.View.OnClickListener onClickInfoTwo;
  /**
   * Built once in the constructor and attached only on the full rebind. Each carries the source id
   * that _internalCallbackOnClick switches on.
   */
  private final android.view.View.OnClickListener onClickInfoOne;
  private final android.view.View.OnClickListener onClickExpand;
  private final android.view.View.OnClickListener onClickOptions;
  private final android.view.View.OnClickListener onClickCard;
  // dirty bits: 0x1 flipCard changed, 0x2 viewModel set, 0x4 full rebind
  private long mDirtyFlags = -1;

  /**
   * The bits are read and cleared under the lock, so a change arriving during the bind sets fresh
   * bits for the next pass. Example: flipCard changes and onChangeFlipCard sets 0x1. Here 0x1 &
   * 0x7 is non-zero, so the flag value is read; 0x1 & 0x6 is zero, so texts and images are
   * skipped; then the card is flipped.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String txtVwTitle = null;
    java.lang.String accessButtonBack = null;
    java.lang.String imgVwServiceServiceImageUrl = null;
    java.lang.Boolean flipCardGetValue = null;
    int imgBtWhatsOnInfoVisibility = 0;
    java.lang.String accessibilityButtonInfo = null;
    java.lang.String accessibilityMaximize = null;
    java.lang.String strAccessHomeMoreButton = null;
    // Read once into a local so the whole pass uses one view model. If it is null, shouldShowInfo
    // stays false, the info and options buttons are hidden, and all texts and the image URL are
    // null.
    PlayBarItemVM viewModel = mViewModel;
    java.lang.String subTitle = null;
    java.lang.String description = null;

    // Every dirty bit leads here, because flipCard must be fetched and registered again whenever
    // either the view model or the flag changes.
    if ((dirtyFlags & 0x7) != 0) {
        androidx.lifecycle.LiveData flipCard = null;
        if (viewModel != null) {
            // read viewModel.flipCard
            flipCard = viewModel.getFlipCard();
        }
        // Binds observed slot 0 to the current flipCard, or to null when there is no view model. A
        // replaced view model's LiveData stops being watched, and the new one's changes reach
        // onFieldChange case 0.
        updateLiveDataRegistration(0, flipCard);

        // flipCardGetValue stays null when flipCard is null or holds no value yet, and it is
        // passed to flip unchanged.
        if (flipCard != null) {
            // read viewModel.flipCard.getValue()
            flipCardGetValue = (java.lang.Boolean) flipCard.getValue();
        }

        // Everything except the flip flag is read only when the view model was set or a full
        // rebind is pending, so a lone flipCard change skips this block.
        if ((dirtyFlags & 0x6) != 0) {
                PlayBarItem playBarItem = null;
                Languages.Language.Strings strings = null;
                boolean shouldShowInfo1 = false;
                MediaService getService = null;

                if (viewModel != null) {
                    // read viewModel.playBarItem
                    playBarItem = viewModel.getPlayBarItem();
                    // read viewModel.title
                    txtVwTitle = viewModel.getTitle();
                    // read viewModel.strings
                    strings = viewModel.getStrings();
                    // read viewModel.shouldShowInfo
                    shouldShowInfo1 = viewModel.shouldShowInfo();
                    // read viewModel.subTitle
                    subTitle = viewModel.getSubTitle();
                    // read viewModel.description
                    description = viewModel.getDescription();
                }
                if ((dirtyFlags & 0x6) != 0) {
                    if (shouldShowInfo1) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // getService stays null without a play bar item, which makes the image URL below
                // null.
                if (playBarItem != null) {
                    // read playBarItem.service
                    getService = playBarItem.getService();
                }


                // Without strings, all four content descriptions stay null.
                if (strings != null) {
                    // read strings.accessHomeMoreButton
                    strAccessHomeMoreButton = strings.getAccess_home_more_button();
                    // read strings.accessibilityButtonInfo
                    accessibilityButtonInfo = strings.getAccessibility_button_info();
                    // read strings.accessibilityMaximize
                    accessibilityMaximize = strings.getAccessibility_maximize();
                    // read strings.accessButtonBack
                    accessButtonBack = strings.getAccess_button_back();
                }


                // read shouldShowInfo ? View.VISIBLE : View.GONE
                imgBtWhatsOnInfoVisibility = shouldShowInfo1 ? View.VISIBLE : View.GONE;
                // read playBarItem.service.imageUrl
                imgVwServiceServiceImageUrl = getService != null ? getService.getImageUrl() : null;
        }
    }
    // Listeners and the square aspect ratio don't depend on the view model, so they are set only
    // on the full rebind that the constructor's invalidateAll requests.
    if ((dirtyFlags & 0x4) != 0) {
        this.imgBtExpand.setOnClickListener(onClickExpand);
        this.imgBtInfoOne.setOnClickListener(onClickInfoOne);
        this.imgBtInfoTwo.setOnClickListener(onClickInfoTwo);
        this.imgBtOptionsOne.setOnClickListener(onClickOptions);
        this.cardRatioLayout.setOnClickListener(onClickCard);
        this.cardRatioLayout.setAspectRatio(1.0f);
    }
    if ((dirtyFlags & 0x6) != 0) {
        // Content descriptions are applied only on SDK 4 and up; the rest of this block runs on
        // any SDK.
        if (ViewDataBinding.getBuildSdkInt() >= 4) {
            this.imgBtExpand.setContentDescription(accessibilityMaximize);
            this.imgBtInfoOne.setContentDescription(accessibilityButtonInfo);
            this.imgBtInfoTwo.setContentDescription(accessButtonBack);
            this.imgBtOptionsOne.setContentDescription(strAccessHomeMoreButton);
        }
        // One visibility value drives both the first info button and the options button, so they
        // show or hide together with shouldShowInfo.
        this.imgBtInfoOne.setVisibility(imgBtWhatsOnInfoVisibility);
        this.imgBtOptionsOne.setVisibility(imgBtWhatsOnInfoVisibility);
        // Only the URL is supplied; the nine trailing adapter arguments are null.
        images.ImageBindingAdapter.setImageUrl(this.imgVwService, imgVwServiceServiceImageUrl, null, null, null, null, null, null, null, null, null);
        // Title and subtitle each go to both faces, while description goes only to
        // txtVwDescription.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleOne, txtVwTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitleOne, subTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitleTwo, txtVwTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitleTwo, subTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, description);
    }
    // Runs on any dirty bit, so the flipper follows both a new view model and a LiveData change.
    if ((dirtyFlags & 0x7) != 0) {
        com.renvolia.templateapp.view.view.CardFlipperKt.flip(this.cardFlipper, flipCardGetValue);
    }
  }

  /**
   * Dispatches a click by the source id given to its BindingClickListener: 1 card, 2 first info
   * button, 3 options, 4 second info button, 5 expand. The view model is read at click time, and a
   * click while it is null does nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // viewModel
    PlayBarItemVM viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;

    switch(sourceId) {
        case 1: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                viewModel.onServiceClicked();
            }
            break;
        }
        case 5: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                viewModel.expandCard();
            }
            break;
        }
        // Options go to the parent play bar view model together with this item's view model.
        // Nothing happens when that parent is null.
        case 3: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                // read viewModel.phoneAndTabletPlayBarVM
                PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();
                // viewModel.phoneAndTabletPlayBarVM != null
                boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                // viewModel.phoneAndTabletPlayBarVM != null
                if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {

                    viewModelPhoneAndTabletPlayBarVM.onMoreOptionSelected(viewModel);
                }
            }
            break;
        }
        // Ids 4 and 2, the two info buttons, both call the same flipCard on the view model.
        case 4: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                viewModel.flipCard();
            }
            break;
        }
        case 2: {
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel != null
            if (viewModelJavaLangObjectNull) {

                viewModel.flipCard();
            }
            break;
        }
    }
  }

  /**
   * mapBindings collects the layout's views into 14 slots. Slots 0 and 1 are the flipper and the
   * ratio layout, 5 to 9 are the text views, and the rest go to the superclass constructor.
   */
  public PlayBarItemBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private PlayBarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // A local field count of 1 reserves observed slot 0 for the flipCard LiveData.
      super(bindingComponent, root, 1
            , (AIMCardView) bindings[12]
            , (AIMCardView) bindings[13]
            , (AIMImageButton) bindings[11]
            , (AIMImageButton) bindings[3]
            , (AIMImageButton) bindings[10]
            , (AIMImageButton) bindings[4]
            , (ImageView) bindings[2]
            );
        // Tags are cleared once each view has its slot, and setRootTag then marks the root as
        // belonging to this binding.
        this.imgBtExpand.setTag(null);
        this.imgBtInfoOne.setTag(null);
        this.imgBtInfoTwo.setTag(null);
        this.imgBtOptionsOne.setTag(null);
        this.imgVwService.setTag(null);
        this.cardFlipper = (CardFlipper) bindings[0];
        this.cardFlipper.setTag(null);
        this.cardRatioLayout = (AIMAspectRatioFrameLayout) bindings[1];
        this.cardRatioLayout.setTag(null);
        this.txtVwTitleOne = (TextView) bindings[5];
        this.txtVwTitleOne.setTag(null);
        this.txtVwSubTitleOne = (TextView) bindings[6];
        this.txtVwSubTitleOne.setTag(null);
        this.txtVwTitleTwo = (TextView) bindings[7];
        this.txtVwTitleTwo.setTag(null);
        this.txtVwSubTitleTwo = (TextView) bindings[8];
        this.txtVwSubTitleTwo.setTag(null);
        this.txtVwDescription = (TextView) bindings[9];
        this.txtVwDescription.setTag(null);
        setRootTag(root);
        // listeners
        onClickInfoTwo = new listeners.BindingClickListener(this, 4);
        // Each listener pairs this callback with a source id, and these ids must match the cases
        // in _internalCallbackOnClick.
        onClickInfoOne = new listeners.BindingClickListener(this, 2);
        onClickExpand = new listeners.BindingClickListener(this, 5);
        onClickOptions = new listeners.BindingClickListener(this, 3);
        onClickCard = new listeners.BindingClickListener(this, 1);
        // Called last, after the listener fields exist, because the full rebind it requests
        // attaches them.
        invalidateAll();
    }

    /**
     * Replaces the pending bits with 0x4 rather than adding to them. Every mask in executeBindings
     * includes 0x4, so all groups are still refreshed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit counts as pending, including a lone flipCard change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the viewModel variable id is accepted; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (com.renvolia.templateapp.BindingIds.viewModel == variableId) {
            setViewModel((PlayBarItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before marking 0x2, then notifies observers of the viewModel property and
     * asks for a rebind. The next pass reads every value again and registers the new flipCard.
     */
    @Override
    public void setViewModel(PlayBarItemVM viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.renvolia.templateapp.BindingIds.viewModel);
        super.requestRebind();
    }

    /**
     * Local field 0 is the flipCard LiveData registered in executeBindings; any other id reports
     * no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFlipCard((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for the whole object, id _all, sets 0x1. Returning true lets the base
     * class schedule the rebind that flips the card.
     */
    private boolean onChangeFlipCard(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlipCard, int fieldId) {
        if (fieldId == com.renvolia.templateapp.BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
