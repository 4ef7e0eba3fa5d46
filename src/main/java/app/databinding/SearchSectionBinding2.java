/*
 * Declares the abstract binding for the search_theme_three layout. It holds the five views the
 * layout exposes, plus a lifecycle owner and a SearchVM, and offers static inflate and bind
 * factories. Each factory either resolves the default binding component through DataBindingUtil or
 * takes one explicitly, then delegates to ViewDataBinding, which builds the concrete subclass; the
 * result is cast to SearchSectionBinding2. The setters are abstract, so a subclass decides how a
 * new owner or view model is stored and rebound, while the getters return the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.adapter.search.SearchItemRecyclerView;
import com.renvolia.templateapp.viewmodel.adapter.search.SearchVM;

public abstract class SearchSectionBinding2 extends androidx.databinding.ViewDataBinding {

  @NonNull
  public final AIMImageButton imgBtSeeMore;

  @NonNull
  public final LinearLayout lytHeader;

  @NonNull
  public final ConstraintLayout lytSectionHeader;

  @NonNull
  public final SearchItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txtVwTitle;
  @Nullable
  protected androidx.lifecycle.LifecycleOwner lifecycleOwner;
  @Nullable
  protected SearchVM viewModel;

  /**
   * Called by the concrete subclass with views already taken from the inflated layout;
   * localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected SearchSectionBinding2(Object bindingComponent, View root, int localFieldCount
          , AIMImageButton imgBtSeeMore
          , LinearLayout lytHeader
          , ConstraintLayout lytSectionHeader
          , SearchItemRecyclerView recyclerView
          , AimTextView txtVwTitle
  ) {
    super(bindingComponent, root, localFieldCount);
    this.imgBtSeeMore = imgBtSeeMore;
    this.lytHeader = lytHeader;
    this.lytSectionHeader = lytSectionHeader;
    this.recyclerView = recyclerView;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner);

  /**
   * Returns the protected field, which stays null unless a subclass assigns it.
   */
  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return lifecycleOwner;
  }

  public abstract void setViewModel(@Nullable SearchVM viewModel);

  @Nullable
  public SearchVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static SearchSectionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSectionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object bindingComponent) {
    return (SearchSectionBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_three, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static SearchSectionBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchSectionBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root is not attached and no parent layout params are
    // applied; the caller must add it to a hierarchy.
    return (SearchSectionBinding2) androidx.databinding.ViewDataBinding.inflateInternal(inflater, LayoutIds.search_theme_three, null, false, bindingComponent);
  }

  public static SearchSectionBinding2 bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchSectionBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Builds a binding for a view that was already inflated from search_theme_three by other
    // means, and casts the result to this type.
    return (SearchSectionBinding2) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, LayoutIds.search_theme_three);
  }

}
