/*
 * Binds the privacy policy fragment's views to a PrivacyPolicyFragmentVM. The view model's
 * strings, style and primary color become texts, colors and sizes, and its two LiveData flags
 * control link visibility and which consent message is shown. setViewModel, the LiveData observers
 * behind onFieldChange and invalidateAll each set a bit in mDirtyFlags under a lock and ask for a
 * rebind. executeBindings later takes and clears those bits and refreshes only the views they
 * cover. The two link views get their BindingClickListener callbacks once, on the initial binding,
 * and their clicks come back through _internalCallbackOnClick to the view model.
 */
package consent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.resources3.BR;

import com.renvolia.framework.mvvvm.view.AimTextView;

public class FragmentPrivacyPolicyBindingImpl extends FragmentPrivacyPolicyBinding implements listeners.BindingClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The header image has an id but no bound expressions, so it is only registered here and
        // lands at index 9 of the mapped bindings array; slots 0 to 8 hold the bound views.
        sViewsWithIds.put(app.resources3.ViewIds.imgVwHeader, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created once in the constructor and attached to the links only on the initial binding pass
     * (bit 0x8).
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    // 0x1 hasTermsPage, 0x2 hasPrivacyPage, 0x4 viewModel, 0x8 initial binding; higher bits record branch choices
    private long mDirtyFlags = -1L;

    /**
     * Maps the inflated layout into a 10-slot array (indices 0 to 9) and passes it to the private
     * constructor.
     */
    public FragmentPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each mapped slot to its field: 0 is the root LinearLayout, 1 the data heading, 2 the
     * content heading, 3 the location icon, 4 the location heading, 5 the location content, 6 the
     * accept content, 7 the privacy link, 8 the terms link and 9 the header image. The 2 passed to
     * super declares local fields 0 (hasTermsPage) and 1 (hasPrivacyPage), and invalidateAll at
     * the end schedules the first full binding.
     */
    private FragmentPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.imgVwLocationIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtVwContentAccept.setTag(null);
        this.txtVwContentLocation.setTag(null);
        this.txtVwHeadingContent.setTag(null);
        this.txtVwHeadingData.setTag(null);
        this.txtVwHeadingLocation.setTag(null);
        this.txtVwPrivacyLink.setTag(null);
        this.txtVwTermsOfUseLink.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new listeners.BindingClickListener(this, 2);
        mCallback1 = new listeners.BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing them in: 0x8 falls inside the 0xc, 0xd and
                // 0xe masks, so this single bit makes executeBindings run every block, including
                // attaching the click listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        boolean variableSet = true;
        if (app.resources3.BR.viewModel == variableId) {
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
            // Bit 0x4 lies in all three refresh masks, so a new view model reloads the styling and
            // re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(app.resources3.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for hasTermsPage and 1
        // for hasPrivacyPage. Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeHasTermsPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHasPrivacyPage((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasTermsPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HasTermsPage, int fieldId) {
        // LiveData changes arrive with BR._all; any other field id is ignored and no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasPrivacyPage(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HasPrivacyPage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"unchecked","RedundantCast"})
    protected void executeBindings() {
        // Taking and clearing the flags inside the lock means a change that arrives while the
        // views are being updated sets fresh bits and triggers another pass, instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int txtVwPrivacyLinkVisibility = 0;
        java.lang.String txtVwHeadingContentText = null;
        java.lang.String txtVwTermsOfUseLinkText = null;
        java.lang.String txtVwContentAcceptText = null;
        java.lang.String txtVwContentLocationText = null;
        java.lang.String imgVwLocationIconColor = null;
        // vm is read once, so every getter in this pass works on the same view model.
        com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM vm = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasPrivacyPage = null;
        int txtVwTermsOfUseLinkVisibility = 0;
        java.lang.String txtVwHeadingLocationTextColor = null;
        java.lang.String txtVwPrivacyLinkText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> hasTermsPage = null;
        java.lang.String txtVwHeadingDataText = null;
        java.lang.String txtVwHeadingLocationText = null;
        java.lang.String txtVwContentAcceptTextColor = null;
        java.lang.Float txtVwHeadingLocationTextSize = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings strings = null;
        java.lang.Float txtVwContentAcceptTextSize = null;
        com.renvolia.templateapp.core.styles.Styles.Style style = null;
        app.theme.PrimaryColor theme = null;
        boolean hasTermsPageBooleanValueOfhasTermsPageJavaLangBooleannull = false;
        java.lang.String strSub_not_touString = null;
        java.lang.String strSub_touString = null;


        // 0xf covers all four source bits, so this block runs on any change; the inner masks
        // narrow down which values are recomputed.
        if ((dirtyFlags & 0xfL) != 0) {

            // Texts and styling depend only on the view model (0x4) or the initial pass (0x8).
            // With a null vm, every value stays null and is still handed to the views below.
            if ((dirtyFlags & 0xcL) != 0) {

                if (vm != null) {
                    // read vm.strings
                    strings = vm.getStrings();
                    // read vm.style
                    style = vm.getStyle();
                    // read vm.primaryColor
                    theme = vm.getPrimaryColor();
                }


                if (strings != null) {
                    txtVwContentAcceptText = strings.getPrivacy_consent_accept_the_following();
                    txtVwPrivacyLinkText = strings.getSettings_menu_option_privacy();
                    txtVwHeadingLocationText = strings.getPrivacy_consent_location_title();
                    txtVwHeadingDataText = strings.getPrivacy_consent_title();
                    txtVwContentLocationText = strings.getPrivacy_consent_location_message();
                    txtVwTermsOfUseLinkText = strings.getSettings_menu_option_terms();
                }
                if (style != null) {
                    txtVwContentAcceptTextSize = style.getPrivacyBodyFontSize();
                    txtVwContentAcceptTextColor = style.getPrivacyBodyTextColor();
                    txtVwHeadingLocationTextColor = style.getPrivacyHeaderTextColor();
                    txtVwHeadingLocationTextSize = style.getPrivacyHeaderFontSize();
                }
                if (theme != null) {
                    imgVwLocationIconColor = theme.getColor();
                }
            }

            // Runs for a terms flag change (0x1), a new view model or the initial pass.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.getHasTermsPage()
                        hasTermsPage = vm.getHasTermsPage();
                    }
                // Re-registering on each pass moves the observer at local field 0 to the current
                // view model's LiveData, so a replaced view model's old LiveData stops triggering
                // rebinds.
                updateLiveDataRegistration(0, hasTermsPage);

                java.lang.Boolean hasTermsPageValue = hasTermsPage != null ? hasTermsPage.getValue() : null;
                // safeUnbox turns a null LiveData or a null value into false, so an unset flag
                // hides the terms link and selects the message without the terms.
                hasTermsPageBooleanValueOfhasTermsPageJavaLangBooleannull = androidx.databinding.ViewDataBinding.safeUnbox(hasTermsPageValue);
                boolean hasTermsPageBooleanValueOfhasTermsPageJavaLangBooleannull1truefalse = androidx.databinding.ViewDataBinding.safeUnbox(hasTermsPageValue);
                // Records the branch for the message: 0x20 for true and 0x10 for false, so the
                // 0x30 block reads only the string that is needed. For example, true gives 0x20,
                // and only getPrivacy_consent_message is read.
                if ((dirtyFlags & 0xdL) != 0) {
                    if(hasTermsPageBooleanValueOfhasTermsPageJavaLangBooleannull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(hasTermsPageBooleanValueOfhasTermsPageJavaLangBooleannull1truefalse) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // GONE rather than INVISIBLE, so a hidden terms link takes up no space in the
                    // layout.
                    txtVwTermsOfUseLinkVisibility = (hasTermsPageBooleanValueOfhasTermsPageJavaLangBooleannull1truefalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.getHasPrivacyPage()
                        hasPrivacyPage = vm.getHasPrivacyPage();
                    }
                // Local field 1 follows the current view model's privacy LiveData in the same way.
                updateLiveDataRegistration(1, hasPrivacyPage);

                boolean hasPrivacyPageBooleanValueOfhasPrivacyPageJavaLangBooleannull = androidx.databinding.ViewDataBinding.safeUnbox(hasPrivacyPage != null ? hasPrivacyPage.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    if(hasPrivacyPageBooleanValueOfhasPrivacyPageJavaLangBooleannull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // A null or false privacy flag gives GONE for the privacy link.
                    txtVwPrivacyLinkVisibility = (hasPrivacyPageBooleanValueOfhasPrivacyPageJavaLangBooleannull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            }
        }

        if ((dirtyFlags & 0x30L) != 0) {
            // Strings are read again because a terms change alone (0x1) skips the 0xc block,
            // leaving strings null.
            if (vm != null) {
                // read vm.strings
                strings = vm.getStrings();
            }

            if ((dirtyFlags & 0x10L) != 0 && strings != null) {
                strSub_not_touString = strings.getPrivacy_consent_message_no_tos();
            }
            if ((dirtyFlags & 0x20L) != 0 && strings != null) {
                strSub_touString = strings.getPrivacy_consent_message();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // without a terms page the message that does not mention the terms is shown
            txtVwHeadingContentText = hasTermsPageBooleanValueOfhasTermsPageJavaLangBooleannull ? strSub_touString : strSub_not_touString;
        }
        // Applies texts, colors and sizes only on the initial pass or after a new view model. The
        // location content and content heading reuse the accept text's body color and size, and
        // the data heading reuses the header color and size. Both links and the location icon take
        // the primary theme color.
        if ((dirtyFlags & 0xcL) != 0) {
            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwLocationIcon, imgVwLocationIconColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentAccept, txtVwContentAcceptText);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwContentAccept, txtVwContentAcceptTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwContentAccept, txtVwContentAcceptTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwContentLocation, txtVwContentLocationText);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwContentLocation, txtVwContentAcceptTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwContentLocation, txtVwContentAcceptTextSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwHeadingContent, txtVwContentAcceptTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwHeadingContent, txtVwContentAcceptTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingData, txtVwHeadingDataText);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwHeadingData, txtVwHeadingLocationTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwHeadingData, txtVwHeadingLocationTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingLocation, txtVwHeadingLocationText);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwHeadingLocation, txtVwHeadingLocationTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwHeadingLocation, txtVwHeadingLocationTextSize);
            // The link fields are typed as View, so they are cast to AimTextView here to reach the
            // text adapters.
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor((AimTextView) this.txtVwPrivacyLink, imgVwLocationIconColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AimTextView) this.txtVwPrivacyLink, txtVwPrivacyLinkText);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor((AimTextView) this.txtVwTermsOfUseLink, imgVwLocationIconColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText((AimTextView) this.txtVwTermsOfUseLink, txtVwTermsOfUseLinkText);
        }
        // Uses the same 0xd mask that produced these values, so a terms change alone updates only
        // the content heading text and the terms link visibility.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwHeadingContent, txtVwHeadingContentText);
            this.txtVwTermsOfUseLink.setVisibility(txtVwTermsOfUseLinkVisibility);
        }
        // A privacy flag change alone touches only this visibility.
        if ((dirtyFlags & 0xeL) != 0) {
            this.txtVwPrivacyLink.setVisibility(txtVwPrivacyLinkVisibility);
        }
        // The listeners read mViewModel at click time, so a later view model change needs no
        // reattachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.txtVwPrivacyLink.setOnClickListener(mCallback1);
            this.txtVwTermsOfUseLink.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmJavaLangObjectNull = false;
        // Read once so the null check and the call use the same instance; with no view model, a
        // click does nothing.
        com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM vm = mViewModel;

        // Case 1 pairs with mCallback1 on the privacy link and case 2 with mCallback2 on the terms
        // link; any other id is ignored.
        switch(sourceId) {
            case 1: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onPrivacyClick();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.onTermsClick();
                }
                break;
            }
        }
    }

}
