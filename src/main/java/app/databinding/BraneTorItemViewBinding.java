/*
 * Gives typed access to an item layout with one image view and two text views, and holds the
 * BraneTorEpisodeVM shown in it. Callers get an instance from an inflate overload or by binding an
 * existing view. Each path ends in a ViewDataBinding call with
 * LayoutIds.home_content_belt_schedule_item_view_theme_two. The view model goes in through the
 * abstract setViewModel, which a concrete subclass implements, and comes back out through
 * getViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;

public abstract class BraneTorItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AIMImageView imgVwArt;

  @NonNull
  public final AimTextView txtVwSubTitle;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * getViewModel reads this protected field, so it returns null until a subclass assigns it.
   */
  protected BraneTorEpisodeVM mViewModel;

  protected BraneTorItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwArt, AimTextView txtVwSubTitle,
      AimTextView txtVwTitle) {
    // The superclass gets the component, the root view and the count of observed local fields
    // before the child view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwArt = imgVwArt;
    this.txtVwSubTitle = txtVwSubTitle;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable BraneTorEpisodeVM viewModel);

  @Nullable
  public BraneTorEpisodeVM getViewModel() {
    return mViewModel;
  }

  public static BraneTorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. With a non-null root
    // and attachToRoot true, the new view is added to that root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static BraneTorItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BraneTorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here must match the one in the other inflate overload and in bind, or the
    // creation paths would build different layouts.
    return ViewDataBinding.<BraneTorItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_two, root, attachToRoot, component);
  }

  @Deprecated
  public static BraneTorItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BraneTorItemViewBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_two, null, false, component);
  }

  public static BraneTorItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BraneTorItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding made for this layout id is of this class. A view inflated from
    // another layout would not give one.
    return (BraneTorItemViewBinding)ViewDataBinding.bind(component, view, LayoutIds.home_content_belt_schedule_item_view_theme_two);
  }
}
