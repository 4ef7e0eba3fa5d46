/*
 * Binds a categories screen's view model to its toolbar and continue button. The constructor takes
 * five views from the inflated hierarchy, clears their tags, creates one click listener and calls
 * invalidateAll, so the first executeBindings pass sets every value and attaches the listener.
 * setViewModel and invalidateAll only set dirty bits under the object's lock and request a rebind.
 * executeBindings then takes a snapshot of the bits, reads the view model's push, string and style
 * config, and pushes those values to the views. A click on the continue button goes to
 * _internalCallbackOnClick, which calls the view model's onContinue.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.renvolia.framework.mvvvm.view.NavigationClickListener;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.DimenRes;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.startup.Startup;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.BindingClickListener;

public class ActivityCategoriesBinding extends CategoriesActivityBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, so mapBindings puts the app bar at slot 3 and
     * the frame container at slot 4; slots 0 to 2 come from views the layout marks for binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.appBarLayout, 3);
        sViewsWithIds.put(ViewIds.frameContainer, 4);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;
    // views
    private final LinearLayout lytRoot;
    // listeners
    private final View.OnClickListener clickListener;

    public ActivityCategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 5 is the size of the slot array, and it matches the highest index used below, 4.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityCategoriesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.google.android.material.appbar.AppBarLayout) bindings[3]
                , (com.renvolia.framework.mvvvm.view.AimButton) bindings[2]
                , (android.widget.FrameLayout) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AIMToolbar) bindings[1]
        );
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are captured.
        this.btnContinue.setTag(null);
        this.lytRoot = (LinearLayout) bindings[0];
        this.lytRoot.setTag(null);
        this.toolbar.setTag(null);
        // Ties this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);

        // listeners
        clickListener = new BindingClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass covers the 0x3 branch and also attaches the
        // click listener under 0x2.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is read once into a local, so the null check and the call act on the same view
        // model; a click with no view model set does nothing.
        final CategoriesActivityVM viewModel = this.viewModel;
            if(viewModel != null) // View Model Scope
            viewModel.onContinue();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers of mDirtyFlags, setViewModel and invalidateAll, so a bit
        // set on another thread is seen here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset inside the lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CategoriesActivityVM viewModel = this.viewModel;
        boolean viewModelGetOnBoarding = false;
        boolean viewModelGetOnBoardingBoolean = false;
        int tncContinueButtonVisibility = 0;
        String title = null;
        String tncContinueButton = null;
        String txtContinueAccess = null;
        String textColor = null;
        String tncContinueButtonTextColor = null;
        NavigationClickListener navigationClickListener = null;
        float pushTextMarginStart = 0;
        float textMarginStart = 0;
        float toolbarTitleContentInsetStart = 0;

        // 0x1: view model changed, 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            Startup.PushNotification pushNot = null;
            Languages.Language.Strings strings = null;
            Styles.Style viewModelGetStyle = null;
            // With no view model every value keeps its default, so the button text and toolbar
            // title are cleared and the button ends up GONE.
            if (viewModel != null) {
                pushNot = viewModel.getPushNotificationConfig();
                strings = viewModel.getStrings();
                viewModelGetStyle = viewModel.getStyle();
                navigationClickListener = viewModel.getNavigationClickListener();
                viewModelGetOnBoarding = viewModel.getOnBoarding();
            }
            // 0x8 / 0x4 pick which dimension is used as the toolbar title margin
            if (viewModelGetOnBoarding) {
                // Onboarding true means only large_spacing is resolved below; false means only
                // zero_dp is, which avoids a resource lookup whose result would be thrown away.
                dirtyFlags |= 0x8L | 0x20L;
            }
            else {
                dirtyFlags |= 0x4L | 0x10L;
            }
            // The toolbar title comes from the push notification config, not from the string
            // table.
            title = pushNot != null ? pushNot.getPushTopicsScreenTitle() : null;
            if (strings != null) {
                tncContinueButton = strings.getLogin_email_verification_continue();
                txtContinueAccess = strings.getAccess_back_button();
            }
            if (viewModelGetStyle != null) {
                textColor = viewModelGetStyle.getPrimaryBackgroundColor();
                tncContinueButtonTextColor = viewModelGetStyle.getMenuTextColor();
            }
            viewModelGetOnBoardingBoolean = !viewModelGetOnBoarding;
            // Example: onboarding true gives VISIBLE; false, or no view model, gives GONE, so the
            // button then takes no space in the layout.
            tncContinueButtonVisibility = viewModelGetOnBoarding ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // getDimension returns the value in pixels for the current display metrics.
            pushTextMarginStart = getRoot().getContext().getResources().getDimension(DimenRes.large_spacing);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            textMarginStart = getRoot().getContext().getResources().getDimension(DimenRes.zero_dp);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: onboarding true picks the large_spacing pixel value as the title margin;
            // false picks zero_dp.
            toolbarTitleContentInsetStart = viewModelGetOnBoarding ? pushTextMarginStart : textMarginStart;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                    TextViewBindingAdapter.setText(this.btnContinue,tncContinueButton);
                    // The menu text color is used twice: for the button text here and for the
                    // toolbar title further down.
                    com.renvolia.framework.mvvvm.view.ButtonBindingsKt.setTextColor(this.btnContinue,tncContinueButtonTextColor);
                    this.btnContinue.setVisibility(tncContinueButtonVisibility);
                    com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setAIMToolbarTitleMarginStart(this.toolbar,toolbarTitleContentInsetStart);
                    com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.toolbar,textColor);
                    this.toolbar.setNavigationContentDescription(txtContinueAccess);
                    this.toolbar.setTitle(title);
                    com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setAIMToolbarTitleTextColor(this.toolbar,tncContinueButtonTextColor);
                    // The negated onboarding flag and the view model's navigation listener are
                    // passed straight through; the icon drawable and the resource id are both
                    // null.
                    com.renvolia.framework.mvvvm.view.ToolbarBindingsKt.setToolbarNavigation(this.toolbar,(Drawable) null,(java.lang.Integer) null,viewModelGetOnBoardingBoolean,navigationClickListener);
        }
        if ((dirtyFlags & 2L) != 0) {
                            // Runs only on the full-rebind bit because the listener object never
                            // changes; setViewModel sets 0x1 alone and so does not attach it
                            // again.
                            this.btnContinue.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the bit instead of OR-ing it in, which is safe because 0x2 falls inside
            // the 0x3 mask and so rebinds everything anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // viewModel is the only variable id accepted; any other id returns false. A value of the
        // wrong type makes the cast throw ClassCastException.
        if (BindingIds.viewModel == variableId) {
            setViewModel((CategoriesActivityVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(CategoriesActivityVM viewModel) {
        // The field is written before the dirty bit is set, so the pass that the bit triggers
        // reads the new view model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
