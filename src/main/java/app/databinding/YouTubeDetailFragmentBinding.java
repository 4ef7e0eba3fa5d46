/*
 * Declares the binding for fragment_you_tube_detail. It exposes the date, description and title
 * AimTextViews as final fields and holds two bindable variables, a FragmentManager and a
 * YouTubeDetailFragmentVM. Both variables live in m-prefixed fields. Each is written only by its
 * abstract setter and read by its getter. The inflate overloads build a fresh view tree and the
 * bind overloads attach to an existing root, both through ViewDataBinding with that one layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM;

public abstract class YouTubeDetailFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AimTextView txtVwDate;

    @NonNull
    public final AimTextView txtVwDescription;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * This FragmentManager is a layout variable, set through the abstract setFm and returned by
     * getFm. It is null until set.
     */
    @Bindable
    protected FragmentManager mFm;

    /**
     * This field holds the YouTubeDetailFragmentVM last passed to setViewModel, or null.
     */
    @Bindable
    protected YouTubeDetailFragmentVM mViewModel;

    protected YouTubeDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AimTextView txtVwDate, AimTextView txtVwDescription, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtVwDate = txtVwDate;
        this.txtVwDescription = txtVwDescription;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * The storage of mFm is left to the generated subclass. Callers must use this setter rather
     * than the protected field.
     */
    public abstract void setFm(@Nullable FragmentManager fm);

    @Nullable
    public FragmentManager getFm() {
        return mFm;
    }

    /**
     * This is the only code path shown that writes mViewModel. getViewModel reads that field back.
     */
    public abstract void setViewModel(@Nullable YouTubeDetailFragmentVM viewModel);

    @Nullable
    public YouTubeDetailFragmentVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static YouTubeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The call ends as inflateInternal(inflater, LayoutIds.fragment_you_tube_detail, null,
        // false, defaultComponent). The view comes back detached, ready to be returned from a
        // fragment or added by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static YouTubeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static YouTubeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to YouTubeDetailFragmentBinding. The cast fails with
        // ClassCastException if this layout id yields another binding type.
        return (YouTubeDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube_detail, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static YouTubeDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (YouTubeDetailFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube_detail, null, false, component);
    }

    public static YouTubeDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YouTubeDetailFragmentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must be the root of an inflated fragment_you_tube_detail layout. The result is
        // cast the same way as in inflation.
        return (YouTubeDetailFragmentBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_you_tube_detail);
    }
}
