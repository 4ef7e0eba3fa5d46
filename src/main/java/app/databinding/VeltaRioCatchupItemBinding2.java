/*
 * Binds the home_content_belt_catchup_item_view_theme_two layout to a VeltaRioCatchupItemVM. It
 * keeps final references to the item's play-and-progress button, art, lock icon and two text
 * views. Its static factories inflate or bind that layout through ViewDataBinding, using the
 * default component unless one is given, and the concrete subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM;

public abstract class VeltaRioCatchupItemBinding2 extends ViewDataBinding {
    public final AIMPlayAndProgressButton imgBtOdPlay;
    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTitle;
    /**
     * Null until setViewModel in a subclass or package code writes it, because getViewModel is a
     * plain read.
     */
    protected VeltaRioCatchupItemVM viewModel;

    /**
     * txtVwSubTitle and txtVwTitle are both AimTextView, so their argument order must match the
     * field names or the text lands in the wrong view.
     */
    protected VeltaRioCatchupItemBinding2(Object bindingComponent, View view, int localFieldCount, AIMPlayAndProgressButton imgBtOdPlay, ImageView imgVwArt, AIMImageView imgVwLockIcon, AimTextView txtVwSubTitle, AimTextView txtVwTitle) {
        super(bindingComponent, view, localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public VeltaRioCatchupItemVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(VeltaRioCatchupItemVM viewModel);

    public static VeltaRioCatchupItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioCatchupItemBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Both non-deprecated inflate overloads end in one of the two inflateInternal calls with
        // this layout id. The cast fails with ClassCastException on a mismatched binding.
        return (VeltaRioCatchupItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, viewGroup, attachToParent, bindingComponent);
    }

    public static VeltaRioCatchupItemBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioCatchupItemBinding2 inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Passes a null parent and no attach, so the returned root is free-standing and
        // LayoutInflater ignores its XML layout params.
        return (VeltaRioCatchupItemBinding2) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_content_belt_catchup_item_view_theme_two, null, false, bindingComponent);
    }

    public static VeltaRioCatchupItemBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioCatchupItemBinding2 bind(View view, Object bindingComponent) {
        // Expects a root view from the catchup item layout; a view from another layout yields a
        // binding of another type and the cast fails.
        return (VeltaRioCatchupItemBinding2) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_content_belt_catchup_item_view_theme_two);
    }
}
