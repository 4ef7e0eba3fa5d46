/*
 * Declares the binding for the TV playback controller layout ResourceIds.tv_playback_controller.
 * It exposes the layout's card, control row, seek bar and seven control buttons as public final
 * fields, so callers reach them directly. The generated subclass passes in the views it has
 * already found and implements setViewModel, and getViewModel returns the stored
 * PlaybarControlsViewModel. Static inflate and bind overloads build or recover an instance for
 * that layout, and the shorter ones use the default binding component.
 */
package app.tv.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.playbar.PlaybarControlsViewModel;
import com.renvolia.framework.mvvvm.view.AIMSeekBar;
import com.renvolia.framework.tv.ResourceIds;
import com.renvolia.framework.tv.view.view.AIMTVImageButton;
import com.renvolia.framework.tv.view.view.AIMTVPlayButton;

public abstract class PlaybackControllerBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor from the views the subclass located, so it
   * refers to this layout's view for the binding's whole lifetime.
   */
  public final CardView cardViewPlaybackController;
  public final AIMTVImageButton imgBtCustomLeft;
  public final AIMTVImageButton imgBtCustomRight;
  public final AIMTVPlayButton imgBtPlay;
  public final AIMTVImageButton imgBtSeekBack;
  public final AIMTVImageButton imgBtSeekForward;
  public final AIMTVImageButton imgBtSkipBack;
  public final AIMTVImageButton imgBtSkipForward;
  public final LinearLayout lytPlaybackControls;
  public final AIMSeekBar seekBar;
  /**
   * Unlike the view fields it is not final, and it stays null until the subclass setter stores a
   * model.
   */
  protected PlaybarControlsViewModel viewModel;

  protected PlaybackControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewPlaybackController, AIMTVImageButton imgBtCustomLeft,
      AIMTVImageButton imgBtCustomRight, AIMTVPlayButton imgBtPlay, AIMTVImageButton imgBtSeekBack,
      AIMTVImageButton imgBtSeekForward, AIMTVImageButton imgBtSkipBack,
      AIMTVImageButton imgBtSkipForward, LinearLayout lytPlaybackControls, AIMSeekBar seekBar) {
    // _localFieldCount tells the base class how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPlaybackController = cardViewPlaybackController;
    this.imgBtCustomLeft = imgBtCustomLeft;
    this.imgBtCustomRight = imgBtCustomRight;
    this.imgBtPlay = imgBtPlay;
    this.imgBtSeekBack = imgBtSeekBack;
    this.imgBtSeekForward = imgBtSeekForward;
    this.imgBtSkipBack = imgBtSkipBack;
    this.imgBtSkipForward = imgBtSkipForward;
    this.lytPlaybackControls = lytPlaybackControls;
    this.seekBar = seekBar;
  }

  public abstract void setViewModel(PlaybarControlsViewModel viewModel);

  public PlaybarControlsViewModel getViewModel() {
    return viewModel;
  }

  public static PlaybackControllerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackControllerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is non-null it supplies the layout parameters, and attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<PlaybackControllerBinding>inflateInternal(inflater, ResourceIds.tv_playback_controller, root, attachToRoot, component);
  }

  public static PlaybackControllerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackControllerBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false gives a detached view that takes no parent layout parameters.
    return ViewDataBinding.<PlaybackControllerBinding>inflateInternal(inflater, ResourceIds.tv_playback_controller, null, false, component);
  }

  public static PlaybackControllerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlaybackControllerBinding bind(View view, Object component) {
    // Recovers or creates the binding for a view inflated from tv_playback_controller; the cast
    // holds only for that layout.
    return (PlaybackControllerBinding)bind(component, view, ResourceIds.tv_playback_controller);
  }
}
