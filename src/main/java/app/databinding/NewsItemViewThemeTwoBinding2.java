/*
 * Abstract Android data-binding class for the news_item_view_theme_two layout. It holds the
 * layout's art image, lock icon and title views, along with the NewsListItemVM bound to them.
 * Every static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout id, using DataBindingUtil's default component when none is passed, and casts the result
 * to this type. A concrete subclass supplies setViewModel; getViewModel only reads the protected
 * field, so it returns whatever that subclass stores there.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

public abstract class NewsItemViewThemeTwoBinding2 extends androidx.databinding.ViewDataBinding {

    public final ImageView imgVwArt;

    public final AIMImageView imgVwLockIcon;

    public final AimTextView txtVwTitle;

    /**
     * Null until a subclass assigns it; getViewModel returns it unchanged.
     */
    protected NewsListItemVM viewModel;

    /**
     * localFieldCount is forwarded to the base class, which sizes its table of observed fields
     * from it; the three views come from the already-inflated layout.
     */
    protected NewsItemViewThemeTwoBinding2(Object bindingComponent, View view, int localFieldCount, ImageView imageView, AIMImageView aimImageView, AimTextView aimTextView) {
        super(bindingComponent, view, localFieldCount);
        this.imgVwArt = imageView;
        this.imgVwLockIcon = aimImageView;
        this.txtVwTitle = aimTextView;
    }

    public static NewsItemViewThemeTwoBinding2 bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static NewsItemViewThemeTwoBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public NewsListItemVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(NewsListItemVM newsListItemVM);

    @Deprecated
    public static NewsItemViewThemeTwoBinding2 bind(View view, Object bindingComponent) {
        // The cast succeeds only if the binding registered for this layout id is a subclass of
        // this type; otherwise it throws ClassCastException.
        return (NewsItemViewThemeTwoBinding2) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.news_item_view_theme_two);
    }

    @Deprecated
    public static NewsItemViewThemeTwoBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (NewsItemViewThemeTwoBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.news_item_view_theme_two, viewGroup, attachToParent, bindingComponent);
    }

    public static NewsItemViewThemeTwoBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsItemViewThemeTwoBinding2 inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With a null parent and attachToParent false, the root is returned unattached, so the
        // caller must add it to a container itself.
        return (NewsItemViewThemeTwoBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.news_item_view_theme_two, null, false, bindingComponent);
    }
}
