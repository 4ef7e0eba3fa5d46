/*
 * Declares the data-binding class for the privacy-policy layout, holding its two button views, its
 * content frame and the view model that a concrete subclass binds into them. The overloads without
 * a component pass DataBindingUtil's default component to the matching overloads that take one.
 * Those overloads hand the layout id to ViewDataBinding and cast the binding it returns to this
 * type.
 */
package consent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources3.LayoutIds;

import com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setViewModel and read back by getViewModel; null until a model is
     * set.
     */
    protected PrivacyPolicyActivityVM viewModel;
    public final View btnNegative;
    public final View btnPositive;
    public final FrameLayout lytContentFrame;

    /**
     * The views arrive already located by the subclass constructor, and localFieldCount is the
     * number of observable fields the subclass tracks.
     */
    protected PrivacyPolicyBinding(Object bindingComponent, View view, int localFieldCount, View btnNegative, View btnPositive, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
        this.lytContentFrame = frameLayout;
    }

    public static PrivacyPolicyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public PrivacyPolicyActivityVM getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static PrivacyPolicyBinding bind(View view, Object bindingComponent) {
        // ViewDataBinding looks up the binding class for this layout id; the cast assumes that
        // layout maps to this type.
        return (PrivacyPolicyBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.activity_privacy_policy);
    }

    @Deprecated
    public static PrivacyPolicyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // attachToParent says whether the inflated view is attached to viewGroup.
        return (PrivacyPolicyBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.activity_privacy_policy, viewGroup, attachToParent, bindingComponent);
    }

    public static PrivacyPolicyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrivacyPolicyBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (PrivacyPolicyBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.activity_privacy_policy, null, false, bindingComponent);
    }

    /**
     * Subclasses store the model and schedule a rebind so the views pick up its values.
     */
    public abstract void setViewModel(PrivacyPolicyActivityVM privacyPolicyActivityVM);
}
