/*
 * Concrete binding for the debug dialog layout that maps its three views and otherwise binds
 * nothing. The constructor collects the root, toolbar and content frame into an array and passes
 * the last two to the parent class. It then invalidates everything. executeBindings only clears
 * the dirty state, so the presenter is stored but never pushed into a view, and no observable
 * field is watched.
 */
package debug.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingPresenter;

import com.renvolia.framework.debug.DebugBindingIds;
import com.renvolia.framework.debug.IdRes;

public class FragmentDebugDialogBindingImpl extends DebugDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(IdRes.toolbar, 1);
        viewIds.put(IdRes.fragment_content, 2);
    }

    @NonNull
    private final LinearLayout container;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 2.
     */
    private long dirtyFlags = -1;

    public FragmentDebugDialogBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Asks for three slots, matching the root plus the two ids in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3,
                includes, viewIds));
    }

    private FragmentDebugDialogBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // Zero local fields are passed because nothing observable is tracked, which is also why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Runs last, after the view fields are assigned, because it requests a rebind that may use
        // them.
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
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending work; executeBindings resets it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (DebugBindingIds.viewModel == variableId) {
            setViewModel((BindingPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final BindingPresenter vm) {
        // Unlike the other bindings this neither sets a dirty bit nor requests a rebind, since no
        // view depends on the presenter.
        this.viewModel = vm;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }
}
