/*
 * Abstract data binding for the layout LayoutIds.search_theme_two, a section with a header, a
 * title, a see-more button and a SearchItemRecyclerView, all held as final fields. It carries two
 * bindable variables, a LifecycleOwner and a SearchVM, each set through an abstract setter and
 * read back through a plain getter. The inflate and bind overloads all reach ViewDataBinding with
 * the same layout id, and those without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

public abstract class SearchThemeTwoBinding extends ViewDataBinding {

  public final ImageButton imgBtSeeMore;

  public final LinearLayout lytHeader;

  public final ConstraintLayout lytSectionHeader;

  /**
   * Typed as SearchItemRecyclerView, so callers reach that class's members without casting.
   */
  public final SearchItemRecyclerView recyclerView;

  public final AimTextView txtVwTitle;

  /**
   * Written only by a subclass's setLso; getLso returns null until then.
   */
  protected LifecycleOwner lso;

  protected SearchVM viewModel;

  protected SearchThemeTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imgBtSeeMore, LinearLayout lytHeader, ConstraintLayout lytSectionHeader,
      SearchItemRecyclerView recyclerView, AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBtSeeMore = imgBtSeeMore;
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Abstract so the concrete subclass decides how the owner is kept and applied during binding.
   */
  public abstract void setLso(LifecycleOwner lso);

  public LifecycleOwner getLso() {
    return lso;
  }

  /**
   * The subclass stores the model into viewModel, which getViewModel returns unchanged.
   */
  public abstract void setViewModel(SearchVM viewModel);

  public SearchVM getViewModel() {
    return viewModel;
  }

  public static SearchThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static SearchThemeTwoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchThemeTwoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  public static SearchThemeTwoBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false leaves the section detached, and its root element's
    // layout_ attributes go unresolved.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_two, null, false, component);
  }

  public static SearchThemeTwoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchThemeTwoBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from search_theme_two, since that id picks which
    // binding ViewDataBinding creates.
    return (SearchThemeTwoBinding) ViewDataBinding.bind(component, view, LayoutIds.search_theme_two);
  }
}
