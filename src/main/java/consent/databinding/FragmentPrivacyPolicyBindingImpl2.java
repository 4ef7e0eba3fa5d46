/*
 * Binds the privacy-consent screen's views to a PrivacyPolicyFragmentVM. Texts, colors and font
 * sizes come from the view model's strings, style and primary color. The terms and privacy link
 * views show or hide according to its hasTermsPage and hasPrivacyPage LiveData, and clicks on them
 * go back to the view model. Every input change only sets a bit in mDirtyFlags (0x1 terms
 * LiveData, 0x2 privacy LiveData, 0x4 view model, 0x8 full refresh) and requests a rebind.
 * executeBindings later takes and clears those bits under the lock and pushes only the affected
 * values into the views.
 */
package consent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.AttrIds;
import app.resources3.ViewIds;
import app.theme.PrimaryColor;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.tv.view.view.AIMTVTextView;
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Implements ClickCallback so the two BindingClickListener instances can call
 * _internalCallbackOnClick with the source id each was created with.
 */
public class FragmentPrivacyPolicyBindingImpl2 extends FragmentPrivacyPolicyBinding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array, for a view that is found by id
     * rather than by a binding tag; imgVwHeader lands in slot 9, which the constructor passes to
     * the superclass as its first view.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.imgVwHeader, 9);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener termsClickListener;
    /**
     * Both listeners are created once in the constructor and attached only by the 0x8 branch of
     * executeBindings.
     */
    private final android.view.View.OnClickListener privacyClickListener;
    // dirty flag bits for pending rebinds
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root hierarchy into a 10-slot array (indexes 0 to 9), filling slots
     * from the views' binding tags and from sViewsWithIds.
     */
    public FragmentPrivacyPolicyBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type in the superclass's parameter order; the 2 is the count of
     * local observable fields, matching slots 0 and 1 used by updateLiveDataRegistration and
     * onFieldChange.
     */
    private FragmentPrivacyPolicyBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[5]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            );
        // The per-view tags were only needed by mapBindings to find each view, so they are cleared
        // before the root is tagged with this binding.
        this.imgVwLocationIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtVwContentAccept.setTag(null);
        this.txtVwContentLocation.setTag(null);
        this.txtVwHeadingContent.setTag(null);
        this.txtVwHeadingData.setTag(null);
        this.txtVwHeadingLocation.setTag(null);
        this.txtVwPrivacyLink.setTag(null);
        this.txtVwTermsOfUseLink.setTag(null);
        // Associates this binding with the root view so later lookups on that view return it.
        setRootTag(root);
        // listeners
        termsClickListener = new listeners.BindingClickListener(this, 2);
        // Source id 1 marks the privacy link and 2 the terms link; _internalCallbackOnClick
        // switches on these same numbers, so they must stay in step.
        privacyClickListener = new listeners.BindingClickListener(this, 1);
        // Must come after the listeners are created, because the first binding pass it schedules
        // attaches them; it also replaces the initial -1L with 0x8.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings (0xc, 0xd, 0xe,
                // 0x8) contains 0x8, so this bit alone already selects every branch and any other
                // pending bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and executeBindings use, so a bit set on
            // another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; any other id leaves the binding unchanged and returns
        // false so the caller knows this layout has no such variable.
        if (AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is part of masks 0xc, 0xd and 0xe, so a new model causes re-reading of strings,
            // style, color and both LiveData. The click listeners are not reattached, as they read
            // mViewModel only when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for hasTermsPage, 1 for
        // hasPrivacyPage; any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onHasTermsPageChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onHasPrivacyPageChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHasTermsPageChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasTermsPage, int fieldId) {
        // Only a whole-object change notification marks the terms field dirty; returning true
        // tells the base class to schedule a rebind.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onHasPrivacyPageChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasPrivacyPage, int fieldId) {
        // Same rule for the privacy LiveData, setting bit 0x2.
        if (fieldId == AttrIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM viewModel = mViewModel;



        // mViewModel is read at click time, so a click before setViewModel or after the model is
        // set to null does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Ids 2 and 1 come from the listeners built in the constructor; any other id falls
            // through without a call.
            switch(sourceId) {
                case 2: {
                    viewModel.onTermsClick();
                    break;
                }
                case 1: {
                    viewModel.onPrivacyClick();
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change arriving during this pass sets
            // fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        PrivacyPolicyFragmentVM viewModel = mViewModel;
        // viewModel.strings
        Languages.Language.Strings viewModelStrings = null;
        // viewModel.style
        Styles.Style viewModelStyle = null;
        // viewModel.primaryColor
        PrimaryColor viewModelPrimaryColor = null;
        // viewModel.primaryColor.color
        java.lang.String viewModelPrimaryColorColor = null;
        // viewModel.strings.privacy_consent_accept_the_following
        java.lang.String viewModelStringsPrivacyConsentAcceptTheFollowing = null;
        // viewModel.strings.settings_menu_option_privacy
        java.lang.String viewModelStringsSettingsMenuOptionPrivacy = null;
        // viewModel.strings.privacy_consent_location_title
        java.lang.String viewModelStringsPrivacyConsentLocationTitle = null;
        // viewModel.strings.privacy_consent_title
        java.lang.String viewModelStringsPrivacyConsentTitle = null;
        // viewModel.strings.privacy_consent_location_message
        java.lang.String viewModelStringsPrivacyConsentLocationMessage = null;
        // viewModel.strings.settings_menu_option_terms
        java.lang.String viewModelStringsSettingsMenuOptionTerms = null;
        // viewModel.strings.privacy_consent_message_no_tos
        java.lang.String viewModelStringsPrivacyConsentMessageNoTos = null;
        // viewModel.strings.privacy_consent_message
        java.lang.String viewModelStringsPrivacyConsentMessage = null;
        // viewModel.style.privacyBodyFontSize
        java.lang.Float viewModelStylePrivacyBodyFontSize = null;
        // viewModel.style.privacyBodyTextColor
        java.lang.String viewModelStylePrivacyBodyTextColor = null;
        // viewModel.style.privacyHeaderTextColor
        java.lang.String viewModelStylePrivacyHeaderTextColor = null;
        // viewModel.style.privacyHeaderFontSize
        java.lang.Float viewModelStylePrivacyHeaderFontSize = null;
        // viewModel.hasTermsPage
        androidx.lifecycle.LiveData viewModelHasTermsPage = null;
        // viewModel.hasTermsPage.getValue()
        java.lang.Boolean viewModelHasTermsPageGetValue = null;
        // safeUnbox(viewModel.hasTermsPage.getValue())
        boolean safeUnboxViewModelHasTermsPageGetValue = false;
        // viewModel.hasTermsPage.getValue() ? View.VISIBLE : View.GONE
        int viewModelHasTermsPageGetValueViewVISIBLEViewGONE = 0;
        // viewModel.hasPrivacyPage
        androidx.lifecycle.LiveData viewModelHasPrivacyPage = null;
        // viewModel.hasPrivacyPage.getValue()
        java.lang.Boolean viewModelHasPrivacyPageGetValue = null;
        // safeUnbox(viewModel.hasPrivacyPage.getValue())
        boolean safeUnboxViewModelHasPrivacyPageGetValue = false;
        // viewModel.hasPrivacyPage.getValue() ? View.VISIBLE : View.GONE
        int viewModelHasPrivacyPageGetValueViewVISIBLEViewGONE = 0;
        // viewModel.hasTermsPage.getValue() ? viewModel.strings.privacy_consent_message : viewModel.strings.privacy_consent_message_no_tos
        java.lang.String viewModelHasTermsPageStringsPrivacyConsentMessageViewModelHasTermsPageStringsPrivacyConsentMessageNoTos = null;

        // 0xf covers all four input bits; the derived bits 0x10 and above are only ever set inside
        // this block.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc means the view model changed (0x4) or a full refresh (0x8). Each nested read
            // stops at a null object and leaves its value null, which is then handed to the view
            // setters as is.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                    }


                    if (viewModelStrings != null) {
                        // read viewModel.strings.privacy_consent_accept_the_following
                        viewModelStringsPrivacyConsentAcceptTheFollowing = viewModelStrings.getPrivacy_consent_accept_the_following();
                        // read viewModel.strings.settings_menu_option_privacy
                        viewModelStringsSettingsMenuOptionPrivacy = viewModelStrings.getSettings_menu_option_privacy();
                        // read viewModel.strings.privacy_consent_location_title
                        viewModelStringsPrivacyConsentLocationTitle = viewModelStrings.getPrivacy_consent_location_title();
                        // read viewModel.strings.privacy_consent_title
                        viewModelStringsPrivacyConsentTitle = viewModelStrings.getPrivacy_consent_title();
                        // read viewModel.strings.privacy_consent_location_message
                        viewModelStringsPrivacyConsentLocationMessage = viewModelStrings.getPrivacy_consent_location_message();
                        // read viewModel.strings.settings_menu_option_terms
                        viewModelStringsSettingsMenuOptionTerms = viewModelStrings.getSettings_menu_option_terms();
                    }
                    if (viewModelStyle != null) {
                        // read viewModel.style.privacyBodyFontSize
                        viewModelStylePrivacyBodyFontSize = viewModelStyle.getPrivacyBodyFontSize();
                        // read viewModel.style.privacyBodyTextColor
                        viewModelStylePrivacyBodyTextColor = viewModelStyle.getPrivacyBodyTextColor();
                        // read viewModel.style.privacyHeaderTextColor
                        viewModelStylePrivacyHeaderTextColor = viewModelStyle.getPrivacyHeaderTextColor();
                        // read viewModel.style.privacyHeaderFontSize
                        viewModelStylePrivacyHeaderFontSize = viewModelStyle.getPrivacyHeaderFontSize();
                    }
                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.color
                        viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                    }
            }
            // 0xd means the terms LiveData (0x1), the model or a full refresh.
            // updateLiveDataRegistration(0, ...) moves the slot 0 observer to the current
            // LiveData, or drops it when that is null, so later value changes reach onFieldChange.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasTermsPage
                        viewModelHasTermsPage = viewModel.getHasTermsPage();
                    }
                    updateLiveDataRegistration(0, viewModelHasTermsPage);


                    if (viewModelHasTermsPage != null) {
                        // read viewModel.hasTermsPage.getValue()
                        viewModelHasTermsPageGetValue = (java.lang.Boolean) viewModelHasTermsPage.getValue();
                    }


                    // read safeUnbox(viewModel.hasTermsPage.getValue())
                    safeUnboxViewModelHasTermsPageGetValue = ViewDataBinding.safeUnbox(viewModelHasTermsPageGetValue);
                // The unboxed value records which consent message is needed: true sets 0x20 for
                // privacy_consent_message, false sets 0x10 for the no_tos variant. Example:
                // getValue() returns null, safeUnbox gives false, so 0x10 is set and the terms
                // link gets GONE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewModelHasTermsPageGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxViewModelHasTermsPageGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModel.hasTermsPage.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasTermsPageGetValueViewVISIBLEViewGONE = ((safeUnboxViewModelHasTermsPageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe means the privacy LiveData (0x2), the model or a full refresh; its observer uses
            // slot 1, and a null or false value hides the privacy link with GONE.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasPrivacyPage
                        viewModelHasPrivacyPage = viewModel.getHasPrivacyPage();
                    }
                    updateLiveDataRegistration(1, viewModelHasPrivacyPage);


                    if (viewModelHasPrivacyPage != null) {
                        // read viewModel.hasPrivacyPage.getValue()
                        viewModelHasPrivacyPageGetValue = (java.lang.Boolean) viewModelHasPrivacyPage.getValue();
                    }


                    // read safeUnbox(viewModel.hasPrivacyPage.getValue())
                    safeUnboxViewModelHasPrivacyPageGetValue = ViewDataBinding.safeUnbox(viewModelHasPrivacyPageGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(safeUnboxViewModelHasPrivacyPageGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewModel.hasPrivacyPage.getValue() ? View.VISIBLE : View.GONE
                    viewModelHasPrivacyPageGetValueViewVISIBLEViewGONE = ((safeUnboxViewModelHasPrivacyPageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Runs only when the terms branch above ran. Strings are read again because the 0xc block
        // may have been skipped: a terms LiveData change alone gives dirtyFlags 0x1, then 0x11 or
        // 0x21, so viewModelStrings would otherwise still be null.
        if ((dirtyFlags & 0x30L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }

            // Only the message for the chosen branch is fetched.
            if ((dirtyFlags & 0x10L) != 0) {

                    if (viewModelStrings != null) {
                        // read viewModel.strings.privacy_consent_message_no_tos
                        viewModelStringsPrivacyConsentMessageNoTos = viewModelStrings.getPrivacy_consent_message_no_tos();
                    }
            }
            if ((dirtyFlags & 0x20L) != 0) {

                    if (viewModelStrings != null) {
                        // read viewModel.strings.privacy_consent_message
                        viewModelStringsPrivacyConsentMessage = viewModelStrings.getPrivacy_consent_message();
                    }
            }
        }

        // Chooses the text for txtVwHeadingContent; with only 0x1 pending, this text and the terms
        // link visibility are the only view updates made.
        if ((dirtyFlags & 0xdL) != 0) {

                // read viewModel.hasTermsPage.getValue() ? viewModel.strings.privacy_consent_message : viewModel.strings.privacy_consent_message_no_tos
                viewModelHasTermsPageStringsPrivacyConsentMessageViewModelHasTermsPageStringsPrivacyConsentMessageNoTos = ((safeUnboxViewModelHasTermsPageGetValue) ? (viewModelStringsPrivacyConsentMessage) : (viewModelStringsPrivacyConsentMessageNoTos));
        }
        // Style, color and string values reach the views here; txtVwHeadingContent gets its color
        // and size in this block but its text in the 0xd block below.
        if ((dirtyFlags & 0xcL) != 0) {

            ImageViewBindingsKt.setImageIconColor(this.imgVwLocationIcon, viewModelPrimaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwContentAccept, viewModelStringsPrivacyConsentAcceptTheFollowing);
            ViewExtensionsKt.setTextColor(this.txtVwContentAccept, viewModelStylePrivacyBodyTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwContentAccept, viewModelStylePrivacyBodyFontSize);
            TextViewBindingAdapter.setText(this.txtVwContentLocation, viewModelStringsPrivacyConsentLocationMessage);
            ViewExtensionsKt.setTextColor(this.txtVwContentLocation, viewModelStylePrivacyBodyTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwContentLocation, viewModelStylePrivacyBodyFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwHeadingContent, viewModelStylePrivacyBodyTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwHeadingContent, viewModelStylePrivacyBodyFontSize);
            TextViewBindingAdapter.setText(this.txtVwHeadingData, viewModelStringsPrivacyConsentTitle);
            ViewExtensionsKt.setTextColor(this.txtVwHeadingData, viewModelStylePrivacyHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwHeadingData, viewModelStylePrivacyHeaderFontSize);
            TextViewBindingAdapter.setText(this.txtVwHeadingLocation, viewModelStringsPrivacyConsentLocationTitle);
            ViewExtensionsKt.setTextColor(this.txtVwHeadingLocation, viewModelStylePrivacyHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwHeadingLocation, viewModelStylePrivacyHeaderFontSize);
            ViewExtensionsKt.setTextColor((AIMTVTextView) this.txtVwPrivacyLink, viewModelPrimaryColorColor);
            TextViewBindingAdapter.setText((AIMTVTextView) this.txtVwPrivacyLink, viewModelStringsSettingsMenuOptionPrivacy);
            ViewExtensionsKt.setTextColor((AIMTVTextView) this.txtVwTermsOfUseLink, viewModelPrimaryColorColor);
            TextViewBindingAdapter.setText((AIMTVTextView) this.txtVwTermsOfUseLink, viewModelStringsSettingsMenuOptionTerms);
        }
        // Terms-driven updates: the consent message chosen above and the terms link visibility.
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.txtVwHeadingContent, viewModelHasTermsPageStringsPrivacyConsentMessageViewModelHasTermsPageStringsPrivacyConsentMessageNoTos);
            ((AIMTVTextView) this.txtVwTermsOfUseLink).setVisibility(viewModelHasTermsPageGetValueViewVISIBLEViewGONE);
        }
        // Privacy-driven update: only the privacy link visibility depends on hasPrivacyPage.
        if ((dirtyFlags & 0xeL) != 0) {

            ((AIMTVTextView) this.txtVwPrivacyLink).setVisibility(viewModelHasPrivacyPageGetValueViewVISIBLEViewGONE);
        }
        // Only the full-refresh bit attaches the listeners, so this happens on the first pass
        // after construction and after later invalidateAll calls, not on a model change.
        if ((dirtyFlags & 0x8L) != 0) {

            ((AIMTVTextView) this.txtVwPrivacyLink).setOnClickListener(privacyClickListener);
            ((AIMTVTextView) this.txtVwTermsOfUseLink).setOnClickListener(termsClickListener);
        }
    }
}
