/*
 * Binds the activity_you_tube layout, which has an app bar, a toolbar with a nested binding for
 * its common actions, a content container and a separate full-screen container. The view model
 * variable lives in a protected field that only the concrete subclass assigns through
 * setViewModel, and getViewModel reads it. Instances come from inflate for a new tree, or from
 * bind for one already inflated. The component-less overloads forward DataBindingUtil's default
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMToolbar;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM;

public abstract class YouTubeActivityBinding extends ViewDataBinding {
  /**
   * Backing field for getViewModel; it stays null until the subclass sets it.
   */
  protected YouTubeActivityVM viewModel;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Container kept apart from lytContent, so content can be placed in it outside the normal
   * content area.
   */
  @NonNull
  public final FrameLayout fullScreenContainer;

  @NonNull
  public final FrameLayout lytContent;

  @NonNull
  public final AIMToolbar toolbar;

  /**
   * Nested binding for the toolbar actions layout; its views are reached through this object.
   */
  @NonNull
  public final ToolbarCommonActionsBinding2 toolbarActions;

  /**
   * The five references are final and assigned only here, so they stay valid for the life of the
   * binding.
   */
  protected YouTubeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FrameLayout fullScreenContainer, FrameLayout lytContent,
      AIMToolbar toolbar, ToolbarCommonActionsBinding2 toolbarActions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.fullScreenContainer = fullScreenContainer;
    this.lytContent = lytContent;
    this.toolbar = toolbar;
    this.toolbarActions = toolbarActions;
  }

  /**
   * Abstract; the subclass decides how a new or null view model is applied.
   */
  public abstract void setViewModel(@Nullable YouTubeActivityVM viewModel);

  @Nullable
  public YouTubeActivityVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // returned root view.
    return ViewDataBinding.<YouTubeActivityBinding>inflateInternal(inflater, LayoutIds.activity_you_tube, root, attachToRoot, component);
  }

  @NonNull
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static YouTubeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root view is returned without a parent.
    return ViewDataBinding.<YouTubeActivityBinding>inflateInternal(inflater, LayoutIds.activity_you_tube, null, false, component);
  }

  public static YouTubeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouTubeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_you_tube.
    return (YouTubeActivityBinding)bind(component, view, LayoutIds.activity_you_tube);
  }
}
