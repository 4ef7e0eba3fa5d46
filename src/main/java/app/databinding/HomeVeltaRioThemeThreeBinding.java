/*
 * Declares the binding for the layout LayoutIds.home_content_belt_theme_three and types its five
 * named views as final fields. These include a VeltaRioItemRecyclerView and a title AimTextView.
 * Two bindable variables are held: a LifecycleOwner named lso and a VeltaRioVM. Both are set only
 * through abstract setters that the generated subclass supplies, and read back through plain
 * getters. The inflate overloads create a new view tree and the bind overloads attach to an
 * existing one. Both reach ViewDataBinding with the same layout id, so both give back this type,
 * built on DataBindingUtil's default component unless another is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.VeltaRioItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM;

public abstract class HomeVeltaRioThemeThreeBinding extends ViewDataBinding {

    @NonNull
    public final AIMImageButton imgBtSeeMore;

    @NonNull
    public final LinearLayout lytHeader;

    @NonNull
    public final ConstraintLayout lytSectionHeader;

    @NonNull
    public final VeltaRioItemRecyclerView recyclerView;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * This field is written only by the subclass's setLso and read by getLso. It is null until a
     * LifecycleOwner is supplied.
     */
    @Bindable
    protected androidx.lifecycle.LifecycleOwner lso;

    @Bindable
    protected VeltaRioVM viewModel;

    protected HomeVeltaRioThemeThreeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AIMImageButton imgBtSeeMore, LinearLayout lytHeader,
            ConstraintLayout lytSectionHeader, VeltaRioItemRecyclerView recyclerView,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtSeeMore = imgBtSeeMore;
        this.lytHeader = lytHeader;
        this.lytSectionHeader = lytSectionHeader;
        this.recyclerView = recyclerView;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * The setter is abstract because the generated subclass decides how the new lso value is
     * stored and applied to the views.
     */
    public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);

    @Nullable
    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(@Nullable VeltaRioVM viewModel);

    @Nullable
    public VeltaRioVM getViewModel() {
        return viewModel;
    }

    @NonNull
    public static HomeVeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater) {
        // The chain runs inflate(inflater), then inflate(inflater, defaultComponent), then
        // inflateInternal(inflater, id, null, false, defaultComponent). The result is a detached
        // view tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeVeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload differs from the four-argument form only in supplying
        // DataBindingUtil.getDefaultComponent() as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static HomeVeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The object returned for this layout id is cast to HomeVeltaRioThemeThreeBinding. If it
        // were another binding type, a ClassCastException would be thrown here.
        return (HomeVeltaRioThemeThreeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_three, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static HomeVeltaRioThemeThreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (HomeVeltaRioThemeThreeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_theme_three, null, false, component);
    }

    public static HomeVeltaRioThemeThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioThemeThreeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Binding an existing view uses the same layout id as inflation. A view from a different
        // layout therefore does not give this binding type.
        return (HomeVeltaRioThemeThreeBinding) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_theme_three);
    }
}
