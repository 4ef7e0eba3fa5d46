package app.databinding.ninessologin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.templateapp.ninessologin.BindingVariables;
import com.renvolia.templateapp.ninessologin.ViewIds;
import com.renvolia.templateapp.ninessologin.view.view.LoginWebView;
import com.renvolia.templateapp.ninessologin.view.view.LoginWebViewCallback;
import com.renvolia.templateapp.ninessologin.view.view.LoginWebViewKt;

import androidx.databinding.adapters.TextViewBindingAdapter;
import login.LoginViewModel;

/**
 * Binding implementation for the Login Web View screen
 */
public class ActivityLoginWebViewBindingImpl extends ActivityLoginWebViewBinding {

    /**
     * Included layouts (none) and the views with ids mapped to their index in the bindings array
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the progress bar is bound by id; it goes into slot 4 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 4 must match the slot read as the progress bar in the private constructor.
        sViewsWithIds.put(ViewIds.progress, 4);
    }

    /**
     * Linear layout for the root view
     */
    private final LinearLayout rootLayout;
    /**
     * Login web view
     */
    private final LoginWebView webView;
    /**
     * Relative layout for the progress view
     */
    private final RelativeLayout progressLayout;

    /**
     * Flags for tracking which views have been updated
     */
    private long mDirtyFlags = -1L;

    /**
     * Constructor for this binding implementation
     *
     * @param bindingComponent - the binding component
     * @param view             - the view associated with this binding
     */
    public ActivityLoginWebViewBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Five slots are mapped: root, progress layout, version text, web view and progress bar.
        this(bindingComponent, view, mapBindings(bindingComponent,
                view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Constructor for this binding implementation
     *
     * @param bindingComponent - the binding component
     * @param view             - the view associated with this binding
     * @param bindings         - the array of bindings
     */
    private ActivityLoginWebViewBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Two observed local fields, matching ids 0 and 1 in onFieldChange.
        super(bindingComponent, view, 2, (ProgressBar) bindings[4], (TextView) bindings[2]);

        // keep references to the bound views and clear their tags
        this.rootLayout = (LinearLayout) bindings[0];
        // Tags are cleared so the views no longer carry layout tags once bound.
        this.rootLayout.setTag(null);
        this.progressLayout = (RelativeLayout) bindings[1];
        this.progressLayout.setTag(null);
        this.webView = (LoginWebView) bindings[3];
        this.webView.setTag(null);
        this.txtVersion.setTag(null);

        // tag the root view and schedule the first binding
        setRootTag(view);
        // Marks everything dirty so the first executeBindings applies all values.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the invalidate-all bit, means a rebind is pending.
            return (mDirtyFlags != 0L);
        }
    }

    /**
     * Invalidate all UI elements so they rebind on next layout
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is the invalidate-all flag; every mask used in executeBindings (0xd,
            // 0xe, 0xc) includes it, so all views are rebound.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Method to set the variable within the Login Web View binding
     *
     * @param variableId  the id of the variable to set
     * @param variableVal the variable value
     * @return true if the variable has been set, false if the variable id is invalid
     */
    @Override
    public boolean setVariable(final int variableId, final Object variableVal) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id leaves the binding unchanged and
        // returns false.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((LoginViewModel) variableVal);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Method which is called once the view model is set to rebind the layout
     *
     * @param viewModel - the new view model for the Login Web View screen
     */
    @Override
    public void setViewModel(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 marks a new view model; it is part of every mask, so callback, visibility and
            // version are all re-read.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Called when one of the observed fields reports a change
     *
     * @param localFieldId - the id for the field whose change triggered this method
     * @param observable   - the observable field that has flagged the change request
     * @param fieldId      - the id of the property that changed
     * @return true if the observable value has changed
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
        boolean valueChanged = false;
        switch (localFieldId) {
            // Id 0 is the show web view observable and id 1 the version observable, matching the
            // updateLiveDataRegistration calls.
            case 0:
                valueChanged = onChangeViewModelShowWebView((MutableLiveData<Boolean>) observable, fieldId);
                break;
            case 1:
                valueChanged = onChangeViewModelVersion((MutableLiveData<String>) observable, fieldId);
                break;
        }
        return valueChanged;
    }

    /**
     * Method to check if the show web view value has been updated
     *
     * @param observable - the observable show web view value
     * @param fieldId    - the field id whose value has been updated
     * @return true if the field has changed
     */
    private boolean onChangeViewModelShowWebView(final MutableLiveData<Boolean> observable, final int fieldId) {
        boolean valueChanged = false;
        // Only a whole-object change sets the flag; other field ids return false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Bit 1 feeds the 0xd mask, so only the visibilities are recomputed.
                mDirtyFlags |= 1L;
                valueChanged = true;
            }
        }
        return valueChanged;
    }

    /**
     * Method to check if the version value has been updated
     *
     * @param observable - the observable version value
     * @param fieldId    - the field id whose value has been updated
     * @return true if the field has changed
     */
    private boolean onChangeViewModelVersion(final MutableLiveData<String> observable, final int fieldId) {
        boolean valueChanged = false;
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                // Bit 2 feeds the 0xe mask, so only the version text is rebound.
                mDirtyFlags |= 2L;
                valueChanged = true;
            }
        }
        return valueChanged;
    }

    /**
     * Method to bind values to the various view that require binding for this style
     */
    @Override
    protected void executeBindings() {
        // capture dirty flags
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and cleared under the lock so changes arriving during binding queue a
            // fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // create references / define variables for the data to be bound
        final LoginViewModel viewModel = this.viewModel;
        int progressLayoutVisibility = 0;
        int webViewVisibility = 0;
        LiveData<Boolean> viewModelShowWebView = null;
        LiveData<String> viewModelVersion = null;
        String textBindingsGetValueViewModelVersion = null;
        LoginWebViewCallback viewModelCallback = null;

        // unboxed value of the show web view observable
        boolean viewModelShowWebViewGetValue = false;

        // 0xf covers all four input bits; bits 16 to 128 are only set locally below.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xc is the view model or invalidate bit; the callback is not observed, so it changes
            // only with a new view model.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                viewModelCallback = viewModel.getCallback();
            }

            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // Get the observable for the show web view value
                    viewModelShowWebView = viewModel.getShowWebView();
                }

                // Register to listen for the observable data
                updateLiveDataRegistration(0, viewModelShowWebView);
                // A null observable or null value unboxes to false, showing progress and hiding
                // the web view.
                viewModelShowWebViewGetValue = safeUnbox(viewModelShowWebView != null ? viewModelShowWebView.getValue() : null);

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModelShowWebViewGetValue) {
                        // These higher bits are set on the local copy only and are not read later
                        // in this method.
                        dirtyFlags |= 32L;
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 16L;
                        dirtyFlags |= 64L;
                    }
                }

                // Exactly one of the progress layout and the web view is visible at any time.
                if (viewModelShowWebViewGetValue) {
                    // Hide the progress view while the web view is shown
                    progressLayoutVisibility = android.view.View.GONE;
                    webViewVisibility = android.view.View.VISIBLE;
                } else {
                    // Show the progress view while the web view is hidden
                    progressLayoutVisibility = android.view.View.VISIBLE;
                    webViewVisibility = android.view.View.GONE;
                }
            }

            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // Get the observable for the version value
                    viewModelVersion = viewModel.getVersion();
                }

                // Register to listen for the observable data
                updateLiveDataRegistration(1, viewModelVersion);

                if (viewModelVersion != null) {
                    // Get the core value which the text view is to use
                    textBindingsGetValueViewModelVersion = viewModelVersion.getValue();
                }
            }
        }

        if ((dirtyFlags & 0xdL) != 0) {

            // Set the visibility of the progress view
            this.progressLayout.setVisibility(progressLayoutVisibility);

            // Set the visibility of the web view
            this.webView.setVisibility(webViewVisibility);
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Pass the login web view callback to the web view
            LoginWebViewKt.startCallback(this.webView, viewModelCallback);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Bind the text to the version text view
            TextViewBindingAdapter.setText(this.txtVersion, textBindingsGetValueViewModelVersion);
        }
    }
}
