/*
 * Abstract binding base for the fragment_social layout. It exposes the AIMSwipeToRefreshLayout
 * sTROnDemand as a final view field and holds two variables, lso and a SocialFragmentVM. Each
 * static factory resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.fragment_social and casts the result, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent(). The variables change only through the abstract setters,
 * and the getters read them back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMSwipeToRefreshLayout;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM;

public abstract class FragmentSocialBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final AIMSwipeToRefreshLayout sTROnDemand;
    // variables
    @Nullable
    protected LifecycleOwner lso;
    /**
     * Null until the concrete subclass assigns it, so getViewModel can return null.
     */
    @Nullable
    protected SocialFragmentVM viewModel;

    /**
     * The concrete subclass's constructor hands in the swipe layout, and it stays fixed for the
     * binding's lifetime.
     */
    protected FragmentSocialBinding2(final Object bindingComponent, @NonNull final View root,
                                     final int localFieldCount,
                                     @NonNull final AIMSwipeToRefreshLayout sTROnDemand) {
        super(bindingComponent, root, localFieldCount);
        this.sTROnDemand = sTROnDemand;
    }

    @NonNull
    public static FragmentSocialBinding2 bind(@NonNull final View view) {
        // Short form of bind that supplies the default component, which is null unless one has
        // been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSocialBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup root,
                                                 final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSocialBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final ViewGroup root,
                                                 final boolean attachToRoot,
                                                 @Nullable final Object bindingComponent) {
        // Same inflation path as the other overloads; root receives the view only when
        // attachToRoot is true.
        return (FragmentSocialBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_social, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSocialBinding2 inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSocialBinding2 inflate(@NonNull final LayoutInflater inflater,
                                                 @Nullable final Object bindingComponent) {
        // Inflated without a parent, so the returned root is detached.
        return (FragmentSocialBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_social, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static FragmentSocialBinding2 bind(@NonNull final View view,
                                              @Nullable final Object bindingComponent) {
        // Wraps a view already inflated from fragment_social rather than creating one.
        return (FragmentSocialBinding2) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_social);
    }

    /**
     * Abstract; how lso is stored and applied is left to the subclass.
     */
    public abstract void setLso(@Nullable LifecycleOwner lso);

    public abstract void setViewModel(@Nullable SocialFragmentVM viewModel);

    /**
     * Returns the stored field as is, null until a subclass sets it.
     */
    @Nullable
    public LifecycleOwner getLso() {
        return lso;
    }

    @Nullable
    public SocialFragmentVM getViewModel() {
        return viewModel;
    }
}
