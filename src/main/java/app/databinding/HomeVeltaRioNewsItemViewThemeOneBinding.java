/*
 * Typed handle for a theme-one news item cell, exposing artwork, a lock icon, an info wrapper and
 * a title. One variable is bound, the news item view model. Unlike the fragment bindings, its
 * field is named viewModel without the m prefix, and there is no LifecycleOwner variable.
 * Construction goes through bind for an existing root or inflate for a new one, all using the
 * layout ID home_content_belt_news_item_view_theme_one and DataBindingUtil's default component
 * when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;

public abstract class HomeVeltaRioNewsItemViewThemeOneBinding extends ViewDataBinding {

    /**
     * imgVwArt is a plain ImageView while the lock icon is the framework's AIMImageView, so
     * framework-specific calls apply only to imgVwLockIcon.
     */
    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final LinearLayout lytRSSInfoWrapper;
    public final AimTextView txtVwTitle;
    /**
     * Read by getViewModel and null until subclass code assigns it, because the constructor leaves
     * it untouched.
     */
    protected VeltaRioNewsItemVM viewModel;

    protected HomeVeltaRioNewsItemViewThemeOneBinding(final Object _bindingComponent,
                                                         final View _root, final int _localFieldCount,
                                                         final ImageView imgVwArt,
                                                         final AIMImageView imgVwLockIcon,
                                                         final LinearLayout lytRSSInfoWrapper,
                                                         final AimTextView txtVwTitle) {
        // _localFieldCount tells the superclass how many observable sources the subclass may
        // register for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.lytRSSInfoWrapper = lytRSSInfoWrapper;
        this.txtVwTitle = txtVwTitle;
    }

    public static HomeVeltaRioNewsItemViewThemeOneBinding bind(final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioNewsItemViewThemeOneBinding bind(final View view,
                                                                  final Object component) {
        return (HomeVeltaRioNewsItemViewThemeOneBinding) ViewDataBinding.bind(component, view,
                LayoutIds.home_content_belt_news_item_view_theme_one);
    }

    public static HomeVeltaRioNewsItemViewThemeOneBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioNewsItemViewThemeOneBinding inflate(final LayoutInflater inflater,
                                                                     final Object component) {
        // The cast assumes the binding class registered for this layout ID is a subclass of this
        // type.
        return (HomeVeltaRioNewsItemViewThemeOneBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.home_content_belt_news_item_view_theme_one, null, false, component);
    }

    public static HomeVeltaRioNewsItemViewThemeOneBinding inflate(final LayoutInflater inflater,
                                                                     final ViewGroup root,
                                                                     final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeVeltaRioNewsItemViewThemeOneBinding inflate(final LayoutInflater inflater,
                                                                     final ViewGroup root,
                                                                     final boolean attachToRoot,
                                                                     final Object component) {
        // With attachToRoot true the new hierarchy is added to root, yet the method still returns
        // the binding, not root.
        return (HomeVeltaRioNewsItemViewThemeOneBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.home_content_belt_news_item_view_theme_one, root, attachToRoot, component);
    }

    public VeltaRioNewsItemVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(VeltaRioNewsItemVM viewModel);
}
