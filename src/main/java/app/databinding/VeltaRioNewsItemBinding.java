/*
 * Gives typed access to one news item in a home content belt: artwork, a lock icon and a title. It
 * also holds the VeltaRioNewsItemVM that a subclass binds to them. The static factories inflate
 * home_content_belt_news_item_view_theme_two or attach to a view already inflated from it. Each
 * one goes through ViewDataBinding and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM;

public abstract class VeltaRioNewsItemBinding extends androidx.databinding.ViewDataBinding {
  /**
   * The artwork is a plain ImageView, while the lock icon below uses the framework image view;
   * each field's type matches the view the layout holds.
   */
  @NonNull
  public final ImageView imgVwArt;

  @NonNull
  public final AIMImageView imgVwLockIcon;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Null until a subclass setViewModel stores a model.
   */
  protected VeltaRioNewsItemVM viewModel;

  protected VeltaRioNewsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVwArt, AIMImageView imgVwLockIcon, AimTextView txtVwTitle) {
    // The observed-field count is handed unchanged to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.imgVwLockIcon = imgVwLockIcon;
    this.txtVwTitle = txtVwTitle;
  }

  /**
   * Implementations store the model in viewModel and request a rebind of the three views.
   */
  public abstract void setViewModel(@Nullable VeltaRioNewsItemVM viewModel);

  @Nullable
  public VeltaRioNewsItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static VeltaRioNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component; the item is attached to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VeltaRioNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VeltaRioNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the news item layout and returns the binding for its root.
    return ((VeltaRioNewsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_news_item_view_theme_two, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static VeltaRioNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((VeltaRioNewsItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.home_content_belt_news_item_view_theme_two, null, false, component));
  }

  /**
   * For an already inflated news item view; the cast assumes it came from the same layout.
   */
  public static VeltaRioNewsItemBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VeltaRioNewsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (VeltaRioNewsItemBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.home_content_belt_news_item_view_theme_two);
  }
}
