/*
 * Binds the search fragment layout to a SearchFragmentVM and a LifecycleOwner. It publishes the
 * search view, the SearchRecyclerView and a text view named emptyView. The constructor stores the
 * three views once, and the model and owner sit in protected fields that abstract setters write
 * and the getters read. inflate creates the layout and bind wraps one that is already inflated;
 * the short forms pass DataBindingUtil's default component to the deprecated forms, which name
 * fragment_search.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AIMSearchView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.SearchRecyclerView;
import com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM;

public abstract class SearchFragmentBinding extends ViewDataBinding {

    public final AimTextView emptyView;

    /**
     * Typed as SearchRecyclerView rather than a plain RecyclerView, so code holding this field can
     * call that class's members without a cast.
     */
    public final SearchRecyclerView recyclerView;

    public final AIMSearchView searchView;

    protected LifecycleOwner lso;

    /**
     * Null until setViewModel stores a model; getViewModel returns it as stored.
     */
    protected SearchFragmentVM viewModel;

    protected SearchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AimTextView emptyView, SearchRecyclerView recyclerView, AIMSearchView searchView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public abstract void setLso(LifecycleOwner lso);

    public LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(SearchFragmentVM viewModel);

    public SearchFragmentVM getViewModel() {
        return viewModel;
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // Forwarding keeps a single path into inflateInternal, so the layout id appears only in
        // the deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SearchFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater,
                LayoutIds.fragment_search, root, attachToRoot, component);
    }

    @Deprecated
    public static SearchFragmentBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<SearchFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_search, null, false, component);
    }

    @Deprecated
    public static SearchFragmentBinding bind(View view, Object component) {
        // The cast holds only when view is the root of fragment_search.
        return (SearchFragmentBinding)bind(component, view, LayoutIds.fragment_search);
    }
}
