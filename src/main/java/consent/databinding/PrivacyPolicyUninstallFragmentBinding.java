/*
 * Binds a PrivacyPolicyUninstallFragmentVM to an icon and two text views. A bit mask of dirty
 * flags tracks what must be refreshed: bit 1 is set when the observed hasTermsPage LiveData
 * changes, bit 2 when a new view model is set, and bit 4 on a full invalidation. executeBindings
 * takes a snapshot of the mask under the object's lock and clears it. It reapplies colours, sizes
 * and the heading only for bits 2 or 4, and the content text for any of the three. Bits 8 and 16
 * exist only during a pass and pick which message string is read.
 */
package consent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;
import app.resources3.AttrIds;
import app.theme.PrimaryColor;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class PrivacyPolicyUninstallFragmentBinding extends FragmentPrivacyPolicyUninstallBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout containerLayout;
    /**
     * Starts with all bits set; the constructor narrows it to 4 through invalidateAll before any
     * pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        includedLayouts = null;
        sViewsWithIds = null;
    }

    public PrivacyPolicyUninstallFragmentBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree and fills an array of 4 views, which the private
        // constructor reads by index 0 to 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    private PrivacyPolicyUninstallFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 is the hasTermsPage LiveData.
        super(bindingComponent, view, 1, (AIMImageView) bindings[1], (AimTextView) bindings[3], (AimTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the tags mapBindings used to find these views.
        imgVwSwitch.setTag(null);
        containerLayout = (LinearLayout) bindings[0];
        containerLayout.setTag(null);
        txtVwContentLeaving.setTag(null);
        txtVwHeadingLeaving.setTag(null);
        setRootTag(view);
        // Schedules the first full pass with mask 4.
        invalidateAll();
    }

    /**
     * Only the whole-object change id marks bit 1 and returns true; any other id returns false, so
     * no rebind follows.
     */
    private boolean onChangeHasTermsPage(MutableLiveData<Boolean> hasTermsPage, int fieldId) {
        if (fieldId == AttrIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Works in three stages: read style, colour and strings when bits 2 or 4 are set; re-observe
     * hasTermsPage and set bit 8 or 16 from its value; then read the matching message and push the
     * values to the views.
     */
    @Override
    protected void executeBindings() {
        LiveData hasTermsPage;
        long dirtyFlags;
        Languages.Language.Strings strings;
        Float privacyHeaderFontSize;
        Float privacyBodyFontSize;
        String privacyBodyTextColor;
        String privacyHeaderTextColor;
        String iconColor;
        String headingText;
        String messageNoTos;
        String message;
        // Copying and clearing in one locked step means a change that arrives during the pass sets
        // fresh bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrivacyPolicyUninstallFragmentVM privacyPolicyUninstallFragmentVM = mViewModel;
        // Keeps bits 1, 2 and 4. For example, a mask of 1 (only the LiveData changed) gives 1, so
        // the content text is recomputed while the style block is skipped because 1 & 6 is 0.
        long maskedFlags = 7 & dirtyFlags;
        boolean hasTermsPageValue = false;
        if (maskedFlags != 0) {
            // 6 covers a replaced view model (2) or a full invalidation (4).
            if ((dirtyFlags & 6) != 0) {
                Styles.Style style;
                PrimaryColor primaryColor;
                if (privacyPolicyUninstallFragmentVM != null) {
                    style = privacyPolicyUninstallFragmentVM.getStyle();
                    primaryColor = privacyPolicyUninstallFragmentVM.getPrimaryColor();
                    strings = privacyPolicyUninstallFragmentVM.getStrings();
                } else {
                    style = null;
                    primaryColor = null;
                    strings = null;
                }
                if (style != null) {
                    privacyBodyFontSize = style.getPrivacyBodyFontSize();
                    privacyBodyTextColor = style.getPrivacyBodyTextColor();
                    privacyHeaderTextColor = style.getPrivacyHeaderTextColor();
                    privacyHeaderFontSize = style.getPrivacyHeaderFontSize();
                } else {
                    privacyHeaderFontSize = null;
                    privacyBodyFontSize = null;
                    privacyBodyTextColor = null;
                    privacyHeaderTextColor = null;
                }
                iconColor = primaryColor != null ? primaryColor.getColor() : null;
                if (strings != null) {
                    headingText = strings.getPrivacy_consent_declined_title();
                } else {
                    headingText = null;
                }
            } else {
                strings = null;
                privacyHeaderFontSize = null;
                privacyBodyFontSize = null;
                privacyBodyTextColor = null;
                privacyHeaderTextColor = null;
                iconColor = null;
                headingText = null;
            }
            if (privacyPolicyUninstallFragmentVM != null) {
                hasTermsPage = privacyPolicyUninstallFragmentVM.getHasTermsPage();
            } else {
                hasTermsPage = null;
            }
            // Points observed slot 0 at the current view model's LiveData, so a later value change
            // reaches onFieldChange with local id 0.
            updateLiveDataRegistration(0, hasTermsPage);
            // safeUnbox turns a null LiveData or a null value into false, so that case shows the
            // no-terms message.
            hasTermsPageValue = ViewDataBinding.safeUnbox(hasTermsPage != null ? (Boolean) hasTermsPage.getValue() : null);
            if (maskedFlags != 0) {
                // A true value adds 16 and a false value adds 8. For example, mask 4 with true
                // becomes 20.
                dirtyFlags = hasTermsPageValue ? dirtyFlags | 16 : dirtyFlags | 8;
            }
        } else {
            strings = null;
            privacyHeaderFontSize = null;
            privacyBodyFontSize = null;
            privacyBodyTextColor = null;
            privacyHeaderTextColor = null;
            iconColor = null;
            headingText = null;
        }
        // 24 is 8 plus 16. Those bits are set only by the step above, so this runs only when the
        // content text is being recomputed.
        if ((24 & dirtyFlags) != 0) {
            if (privacyPolicyUninstallFragmentVM != null) {
                // Strings are read again here because, when only bit 1 is set, the style branch
                // left strings null.
                strings = privacyPolicyUninstallFragmentVM.getStrings();
            }
            messageNoTos = (dirtyFlags & 8) != 0 && strings != null ? strings.getPrivacy_consent_declined_message_no_tos() : null;
            message = (dirtyFlags & 16) != 0 && strings != null ? strings.getPrivacy_consent_declined_message() : null;
        } else {
            messageNoTos = null;
            message = null;
        }
        // Selects the message matching hasTermsPage. Null here is never applied, because the
        // setter below needs the same mask.
        String contentText = maskedFlags != 0 ? hasTermsPageValue ? message : messageNoTos : null;
        // Styles and the heading change only after a view model change or a full invalidation. A
        // LiveData change alone leaves them as they were.
        if ((dirtyFlags & 6) != 0) {
            ImageViewBindingsKt.setImageIconColor(imgVwSwitch, iconColor);
            ViewExtensionsKt.setTextColor(txtVwContentLeaving, privacyBodyTextColor);
            TextViewBindingsKt.setTextSizeSP(txtVwContentLeaving, privacyBodyFontSize);
            ViewExtensionsKt.setTextColor(txtVwHeadingLeaving, privacyHeaderTextColor);
            TextViewBindingsKt.setTextSizeSP(txtVwHeadingLeaving, privacyHeaderFontSize);
            TextViewBindingAdapter.setText(txtVwHeadingLeaving, headingText);
        }
        if (maskedFlags != 0) {
            TextViewBindingAdapter.setText(txtVwContentLeaving, contentText);
        }
    }

    /**
     * Replaces the mask with exactly 4 instead of adding to it; bit 4 alone reaches every branch.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * Accepts only the viewModel id and returns false for any other id. A value of the wrong type
     * throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (AttrIds.viewModel != variableId) {
            return false;
        }
        setViewModel((PrivacyPolicyUninstallFragmentVM) variable);
        return true;
    }

    /**
     * Sets bit 2 so the next pass reapplies everything, notifies listeners of the viewModel
     * property, then requests a rebind.
     */
    @Override
    public void setViewModel(PrivacyPolicyUninstallFragmentVM privacyPolicyUninstallFragmentVM) {
        mViewModel = privacyPolicyUninstallFragmentVM;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    /**
     * Only local field 0, hasTermsPage, is observed; other ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHasTermsPage((MutableLiveData) object, fieldId);
    }
}
