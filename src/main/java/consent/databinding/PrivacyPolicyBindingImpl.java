/*
 * Generated binding that pushes view model strings, style values and a primary colour into two
 * buttons and two background layouts, and routes button clicks back to the view model's accept and
 * decline. Changes are tracked as bits in mDirtyFlags: setViewModel sets bit 2, a change to the
 * declined LiveData sets bit 1 and invalidateAll sets bit 4, and each then leads to a rebind.
 * executeBindings takes and clears those bits under the same lock and reapplies only the setters
 * that depend on them. Bits 8 and 16 are added only inside a pass, to pick the decline or
 * close-app text for the negative button.
 */
package consent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.resources3.AttrIds;
import app.resources3.ViewIds;
import app.theme.PrimaryColor;

import com.renvolia.framework.mvvvm.view.AimButton;
import com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.styles.Styles;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding implements listeners.BindingClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views located by id rather than by tag; only the content frame, which lands in slot 4
     * of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener acceptListener;
    private final View.OnClickListener declineListener;
    /**
     * Starts at -1, so every bit is set and the first executeBindings reapplies all bindings,
     * listeners included.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout primaryLayout;
    private final LinearLayout secondaryLayout;

    static {
        sViewsWithIds.put(ViewIds.lytContentFrame, 4);
    }

    public PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Five slots, indexes 0 to 4, all of which are read by the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Sets bit 1 only when the whole LiveData value is reported (AttrIds._all); any other field id
     * is ignored and false is returned.
     */
    private boolean onDeclinedChanged(MutableLiveData<Boolean> declined, int fieldId) {
        if (fieldId != AttrIds._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Ids come from the listeners built in the constructor: 1 is decline and 2 is accept.
        // Other ids do nothing, and a null view model drops the click.
        if (sourceId != 1) {
            if (sourceId == 2) {
                PrivacyPolicyActivityVM privacyPolicyActivityVM = this.viewModel;
                if (privacyPolicyActivityVM != null) {
                    privacyPolicyActivityVM.accept();
                }
            }
        } else {
            PrivacyPolicyActivityVM privacyPolicyActivityVM = this.viewModel;
            if (privacyPolicyActivityVM != null) {
                privacyPolicyActivityVM.decline();
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a change arriving during the rest
            // of the pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PrivacyPolicyActivityVM vm = this.viewModel;
        // Bits 1, 2 and 4: a new declined value, a new view model or a full invalidation all
        // require the negative button text to be recomputed.
        long declinedDirty = dirtyFlags & 7;
        boolean isDeclined = false;
        Languages.Language.Strings strings;
        String buttonTextColor;
        String primaryColorValue;
        String acceptText;
        String secondaryBackground;
        String primaryBackground;
        Float buttonFontSize;
        float buttonFontSizeValue;
        if (declinedDirty != 0) {
            // Strings, style and colour are read only for a new view model or full invalidation
            // (bits 2 and 4); a bare declined change leaves them null and skips their setters
            // below.
            if ((dirtyFlags & 6) != 0) {
                Styles.Style style;
                PrimaryColor primaryColor;
                if (vm != null) {
                    strings = vm.getStrings();
                    style = vm.getStyle();
                    primaryColor = vm.getPrimaryColor();
                } else {
                    strings = null;
                    style = null;
                    primaryColor = null;
                }
                acceptText = strings != null ? strings.getPrivacy_consent_accept() : null;
                if (style != null) {
                    secondaryBackground = style.getPrivacySecondaryBackground();
                    primaryBackground = style.getPrivacyPrimaryBackground();
                    buttonFontSize = style.getPrivacyButtonFontSize();
                    buttonTextColor = style.getPrivacyButtonTextColor();
                } else {
                    buttonTextColor = null;
                    secondaryBackground = null;
                    primaryBackground = null;
                    buttonFontSize = null;
                }
                primaryColorValue = primaryColor != null ? primaryColor.getColor() : null;
                // safeUnbox turns a null font size into 0.0f for setTextSize.
                buttonFontSizeValue = ViewDataBinding.safeUnbox(buttonFontSize);
            } else {
                buttonTextColor = null;
                primaryColorValue = null;
                acceptText = null;
                secondaryBackground = null;
                primaryBackground = null;
                buttonFontSize = null;
                buttonFontSizeValue = 0.0f;
                strings = null;
            }
            LiveData declined;
            if (vm != null) {
                declined = vm.getDeclined();
            } else {
                declined = null;
            }
            // Points the observer on local field 0 at the current LiveData, so later value changes
            // reach onFieldChange.
            updateLiveDataRegistration(0, declined);
            // A missing LiveData or a null value counts as not declined.
            isDeclined = ViewDataBinding.safeUnbox(declined != null ? (Boolean) declined.getValue() : null);
            if (declinedDirty != 0) {
                if (isDeclined) {
                    // Bits 16 and 8 live only in this local copy and choose which of the two
                    // negative texts is read below.
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
        } else {
            buttonTextColor = null;
            primaryColorValue = null;
            acceptText = null;
            secondaryBackground = null;
            primaryBackground = null;
            buttonFontSize = null;
            buttonFontSizeValue = 0.0f;
            strings = null;
        }
        String closeAppText;
        String declineText;
        // Example: setViewModel alone gives flags 2; with declined false, bit 8 is added to give
        // 10, so 24 & 10 is non-zero and only the decline text is read.
        if ((24 & dirtyFlags) != 0) {
            if (vm != null) {
                strings = vm.getStrings();
            }
            if ((16 & dirtyFlags) == 0 || strings == null) {
                closeAppText = null;
            } else {
                closeAppText = strings.getPrivacy_consent_close_app();
            }
            if ((8 & dirtyFlags) == 0 || strings == null) {
                declineText = null;
            } else {
                declineText = strings.getPrivacy_consent_decline();
            }
        } else {
            closeAppText = null;
            declineText = null;
        }
        long negativeTextDirty = 7 & dirtyFlags;
        // Example: flags 1 with declined true adds bit 16 to give 17, so closeAppText is read and
        // becomes the negative button text.
        String negativeText = negativeTextDirty != 0 ? isDeclined ? closeAppText : declineText : null;
        // Listeners are attached only on a full invalidation (bit 4), which the constructor
        // triggers once.
        if ((dirtyFlags & 4) != 0) {
            ((AimButton) this.btnNegative).setOnClickListener(this.declineListener);
            ((AimButton) this.btnPositive).setOnClickListener(this.acceptListener);
        }
        if (negativeTextDirty != 0) {
            TextViewBindingAdapter.setText((AimButton) this.btnNegative, negativeText);
        }
        // The negative button gets the text colour then the primary colour and the positive button
        // the reverse order, so the two buttons swap the pair. The positive size goes through
        // setTextSize after unboxing, while the negative size is passed boxed.
        if ((dirtyFlags & 6) != 0) {
            com.renvolia.framework.mvvvm.view.ButtonBindingsKt.setTextSizeSP((AimButton) this.btnNegative, buttonFontSize);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint((AimButton) this.btnNegative, primaryColorValue);
            com.renvolia.framework.mvvvm.view.ButtonBindingsKt.setTextColorSelector((AimButton) this.btnNegative, buttonTextColor, primaryColorValue);
            TextViewBindingAdapter.setText((AimButton) this.btnPositive, acceptText);
            ((AimButton) this.btnPositive).setTextSize(buttonFontSizeValue);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundDrawableTint((AimButton) this.btnPositive, primaryColorValue);
            com.renvolia.framework.mvvvm.view.ButtonBindingsKt.setTextColorSelector((AimButton) this.btnPositive, primaryColorValue, buttonTextColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.primaryLayout, primaryBackground);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.secondaryLayout, secondaryBackground);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 4, so the next pass redoes the listeners, style and texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (AttrIds.viewModel != variableId) {
            return false;
        }
        setViewModel((PrivacyPolicyActivityVM) variable);
        return true;
    }

    @Override
    public void setViewModel(PrivacyPolicyActivityVM privacyPolicyActivityVM) {
        this.viewModel = privacyPolicyActivityVM;
        synchronized (this) {
            // Bit 2 makes the next pass re-read strings, style, colour and the declined LiveData.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AttrIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the declined LiveData registered in executeBindings, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onDeclinedChanged((MutableLiveData) object, fieldId);
    }

    private PrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 2 and 3 are the negative and positive buttons and slot 4 is the content frame; the
        // 1 is the count of observed fields, matching local field 0.
        super(bindingComponent, view, 1, (View) bindings[2], (View) bindings[3], (FrameLayout) bindings[4]);
        this.btnNegative.setTag(null);
        this.btnPositive.setTag(null);
        this.primaryLayout = (ConstraintLayout) bindings[0];
        this.primaryLayout.setTag(null);
        this.secondaryLayout = (LinearLayout) bindings[1];
        this.secondaryLayout.setTag(null);
        setRootTag(view);
        // The ids 2 and 1 here are the sourceIds that _internalCallbackOnClick dispatches on.
        this.acceptListener = new listeners.BindingClickListener(this, 2);
        this.declineListener = new listeners.BindingClickListener(this, 1);
        // Runs last, after both listeners exist, so the first pass can attach them.
        invalidateAll();
    }
}
