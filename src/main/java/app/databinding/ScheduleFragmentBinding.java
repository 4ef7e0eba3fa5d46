/*
 * Connects the layout with id LayoutIds.fragment_schedule to two variables, a Fragment and a
 * ScheduleFragmentVM. It exposes an app bar, a ViewPager2 for schedule pages and a tab layout.
 * Callers create it through bind or inflate. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to deprecated variants, which pass the layout
 * id to ViewDataBinding. After creation, setFragment and setViewModel provide the two variables.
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
import com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {

   public final AppBarLayout lytAppBar;

   /**
    * A ViewPager2 that sits alongside tabLayout in the same layout. Any pairing of tabs to pages
    * is done outside this class.
    */
   public final ViewPager2 pgrSchedule;

   public final AIMTabLayout tabLayout;

   /**
    * A second layout variable next to viewModel. It is null until a subclass implementation of
    * setFragment stores it.
    */
   protected Fragment fragment;

   protected ScheduleFragmentVM viewModel;

   /**
    * The three view references are assigned once. Their order is app bar, pager, tabs.
    */
   protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout lytAppBar, ViewPager2 pgrSchedule, AIMTabLayout tabLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.lytAppBar = lytAppBar;
      this.pgrSchedule = pgrSchedule;
      this.tabLayout = tabLayout;
   }

   /**
    * Abstract, like setViewModel. The two setters are independent, so either can be called first
    * as far as this class shows.
    */
   public abstract void setFragment(Fragment fragment);

   public Fragment getFragment() {
      return fragment;
   }

   public abstract void setViewModel(ScheduleFragmentVM viewModel);

   public ScheduleFragmentVM getViewModel() {
      return viewModel;
   }

   public static ScheduleFragmentBinding bind(View view) {
      // The default component is looked up at call time, so it must be registered before this call
      // if one is needed.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #bind(View view)} instead.
    */
   @Deprecated
   public static ScheduleFragmentBinding bind(View view,
      Object bindingComponent) {
      return (ScheduleFragmentBinding) ViewDataBinding.bind(bindingComponent, view, LayoutIds.fragment_schedule);
   }

   public static ScheduleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)} instead.
    */
   @Deprecated
   public static ScheduleFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
      // attachToRoot true adds the inflated view to root. False uses root only for layout params,
      // which is the usual case when a fragment returns its view.
      return (ScheduleFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule, root, attachToRoot, bindingComponent);
   }

   public static ScheduleFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Use {@link #inflate(LayoutInflater inflater)} instead.
    */
   @Deprecated
   public static ScheduleFragmentBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
      // Null parent and false: the view is detached and its top-level XML layout params are not
      // applied.
      return (ScheduleFragmentBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_schedule, null, false, bindingComponent);
   }
}
