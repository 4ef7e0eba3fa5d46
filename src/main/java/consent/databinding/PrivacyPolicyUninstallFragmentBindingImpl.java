/*
 * Binds the declined-consent screen to a PrivacyPolicyUninstallFragmentVM. The switch icon takes
 * the primary color, the heading and body take style colors and font sizes, the heading shows the
 * declined title, and the body shows one of two declined messages chosen by hasTermsPage. Inputs
 * only set bits in mDirtyFlags (0x1 terms LiveData, 0x2 view model, 0x4 full refresh) and request
 * a rebind. executeBindings takes and clears those bits under the lock and updates only the
 * affected views.
 */
package consent.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.AttrIds;
import app.theme.PrimaryColor;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

/**
 * Unlike the privacy-policy binding it has no click listeners, and it observes a single LiveData.
 */
public class PrivacyPolicyUninstallFragmentBindingImpl extends FragmentPrivacyPolicyUninstallBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so no view is located by id; mapBindings fills every slot from the views' binding
     * tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    // dirty flag bits for pending rebinds
    private long mDirtyFlags = -1L;

    public PrivacyPolicyUninstallFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 root layout, 1 switch icon, 2 heading text, 3 body text, as the private
        // constructor's casts show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PrivacyPolicyUninstallFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, the hasTermsPage LiveData in slot 0.
        super(bindingComponent, root, 1
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[2]
            );
        // The per-view tags served only mapBindings and are cleared before the root is tagged with
        // this binding.
        this.imgVwSwitch.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtVwContentLeaving.setTag(null);
        this.txtVwHeadingLeaving.setTag(null);
        setRootTag(root);
        // Replaces the initial -1L with 0x4 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both masks tested in executeBindings (0x7 and 0x6) contain 0x4, so this bit
                // alone selects every branch; 0x8 and 0x10 follow from the 0x7 block.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writers, so bits set on another thread are seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than viewModel is ignored and returns false.
        if (AttrIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks 0x6 and 0x7, so a new model restyles the views and re-reads
            // hasTermsPage.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered, via updateLiveDataRegistration(0, ...); other slots
        // return false.
        switch (localFieldId) {
            case 0 :
                return onHasTermsPageChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onHasTermsPageChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelHasTermsPage, int fieldId) {
        // Only a whole-object notification marks the field dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == AttrIds._all) {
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
        synchronized(this) {
            // Copy and clear under the lock, so changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        PrivacyPolicyUninstallFragmentVM viewModel = mViewModel;
        // viewModel.strings
        Languages.Language.Strings viewModelStrings = null;
        // viewModel.style
        Styles.Style viewModelStyle = null;
        // viewModel.primaryColor
        PrimaryColor viewModelPrimaryColor = null;
        // viewModel.primaryColor.color
        java.lang.String viewModelPrimaryColorColor = null;
        // viewModel.style.privacyBodyFontSize
        java.lang.Float viewModelStylePrivacyBodyFontSize = null;
        // viewModel.style.privacyBodyTextColor
        java.lang.String viewModelStylePrivacyBodyTextColor = null;
        // viewModel.style.privacyHeaderTextColor
        java.lang.String viewModelStylePrivacyHeaderTextColor = null;
        // viewModel.style.privacyHeaderFontSize
        java.lang.Float viewModelStylePrivacyHeaderFontSize = null;
        // viewModel.strings.privacy_consent_declined_title
        java.lang.String viewModelStringsPrivacyConsentDeclinedTitle = null;
        // viewModel.hasTermsPage
        androidx.lifecycle.LiveData viewModelHasTermsPage = null;
        // viewModel.hasTermsPage.getValue()
        java.lang.Boolean viewModelHasTermsPageGetValue = null;
        // safeUnbox(viewModel.hasTermsPage.getValue())
        boolean safeUnboxViewModelHasTermsPageGetValue = false;
        // viewModel.strings.privacy_consent_declined_message_no_tos
        java.lang.String viewModelStringsPrivacyConsentDeclinedMessageNoTos = null;
        // viewModel.strings.privacy_consent_declined_message
        java.lang.String viewModelStringsPrivacyConsentDeclinedMessage = null;
        // viewModel.hasTermsPage.getValue() ? viewModel.strings.privacy_consent_declined_message : viewModel.strings.privacy_consent_declined_message_no_tos
        java.lang.String stringsPrivacyConsentDeclinedMessageNoTosViewModelStringsPrivacyConsentDeclinedMessageNoTosViewModelStringsPrivacyConsentDeclinedMessage = null;

        if ((dirtyFlags & 0x7L) != 0) {

            // 0x6 means a model change or full refresh; null style, color or strings leave their
            // values null, which are then passed to the setters.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.style
                        viewModelStyle = viewModel.getStyle();
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                        // read viewModel.strings
                        viewModelStrings = viewModel.getStrings();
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
                    if (viewModelStrings != null) {
                        // read viewModel.strings.privacy_consent_declined_title
                        viewModelStringsPrivacyConsentDeclinedTitle = viewModelStrings.getPrivacy_consent_declined_title();
                    }
            }

                // Fetched whenever any of the three bits is set, so a LiveData change (0x1) alone
                // re-reads the value and keeps the slot 0 observer on the current LiveData,
                // dropping it if that is null.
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
            // true sets 0x10 for privacy_consent_declined_message, false sets 0x8 for the no_tos
            // variant. Example: a null LiveData value unboxes to false, giving 0x8.
            if((dirtyFlags & 0x7L) != 0) {
                if(safeUnboxViewModelHasTermsPageGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Strings are fetched again because the 0x6 block is skipped when only 0x1 is pending,
        // e.g. dirtyFlags 0x1 becomes 0x9 and needs the no_tos text from here.
        if ((dirtyFlags & 0x18L) != 0) {

                if (viewModel != null) {
                    // read viewModel.strings
                    viewModelStrings = viewModel.getStrings();
                }

            // Only the message for the chosen branch is read.
            if ((dirtyFlags & 0x8L) != 0) {

                    if (viewModelStrings != null) {
                        // read viewModel.strings.privacy_consent_declined_message_no_tos
                        viewModelStringsPrivacyConsentDeclinedMessageNoTos = viewModelStrings.getPrivacy_consent_declined_message_no_tos();
                    }
            }
            if ((dirtyFlags & 0x10L) != 0) {

                    if (viewModelStrings != null) {
                        // read viewModel.strings.privacy_consent_declined_message
                        viewModelStringsPrivacyConsentDeclinedMessage = viewModelStrings.getPrivacy_consent_declined_message();
                    }
            }
        }

        // Picks the body text from the branch recorded above.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.hasTermsPage.getValue() ? viewModel.strings.privacy_consent_declined_message : viewModel.strings.privacy_consent_declined_message_no_tos
                stringsPrivacyConsentDeclinedMessageNoTosViewModelStringsPrivacyConsentDeclinedMessageNoTosViewModelStringsPrivacyConsentDeclinedMessage = ((safeUnboxViewModelHasTermsPageGetValue) ? (viewModelStringsPrivacyConsentDeclinedMessage) : (viewModelStringsPrivacyConsentDeclinedMessageNoTos));
        }
        // Style and title updates; txtVwContentLeaving gets its color and size here but its text
        // in the 0x7 block below.
        if ((dirtyFlags & 0x6L) != 0) {

            ImageViewBindingsKt.setImageIconColor(this.imgVwSwitch, viewModelPrimaryColorColor);
            ViewExtensionsKt.setTextColor(this.txtVwContentLeaving, viewModelStylePrivacyBodyTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwContentLeaving, viewModelStylePrivacyBodyFontSize);
            ViewExtensionsKt.setTextColor(this.txtVwHeadingLeaving, viewModelStylePrivacyHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwHeadingLeaving, viewModelStylePrivacyHeaderFontSize);
            TextViewBindingAdapter.setText(this.txtVwHeadingLeaving, viewModelStringsPrivacyConsentDeclinedTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing strings object leaves the chosen message null, and that null is passed to
            // setText.
            TextViewBindingAdapter.setText(this.txtVwContentLeaving, stringsPrivacyConsentDeclinedMessageNoTosViewModelStringsPrivacyConsentDeclinedMessageNoTosViewModelStringsPrivacyConsentDeclinedMessage);
        }
    }
}
