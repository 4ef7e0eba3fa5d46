/*
 * Holds typed references to the fragment_news_detail views, from the app bar and collapsing
 * toolbar to the gallery pager and the description web view. It also carries three bound
 * variables: a FragmentManager named fm, a Fragment and a NewsDetailFragmentVM. The static inflate
 * and bind methods are the only ways to get an instance, and each goes through ViewDataBinding and
 * casts the result to this class. The concrete subclass they return implements the three abstract
 * setters, and the getters only read back the protected fields it writes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renvolia.framework.mvvvm.view.AIMNestedWebViewAppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.view.view.NewsDetailNestedWebView;
import com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM;

public abstract class NewsDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AIMNestedWebViewAppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final AIMPlayAndProgressButton imgBtOdPlay;

  @NonNull
  public final ImageButton imgBtOptions;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager2 pgrNewsGallery;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AimTextView txtVwAuthor;

  @NonNull
  public final AimTextView txtVwDate;

  @NonNull
  public final AimTextView txtVwTitle;

  @NonNull
  public final NewsDetailNestedWebView webVwDescription;

  /**
   * Read by getFm; it stays null unless a subclass writes a FragmentManager here.
   */
  protected FragmentManager fm;

  /**
   * Read by getFragment; it is null until a subclass stores a value.
   */
  protected Fragment fragment;

  /**
   * Read by getViewModel; it is null until a subclass stores a value.
   */
  protected NewsDetailFragmentVM viewModel;

  /**
   * Eleven view references are stored once in final fields. Three of them share the AimTextView
   * type, so the compiler cannot catch a caller that swaps txtVwAuthor, txtVwDate and txtVwTitle.
   * The argument order must therefore match the parameter list exactly, or the wrong views are
   * wired silently.
   */
  protected NewsDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMNestedWebViewAppBarLayout appbar, CollapsingToolbarLayout collapsingToolbarLayout,
      AIMPlayAndProgressButton imgBtOdPlay, ImageButton imgBtOptions, CoordinatorLayout mainContent,
      ViewPager2 pgrNewsGallery, Toolbar toolbar, AimTextView txtVwAuthor, AimTextView txtVwDate,
      AimTextView txtVwTitle, NewsDetailNestedWebView webVwDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.imgBtOdPlay = imgBtOdPlay;
    this.imgBtOptions = imgBtOptions;
    this.mainContent = mainContent;
    this.pgrNewsGallery = pgrNewsGallery;
    this.toolbar = toolbar;
    this.txtVwAuthor = txtVwAuthor;
    this.txtVwDate = txtVwDate;
    this.txtVwTitle = txtVwTitle;
    this.webVwDescription = webVwDescription;
  }

  /**
   * The setter is left to the subclass, while getFm reads the protected field directly, so getFm
   * returns null unless the subclass writes fm.
   */
  public abstract void setFm(@Nullable FragmentManager fm);

  @Nullable
  public FragmentManager getFm() {
    return fm;
  }

  public abstract void setFragment(@Nullable Fragment fragment);

  @Nullable
  public Fragment getFragment() {
    return fragment;
  }

  public abstract void setViewModel(@Nullable NewsDetailFragmentVM viewModel);

  @Nullable
  public NewsDetailFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null, and forwards to the deprecated
    // four-argument overload that does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_news_detail and returns its binding. The cast holds only
    // because that layout resolves to this binding type.
    return (NewsDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (NewsDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_news_detail, null, false, component);
  }

  public static NewsDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated fragment_news_detail root, so the views the fragment has already
    // created are reused rather than inflated a second time.
    return (NewsDetailFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_news_detail);
  }
}
