/*
 * Gives typed access to the track_item_view_advert layout, which exposes no named views and is
 * driven only by a TrackItemVM. Subclasses supply setViewModel. The static factories inflate the
 * layout or attach to an already inflated view, going through ViewDataBinding with this layout id
 * and casting the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM;

public abstract class TrackItemAdvertBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Null until a subclass setViewModel stores a model.
   */
  protected TrackItemVM viewModel;

  protected TrackItemAdvertBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // There are no view arguments to keep; only the component, the root and the observed-field
    // count reach ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations store the model in viewModel and request a rebind.
   */
  public abstract void setViewModel(@Nullable TrackItemVM viewModel);

  @Nullable
  public TrackItemVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TrackItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component and adds the new root to root only when attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TrackItemAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the caller has to add the returned root itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrackItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates track_item_view_advert and returns the binding for its root.
    return ((TrackItemAdvertBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.track_item_view_advert, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static TrackItemAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((TrackItemAdvertBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.track_item_view_advert, null, false, component));
  }

  /**
   * For an advert row view that is already inflated; the cast assumes it came from
   * track_item_view_advert.
   */
  public static TrackItemAdvertBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrackItemAdvertBinding bind(@NonNull View view, @Nullable Object component) {
    return (TrackItemAdvertBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.track_item_view_advert);
  }
}
