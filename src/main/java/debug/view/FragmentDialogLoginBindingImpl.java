/*
 * Concrete binding for the login dialog that keeps a passcode field and the PasscodeViewModel's
 * passcode LiveData in step in both directions, and submits on the editor's enter action. From
 * model to view, executeBindings observes the passcode LiveData and writes its value into the
 * field whenever any dirty bit is set. From view to model, passcodeWatcher, attached on a full
 * invalidate, copies the field's text back into the LiveData. That change sets bit 0 and schedules
 * another pass. The dirty bits are 0 for a LiveData change, 1 for a new view model and 2 for
 * invalidateAll.
 */
package debug.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.passcode.PasscodeViewModel;

import com.renvolia.framework.debug.DebugBindingIds;
import com.renvolia.framework.mvvvm.view.AIMEditText;
import com.renvolia.framework.mvvvm.view.EditTextBindingAdapter;

import callbacks.IndexedInvoker;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentDialogLoginBindingImpl extends FragmentDialogLoginBinding implements IndexedInvoker.IndexedCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final AIMEditText passcodeInput;
    /**
     * -1 marks everything pending until the constructor's invalidateAll sets the value to 4.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final Function0 submitCallback;
    // Writes the edited text back into the view model's passcode.
    @NonNull
    private InverseBindingListener passcodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The text is read when the change fires; if the view model or its passcode LiveData
            // is null, the edit is dropped and the model keeps its old value.
            String tmpPasscode = null;
            tmpPasscode = TextViewBindingAdapter.getTextString(FragmentDialogLoginBindingImpl.this.passcodeInput);
            final PasscodeViewModel viewModel = FragmentDialogLoginBindingImpl.this.viewModel;
            final boolean viewModelJavaLangObjectNull = viewModel != null;
            if (viewModelJavaLangObjectNull) {
                final MutableLiveData<String> passcode = viewModel.getPasscode();
                final boolean passcodeJavaLangObjectNull = passcode != null;
                if (passcodeJavaLangObjectNull) {
                    passcode.setValue(tmpPasscode);
                }
            }
        }
    };

    public FragmentDialogLoginBindingImpl(@NonNull final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // Two slots: the root container at 0 and the passcode field at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                includes, viewIds));
    }

    private FragmentDialogLoginBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root,
            @NonNull final Object[] bindings) {
        // One local field, the passcode LiveData that executeBindings registers under id 0.
        super(bindingComponent, root, 1);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.passcodeInput = (AIMEditText) bindings[1];
        this.passcodeInput.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first binding pass can attach it.
        this.submitCallback = new IndexedInvoker(this, 1);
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
        // Stays null when there is no view model or LiveData, and that null is still passed to
        // setText.
        String passcodeGetValue = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final PasscodeViewModel viewModel = FragmentDialogLoginBindingImpl.this.viewModel;
        if ((dirtyFlags & 0b111) != 0) {
            LiveData<String> passcode = null;
            if (viewModel != null) {
                passcode = viewModel.getPasscode();
            }
            // Passing null unregisters any previous LiveData, so switching view models moves the
            // observer to the new one.
            updateLiveDataRegistration(0, passcode);

            if (passcode != null) {
                passcodeGetValue = passcode.getValue();
            }
        }
        if ((dirtyFlags & 0b111) != 0) {
            // Runs for every cause, including bit 0 raised by the watcher's own write-back, so the
            // field is set again to the value it just produced.
            TextViewBindingAdapter.setText(passcodeInput, passcodeGetValue);
        }
        if ((dirtyFlags & 0b100) != 0) {
            // Attached only when bit 2 is set, because both listeners are fixed at construction;
            // the three nulls leave the before, on and after text hooks unset.
            EditTextBindingAdapter.onEditorEnterAction(passcodeInput, submitCallback);
            TextViewBindingAdapter.setTextWatcher(passcodeInput, null, null, null, passcodeWatcher);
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
            setViewModel((PasscodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable final PasscodeViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 1 makes the next pass fetch the new view model's passcode LiveData;
            // notifyPropertyChanged informs observers of the bindable viewModel property.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(com.renvolia.framework.debug.DebugBindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the passcode LiveData; returning true tells the framework to
                // rebind.
                return onPasscodeAllChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onPasscodeAllChanged(final MutableLiveData<String> passcode, final int fieldId) {
        // Only the whole-object change id sets bit 0; other field ids are ignored.
        if (fieldId == DebugBindingIds._all) {
            synchronized (this) {
                dirtyFlags |= 0b1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final Unit _internalCallbackInvoke(final int sourceId) {
        // sourceId is not checked because submitCallback is the only invoker; submit runs only
        // when a view model is set, and null is returned in place of a Unit.
        final PasscodeViewModel viewModel = FragmentDialogLoginBindingImpl.this.viewModel;
        final boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.submit();
        }
        return null;
    }
}
