/*
 * Declares the binding for one social list row. It exposes nine public view handles (option
 * button, caption image and text, type image, title, text, time, and the caption and wrapper
 * layouts) and a nullable list item view model. The constructor only stores the views it receives.
 * The bind and inflate overloads without a component use DataBindingUtil's default component and
 * forward to overloads that call ViewDataBinding with the social_item_row layout id. A concrete
 * subclass implements setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM;

public abstract class SocialItemRowBinding2 extends ViewDataBinding {

    @NonNull
    public final ImageButton imgBtOptions;
    @NonNull
    public final ImageView imgVwCaption;
    @NonNull
    public final AIMImageView imgVwType;
    @NonNull
    public final LinearLayout lytCaption;
    @NonNull
    public final FrameLayout lytSocialWrapper;
    @NonNull
    public final AimTextView txtVwCaption;
    @NonNull
    public final AimTextView txtVwText;
    @NonNull
    public final AimTextView txtVwTime;
    @NonNull
    public final AimTextView txtVwTitle;

    /**
     * Read back by getViewModel; it stays null until a view model is set.
     */
    @Nullable
    protected SocialListItemVM viewModel;

    protected SocialItemRowBinding2( @Nullable Object bindingComponent, @NonNull View view, int localFieldCount, @NonNull ImageButton imgBtOptions, @NonNull ImageView imgVwCaption, @NonNull AIMImageView imgVwType, @NonNull LinearLayout lytCaption, @NonNull FrameLayout lytSocialWrapper, @NonNull AimTextView txtVwCaption, @NonNull AimTextView txtVwText, @NonNull AimTextView txtVwTime, @NonNull AimTextView txtVwTitle) {
        super(bindingComponent, view, localFieldCount);
        this.imgBtOptions = imgBtOptions;
        this.imgVwCaption = imgVwCaption;
        this.imgVwType = imgVwType;
        this.lytCaption = lytCaption;
        this.lytSocialWrapper = lytSocialWrapper;
        this.txtVwCaption = txtVwCaption;
        this.txtVwText = txtVwText;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    @Nullable
    public static SocialItemRowBinding2 bind(@NonNull View view) {
        // Uses the default binding component, then the cast below requires the view to belong to
        // the social_item_row layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SocialItemRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public SocialListItemVM getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static SocialItemRowBinding2 bind(@NonNull View view, @Nullable final Object bindingComponent) {
        // A view from any other layout makes this cast fail with ClassCastException.
        return (SocialItemRowBinding2) ViewDataBinding.bind(bindingComponent, view, LayoutIds.social_item_row);
    }

    @Deprecated
    public static SocialItemRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable final Object bindingComponent) {
        return (SocialItemRowBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.social_item_row, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SocialItemRowBinding2 inflate(@NonNull LayoutInflater inflater) {
        // The one-argument inflate passes a null parent and attachToRoot false, so the row is
        // returned unattached; list adapters usually use the parent overload instead.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable SocialListItemVM viewModel);

    @Deprecated
    @NonNull
    public static SocialItemRowBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // With no parent, layout parameters from the row's root are not resolved against a
        // container.
        return (SocialItemRowBinding2) ViewDataBinding.inflateInternal(inflater, LayoutIds.social_item_row, null, false, bindingComponent);
    }
}
