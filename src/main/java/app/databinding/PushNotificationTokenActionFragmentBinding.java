/*
 * Binds the push notification token layout, which has a header text, a text view for the token
 * value and an image used as a copy button. It carries two variables: a LifecycleOwner stored in
 * lso, and a PushNotificationTokenActionFragmentVM. Both sit in protected fields that only the
 * concrete subclass assigns through the abstract setters, and the getters return null until then.
 * Instances come from inflate for LayoutIds.fragment_push_notification_token_action, or from bind
 * for a view tree that already exists. Overloads without a component pass DataBindingUtil's
 * default component.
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
import com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM;

public abstract class PushNotificationTokenActionFragmentBinding extends ViewDataBinding {
  /**
   * LifecycleOwner passed in as a layout variable and returned by getLso.
   */
  protected androidx.lifecycle.LifecycleOwner lso;

  /**
   * View model variable returned by getViewModel; the subclass writes it in setViewModel.
   */
  protected PushNotificationTokenActionFragmentVM viewModel;

  /**
   * Image view that acts as the copy control.
   */
  @NonNull
  public final AIMImageView copyButton;

  @NonNull
  public final AimTextView tokenHeader;

  /**
   * Text view that shows the token value, with tokenHeader as its heading.
   */
  @NonNull
  public final AimTextView tokenText;

  /**
   * The three view references are final and assigned only here, so they remain the same for the
   * life of the binding.
   */
  protected PushNotificationTokenActionFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIMImageView copyButton, AimTextView tokenHeader,
      AimTextView tokenText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyButton = copyButton;
    this.tokenHeader = tokenHeader;
    this.tokenText = tokenText;
  }

  /**
   * Abstract; the subclass decides what a null owner means for the views.
   */
  public abstract void setLso(@Nullable androidx.lifecycle.LifecycleOwner lso);

  @Nullable
  public androidx.lifecycle.LifecycleOwner getLso() {
    return lso;
  }

  /**
   * Abstract; how the view model's values reach the views is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable PushNotificationTokenActionFragmentVM viewModel);

  @Nullable
  public PushNotificationTokenActionFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PushNotificationTokenActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushNotificationTokenActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<PushNotificationTokenActionFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_push_notification_token_action, root, attachToRoot, component);
  }

  @NonNull
  public static PushNotificationTokenActionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PushNotificationTokenActionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<PushNotificationTokenActionFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_push_notification_token_action, null, false, component);
  }

  public static PushNotificationTokenActionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PushNotificationTokenActionFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_push_notification_token_action.
    return (PushNotificationTokenActionFragmentBinding)bind(component, view, LayoutIds.fragment_push_notification_token_action);
  }
}
