/*
 * Gives typed access to the fragment_video layout: it holds that layout's single video view and
 * the VideoFragmentVM that a subclass binds to it. The static factories either inflate the layout
 * or attach to a view that was already inflated from it. Each one ends in a ViewDataBinding call
 * that carries this layout's id and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.framework.videoplayer.AIMVideoView;
import com.renvolia.templateapp.viewmodel.fragment.video.VideoFragmentVM;

public abstract class FragmentVideoBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Supplied by the subclass constructor from the layout and never null once the binding exists.
   */
  @NonNull
  public final AIMVideoView videoView;

  /**
   * Written by the subclass setViewModel; null until a model is set.
   */
  protected VideoFragmentVM viewModel;

  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIMVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  public abstract void setViewModel(@Nullable VideoFragmentVM viewModel);

  @Nullable
  public VideoFragmentVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the data binding default component; the new root is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ((FragmentVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_video, root, attachToRoot, component));
  }

  @NonNull
  @Deprecated
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((FragmentVideoBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.fragment_video, null, false, component));
  }

  /**
   * Meant for a view already inflated from fragment_video; the cast assumes the binding found for
   * that view is of this type.
   */
  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoBinding)androidx.databinding.ViewDataBinding.bind(component, view, com.renvolia.templateapp.LayoutIds.fragment_video);
  }
}
