/*
 * Declares the binding for LayoutIds.home_content_belt_od_item_view_theme_one. It exposes seven
 * views as final fields, among them a play/progress button, art, lock and overlay images, a
 * ConstraintLayout wrapper, and title and subtitle texts. A VeltaRioODItemVM is bound through the
 * abstract setViewModel. That value is stored in the m-prefixed field mViewModel, which
 * getViewModel returns. All inflate and bind overloads resolve that single layout id through
 * ViewDataBinding, and the forms without a component add DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM;

public abstract class VeltaRioOdItemViewBinding extends ViewDataBinding {

    /**
     * This field is named mViewModel, unlike the viewModel field in some sibling bindings. Code
     * that reads the field directly must use this name, even though the accessor is still
     * getViewModel.
     */
    @Bindable
    protected VeltaRioODItemVM mViewModel;

    @NonNull
    public final AIMPlayAndProgressButton imgBtOdPlay;

    @NonNull
    public final ImageView imgVwArt;

    @NonNull
    public final AIMImageView imgVwLockIcon;

    @NonNull
    public final ImageView imgVwOverlay;

    @NonNull
    public final ConstraintLayout lytODWrapper;

    @NonNull
    public final AimTextView txtVwSubTitle;

    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * The subclass passes the seven views in the order of their fields. The base class gets the
     * component, root and local field count first.
     */
    protected VeltaRioOdItemViewBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt,
            AIMImageView imgVwLockIcon, ImageView imgVwOverlay, ConstraintLayout lytODWrapper,
            AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwOverlay = imgVwOverlay;
        this.lytODWrapper = lytODWrapper;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * The subclass implements this setter, which is expected to store into mViewModel. A null
     * argument is allowed by the annotation.
     */
    public abstract void setViewModel(@Nullable VeltaRioODItemVM viewModel);

    @Nullable
    public VeltaRioODItemVM getViewModel() {
        // This returns whatever mViewModel holds, which is null before setViewModel is called.
        return mViewModel;
    }

    @NonNull
    public static VeltaRioOdItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // The call expands to inflateInternal(inflater,
        // LayoutIds.home_content_belt_od_item_view_theme_one, null, false, defaultComponent). The
        // item view is returned without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static VeltaRioOdItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload keeps the caller's root and attachToRoot and adds only the default
        // component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VeltaRioOdItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This cast to VeltaRioOdItemViewBinding holds only if the given layout id yields this
        // binding class. Otherwise ClassCastException is thrown.
        return (VeltaRioOdItemViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_one, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static VeltaRioOdItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (VeltaRioOdItemViewBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.home_content_belt_od_item_view_theme_one, null, false, component);
    }

    public static VeltaRioOdItemViewBinding bind(@NonNull View view) {
        // This delegates with DataBindingUtil.getDefaultComponent() as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioOdItemViewBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id passed here matches the one used for inflation, so bind and inflate agree
        // on which layout this binding covers.
        return (VeltaRioOdItemViewBinding) ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_od_item_view_theme_one);
    }
}
