/*
 * Binds a play bar card driven by a PlayBarItemVM: a CardFlipper with two card faces, album art,
 * title and subtitle text, an info panel and four image buttons. dirtyFlags records what changed:
 * setViewModel sets 0x40, invalidateAll sets 0x80, and each of six observed LiveData values sets
 * one bit from 0x1 to 0x20 through onFieldChange. executeBindings snapshots and clears those bits
 * and reads only the values whose masks match. It also re-registers the LiveData it reads, so
 * later changes come back through onFieldChange, and then pushes the values into the views. Button
 * clicks reach _internalCallbackOnClick through BindingClickListener instances, which route each
 * source id to a view model action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.AIMCardView;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM;
import com.renvolia.templateapp.view.view.CardFlipper;
import com.renvolia.templateapp.view.view.CardFlipperKt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;
import images.ImageBindingAdapter;
import app.player.viewmodel.PlayerViewModel;

public class PlayBarItemBinding extends PlayBarItemBindingBase implements BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the two card faces are located by view id, at slots 12 and 13; mapBindings fills
        // every other slot of the fourteen-entry bindings array from the layout itself.
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cardOne, 12);
        sViewsWithIds.put(ViewIds.cardTwo, 13);
    }

    /**
     * These views have no public field in the base type and are kept here because executeBindings
     * writes to them directly.
     */
    private final CardFlipper cardFlipper;
    private final AIMAspectRatioFrameLayout aspectRatioFrame;
    private final TextView txtTitle;
    private final TextView txtSubTitle;
    private final TextView txtInfoTitle;
    private final TextView txtInfoSubTitle;
    private final TextView txtInfoDescription;
    // Bits 0x1-0x20: observed live data, 0x40: view model, 0x80: full rebind
    private long dirtyFlags = -1L;
    // Listeners
    private final View.OnClickListener flipClickListener;
    /**
     * Each listener carries the source id given in the constructor, and _internalCallbackOnClick
     * switches on that id, so the ids here and the cases there must stay in step.
     */
    private final View.OnClickListener infoClickListener;
    private final View.OnClickListener optionsClickListener;
    private final View.OnClickListener expandClickListener;

    public PlayBarItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, includedLayouts, sViewsWithIds));
    }

    private PlayBarItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 6 is the number of observed LiveData slots, matching local field ids 0 to 5 used by
        // updateLiveDataRegistration and handled in onFieldChange.
        super(bindingComponent, view, 6,

                (AIMCardView) bindings[12],
                (AIMCardView) bindings[13],
                (AIMImageButton) bindings[11],
                (AIMImageButton) bindings[3],
                (AIMImageButton) bindings[10],
                (AIMImageButton) bindings[4],
                (ImageView) bindings[2]);


        // Tags are cleared once mapBindings has gathered the views; setRootTag below then tags the
        // root view.
        this.imgBtExpand.setTag(null);
        this.imgBtInfoOne.setTag(null);
        this.imgBtInfoTwo.setTag(null);
        this.imgBtOptionsOne.setTag(null);
        this.imgVwArtOne.setTag(null);
        this.cardFlipper = (CardFlipper) bindings[0];
        this.cardFlipper.setTag(null);
        this.aspectRatioFrame = (AIMAspectRatioFrameLayout) bindings[1];
        this.aspectRatioFrame.setTag(null);
        this.txtTitle = (TextView) bindings[5];
        this.txtTitle.setTag(null);
        this.txtSubTitle = (TextView) bindings[6];
        this.txtSubTitle.setTag(null);
        this.txtInfoTitle = (TextView) bindings[7];
        this.txtInfoTitle.setTag(null);
        this.txtInfoSubTitle = (TextView) bindings[8];
        this.txtInfoSubTitle.setTag(null);
        this.txtInfoDescription = (TextView) bindings[9];
        this.txtInfoDescription.setTag(null);
        setRootTag(view);
        // Ids 1 to 4 are the source ids that _internalCallbackOnClick receives. The listeners are
        // attached to buttons only in executeBindings, under the full-rebind bit.
        flipClickListener = new BindingClickListener(this, 3);
        infoClickListener = new BindingClickListener(this, 1);
        optionsClickListener = new BindingClickListener(this, 2);
        expandClickListener = new BindingClickListener(this, 4);
        // Requests the first rebind straight away, so the views are filled before any view model
        // is set. With a null view model, every text, image url and content description is bound
        // to null and the info button is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone reaches every branch because each mask tested in executeBindings includes
            // it. Assigning instead of OR-ing also replaces any other pending bits.
            dirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BindingIds.viewModel is accepted; for any other id nothing is stored and false
        // tells the caller the variable was not handled.
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // View Model Bindings

    @Override
    public void setViewModel(com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM viewModel) {
        // Every mask in executeBindings includes 0x40, so the next pass rereads each value from
        // the new view model and re-registers all its LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 flipCard, 1 art url, 2
        // title, 3 subtitle, 4 art error url, 5 art error resource. Unknown slots return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeFlipCard((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeArtImageUrl((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeTitle((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeSubTitle((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeArtImageErrorUrl((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeArtImageErrorRes((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under the lock lets changes that arrive during this pass
        // set new bits and trigger another pass instead of being dropped. The local copy can then
        // gain extra bits below without touching the field.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String titleValue = null;
        String subTitleValue = null;
        String accessHomeMoreButton = null;
        Integer artImageErrorResValue = null;
        String title = null;
        String descriptionValue = null;
        String subTitle = null;
        com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM viewModel = this.viewModel;
        boolean shouldShowInfoValue = false;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings stringsValue = null;
        String accessibilityButtonInfo = null;
        String accessibilityMaximize = null;
        LiveData<String> title_ = null;
        String accessButtonBack = null;
        Boolean flipCardValue = null;
        LiveData<Boolean> flipCard_ = null;
        String description = null;
        String artImageUrlValue = null;
        LiveData<Integer> artImageErrorRes_ = null;
        String artImageErrorUrl = null;
        int shouldShowInfoViewMGONE = 0;
        LiveData<String> artImageUrl_ = null;
        LiveData<String> artImageErrorUrl_ = null;
        LiveData<String> subTitle_ = null;
        TAPlayBarVM taPlayBarVM = null;
        PlayerViewModel playBarVM = null;

        // 0xff is the union of the six LiveData bits with 0x40 and 0x80, so this block is skipped
        // only when none of them is set.
        if ((dirtyFlags & 0xff) != 0) {


            // 0xc1 means full rebind, view model or flipCard change. Example: a flipCard update
            // alone leaves dirtyFlags at 0x1, which passes this mask but fails 0xc0, so only the
            // card flip is re-applied and the texts are left as they are.
            if ((dirtyFlags & 0xc1) != 0) {

                    if (viewModel != null) {
                        // read viewModel.flipCard
                        flipCard_ = viewModel.getFlipCard();
                    }
                    // Slot 0 is pointed at the current view model's flipCard LiveData, so its
                    // later changes arrive as onFieldChange case 0.
                    updateLiveDataRegistration(0, flipCard_);


                if (flipCard_ != null) {
                    // read viewModel.flipCard.getValue()
                    flipCardValue = flipCard_.getValue();
                }
            }
            // Plain, non-LiveData view model values are read only when the view model changes or
            // on a full rebind, since nothing else marks them dirty.
            if ((dirtyFlags & 0xc0) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        title = viewModel.getTitle();
                        // read viewModel.strings
                        stringsValue = viewModel.getStrings();
                        // read viewModel.subTitle
                        subTitle = viewModel.getSubTitle();
                        // read viewModel.description
                        description = viewModel.getDescription();
                    }


                // With no strings object, all four button content descriptions stay null.
                if (stringsValue != null) {
                    // read strings.access_home_more_button
                    accessHomeMoreButton = stringsValue.getAccess_home_more_button();
                    // read strings.accessibility_button_info
                    accessibilityButtonInfo = stringsValue.getAccessibility_button_info();
                    // read strings.accessibility_maximize
                    accessibilityMaximize = stringsValue.getAccessibility_maximize();
                    // read strings.access_button_back
                    accessButtonBack = stringsValue.getAccess_button_back();
                }
            }
            // 0xf6 joins the title, art url, art error url and art error resource bits with 0x40
            // and 0x80; all of them need the playBarVM reached through the chain below.
            if ((dirtyFlags & 0xf6) != 0) {

                    // Each step from viewModel to phoneAndTabletPlayBarVM to taPlayBarVM to
                    // playBarVM is null-checked; a null anywhere leaves playBarVM null and the
                    // LiveData references below null.
                    if (viewModel != null) {
                        // read viewModel.phoneAndTabletPlayBarVM
                        com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();


                        if (viewModelPhoneAndTabletPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                            taPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        }

                        if (taPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                            playBarVM = taPlayBarVM.getPlayBarVM();
                        }
                    }

                    // 0xf2 means art url (0x2), art error url (0x10), art error resource (0x20),
                    // view model or full rebind. The three image values are always read together
                    // because setImageUrl takes them in one call.
                    if ((dirtyFlags & 0xf2) != 0) {

                            if (playBarVM != null) {
                                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl
                                artImageUrl_ = playBarVM.getArtImageUrl();
                                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorUrl
                                artImageErrorUrl_ = playBarVM.getArtImageErrorUrl();
                                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes
                                artImageErrorRes_ = playBarVM.getArtImageErrorRes();
                            }
                            // Slots 1, 4 and 5 must match the onFieldChange cases that set bits
                            // 0x2, 0x10 and 0x20.
                            updateLiveDataRegistration(1, artImageUrl_);
                            updateLiveDataRegistration(4, artImageErrorUrl_);
                            updateLiveDataRegistration(5, artImageErrorRes_);


                        if (artImageUrl_ != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageUrl.getValue()
                            artImageUrlValue = artImageUrl_.getValue();
                        }
                        if (artImageErrorUrl_ != null) {
                            artImageErrorUrl = artImageErrorUrl_.getValue();
                        }
                        if (artImageErrorRes_ != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.artImageErrorRes.getValue()
                            artImageErrorResValue = artImageErrorRes_.getValue();
                        }
                    }
                    // 0xc4 means title LiveData (0x4), view model or full rebind.
                    if ((dirtyFlags & 0xc4) != 0) {

                            if (playBarVM != null) {
                                // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.title
                                title_ = playBarVM.getTitle();
                            }
                            updateLiveDataRegistration(2, title_);


                        if (title_ != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.title.getValue()
                            titleValue = title_.getValue();
                        }
                    }
            }
            // 0xc8 means subtitle LiveData (0x8), view model or full rebind. shouldShowInfo
            // decides both the info button visibility and which source feeds the subtitle text.
            if ((dirtyFlags & 0xc8) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldShowInfo
                        shouldShowInfoValue = viewModel.shouldShowInfo();
                    }
                if((dirtyFlags & 0xc0) != 0) {
                    if(shouldShowInfoValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // 0x800 selects the view model's plain subtitle and 0x400 the playBarVM
                    // subtitle LiveData. These bits exist only in the local copy and are read by
                    // the two blocks after this one.
                    if((dirtyFlags & 0xc8) != 0) {
                        if(shouldShowInfoValue) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                    // read shouldShowInfoViewMGONE
                    shouldShowInfoViewMGONE = (shouldShowInfoValue) ? View.VISIBLE : View.GONE;
            }
        }
            // This runs only when shouldShowInfo is false. The chain is walked again because the
            // earlier walk ran only under 0xf6, and a subtitle-only change (0x8) does not match
            // that mask.
            if ((dirtyFlags & 0x400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.phoneAndTabletPlayBarVM
                        com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();


                        if (viewModelPhoneAndTabletPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM
                            taPlayBarVM = viewModelPhoneAndTabletPlayBarVM.getTaPlayBarVM();
                        }

                        if (taPlayBarVM != null) {
                            // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM
                            playBarVM = taPlayBarVM.getPlayBarVM();
                        }
                    }
                    if (playBarVM != null) {
                        // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.subTitle
                        subTitle_ = playBarVM.getSubTitle();
                    }
                    // Slot 3 is updated only on this path, when shouldShowInfo is false.
                    updateLiveDataRegistration(3, subTitle_);


                if (subTitle_ != null) {
                    // read viewModel.phoneAndTabletPlayBarVM.taPlayBarVM.playBarVM.subTitle.getValue()
                    subTitleValue = subTitle_.getValue();
                }
            }
            // With shouldShowInfo true, the subtitle comes from the view model's plain value
            // instead of LiveData.
            if ((dirtyFlags & 0x800L) != 0) {

                if (viewModel != null) {
                    // read viewModel.subTitle
                    subTitle = viewModel.getSubTitle();
                }
            }
        // Example: with shouldShowInfo false, a subtitle LiveData update gives dirtyFlags 0x8,
        // which becomes 0x408 after the choice above, so subTitleValue holds the LiveData value.
        // When shouldShowInfo is true, the view model's subtitle replaces it here.
        if((dirtyFlags & 0xc8) != 0) {
            if(shouldShowInfoValue) {
                    subTitleValue = subTitle;
            }
        }

        // Click listeners and the square aspect ratio never depend on the view model, so they are
        // set only on a full rebind.
        if ((dirtyFlags & 0x80) != 0) {

            this.imgBtExpand.setOnClickListener(expandClickListener);
            this.imgBtInfoOne.setOnClickListener(infoClickListener);
            this.imgBtInfoTwo.setOnClickListener(flipClickListener);
            this.imgBtOptionsOne.setOnClickListener(optionsClickListener);
            this.aspectRatioFrame.setAspectRatio(1f);
        }
        if ((dirtyFlags & 0xc0) != 0) {

            // setContentDescription needs API level 4, hence the check.
            if (getBuildSdkInt() >= 4) {
                this.imgBtExpand.setContentDescription(accessibilityMaximize);
                this.imgBtInfoOne.setContentDescription(accessibilityButtonInfo);
                this.imgBtInfoTwo.setContentDescription(accessButtonBack);
                this.imgBtOptionsOne.setContentDescription(accessHomeMoreButton);
            }
            // The 0xc8 block has always run whenever this 0xc0 block runs, so the visibility is
            // the freshly computed VISIBLE or GONE rather than the initial 0.
            this.imgBtInfoOne.setVisibility(shouldShowInfoViewMGONE);
            TextViewBindingAdapter.setText(this.txtInfoTitle, title);
            TextViewBindingAdapter.setText(this.txtInfoSubTitle, subTitle);
            TextViewBindingAdapter.setText(this.txtInfoDescription, description);
        }
        if ((dirtyFlags & 0xf2) != 0) {

            // The art url, fallback url and fallback resource are passed together, and the
            // remaining arguments are left null.
            ImageBindingAdapter.setImageUrl(this.imgVwArtOne, artImageUrlValue, artImageErrorUrl,
                artImageErrorResValue, null, null, null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc1) != 0) {

            // A null flipCard value, from a missing view model or LiveData, is passed straight to
            // flip.
            CardFlipperKt.flip(this.cardFlipper, flipCardValue);
        }
        if ((dirtyFlags & 0xc4) != 0) {

            TextViewBindingAdapter.setText(this.txtTitle, titleValue);
        }
        if ((dirtyFlags & 0xc8) != 0) {

            TextViewBindingAdapter.setText(this.txtSubTitle, subTitleValue);
        }
    }

    // flipCard
    private boolean onChangeFlipCard(MutableLiveData<Boolean> flipCard, int fieldId) {
        // Only a whole-value change (BindingIds._all) marks bit 0x1. Returning true tells the
        // binding framework to schedule a rebind, and false ignores the event. The five handlers
        // below follow the same pattern, each with its own bit.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // artImageUrl
    private boolean onChangeArtImageUrl(MutableLiveData<String> artImageUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x2L;
            }
            return true;
        }
        return false;
    }

    // title
    private boolean onChangeTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x4L;
            }
            return true;
        }
        return false;
    }

    // subTitle
    private boolean onChangeSubTitle(MutableLiveData<String> subTitle, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x8L;
            }
            return true;
        }
        return false;
    }

    // artImageErrorUrl
    private boolean onChangeArtImageErrorUrl(MutableLiveData<String> artImageErrorUrl, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x10L;
            }
            return true;
        }
        return false;
    }

    // artImageErrorRes
    private boolean onChangeArtImageErrorRes(MutableLiveData<Integer> artImageErrorRes, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                dirtyFlags |= (long) 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg0) {


        // Source ids come from the BindingClickListener instances built in the constructor: 1 is
        // imgBtInfoOne, 2 imgBtOptionsOne, 3 imgBtInfoTwo and 4 imgBtExpand. Each case reads
        // viewModel at click time and does nothing while it is null.
        switch (sourceId) {
            // Case 1 and case 3 both call flipCard on the view model.
            case 1: {
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.flipCard();
                }
                break;
            }
            // The options action goes to phoneAndTabletPlayBarVM, with the item view model as its
            // argument; if that nested view model is null, the click is dropped.
            case 2: {
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM viewModel = this.viewModel;
                // viewModel.phoneAndTabletPlayBarVM
                com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM viewModelPhoneAndTabletPlayBarVM = null;

                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelPhoneAndTabletPlayBarVM = viewModel.getPhoneAndTabletPlayBarVM();

                    boolean viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = false;

                    viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull = (viewModelPhoneAndTabletPlayBarVM) != (null);
                    if (viewModelPhoneAndTabletPlayBarVMJavaLangObjectNull) {


                        viewModelPhoneAndTabletPlayBarVM.onMoreOptionSelected(viewModel);
                    }
                }
                break;
            }
            case 3: {
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.flipCard();
                }
                break;
            }
            // imgBtExpand triggers expandCard.
            case 4: {
                // viewModel
                com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM viewModel = this.viewModel;


                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.expandCard();
                }
                break;
            }
        }
    }
}
