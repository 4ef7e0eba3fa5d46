/*
 * Abstract data-binding base for a news list item using the news_item_view_theme_three layout. It
 * holds the art ImageView, a lock-icon AIMImageView, two LinearLayout wrappers and a title
 * AimTextView, plus the NewsListItemVM that a subclass stores. Inflation and binding go through
 * ViewDataBinding with that one layout id, using DataBindingUtil's default component unless one is
 * given.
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
import com.renvolia.templateapp.viewmodel.adapter.news.NewsListItemVM;

public abstract class NewsItemThemeThreeBinding extends ViewDataBinding {

  /**
   * A plain ImageView, unlike the AIM widgets beside it.
   */
  public final ImageView imgVwArt;

  public final AIMImageView imgVwLockIcon;

  public final LinearLayout lytRssRowWrapper;

  public final LinearLayout lytTitleWrapper;

  public final AimTextView txtVwTitle;

  /**
   * Set by a subclass's setViewModel; getViewModel returns null before that.
   */
  protected NewsListItemVM viewModel;

  /**
   * This class is abstract and cannot be instantiated directly.
   * Instances are created through the inflate and bind methods.
   */
  protected NewsItemThemeThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, LinearLayout lytRssRowWrapper,
      LinearLayout lytTitleWrapper, AimTextView txtVwTitle) {
    // All five view references are final and fixed here at construction.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.lytRssRowWrapper = lytRssRowWrapper;
    this.lytTitleWrapper = lytTitleWrapper;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(NewsListItemVM viewModel);

  public NewsListItemVM getViewModel() {
    return viewModel;
  }

  public static NewsItemThemeThreeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemThemeThreeBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflated without a parent, so the caller attaches the root view itself.
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.news_item_view_theme_three, null, false, component);
  }

  public static NewsItemThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passing a root with attachToRoot true adds the inflated view to that root at once; with
    // false it stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemThemeThreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.news_item_view_theme_three, root, attachToRoot, component);
  }

  public static NewsItemThemeThreeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsItemThemeThreeBinding bind(View view, Object component) {
    // The cast assumes the view came from the news_item_view_theme_three layout.
    return (NewsItemThemeThreeBinding)ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.news_item_view_theme_three);
  }
}
