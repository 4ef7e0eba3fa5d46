/*
 * Declares the typed binding for the fragment_news_search layout, with six public view references
 * and slots for a NewsSearchFragmentVM and a LifecycleOwner. The static inflate and bind overloads
 * all reach ViewDataBinding with LayoutIds.fragment_news_search. They fill in
 * DataBindingUtil.getDefaultComponent() when no component is passed. A concrete subclass
 * implements setLso and setViewModel and hands the resolved views to the constructor.
 */
package app.databinding;

import android.view.View;

public abstract class NewsSearchFragmentBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imgVwNoData;
    public final android.widget.RelativeLayout lytFragBackground;
    public final android.widget.LinearLayout lytNoData;
    public final com.renvolia.framework.mvvvm.view.AimTextView txVwNoData;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwNumResults;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSearchTerm;
    /**
     * getLso reads this field. setLso is abstract here, so whether the field is ever written
     * depends on the subclass.
     */
    protected androidx.lifecycle.LifecycleOwner mLifecycleOwner;
    protected com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM viewModel;

    /**
     * The parameter order must match the order in which a subclass passes views from its bindings
     * array. Swapping views of the same type, such as the three AimTextView fields, would not be
     * caught by the compiler.
     */
    protected NewsSearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgVwNoData
        , android.widget.RelativeLayout lytFragBackground
        , android.widget.LinearLayout lytNoData
        , com.renvolia.framework.mvvvm.view.AimTextView txVwNoData
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwNumResults
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwSearchTerm
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytFragBackground = lytFragBackground;
        this.lytNoData = lytNoData;
        this.txVwNoData = txVwNoData;
        this.txtVwNumResults = txtVwNumResults;
        this.txtVwSearchTerm = txtVwSearchTerm;
    }
    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);
    public androidx.lifecycle.LifecycleOwner getLso() {
        return mLifecycleOwner;
    }
    public abstract void setViewModel(com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM viewModel);
    public com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM getViewModel() {
        return viewModel;
    }
    /**
     * Uses the default component, then inflates with no parent and without attaching, so the
     * caller must add the binding's root to its own container.
     */
    public static NewsSearchFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsSearchFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return (NewsSearchFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_news_search, null, false, component);
    }
    public static NewsSearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsSearchFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        return (NewsSearchFragmentBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_news_search, root, attachToRoot, component);
    }
    public static NewsSearchFragmentBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static NewsSearchFragmentBinding bind(android.view.View view, Object component) {
        // The cast assumes view was inflated from fragment_news_search.
        return (NewsSearchFragmentBinding)bind(component, view, com.renvolia.templateapp.LayoutIds.fragment_news_search);
    }
}
