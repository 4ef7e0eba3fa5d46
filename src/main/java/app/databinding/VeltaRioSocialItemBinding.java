/*
 * Ties the home_content_belt_social_item_view layout to a VeltaRioSocialItemVM by holding final
 * references to its art image, RelativeLayout wrapper, title row and three text views. The static
 * inflate and bind factories route to ViewDataBinding with the default component or a supplied
 * one, always using this layout id. They cast the result to this type, and a concrete subclass
 * implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM;

public abstract class VeltaRioSocialItemBinding extends ViewDataBinding {
    public final ImageView imgVwArt;
    public final RelativeLayout lytSocialWrapper;
    public final LinearLayout lytTitle;
    public final AimTextView txtVwSubTitle;
    public final AimTextView txtVwTitle;
    public final AimTextView txtVwTitleTime;
    /**
     * getViewModel returns this field as it is, so it reads null until a subclass's setViewModel
     * stores a model.
     */
    protected VeltaRioSocialItemVM viewModel;

    /**
     * Three AimTextView arguments in a row (subtitle, title, title time) must stay in this order,
     * because a swap still compiles and binds the wrong views.
     */
    protected VeltaRioSocialItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView imgVwArt, RelativeLayout lytSocialWrapper, LinearLayout lytTitle, AimTextView txtVwSubTitle, AimTextView txtVwTitle, AimTextView txtVwTitleTime) {
        super(bindingComponent, view, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.lytSocialWrapper = lytSocialWrapper;
        this.lytTitle = lytTitle;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
        this.txtVwTitleTime = txtVwTitleTime;
    }

    public VeltaRioSocialItemVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(VeltaRioSocialItemVM viewModel);

    public static VeltaRioSocialItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Forwards to the deprecated four-argument overload with DataBindingUtil's default
        // component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioSocialItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (VeltaRioSocialItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_content_belt_social_item_view, viewGroup, attachToParent, bindingComponent);
    }

    public static VeltaRioSocialItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioSocialItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are dropped until the caller
        // adds it to a container.
        return (VeltaRioSocialItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.home_content_belt_social_item_view, null, false, bindingComponent);
    }

    public static VeltaRioSocialItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VeltaRioSocialItemBinding bind(View view, Object bindingComponent) {
        // Rebinds a view already inflated from the social item layout; a view from another layout
        // leads to ClassCastException at this cast.
        return (VeltaRioSocialItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.home_content_belt_social_item_view);
    }
}
