/*
 * Binds the fragment_record_message layout to typed fields for a background layout, a playback
 * wrapper and four text views, and to one RecordMessageFragmentVM variable. Instances are created
 * only through the static inflate and bind methods, each of which ends in ViewDataBinding with a
 * cast to this class. setViewModel is abstract and supplied by the concrete subclass, while
 * getViewModel reads a protected field that this class never writes itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM;

public abstract class RecordMessageFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lytFragBackground;

  @NonNull
  public final FrameLayout lytPlaybackWrapper;

  @NonNull
  public final AimTextView txVwDescription;

  @NonNull
  public final AimTextView txVwDisclaimer;

  @NonNull
  public final AimTextView txtVwCountDown;

  @NonNull
  public final AimTextView txtVwTitle;

  /**
   * Named mViewModel, unlike the accessor pair. getViewModel returns this field, so a subclass's
   * setViewModel must write mViewModel for the getter to see the value.
   */
  protected RecordMessageFragmentVM mViewModel;

  /**
   * Six views are stored once in final fields. Four of them are AimTextView, including
   * txVwDescription and txVwDisclaimer with their txVw prefix, so only matching the parameter
   * order keeps each text in the right view.
   */
  protected RecordMessageFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout lytFragBackground, FrameLayout lytPlaybackWrapper,
      AimTextView txVwDescription, AimTextView txVwDisclaimer, AimTextView txtVwCountDown,
      AimTextView txtVwTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lytFragBackground = lytFragBackground;
    this.lytPlaybackWrapper = lytPlaybackWrapper;
    this.txVwDescription = txVwDescription;
    this.txVwDisclaimer = txVwDisclaimer;
    this.txtVwCountDown = txtVwCountDown;
    this.txtVwTitle = txtVwTitle;
  }

  public abstract void setViewModel(@Nullable RecordMessageFragmentVM viewModel);

  @Nullable
  public RecordMessageFragmentVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RecordMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecordMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecordMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RecordMessageFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_record_message, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecordMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent, because the root is null and attachToRoot is false; the
    // caller attaches it, for example as a fragment's view.
    return (RecordMessageFragmentBinding)ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_record_message, null, false, component);
  }

  public static RecordMessageFragmentBinding bind(@NonNull View view) {
    // Reuses an existing fragment_record_message view tree; the cast fails if the view came from a
    // different layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecordMessageFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecordMessageFragmentBinding)ViewDataBinding.bind(component, view, LayoutIds.fragment_record_message);
  }
}
