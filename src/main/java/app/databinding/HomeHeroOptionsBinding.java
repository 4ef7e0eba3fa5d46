/*
 * Binds a horizontal row of hero option buttons and a favourite checkbox to a HomeHeroOptionsVM.
 * The view model's hero icon colour tints eight option images and the checkbox drawables, and its
 * localized strings become content descriptions. Its isFavourite LiveData drives the checkbox both
 * ways: executeBindings pushes the value into the checkbox, and checkedChangeListener writes user
 * toggles back. In mDirtyFlags, bit 0x1 marks an isFavourite change, 0x2 a new view model and 0x4
 * a full invalidate. The entry points only record bits and request a rebind, and executeBindings
 * consumes and clears them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import app.theme.HeroIconColor;

public class HomeHeroOptionsBinding extends HomeHeroOptionsHorizontalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Gives vwSpacer slot 11 in the bindings array so the constructor can hand it to the
        // superclass, even though no expression binds it; the array size of 12 passed to
        // mapBindings covers slots 0 to 11.
        sViewsWithIds.put(ViewIds.vwSpacer, 11);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    private androidx.databinding.InverseBindingListener checkedChangeListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the checkbox's checked state changes, once setListeners has installed this
        // listener. It reads the viewModel field at call time, so a view model swapped in later
        // receives the writes. If the view model or its isFavourite LiveData is null, the user's
        // toggle is not stored anywhere.
        @Override
        public void onChange() {
            // Writes the checkbox state back into viewModel.isFavourite
            boolean ckBoxLikeIsCheckedJavaLangBooleanFalse = ckBoxLike.isChecked();
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.isFavourite
            androidx.lifecycle.MutableLiveData<Boolean> viewModelIsFavourite = null;
            // viewModel
            HomeHeroOptionsVM viewModel = HomeHeroOptionsBinding.this.viewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);



            if (viewModelJavaLangObjectNull) {


                // viewModel.isFavourite
                viewModelIsFavourite = viewModel.isFavourite();
                // viewModel.isFavourite != null
                boolean viewModelIsFavouriteJavaLangObjectNull = false;

                viewModelIsFavouriteJavaLangObjectNull = (viewModelIsFavourite) != (null);
                if (viewModelIsFavouriteJavaLangObjectNull) {



                    // When the binding observes this LiveData, setting the value leads through
                    // onFieldChange case 0 to bit 0x1 and a rebind, which swaps the checkbox's
                    // content description to match.
                    viewModelIsFavourite.setValue((ckBoxLikeIsCheckedJavaLangBooleanFalse) ? (true) : (false));
                }
            }
        }
    };
    // state
    private long mDirtyFlags = -1L;
    // constructor
    public HomeHeroOptionsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the views under root into a 12-slot array: slot 0 is the root layout, 2 the
        // checkbox, 1 and 3 to 10 the option images, and 11 the spacer; the private constructor
        // then assigns them.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeHeroOptionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single isFavourite slot
        // used by updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMCheckBox) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears each mapped view's tag now that the view has been found; the same is done for
        // every following view and for the root layout.
        this.ckBoxLike.setTag(null);
        this.imgBtCallUs.setTag(null);
        this.imgBtEmailus.setTag(null);
        this.imgBtMore.setTag(null);
        this.imgBtRecordMessage.setTag(null);
        this.imgBtShare.setTag(null);
        this.imgBtTextUs.setTag(null);
        this.imgBtWebsite.setTag(null);
        this.imgBtWhatsApp.setTag(null);
        this.imgBtnMoreInfo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates the binding with its root view so it can later be looked up from that view.
        setRootTag(root);
        // Replaces the initial all-bits-set value of mDirtyFlags with 0x4 and schedules the first
        // bind, which is the pass that installs the checkbox listeners.
        invalidateAll();
    }
    /**
     * Dispatches observable changes by registration slot; slot 0 is the isFavourite LiveData, and
     * any other slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFavouriteChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onFavouriteChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelIsFavourite, int fieldId) {
        // Only BindingIds._all counts as a change: it sets bit 0x1 and returns true so a rebind is
        // scheduled. Any other field id returns false and leaves the flags alone.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so earlier pending bits are dropped. 0x4 alone still
                // makes executeBindings redo every group, because each group's mask includes it or
                // is reached through it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reports a pending bind whenever any dirty bit remains, read under the same lock that the
        // setters use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id returns false with nothing stored, and a
        // value of the wrong type fails the cast with ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setViewModel((HomeHeroOptionsVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeHeroOptionsVM ViewModel) {
        // Storing the field does not by itself re-observe isFavourite. The next executeBindings
        // reads the new view model, registers its LiveData in slot 0 and, because of bit 0x2,
        // reapplies colours, drawables and strings.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so a change arriving while the views
        // are updated sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String iNoMoreInfoJavaLangSChecked = null;
        java.lang.String iNoShareOptionsOptionsMenuShare = null;
        java.lang.String iNoAddToFavouritesAccessibilityAddToFavourites = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFavourite = null;
        int viewModelHeroIconColorColor = 0;
        java.lang.Boolean iNoAddToFavouritesBooleanTrue = null;
        java.lang.String iNoSmsOptionsOptionsMenuSms = null;
        int drawableAimLikeLargeSelectorSelectedViewModelHeroIconColorColor = 0;
        boolean iNoAddToFavouritesBoolean = false;
        int drawableAimLikeLargeSelectorSelectedDrawableAimLikeLargeSelector = 0;
        HeroIconColor viewModelHeroIconColor = null;
        android.graphics.drawable.Drawable drawableGetDrawableAimLikeLargeSelectorSelected = null;
        java.lang.String iNoRemoveFromFavouritesAccessibilityRemoveFromFavourites = null;
        android.graphics.drawable.Drawable drawableGetDrawableAimLikeLargeSelector = null;
        java.lang.String iNoCallStudioOptionsMenuCallStudio = null;
        java.lang.String iNoEmailOptionsMenuEmail = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings viewModelStrings = null;
        HomeHeroOptionsVM viewModel = this.viewModel;
        java.lang.String iNoWebsiteOptionsMenuOpenLink = null;
        java.lang.String iNoWhatsAppOptionsMenuWhatsApp = null;
        java.lang.String iNoRecordMessageRecordPageTitle = null;
        java.lang.String iNoContentAccessButtonOverflowOptions = null;

        // Mask 0x6 means a new view model or a full invalidate; only then are the two like
        // drawables reloaded from the root view's context. An isFavourite change alone (0x1)
        // leaves them, the colours and the button descriptions untouched.
        if ((dirtyFlags & 0x6L) != 0) {





                drawableAimLikeLargeSelectorSelectedDrawableAimLikeLargeSelector = com.renvolia.templateapp.DrawableIds.aim_like_large_selector_selected;
                drawableAimLikeLargeSelectorSelectedViewModelHeroIconColorColor = com.renvolia.templateapp.DrawableIds.aim_like_large_selector;
                drawableGetDrawableAimLikeLargeSelectorSelected = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), drawableAimLikeLargeSelectorSelectedDrawableAimLikeLargeSelector);
                drawableGetDrawableAimLikeLargeSelector = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), drawableAimLikeLargeSelectorSelectedViewModelHeroIconColorColor);
        }
        // Mask 0x7 adds the isFavourite bit, so the favourite value is re-read on any pass with
        // one of the three bits set.
        if ((dirtyFlags & 0x7L) != 0) {



                if ((dirtyFlags & 0x6L) != 0) {

                        // viewModel != null
                        boolean viewModelJavaLangObjectNull = (viewModel) != (null);


                    // With a null view model, heroIconColor and strings stay null, so the icon
                    // colour falls back to 0 and every button description becomes null.
                    if (viewModelJavaLangObjectNull) {


                        viewModelHeroIconColor = viewModel.getHeroIconColor();
                        viewModelStrings = viewModel.getStrings();
                    }


                    if((dirtyFlags & 0x6L) != 0) {
                        // A null heroIconColor leaves the colour at 0, and that 0 is still passed
                        // to the tint and state-drawable calls below.
                        if(viewModelHeroIconColor != null) {
                            // read viewModel.heroIconColor.color
                            viewModelHeroIconColorColor = viewModelHeroIconColor.getColor();
                        }
                    }


                    if((dirtyFlags & 0x7L) != 0) {
                        // A null strings object leaves all nine button description strings null.
                        if(viewModelStrings != null) {
                            // read viewModel.strings.options_menu_share
                            iNoShareOptionsOptionsMenuShare = viewModelStrings.getOptions_menu_share();
                            // read viewModel.strings.options_menu_open_link
                            iNoWebsiteOptionsMenuOpenLink = viewModelStrings.getOptions_menu_open_link();
                            // read viewModel.strings.options_menu_sms
                            iNoSmsOptionsOptionsMenuSms = viewModelStrings.getOptions_menu_sms();
                            // read viewModel.strings.access_button_overflow_options
                            iNoContentAccessButtonOverflowOptions = viewModelStrings.getAccess_button_overflow_options();
                            // read viewModel.strings.options_menu_call_studio
                            iNoCallStudioOptionsMenuCallStudio = viewModelStrings.getOptions_menu_call_studio();
                            // read viewModel.strings.options_menu_email
                            iNoEmailOptionsMenuEmail = viewModelStrings.getOptions_menu_email();
                            // read viewModel.strings.accessibility_more_info
                            iNoMoreInfoJavaLangSChecked = viewModelStrings.getAccessibility_more_info();
                            // read viewModel.strings.options_menu_whatsapp
                            iNoWhatsAppOptionsMenuWhatsApp = viewModelStrings.getOptions_menu_whatsapp();
                            // read viewModel.strings.record_page_title
                            iNoRecordMessageRecordPageTitle = viewModelStrings.getRecord_page_title();
                        }
                    }
                }




                        // viewModel.isFavourite
                        ViewModelIsFavourite = viewModel != null ? viewModel.isFavourite() : null;
                        // Registers the current isFavourite LiveData in slot 0, replacing any
                        // earlier one; this registration is what routes its later changes to
                        // onFieldChange case 0. When the view model is null, null is registered.
                        updateLiveDataRegistration(0, ViewModelIsFavourite);
                        // viewModel.isFavourite.getValue()
                        iNoAddToFavouritesBooleanTrue = ViewModelIsFavourite != null ? ViewModelIsFavourite.getValue() : null;

                        // safeUnbox turns a null LiveData or a null value into false, so the
                        // checkbox then shows unchecked and gets the add-to-favourites
                        // description.
                        iNoAddToFavouritesBoolean = androidx.databinding.ViewDataBinding.safeUnbox(iNoAddToFavouritesBooleanTrue);
                    if((dirtyFlags & 0x7L) != 0) {
                        // Picks which accessibility string to read by setting a local-only bit:
                        // true sets 0x10 for the remove string, false sets 0x8 for the add string.
                        // These bits exist only in the local copy and are never written back to
                        // mDirtyFlags.
                        if(iNoAddToFavouritesBoolean) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
        }
        // Runs when either of those bits is set. It re-reads strings from the view model because,
        // when only bit 0x1 is dirty, the 0x6 group above never loaded them.
        if ((dirtyFlags & 0x18L) != 0) {

                // viewModel != null
                boolean viewModelJavaLangObjectNull_1 = (viewModel) != (null);


            if (viewModelJavaLangObjectNull_1) {


                viewModelStrings = viewModel.getStrings();
            }

                if ((dirtyFlags & 0x8L) != 0) {
                    if(viewModelStrings != null) {
                        // read viewModel.strings.accessibility_add_to_favourites
                        iNoAddToFavouritesAccessibilityAddToFavourites = viewModelStrings.getAccessibility_add_to_favourites();
                    }
                }
                if ((dirtyFlags & 0x10L) != 0) {
                    if(viewModelStrings != null) {
                        // read viewModel.strings.accessibility_remove_from_favourites
                        iNoRemoveFromFavouritesAccessibilityRemoveFromFavourites = viewModelStrings.getAccessibility_remove_from_favourites();
                    }
                }
        }
        // Chooses the checkbox description. With isFavourite true, 0x10 is set, only the remove
        // string is read, and it is copied here over the still-null add string; with false, 0x8 is
        // set and the add string read above is kept.
        if((dirtyFlags & 0x7L) != 0) {
            if(iNoAddToFavouritesBoolean) {
                iNoAddToFavouritesAccessibilityAddToFavourites = iNoRemoveFromFavouritesAccessibilityRemoveFromFavourites;
            }
        }
        else {
            // With none of the low three bits set, no description is chosen, and the block below
            // that would apply it is skipped as well.
            iNoAddToFavouritesAccessibilityAddToFavourites = null;
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Pushes the favourite value into the checkbox; the library adapter only calls
            // setChecked when the state differs, so an unchanged value does not re-enter the
            // inverse listener.
            CompoundButtonBindingAdapter.setChecked(this.ckBoxLike, iNoAddToFavouritesBoolean);
            // Content descriptions are set only when the SDK level reported by getBuildSdkInt is
            // at least 4.
            if(getBuildSdkInt() >= 4) {
                this.ckBoxLike.setContentDescription(iNoAddToFavouritesAccessibilityAddToFavourites);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Builds the checkbox's state drawables from the selected and unselected like
            // drawables, passing the same hero icon colour for both states.
            com.renvolia.framework.mvvvm.view.CheckBoxStateDrawables.setCheckBoxStateListDrawable(this.ckBoxLike, drawableGetDrawableAimLikeLargeSelectorSelected, drawableGetDrawableAimLikeLargeSelector, Integer.valueOf(viewModelHeroIconColorColor), Integer.valueOf(viewModelHeroIconColorColor));
            // Tints eight option images with the hero icon colour; imgBtnMoreInfo gets only a
            // content description below.
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtCallUs, viewModelHeroIconColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtEmailus, viewModelHeroIconColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtMore, viewModelHeroIconColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtRecordMessage, viewModelHeroIconColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtShare, viewModelHeroIconColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtTextUs, viewModelHeroIconColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtWebsite, viewModelHeroIconColorColor);
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgBtWhatsApp, viewModelHeroIconColorColor);
            // Under the same SDK guard, these nine descriptions refresh only with a new view model
            // or a full invalidate, never on a favourite change alone.
            if(getBuildSdkInt() >= 4) {
                this.imgBtCallUs.setContentDescription(iNoCallStudioOptionsMenuCallStudio);
                this.imgBtEmailus.setContentDescription(iNoEmailOptionsMenuEmail);
                this.imgBtMore.setContentDescription(iNoContentAccessButtonOverflowOptions);
                this.imgBtRecordMessage.setContentDescription(iNoRecordMessageRecordPageTitle);
                this.imgBtShare.setContentDescription(iNoShareOptionsOptionsMenuShare);
                this.imgBtTextUs.setContentDescription(iNoSmsOptionsOptionsMenuSms);
                this.imgBtWebsite.setContentDescription(iNoWebsiteOptionsMenuOpenLink);
                this.imgBtWhatsApp.setContentDescription(iNoWhatsAppOptionsMenuWhatsApp);
                this.imgBtnMoreInfo.setContentDescription(iNoMoreInfoJavaLangSChecked);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Installs listeners only on a full invalidate, which the constructor triggers, so the
            // two-way favourite binding is wired without a new view model; the null argument
            // leaves no plain checked-change listener attached.
            CompoundButtonBindingAdapter.setListeners(this.ckBoxLike, null, checkedChangeListener);
        }
    }
}
