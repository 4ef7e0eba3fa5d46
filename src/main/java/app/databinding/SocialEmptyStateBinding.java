/*
 * Abstract data binding for the empty_state_social_recycler_view layout. The layout pairs a
 * SocialItemRecyclerView with a no-data block made of a LinearLayout, an image and a text view.
 * Only the localized strings are bindable; they are stored in mStrings and returned by getStrings.
 * The static inflate and bind methods attach the default binding component when none is given.
 * They go through ViewDataBinding with LayoutIds.empty_state_social_recycler_view and cast the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.SocialItemRecyclerView;

public abstract class SocialEmptyStateBinding extends ViewDataBinding {

  @NonNull
  public final AIMImageView imgVwNoData;

  /**
   * Holds the no-data image and text; like the other view fields it is set once in the constructor
   * and never replaced.
   */
  @NonNull
  public final LinearLayout lytNoData;

  @NonNull
  public final SocialItemRecyclerView recyclerView;

  @NonNull
  public final AimTextView txVwNoData;

  /**
   * The field is named mStrings while the accessors are setStrings and getStrings, so an
   * implementation of setStrings has to assign this field for getStrings to return the value.
   */
  @Bindable
  protected Languages.Language.Strings mStrings;

  /**
   * All four view references arrive already resolved; the constructor stores them after the base
   * class has taken the root and local field count.
   */
  protected SocialEmptyStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView imgVwNoData, LinearLayout lytNoData,
      SocialItemRecyclerView recyclerView, AimTextView txVwNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVwNoData = imgVwNoData;
    this.lytNoData = lytNoData;
    this.recyclerView = recyclerView;
    this.txVwNoData = txVwNoData;
  }

  public abstract void setStrings(@Nullable Languages.Language.Strings strings);

  @Nullable
  public Languages.Language.Strings getStrings() {
    return mStrings;
  }

  @NonNull
  public static SocialEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload: supplies DataBindingUtil's default component and delegates to the
    // four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SocialEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SocialEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((SocialEmptyStateBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_social_recycler_view, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static SocialEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ((SocialEmptyStateBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_social_recycler_view, null, false, component));
  }

  @NonNull
  @Deprecated
  public static SocialEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from empty_state_social_recycler_view.
    return ((SocialEmptyStateBinding)bind(component, view, LayoutIds.empty_state_social_recycler_view));
  }
}
