/*
 * Declares the binding type for the fragment_privacy_policy_uninstall layout: it holds the switch
 * icon, the two text views and the current view model. Its static inflate and bind methods go
 * through the data binding library with LayoutIds.fragment_privacy_policy_uninstall, and a
 * concrete subclass fills the view fields through the protected constructor and implements
 * setViewModel.
 */
package consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM;

public abstract class FragmentPrivacyPolicyUninstallBinding extends ViewDataBinding {
    public final AIMImageView imgVwSwitch;
    public final AimTextView txtVwContentLeaving;
    public final AimTextView txtVwHeadingLeaving;
    /**
     * Written by the subclass's setViewModel; null until that is called, and returned as is by
     * getViewModel.
     */
    protected PrivacyPolicyUninstallFragmentVM mViewModel;

    /**
     * _localFieldCount is the number of observable fields the subclass watches, passed straight to
     * ViewDataBinding.
     */
    protected FragmentPrivacyPolicyUninstallBinding(Object _bindingComponent, View _root, int _localFieldCount, AIMImageView imgVwSwitch,
            AimTextView txtVwContentLeaving, AimTextView txtVwHeadingLeaving) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwSwitch = imgVwSwitch;
        this.txtVwContentLeaving = txtVwContentLeaving;
        this.txtVwHeadingLeaving = txtVwHeadingLeaving;
    }

    public abstract void setViewModel(PrivacyPolicyUninstallFragmentVM viewModel);

    public PrivacyPolicyUninstallFragmentVM getViewModel() {
        return mViewModel;
    }

    /**
     * The overloads without a component use DataBindingUtil.getDefaultComponent() and delegate to
     * the component variants below.
     */
    public static FragmentPrivacyPolicyUninstallBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrivacyPolicyUninstallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivacyPolicyUninstallBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // Inflates the layout into root, attaching it only when attachToRoot is true, and returns
        // the binding the library created for it.
        return ViewDataBinding.<FragmentPrivacyPolicyUninstallBinding>inflateInternal(inflater, LayoutIds.fragment_privacy_policy_uninstall, root, attachToRoot,
            component);
    }

    @Deprecated
    public static FragmentPrivacyPolicyUninstallBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and no attachment.
        return ViewDataBinding.<FragmentPrivacyPolicyUninstallBinding>inflateInternal(inflater, LayoutIds.fragment_privacy_policy_uninstall, null, false,
            component);
    }

    public static FragmentPrivacyPolicyUninstallBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPrivacyPolicyUninstallBinding bind(View view, Object component) {
        // Binds a view already inflated from this layout; the cast depends on the view coming from
        // that layout.
        return (FragmentPrivacyPolicyUninstallBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_privacy_policy_uninstall);
    }
}
