/*
 * Connects the layout with id LayoutIds.fragment_you_tube to a Fragment and a YouTubeFragmentVM.
 * It exposes an app bar, a ViewPager2 for feed pages and a tab layout. The bind and inflate
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated
 * overloads, which hand the layout id to ViewDataBinding. Once created, the binding receives its
 * two variables through setFragment and setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.renvolia.framework.mvvvm.view.AIMTabLayout;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM;

public abstract class YouTubeFragmentBinding extends ViewDataBinding {

   public final AppBarLayout lytAppBar;

   /**
    * Pager for the feed pages. Nothing in this class connects it to tabLayout, so any syncing
    * between them happens elsewhere.
    */
   public final ViewPager2 pgrYouTubeFeeds;

   public final AIMTabLayout tabLayout;

   /**
    * Null until a subclass's setFragment stores a value. getFragment returns whatever is held,
    * including null.
    */
   protected Fragment fragment;

   protected YouTubeFragmentVM viewModel;

   /**
    * Assigns the three views once. The order is app bar, pager, tabs, and a subclass must keep it.
    */
   protected YouTubeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrYouTubeFeeds, AIMTabLayout tabLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.lytAppBar = lytAppBar;
      this.pgrYouTubeFeeds = pgrYouTubeFeeds;
      this.tabLayout = tabLayout;
   }

   public abstract void setFragment(Fragment fragment);

   public Fragment getFragment() {
      return fragment;
   }

   /**
    * Abstract, so how a new YouTubeFragmentVM reaches the views is defined by the subclass.
    * getViewModel only reads the field.
    */
   public abstract void setViewModel(YouTubeFragmentVM viewModel);

   public YouTubeFragmentVM getViewModel() {
      return viewModel;
   }

   public static YouTubeFragmentBinding bind(View view) {
      // Resolves the default component when called and forwards it. The default may be null if
      // none was registered.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #bind(View view)} instead.
    */
   @Deprecated
   public static YouTubeFragmentBinding bind(View view, Object bindingComponent) {
      return (YouTubeFragmentBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_you_tube);
   }

   public static YouTubeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
   @Deprecated
   public static YouTubeFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // attachToRoot true adds the inflated view to root. False leaves attaching to the caller, as
      // a fragment does when returning its view.
      return (YouTubeFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube, root, attachToRoot, bindingComponent);
   }

   public static YouTubeFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater)} instead.
    */
   @Deprecated
   public static YouTubeFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
      // Null parent and false give a detached view whose root XML layout params are not applied.
      return (YouTubeFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_you_tube, null, false, bindingComponent);
   }
}
