/*
 * Declares the typed view handles and static factories for the privacy policy fragment layout,
 * while the generated subclass does the actual value binding. The bind and inflate overloads
 * without a component fill in DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads hand LayoutIds.fragment_privacy_policy to ViewDataBinding and cast
 * the result back to this type. The view fields are assigned once in the constructor. The view
 * model is held in mViewModel, written by the subclass's setViewModel and read back by
 * getViewModel.
 */
package consent.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {
    public final ImageView imgVwHeader;
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwLocationIcon;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwContentAccept;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwContentLocation;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwHeadingContent;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwHeadingData;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwHeadingLocation;
    /**
     * Declared as plain View, but the subclass casts both link views to AimTextView before setting
     * their text and color, so the layout has to supply that view type for these two slots.
     */
    public final android.view.View txtVwPrivacyLink;
    public final android.view.View txtVwTermsOfUseLink;
    /**
     * Stays null until setViewModel is called; the subclass checks it for null both when binding
     * and when handling clicks.
     */
    protected com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM mViewModel;
    /**
     * Called only from the subclass, with the views already looked up in the inflated layout;
     * _localFieldCount sets how many observable fields the binding can track.
     */
    protected FragmentPrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgVwHeader
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwLocationIcon
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwContentAccept
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwContentLocation
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwHeadingContent
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwHeadingData
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwHeadingLocation
        , android.view.View txtVwPrivacyLink
        , android.view.View txtVwTermsOfUseLink
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwHeader = imgVwHeader;
        this.imgVwLocationIcon = imgVwLocationIcon;
        this.txtVwContentAccept = txtVwContentAccept;
        this.txtVwContentLocation = txtVwContentLocation;
        this.txtVwHeadingContent = txtVwHeadingContent;
        this.txtVwHeadingData = txtVwHeadingData;
        this.txtVwHeadingLocation = txtVwHeadingLocation;
        this.txtVwPrivacyLink = txtVwPrivacyLink;
        this.txtVwTermsOfUseLink = txtVwTermsOfUseLink;
    }

    public static FragmentPrivacyPolicyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrivacyPolicyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentPrivacyPolicyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Implemented by the subclass, which also marks the view model as changed and schedules a
     * rebind.
     */
    public abstract void setViewModel(com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM viewModel);

    public com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static FragmentPrivacyPolicyBinding bind(android.view.View view, java.lang.Object component) {
        return (FragmentPrivacyPolicyBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_privacy_policy);
    }

    @Deprecated
    public static FragmentPrivacyPolicyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, java.lang.Object component) {
        return (FragmentPrivacyPolicyBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_privacy_policy, root,attachToRoot, component);
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller has to attach the returned
     * binding's root view itself.
     */
    @Deprecated
    public static FragmentPrivacyPolicyBinding inflate(android.view.LayoutInflater inflater, java.lang.Object component) {
        return (FragmentPrivacyPolicyBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_privacy_policy, null, false, component);
    }

}
