/*
 * Holds typed references to the views of the news_item_view_theme_one layout plus the
 * NewsListItemVM bound to them. Its static factories either inflate that layout or bind a view
 * that is already inflated. Each factory passes the same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind and casts the result to this type, and
 * the concrete subclass supplies setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

public abstract class NewsListItemBinding extends ViewDataBinding {
    public final ImageView imgVwArt;
    public final AIMImageView imgVwLockIcon;
    public final AIMImageView imgVwNextIndicator;
    public final FrameLayout listDivider;
    public final FrameLayout lytArt;
    public final LinearLayout lytRssRowWrapper;
    public final AimTextView txtVwTime;
    public final AimTextView txtVwTitle;
    /**
     * Stays null until a subclass's setViewModel or other package code assigns it, because
     * getViewModel only reads it.
     */
    protected NewsListItemVM viewModel;

    /**
     * Views must be passed in the declared order: txtVwTime and txtVwTitle share a type, so
     * swapping them still compiles but wires the wrong text views. localFieldCount goes to
     * ViewDataBinding, which sizes its tracking of observed fields from it.
     */
    protected NewsListItemBinding(Object bindingComponent, View view, int localFieldCount, ImageView imgVwArt, AIMImageView imgVwLockIcon, AIMImageView imgVwNextIndicator, FrameLayout listDivider, FrameLayout lytArt, LinearLayout lytRssRowWrapper, AimTextView txtVwTime, AimTextView txtVwTitle) {
        super(bindingComponent, view, localFieldCount);
        this.imgVwArt = imgVwArt;
        this.imgVwLockIcon = imgVwLockIcon;
        this.imgVwNextIndicator = imgVwNextIndicator;
        this.listDivider = listDivider;
        this.lytArt = lytArt;
        this.lytRssRowWrapper = lytRssRowWrapper;
        this.txtVwTime = txtVwTime;
        this.txtVwTitle = txtVwTitle;
    }

    public NewsListItemVM getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(NewsListItemVM viewModel);

    public static NewsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Every inflation of this layout with a parent goes through here. The cast throws
        // ClassCastException if the id resolves to a different binding class.
        return (NewsListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.news_item_view_theme_one, viewGroup, attachToParent, bindingComponent);
    }

    public static NewsListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToParent false leaves the root unattached, so LayoutInflater
        // ignores the root's layout_ attributes from the XML.
        return (NewsListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.news_item_view_theme_one, null, false, bindingComponent);
    }

    public static NewsListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsListItemBinding bind(View view, Object bindingComponent) {
        // view must be the root of a news_item_view_theme_one inflation, or the cast fails with
        // ClassCastException when the returned binding is another type.
        return (NewsListItemBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.news_item_view_theme_one);
    }
}
