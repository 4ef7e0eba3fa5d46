/*
 * Pairs the home_content_belt_web_item_view_theme_three layout with a WebItemVM, keeping final
 * handles to its art image, lock icon, RelativeLayout wrapper and title text. Its static factories
 * inflate the layout or bind an existing root through ViewDataBinding and cast the result, and the
 * subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM;

public abstract class VeltaRioWebItemBinding extends ViewDataBinding {
    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final RelativeLayout lytWebInfoWrapper;
    public final AimTextView txtVwTitle;
    /**
     * Read directly by getViewModel, so it stays null until setViewModel in a subclass assigns it.
     */
    protected WebItemVM viewModel;

    /**
     * imgVwLockIcon must be an AIMImageView while imgVwArt is a plain ImageView. Each view is
     * stored exactly as passed, with no lookup or check.
     */
    protected VeltaRioWebItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon, RelativeLayout lytWebInfoWrapper, AimTextView txtVwTitle) {
        super(bindingComponent, view, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytWebInfoWrapper = lytWebInfoWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    public WebItemVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(WebItemVM viewModel);

    public static VeltaRioWebItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioWebItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Every inflate path with a parent ends here. The cast throws ClassCastException if the id
        // resolves to another binding type.
        return (VeltaRioWebItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_content_belt_web_item_view_theme_three, viewGroup, attachToParent, bindingComponent);
    }

    public static VeltaRioWebItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioWebItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the caller must add the returned root to a
        // container itself.
        return (VeltaRioWebItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_content_belt_web_item_view_theme_three, null, false, bindingComponent);
    }

    public static VeltaRioWebItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioWebItemBinding bind(View view, Object bindingComponent) {
        // view must be the root of a home_content_belt_web_item_view_theme_three inflation for the
        // cast to succeed.
        return (VeltaRioWebItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_content_belt_web_item_view_theme_three);
    }
}
