/*
 * Exposes the views of the empty_state_yt_recycler_view layout: a YouTubeItemRecyclerView for the
 * list, and a layout holding an image and a text view for the no-data case. It also exposes the
 * localized string set bound to that layout. Callers create the binding through inflate, or
 * through bind for a view that was already inflated. The component-less overloads forward
 * DataBindingUtil's default component. The concrete subclass implements setStrings and applies
 * those strings to the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.YouTubeItemRecyclerView;

public abstract class EmptyStateYtRecyclerViewBinding extends ViewDataBinding {
  /**
   * Backing field for getStrings; the implementing subclass assigns it, and getStrings returns
   * null until that happens.
   */
  protected Languages.Language.Strings strings;

  @NonNull
  public final AIMImageView imgVwNoData;

  /**
   * Container that groups imgVwNoData and txVwNoData, so all three views can be handled as one
   * unit.
   */
  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final YouTubeItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txVwNoData;

  /**
   * The four view references are final and set only here, so they never change after construction.
   */
  protected EmptyStateYtRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwNoData, LinearLayout lytNoData,
      YouTubeItemRecyclerView recyclerView, AimTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerView = recyclerView;
    this.txVwNoData = txVwNoData;
  }

  /**
   * Abstract; whether a null string set clears the text or leaves it unchanged depends on the
   * subclass.
   */
  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  @Nullable
  public Languages.Language.Strings getStrings() {
    return strings;
  }

  @NonNull
  public static EmptyStateYtRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateYtRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates empty_state_yt_recycler_view and returns its binding; when attachToRoot is true the
    // new tree is added to root before it is returned.
    return ViewDataBinding.<EmptyStateYtRecyclerViewBinding>inflateInternal(inflater, LayoutIds.empty_state_yt_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyStateYtRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyStateYtRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false, so the returned root view has no
    // parent and no parent layout parameters.
    return ViewDataBinding.<EmptyStateYtRecyclerViewBinding>inflateInternal(inflater, LayoutIds.empty_state_yt_recycler_view, null, false, component);
  }

  public static EmptyStateYtRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyStateYtRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view built from empty_state_yt_recycler_view.
    return (EmptyStateYtRecyclerViewBinding)bind(component, view, LayoutIds.empty_state_yt_recycler_view);
  }
}
