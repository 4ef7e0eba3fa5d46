/*
 * Abstract data binding for the layout LayoutIds.fragment_you_tube_detail_pager, whose only
 * identified view is a ViewPager2. It carries two bindable variables, a
 * YouTubeDetailPagerFragmentVM and a Fragment. Each variable has an abstract setter for the
 * concrete subclass and a getter that returns its protected field. The static inflate and bind
 * overloads reach ViewDataBinding with that one layout id, and the ones without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM;

public abstract class YouTubeDetailPagerFragmentBinding extends ViewDataBinding {

  public final ViewPager2 pgrYouTubeDetail;

  /**
   * Assigned only by a subclass's setViewModel; null until then.
   */
  protected YouTubeDetailPagerFragmentVM viewModel;

  /**
   * Stores the Fragment given to setFragment; this class only reads it in getFragment.
   */
  protected Fragment fragment;

  protected YouTubeDetailPagerFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewPager2 pgrYouTubeDetail) {
    // The base constructor receives the root view and the observed-field count; the pager
    // reference is then fixed for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.pgrYouTubeDetail = pgrYouTubeDetail;
  }

  public abstract void setViewModel(YouTubeDetailPagerFragmentVM viewModel);

  public YouTubeDetailPagerFragmentVM getViewModel() {
    return viewModel;
  }

  /**
   * Left abstract like setViewModel, so the concrete subclass controls storing the fragment and
   * any rebinding it causes.
   */
  public abstract void setFragment(Fragment fragment);

  public Fragment getFragment() {
    return fragment;
  }

  public static YouTubeDetailPagerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A fragment's view creation would typically pass its container and false, since the fragment
    // system attaches the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static YouTubeDetailPagerFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouTubeDetailPagerFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube_detail_pager, root, attachToRoot, component);
  }

  @Deprecated
  public static YouTubeDetailPagerFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube_detail_pager, null, false, component);
  }

  public static YouTubeDetailPagerFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static YouTubeDetailPagerFragmentBinding bind(View view,
      Object component) {
    // The cast holds only for a view inflated from fragment_you_tube_detail_pager, because that id
    // selects the binding class.
    return (YouTubeDetailPagerFragmentBinding) ViewDataBinding.bind(component, view, LayoutIds.fragment_you_tube_detail_pager);
  }
}
