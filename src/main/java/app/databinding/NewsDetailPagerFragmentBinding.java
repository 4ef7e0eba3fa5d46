/*
 * Holds the news detail pager view together with two binding variables, a hosting fragment and a
 * pager view model. Both variables have abstract setters for a concrete subclass and getters that
 * return the stored fields. The static inflate and bind methods pass the pager layout id to
 * ViewDataBinding and cast the result, using DataBindingUtil's default component when none is
 * given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.renvolia.templateapp.LayoutIds;

public abstract class NewsDetailPagerFragmentBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.viewpager2.widget.ViewPager2 pgrNewsDetail;
    /**
     * Null until setFragment runs; kept alongside the view model so the layout's expressions can
     * reach the hosting fragment.
     */
    protected androidx.fragment.app.Fragment mFragment;
    protected com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM mViewModel;

    /**
     * The pager is the only view passed in; it is stored as given and the local field count is
     * forwarded to the base class.
     */
    protected NewsDetailPagerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager2.widget.ViewPager2 pgrNewsDetail
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pgrNewsDetail = pgrNewsDetail;
    }

    /**
     * Implemented by a subclass, which stores the fragment and marks the bindings that depend on
     * it for a rebind.
     */
    public abstract void setFragment(androidx.fragment.app.Fragment fragment);

    public androidx.fragment.app.Fragment getFragment() {
        return mFragment;
    }
    /**
     * Implemented by a subclass; getViewModel returns null until this has been called.
     */
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM viewModel);

    public com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM getViewModel() {
        return mViewModel;
    }
    /**
     * Inflates the pager layout under root and attaches it only when attachToRoot is true.
     */
    public static NewsDetailPagerFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsDetailPagerFragmentBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (NewsDetailPagerFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_detail_pager, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the returned root stays detached until the caller adds it.
     */
    public static NewsDetailPagerFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsDetailPagerFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (NewsDetailPagerFragmentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_detail_pager, null, false, bindingComponent);
    }

    /**
     * Wraps a view already inflated from the pager layout instead of inflating a new one.
     */
    public static NewsDetailPagerFragmentBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsDetailPagerFragmentBinding bind(android.view.View view, Object bindingComponent) {
        return (NewsDetailPagerFragmentBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_news_detail_pager);
    }
}
