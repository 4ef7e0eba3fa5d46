/*
 * Concrete binding for the debug home layout that wires three buttons to a BugReportViewModel and
 * shows or hides the login section from the view model's login flag. Changes are kept as bits in
 * dirtyFlags: bit 0 when the observed LiveData changes, bit 1 when a view model is set, bit 2 on
 * invalidateAll. executeBindings snapshots and clears those bits under the lock. It updates the
 * LiveData registration and visibility when any of the three is set, and attaches click listeners
 * only when bit 2 is set. Clicks arrive in _internalCallbackOnClick keyed by the index each
 * listener was built with.
 */
package debug.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.renvolia.framework.debug.DebugBindingIds;

import callbacks.IndexedClickListener;

import support.bugreport.BugReportViewModel;

public class FragmentDebugHomeBindingImpl extends FragmentDebugHomeBinding implements IndexedClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout bugReportContainer;
    @NonNull
    private final LinearLayout sendBugReportButton;
    @NonNull
    private final LinearLayout sendScreenshotButton;

    @NonNull
    private final LinearLayout loginContainer;
    @NonNull
    private final LinearLayout loginButton;
    /**
     * -1 sets all bits, so bindings count as pending until the constructor's invalidateAll
     * replaces the value with 4, bit 2 alone.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final View.OnClickListener screenshotClickListener;
    @NonNull
    private final View.OnClickListener loginClickListener;
    @NonNull
    private final View.OnClickListener bugReportClickListener;

    public FragmentDebugHomeBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Five slots, one per LinearLayout field, read by index in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                includes, viewIds));
    }

    private FragmentDebugHomeBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // One local field: the login-flag LiveData that executeBindings registers under id 0.
        super(bindingComponent, root, 1);
        this.bugReportContainer = (LinearLayout) bindings[0];
        this.bugReportContainer.setTag(null);

        this.sendBugReportButton = (LinearLayout) bindings[1];
        this.sendBugReportButton.setTag(null);
        this.sendScreenshotButton = (LinearLayout) bindings[2];
        this.sendScreenshotButton.setTag(null);

        this.loginContainer = (LinearLayout) bindings[3];
        this.loginContainer.setTag(null);
        this.loginButton = (LinearLayout) bindings[4];
        this.loginButton.setTag(null);
        setRootTag(root);

        // Each index is the sourceId matched in _internalCallbackOnClick: 1 bug report, 2
        // screenshot, 3 login. The listeners are built before invalidateAll so the first binding
        // pass can attach them.
        this.screenshotClickListener = new IndexedClickListener(this, 2);
        this.loginClickListener = new IndexedClickListener(this, 3);
        this.bugReportClickListener = new IndexedClickListener(this, 1);
        invalidateAll();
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
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change during binding sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BugReportViewModel viewModel = FragmentDebugHomeBindingImpl.this.viewModel;
        boolean showLoginButton = false;
        LiveData<Boolean> showLoginButton3 = null;
        // Mask 0b111 covers all three causes; for example a new view model (bit 1) must re-read
        // getShowLoginButton so the observer moves to its LiveData.
        if ((dirtyFlags & 0b111) != 0) {
            if (viewModel != null) {
                showLoginButton3 = viewModel.getShowLoginButton();
            }
            // Registering null when there is no view model drops the observer on any previous
            // LiveData.
            updateLiveDataRegistration(0, showLoginButton3);

            final Boolean subscriptionVisible2 = showLoginButton3 != null ? showLoginButton3.getValue()
                    : null;
            // A missing view model, LiveData or value unboxes to false, which hides the login
            // container.
            final boolean subscriptionVisible = ViewDataBinding.safeUnbox(subscriptionVisible2);
            if ((dirtyFlags & 0b111) != 0) {
                dirtyFlags |= subscriptionVisible ? 0b10000 : 0b01000;
            }
            showLoginButton = subscriptionVisible;
        }
        // Set only on a full invalidate, because the listeners are fixed at construction and never
        // change.
        if ((dirtyFlags & 0b100) != 0) {
            sendBugReportButton.setOnClickListener(bugReportClickListener);
            sendScreenshotButton.setOnClickListener(screenshotClickListener);
            loginButton.setOnClickListener(loginClickListener);
        }
        if ((dirtyFlags & 0b111) != 0) {

            // GONE rather than INVISIBLE, so the hidden login section takes no layout space.
            loginContainer.setVisibility(showLoginButton ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (DebugBindingIds.viewModel == variableId) {
            setViewModel((BugReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final BugReportViewModel vm) {
        // Bit 1 makes the next executeBindings fetch the new view model's LiveData;
        // notifyPropertyChanged tells observers of the bindable viewModel property.
        this.viewModel = vm;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(com.renvolia.framework.debug.DebugBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings; returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onAllChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onAllChanged(final MutableLiveData<Boolean> allVisible, final int fieldId) {
        // Only the whole-object change id sets bit 0; any other field id is ignored and reported
        // as no change.
        if (fieldId == DebugBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Each case reads the view model at click time, so a view model set after binding receives
        // the click; with none set the click does nothing.
        switch (sourceId) {
            case 1: {
                final BugReportViewModel viewModel = FragmentDebugHomeBindingImpl.this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.sendBugReport();
                }
                break;
            }
            case 2: {
                final BugReportViewModel viewModel1 = FragmentDebugHomeBindingImpl.this.viewModel;
                final boolean viewModelJavaLangObjectNull1 = viewModel1 != null;
                if (viewModelJavaLangObjectNull1) {
                    viewModel1.sendBugReportWithScreenshot();
                }
                break;
            }
            case 3: {
                final BugReportViewModel viewModel2 = FragmentDebugHomeBindingImpl.this.viewModel;
                final boolean viewModelJavaLangObjectNull2 = viewModel2 != null;
                if (viewModelJavaLangObjectNull2) {
                    viewModel2.login();
                }
                break;
            }
        }
    }
}
