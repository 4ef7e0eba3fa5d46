/*
 * Wires the app's dependency graph as a tree of nested components. A root component is built once
 * from the application context module, and child components are created on demand. Each child
 * holds references to all its ancestors so it can reach their providers directly. Every builder
 * stores its required inputs, rejects null in the setter, and refuses to build until each input is
 * set. The root owns eight providers that dispatch by integer id to theme and services module
 * methods. Each view-model component wires those providers into one provider per view model and
 * exposes them in a map keyed by class name.
 */
package app.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import app.config.ActivityComponentBase;
import app.config.ActivityRetainedComponentBase;
import app.config.ApplicationComponentBase;
import app.config.FragmentInjectionComponent;
import app.config.ServiceComponentBase;
import app.config.ViewModelMapComponentBase;
import app.modules.CmpModule;
import app.modules.ServicesModule;
import app.modules.StartupModule;
import app.theme.ThemeModule;
import bg.radioplay.app.Application;
import com.renvolia.templateapp.model.startup.StartupPageFlowState;
import consent2.ConsentManager;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * The app's injection components, in the form Hilt's processor writes them: one root component for
 * the application, a retained component per activity that outlives configuration changes, an
 * activity component per activity instance, a fragment component per fragment, a view-model
 * component per view model, and the view and service components. The application creates the root
 * with {@link #builder()}; every other component is built from its parent by the hilt-android
 * component managers through the builder entry points each component implements.
 *
 * <p>View models are created by {@code HiltViewModelFactory}: an activity's component hands it the
 * view-model keys (class names) and a view-model component builder; the view-model component maps
 * each key to the provider that builds the view model and sets its strings, style, colours and
 * services from the app's modules.
 */
public final class DaggerApplicationComponent {
  /**
   * The constructor is private and nothing here creates an instance. The class serves only as a
   * namespace for the nested builders and components. The static builder() is the single public
   * way in.
   */
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    // Returns a fresh builder on every call and caches nothing at this level. Two builders
    // therefore produce two independent root components, each with its own provider objects.
    // Nothing in this class stops that from happening.
    return new Builder();
  }

  /**
   * Collects the one module the root component needs. applicationContextModule(...) must be called
   * before build(). build() may be called more than once on the same builder. Each call returns a
   * new SingletonCImpl that reuses the same stored module.
   */
  public static final class Builder {
    /**
     * Null until the setter runs. build() checks this field, so leaving it unset fails at build
     * time rather than later inside the graph.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Preconditions.checkNotNull throws NullPointerException straight away when the module is
      // null. The failure therefore points at the caller of the setter, not at build(). Returning
      // this allows the setter to be chained before build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public ApplicationComponentBase build() {
      // If applicationContextModule(...) was never called, checkBuilderRequirement throws
      // IllegalStateException naming ApplicationContextModule. A root component is therefore never
      // created without its context module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Callers get the result only as the app's ApplicationComponentBase. The SingletonCImpl type
      // stays private to this class, and so do its provider fields that the children read.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builds the retained component for one activity. It needs nothing beyond the root it was
   * created with, so build() has no requirement check. Every call returns a new
   * ActivityRetainedCImpl. The hilt-android manager that calls it decides how long each retained
   * component is kept.
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      // Each call makes a new retained component. Its constructor immediately sets up the
      // DoubleCheck-backed lifecycle provider, though not the lifecycle itself.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builds an activity component from two parents fixed at construction: the root and the
   * activity's retained component. It also needs the Activity passed to activity(). The finished
   * component keeps both parents so it can pass them on to fragment and view-model builders.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() runs. build() rejects a builder where this is still null.
     */
    private Activity activity;

    /**
     * Called only from ActivityRetainedCImpl.activityComponentBuilder(), which passes itself as
     * the retained parent. Every activity component built here therefore shares that retained
     * component.
     */
    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here. Returning this lets the manager chain
      // activity(...) and build() in one expression.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Calling build() before activity() throws IllegalStateException naming Activity. No
      // ActivityCImpl ever exists without its Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component from three fixed ancestors: root, retained component and activity
   * component. FragmentCImpl needs the activity component because it creates view models through
   * that component.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() runs. build() rejects the builder if it is still null.
     */
    private Fragment fragment;

    /**
     * Created only by ActivityCImpl.fragmentComponentBuilder(), which passes itself as
     * activityCImpl. Every fragment component therefore belongs to exactly one activity component.
     */
    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected here with NullPointerException, before build() is ever reached.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // If fragment() was never called, this throws IllegalStateException naming Fragment.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builds the component for a view whose context is a fragment. Its only parent reference is the
   * fragment component, so anything such a component reaches comes through that fragment's chain
   * of ancestors.
   */
  private static final class ViewWithFragmentCBuilder implements ViewWithFragmentComponentBuilder {
    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(FragmentCImpl fragmentCImpl) {
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null view throws NullPointerException here. Returning this lets view(...) and build() be
      // chained.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      // Follows the same two-step rule as the other builders. view() rejects null, and build()
      // rejects a view that was never set.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(fragmentCImpl, view);
    }
  }

  /**
   * Builds the component for a view attached directly to an activity. Unlike
   * ViewWithFragmentCBuilder, it hangs off ActivityCImpl and not off a fragment component.
   */
  private static final class ViewCBuilder implements ViewComponentBuilder {
    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(ActivityCImpl activityCImpl) {
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public ViewComponent build() {
      // Calling build() without view() throws IllegalStateException naming View.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(activityCImpl, view);
    }
  }

  /**
   * Builds one view-model component per view model. Its root and retained parents are fixed when
   * ActivityCImpl creates it. The SavedStateHandle and ViewModelLifecycle arrive through the
   * setters, once for each view model being made.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    /**
     * Both parents come from the activity component that created this builder. Every view-model
     * component built here therefore shares that activity's retained component and the app's
     * single root.
     */
    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null throws NullPointerException. A second call overwrites the first, so build() uses
      // whichever handle was set last.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Follows the same rule as savedStateHandle(): null is rejected, and a later call replaces
      // the stored lifecycle.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      // The checks run in this order. If neither setter was called, the IllegalStateException
      // names SavedStateHandle, not ViewModelLifecycle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() returns a new ViewModelCImpl. Its constructor creates the whole table of
      // about one hundred view-model providers. That wiring is therefore repeated for every
      // view-model component built.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds the component for an Android Service. Its parent is the root directly, with no retained
   * or activity component in between. Nothing tied to an activity is in a service component's
   * chain.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException here. build() then catches the case where
      // service() was never called.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponent build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      // Returns a new ServiceCImpl holding only the root and the Service.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * The component for a fragment-hosted view. It implements only the component interfaces and
   * declares no bindings. It stores its parent fragment component and its view.
   */
  private static final class ViewWithFragmentCImpl implements ViewWithFragmentComponent, GeneratedComponent {
    private final FragmentCImpl fragmentCImpl;

    private final View view;

    private ViewWithFragmentCImpl(FragmentCImpl fragmentCImpl, View view) {
      this.fragmentCImpl = fragmentCImpl;
      this.view = view;
    }
  }

  /**
   * The per-fragment component. It keeps the fragment and all three ancestors. The inject methods
   * below set no fields, so a listed fragment gets nothing from this component except what
   * getHiltInternalFactoryFactory() provides.
   */
  private static final class FragmentCImpl extends FragmentInjectionComponent {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final Fragment fragment;

    /**
     * Called only by FragmentCBuilder.build(), after that builder has checked that the fragment is
     * set. The fragment stored here is therefore never null.
     */
    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragment) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragment = fragment;
    }

    /** Fragments create their view models with the factory of the activity they are attached to. */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegating means this fragment's view-model components are built with the activity's root
      // and retained parents. The fragment also resolves class names against the same key set as
      // its activity. A new factory object is created on every call, because the activity
      // component caches none.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    // ActionBottomSheetFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectActionBottomSheetFragment(com.renvolia.templateapp.view.fragment.actionbottomsheet.ActionBottomSheetFragment actionBottomSheetFragment) {
    }

    // AlarmSettingsDaysFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectAlarmSettingsDaysFragment(com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragment alarmSettingsDaysFragment) {
    }

    // AlarmSettingsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectAlarmSettingsFragment(com.renvolia.templateapp.view.fragment.alarmsettings.AlarmSettingsFragment alarmSettingsFragment) {
    }

    // AreasFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectAreasFragment(com.renvolia.templateapp.view.fragment.areas.AreasFragment areasFragment) {
    }

    // CategoriesFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectCategoriesFragment(com.renvolia.templateapp.view.fragment.categories.CategoriesFragment categoriesFragment) {
    }

    // ContactsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectContactsFragment(com.renvolia.templateapp.view.fragment.contacts.ContactsFragment contactsFragment) {
    }

    // DefaultStationSelectionFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectDefaultStationSelectionFragment(com.renvolia.templateapp.view.fragment.defaultstationselection.DefaultStationSelectionFragment defaultStationSelectionFragment) {
    }

    // FavouriteTracksFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectFavouriteTracksFragment(com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksFragment favouriteTracksFragment) {
    }

    // FrequenciesFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectFrequenciesFragment(com.renvolia.templateapp.view.fragment.frequencies.FrequenciesFragment frequenciesFragment) {
    }

    // Home2Fragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectHome2Fragment(com.renvolia.templateapp.view.fragment.home2.Home2Fragment home2Fragment) {
    }

    // Home2PagerFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectHome2PagerFragment(com.renvolia.templateapp.view.fragment.home2pager.Home2PagerFragment home2PagerFragment) {
    }

    // HomeFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectHomeFragment(com.renvolia.templateapp.view.fragment.home.HomeFragment homeFragment) {
    }

    // NewsDetailFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectNewsDetailFragment(com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment newsDetailFragment) {
    }

    // NewsDetailPagerFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectNewsDetailPagerFragment(com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailPagerFragment newsDetailPagerFragment) {
    }

    // NewsFeedFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectNewsFeedFragment(com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment newsFeedFragment) {
    }

    // NewsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectNewsFragment(com.renvolia.templateapp.view.fragment.news.NewsFragment newsFragment) {
    }

    // NewsGalleryItemFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectNewsGalleryItemFragment(com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment newsGalleryItemFragment) {
    }

    // NewsSearchFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectNewsSearchFragment(com.renvolia.templateapp.view.fragment.news.newssearch.NewsSearchFragment newsSearchFragment) {
    }

    // OnDemandChannelsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectOnDemandChannelsFragment(com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment onDemandChannelsFragment) {
    }

    // OnDemandDetailFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectOnDemandDetailFragment(com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment onDemandDetailFragment) {
    }

    // OnDemandDownloadsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectOnDemandDownloadsFragment(com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragment onDemandDownloadsFragment) {
    }

    // OnDemandFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectOnDemandFragment(com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment onDemandFragment) {
    }

    // OnDemandSearchFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectOnDemandSearchFragment(com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch.OnDemandSearchFragment onDemandSearchFragment) {
    }

    // OnDemandSearchResultFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectOnDemandSearchResultFragment(com.renvolia.templateapp.view.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragment onDemandSearchResultFragment) {
    }

    // OtherAppsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectOtherAppsFragment(com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragment otherAppsFragment) {
    }

    // PrivacyPolicyFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectPrivacyPolicyFragment(com.renvolia.templateapp.consent.view.fragment.privacypolicy.PrivacyPolicyFragment privacyPolicyFragment) {
    }

    // PrivacyPolicyUninstallFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectPrivacyPolicyUninstallFragment(com.renvolia.templateapp.consent.view.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragment privacyPolicyUninstallFragment) {
    }

    // PushNotificationTokenActionFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectPushNotificationTokenActionFragment(com.renvolia.templateapp.view.fragment.settings.PushNotificationTokenActionFragment pushNotificationTokenActionFragment) {
    }

    // RecordMessageFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectRecordMessageFragment(com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageFragment recordMessageFragment) {
    }

    // ScheduleDayFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectScheduleDayFragment(com.renvolia.templateapp.view.fragment.schedule.scheduleday.ScheduleDayFragment scheduleDayFragment) {
    }

    // ScheduleDetailFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectScheduleDetailFragment(com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailFragment scheduleDetailFragment) {
    }

    // ScheduleDetailPagerFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectScheduleDetailPagerFragment(com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailPagerFragment scheduleDetailPagerFragment) {
    }

    // ScheduleFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectScheduleFragment(com.renvolia.templateapp.view.fragment.schedule.ScheduleFragment scheduleFragment) {
    }

    // SearchFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectSearchFragment(com.renvolia.templateapp.view.fragment.search.SearchFragment searchFragment) {
    }

    // SettingsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectSettingsFragment(com.renvolia.templateapp.view.fragment.settings.SettingsFragment settingsFragment) {
    }

    // SleepTimerFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectSleepTimerFragment(com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerFragment sleepTimerFragment) {
    }

    // SocialFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectSocialFragment(com.renvolia.templateapp.view.fragment.social.SocialFragment socialFragment) {
    }

    // StationsFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectStationsFragment(com.renvolia.templateapp.view.fragment.stations.StationsFragment stationsFragment) {
    }

    // TracksFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectTracksFragment(com.renvolia.templateapp.view.fragment.tracks.TracksFragment tracksFragment) {
    }

    // VideoFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectVideoFragment(com.renvolia.templateapp.view.fragment.video.VideoFragment videoFragment) {
    }

    // WebDetailFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectWebDetailFragment(com.renvolia.templateapp.view.fragment.webview.WebDetailFragment webDetailFragment) {
    }

    // WebViewFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectWebViewFragment(com.renvolia.templateapp.view.fragment.webview.WebViewFragment webViewFragment) {
    }

    // YouTubeDetailFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectYouTubeDetailFragment(com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment youTubeDetailFragment) {
    }

    // YouTubeDetailPagerFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectYouTubeDetailPagerFragment(com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragment youTubeDetailPagerFragment) {
    }

    // YouTubeFeedFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectYouTubeFeedFragment(com.renvolia.templateapp.view.fragment.youtube.youtubefeed.YouTubeFeedFragment youTubeFeedFragment) {
    }

    // YouTubeFragment has no injected members: its view model comes through getHiltInternalFactoryFactory().
    @Override
    public void injectYouTubeFragment(com.renvolia.templateapp.view.fragment.youtube.YouTubeFragment youTubeFragment) {
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder tied to this fragment component. Every fragment-hosted
      // view that asks for one gets its own ViewWithFragmentCImpl.
      return new ViewWithFragmentCBuilder(this);
    }
  }

  /**
   * The component for a view attached directly to an activity. Like ViewWithFragmentCImpl, it has
   * no bindings. It only stores its activity component and its view.
   */
  private static final class ViewCImpl implements ViewComponent, GeneratedComponent {
    private final ActivityCImpl activityCImpl;

    private final View view;

    private ViewCImpl(ActivityCImpl activityCImpl, View view) {
      this.activityCImpl = activityCImpl;
      this.view = view;
    }
  }

  /**
   * The per-activity component. It is where view models start: it supplies the key set and the
   * view-model builder, and it creates the builders for fragment and view components. Every
   * builder it makes receives the retained parent stored here. That ties view-model components to
   * the retained component rather than to this activity instance.
   */
  private static final class ActivityCImpl extends ActivityComponentBase implements DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivityInjector,
      com.renvolia.templateapp.view.activity.areas.AreasActivityInjector,
      com.renvolia.templateapp.view.activity.categories.CategoriesActivityInjector,
      com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivityInjector,
      com.renvolia.templateapp.view.activity.home.HomeActivityInjector,
      com.renvolia.templateapp.view.activity.news.NewsActivityInjector,
      com.renvolia.templateapp.view.activity.ondemand.OnDemandActivityInjector,
      com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivityInjector,
      com.renvolia.templateapp.view.activity.schedule.ScheduleActivityInjector,
      com.renvolia.templateapp.view.activity.splashad.SplashAdActivityInjector,
      com.renvolia.templateapp.view.activity.stationchange.StationChangeActivityInjector,
      com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen.AndroidAutoLockScreenInjector,
      com.renvolia.templateapp.view.activity.video.VideoActivityInjector,
      com.renvolia.templateapp.view.activity.webview.WebViewActivityInjector,
      com.renvolia.templateapp.view.activity.youtube.YouTubeActivityInjector {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final Activity activity;

    // Called only by ActivityCBuilder.build(), after the activity has passed both the null check
    // and the requirement check.
    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activity) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activity;
    }

    // AlarmSettingsActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectAlarmSettingsActivity(com.renvolia.templateapp.view.activity.alarmsettings.AlarmSettingsActivity alarmSettingsActivity) {
    }

    // AreasActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectAreasActivity(com.renvolia.templateapp.view.activity.areas.AreasActivity areasActivity) {
    }

    // CategoriesActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectCategoriesActivity(com.renvolia.templateapp.view.activity.categories.CategoriesActivity categoriesActivity) {
    }

    // DefaultStationSelectionActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectDefaultStationSelectionActivity(com.renvolia.templateapp.view.activity.defaultstationselection.DefaultStationSelectionActivity defaultStationSelectionActivity) {
    }

    // HomeActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectHomeActivity(com.renvolia.templateapp.view.activity.home.HomeActivity homeActivity) {
    }

    // NewsActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectNewsActivity(com.renvolia.templateapp.view.activity.news.NewsActivity newsActivity) {
    }

    // OnDemandActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectOnDemandActivity(com.renvolia.templateapp.view.activity.ondemand.OnDemandActivity onDemandActivity) {
    }

    // PrivacyPolicyActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectPrivacyPolicyActivity(com.renvolia.templateapp.consent.view.activity.privacypolicy.PrivacyPolicyActivity privacyPolicyActivity) {
    }

    // ScheduleActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectScheduleActivity(com.renvolia.templateapp.view.activity.schedule.ScheduleActivity scheduleActivity) {
    }

    // SplashAdActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectSplashAdActivity(com.renvolia.templateapp.view.activity.splashad.SplashAdActivity splashAdActivity) {
    }

    // StationChangeActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectStationChangeActivity(com.renvolia.templateapp.view.activity.stationchange.StationChangeActivity stationChangeActivity) {
    }

    // TAAndroidAutoLockScreenActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectTAAndroidAutoLockScreenActivity(com.renvolia.templateapp.autmotiveservicelib.view.activity.androidautolockscreen.TAAndroidAutoLockScreenActivity tAAndroidAutoLockScreenActivity) {
    }

    // VideoActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectVideoActivity(com.renvolia.templateapp.view.activity.video.VideoActivity videoActivity) {
    }

    // WebViewActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectWebViewActivity(com.renvolia.templateapp.view.activity.webview.WebViewActivity webViewActivity) {
    }

    // YouTubeActivity has no injected members: its view models come through getHiltInternalFactoryFactory().
    @Override
    public void injectYouTubeActivity(com.renvolia.templateapp.view.activity.youtube.YouTubeActivity youTubeActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Builds a new factory holder on each call from two fresh parts: a newly built key set and a
      // new ViewModelCBuilder. Nothing is cached on the activity component. Two calls give two
      // independent holders that share the same root and retained parents.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
          new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /** The class names of the view models the view-model component can build. */
    @Override
    public Set<String> getViewModelKeys() {
      // Each name comes from a name factory's provide(). This set decides which classes are looked
      // up in ViewModelCImpl.getHiltViewModelMap(). A name here with no matching map key is
      // recognised but cannot be built. The 115 only presizes the builder. It equals the number of
      // providers ViewModelCImpl.initialize() creates. A new set is built on every call.
      return SetBuilder.<String>newSetBuilder(115)
          .add(privacypolicy.PrivacyPolicyActivityVMNameFactory.provide())
          .add(privacypolicy.PrivacyPolicyFragmentVMNameFactory.provide())
          .add(app.di.privacypolicy.PrivacyPolicyUninstallFragmentVMClassNameFactory.provide())
          .add(app.playbar.injection.PlayBarVMClassNameFactory.provide())
          .add(alarmsettings.vm.injection.AlarmSettingsActivityVMNameFactory.provide())
          .add(viewmodel.areas.factory.AreasActivityVMNameFactory.provide())
          .add(categories.CategoriesActivityVMNameFactory.provide())
          .add(injection.defaultstation.DefaultStationSelectionActivityVMClassNameFactory.provide())
          .add(app.home.HomeActivityVMNameFactory.provide())
          .add(news.vm.injection.NewsActivityVMNameFactory.provide())
          .add(viewmodel.ondemand.factory.OnDemandActivityVMNameFactory.provide())
          .add(app.di.schedule2.ScheduleActivityVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVMNameFactory.provide())
          .add(webview.WebViewActivityVMNameFactory.provide())
          .add(app.di.youtube.YouTubeActivityVMClassNameFactory.provide())
          .add(di.area.AreaRowVMClassNameFactory.provide())
          .add(categoryrow.ClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVMClassNameFactory.provide())
          .add(app.di.lorratec.LorraTecItemVMNameProvider.provide())
          .add(hero.Default1VMNameFactory.provide())
          .add(app.di.hero.Default2VMNameFactory.provide())
          .add(ellenix.ElleNix1VMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVmNameProvider.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VmNameProvider.provide())
          .add(nowplaying2.injection.NowPlaying2VMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VmNameProvider.provide())
          .add(app.di.podcasts1.ClassNameFactory.provide())
          .add(di.schedule1.Schedule1VMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VmNameProvider.provide())
          .add(video1.ClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VMClassNameFactory.provide())
          .add(app.viewmodel.veltario.VeltaRioVMNameFactory.provide())
          .add(catchup.VeltaRioCatchupItemVMClassNameFactory.provide())
          .add(app.di.veltario.VeltaRioNewsItemVMNameFactory.provide())
          .add(app.factory.veltario.VeltaRioODItemVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVMClassNameFactory.provide())
          .add(branetor.BraneTorEpisodeVMNameFactory.provide())
          .add(app.veltario.VeltaRioSocialItemVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVMClassNameFactory.provide())
          .add(talbelix.VeltaRioTrackItemVMNameFactory.provide())
          .add(injection.webitem.WebItemVMClassNameFactory.provide())
          .add(app.adapter.youtube.VeltaRioYouTubeItemVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVMClassNameFactory.provide())
          .add(app.di.od.ODItemVMNameProvider.provide())
          .add(app.di.od.ODListItemVMNameProvider.provide())
          .add(app.viewmodel.odchannel.ODChannelItemViewVMNameFactory.provide())
          .add(app.viewmodel.odchannel.ODChannelListItemViewVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVMClassNameFactory.provide())
          .add(lorlara.PlayBarItemVMNameFactory.provide())
          .add(app.di.schedule.ScheduleCatchupListItemVMNameFactory.provide())
          .add(app.di.schedule.ScheduleEpisodeListItemVMNameFactory.provide())
          .add(app.di.schedule.ScheduleEpisodeVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.search.SearchVMClassNameFactory.provide())
          .add(socialitem.SocialItemVMNameFactory.provide())
          .add(socialitem.SocialListItemVMNameFactory.provide())
          .add(app.stations.StationItemVMNameFactory.provide())
          .add(app.stations.StationListItemVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVMClassNameFactory.provide())
          .add(youtube.YouTubeItemVMNameFactory.provide())
          .add(youtube.YouTubeListItemVMNameFactory.provide())
          .add(injection.actionbottomsheet.ActionBottomSheetFragmentVMClassNameFactory.provide())
          .add(app.fragment.alarmsettings.AlarmSettingsFragmentVMNameFactory.provide())
          .add(alarmsettings.vm.injection.AlarmSettingsDaysFragmentVMNameFactory.provide())
          .add(viewmodel.areas.factory.AreasFragmentVMNameFactory.provide())
          .add(app.di.categories.CategoriesFragmentVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVmNameProvider.provide())
          .add(com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksFragmentVMClassNameFactory.provide())
          .add(frequencies.FrequenciesFragmentVMNameFactory.provide())
          .add(homefragment.injection.HomeFragmentVMNameFactory.provide())
          .add(app.di.home2.ClassNameFactory.provide())
          .add(di.home2pager.Home2PagerFragmentVMClassNameFactory.provide())
          .add(newsfragment.ClassNameFactory.provide())
          .add(com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVMClassNameFactory.provide())
          .add(app.di.otherapps.OtherAppsFragmentVMNameProvider.provide())
          .add(app.viewmodel.recordmessage.RecordMessageFragmentVMNameFactory.provide())
          .add(app.di.schedulevm.ScheduleFragmentClassNameFactory.provide())
          .add(ixroro.ScheduleDayFragmentVMNameFactory.provide())
          .add(az.ScheduleDetailFragmentVMNameFactory.provide())
          .add(az.ScheduleDetailPagerFragmentVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVMClassNameFactory.provide())
          .add(app.factory.sleeptimer.SleepTimerFragmentVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVMNameProvider.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.view.fragment.tracks.TracksFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragmentVMClassNameFactory.provide())
          .add(injection.youtubedetail.YouTubeDetailPagerFragmentVMClassNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVMNameProvider.provide())
          .add(com.renvolia.templateapp.viewmodel.view.DrawerVMNameProvider.provide())
          .add(com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVMNameProvider.provide())
          .add(com.renvolia.templateapp.viewmodel.view.HomeHeroVMNameProvider.provide())
          .add(com.renvolia.templateapp.viewmodel.view.LiveIndicatorVMNameProvider.provide())
          .add(com.renvolia.templateapp.viewmodel.view.LorraTecVMNameProvider.provide())
          .add(app.view.advert.MPUAdvertVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.view.playbar.PlayBarVMClassNameFactory.provide())
          .add(toolbar.vm.injection.ToolbarViewVMNameFactory.provide())
          .add(app.di.toolbar.HomeToolbarViewVMNameFactory.provide())
          .add(com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVMClassNameFactory.provide())
          .add(torletro.injection.TorleTroViewVMNameFactory.provide())
          .build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Hands out the bare builder, while getHiltInternalFactoryFactory() wraps a builder together
      // with the key set. Both paths give builders bound to the same root and retained components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Passes this activity component as the fragment's parent. Every fragment created in this
      // activity therefore uses its activity's view-model factory and key set.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, this);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Each call creates a new builder for a view attached directly to this activity.
      return new ViewCBuilder(this);
    }
  }

  /**
   * The per-view-model component. Its constructor stores the four inputs from ViewModelCBuilder
   * and then runs initialize(). All provider fields are therefore set before getHiltViewModelMap()
   * can be called. The map reads these fields each time it is built.
   */
  private static final class ViewModelCImpl extends ViewModelMapComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final SavedStateHandle savedStateHandle;

    private final ViewModelLifecycle viewModelLifecycle;

    /**
     * One provider field per view-model class. Each is assigned once in initialize() and published
     * under its class name in getHiltViewModelMap(). Adding a view model means adding a field
     * here, an assignment in initialize(), a map entry, and its name in
     * ActivityCImpl.getViewModelKeys().
     */
    private Provider<com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM> privacyPolicyActivityVMProvider;

    private Provider<com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM> privacyPolicyFragmentVMProvider;

    private Provider<com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM> privacyPolicyUninstallFragmentVMProvider;

    private Provider<com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM> tAPlayBarVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM> alarmSettingsActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM> areasActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM> categoriesActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM> defaultStationSelectionActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM> homeActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM> newsActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM> onDemandActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM> scheduleActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM> stationChangeActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM> webViewActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM> youTubeActivityVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM> areaRowVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM> categoryRowVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM> contactVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM> lorraTecItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM> default1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM> default2VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM> elleNix1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM> homeTwoVideoVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM> homeTwoNowPlayingVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM> nowPlaying1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM> nowPlaying2VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM> nowPlaying3VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM> podcasts1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM> schedule1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM> tracks1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM> video1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM> webLink1VMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM> veltaRioVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM> veltaRioCatchupItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM> veltaRioNewsItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM> veltaRioODItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM> veltaRioODChannelItemViewVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM> braneTorEpisodeVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM> veltaRioSocialItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM> veltaRioSocialProfilesVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM> veltaRioTrackItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM> webItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM> veltaRioYouTubeItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM> newsItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM> oDItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM> oDListItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM> oDChannelItemViewVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM> oDChannelListItemViewVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM> otherAppVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM> playBarItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM> scheduleCatchupListItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM> scheduleEpisodeListItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM> scheduleEpisodeVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.search.SearchVM> searchVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM> socialItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM> socialListItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM> stationItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM> stationListItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM> trackItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM> webDetailItemViewVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM> youTubeItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM> youTubeListItemVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM> actionBottomSheetFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM> alarmSettingsFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM> alarmSettingsDaysFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM> areasFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM> categoriesFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM> defaultStationSelectionFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM> favouriteTracksFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM> frequenciesFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM> homeFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM> home2FragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM> home2PagerFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM> newsFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM> newsGalleryItemFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM> newsDetailFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM> newsDetailPagerFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM> newsFeedFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM> newsSearchFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM> onDemandFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM> onDemandChannelsFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM> onDemandDetailFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM> onDemandDownloadsFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM> onDemandSearchFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM> onDemandSearchResultFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM> otherAppsFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM> recordMessageFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM> scheduleFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM> scheduleDayFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM> scheduleDetailFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM> scheduleDetailPagerFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM> searchFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM> pushNotificationTokenActionFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM> settingsFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM> sleepTimerFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM> socialFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM> stationsFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM> tracksFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM> webDetailFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM> webViewFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM> youTubeFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM> youTubeDetailFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM> youTubeDetailPagerFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM> youTubeFeedFragmentVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.DrawerVM> drawerVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM> homeHeroOptionsVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.HomeHeroVM> homeHeroVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM> liveIndicatorVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.LorraTecVM> lorraTecVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM> mPUAdvertVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM> phoneAndTabletPlayBarVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM> toolbarViewVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM> homeToolbarViewVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM> onDemandToolbarViewVMProvider;

    private Provider<com.renvolia.templateapp.viewmodel.view.toolbar.webview.TorleTroViewVM> torleTroViewVMProvider;

    /**
     * Called only from ViewModelCBuilder.build(), after both the handle and the lifecycle have
     * passed their checks. Neither is null here.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandle;
      this.viewModelLifecycle = viewModelLifecycle;
      // initialize() must run after singletonCImpl is stored, because every provider it creates
      // captures fields read from the root. The root's own provider fields were set in its
      // constructor, long before any view-model component can exist.
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // Factory-made providers are given the root's providers, not their values. Creating them
      // therefore reads nothing from the theme or services modules. The order of provider
      // arguments differs from factory to factory and follows each create() signature. For
      // example, the uninstall fragment's factory on the line after next takes the primary colour
      // first.
      this.privacyPolicyActivityVMProvider = privacypolicy.PrivacyPolicyActivityVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.privacyPolicyFragmentVMProvider = privacypolicy.PrivacyPolicyFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.privacyPolicyUninstallFragmentVMProvider = app.di.privacypolicy.PrivacyPolicyUninstallFragmentVM_Factory.create(singletonCImpl.primaryColorProvider, singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      // This is the first provider here to receive playerControllerProvider. That provider is id 5
      // in the root's SwitchingProvider, whose get() calls ServicesModule.INSTANCE.providePlayer()
      // each time it runs.
      this.tAPlayBarVMProvider = app.playbar.injection.PlayBarVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.playerControllerProvider, singletonCImpl.primaryColorProvider);
      this.alarmSettingsActivityVMProvider = alarmsettings.vm.injection.AlarmSettingsActivityVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider);
      this.areasActivityVMProvider = viewmodel.areas.factory.AreasActivityVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider);
      this.categoriesActivityVMProvider = categories.CategoriesActivityVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider);
      this.defaultStationSelectionActivityVMProvider = injection.defaultstation.DefaultStationSelectionActivityVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.homeActivityVMProvider = app.home.HomeActivityVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.newsActivityVMProvider = news.vm.injection.NewsActivityVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.onDemandActivityVMProvider = viewmodel.ondemand.factory.OnDemandActivityVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.scheduleActivityVMProvider = app.di.schedule2.ScheduleActivityVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.stationChangeActivityVMProvider = com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.playerControllerProvider, singletonCImpl.primaryColorProvider);
      this.webViewActivityVMProvider = webview.WebViewActivityVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.youTubeActivityVMProvider = app.di.youtube.YouTubeActivityVM_Factory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.areaRowVMProvider = di.area.AreaRowVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.categoryRowVMProvider = categoryrow.CategoryRowVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.contactVMProvider = com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      // View models without a factory class use the local SwitchingProvider. The id is this
      // provider's position in the list, counting from 0 at privacyPolicyActivityVMProvider.
      // lorraTecItemVMProvider is nineteenth, so it gets 18. The id must match a case label in
      // SwitchingProvider.get(), or its first get() throws AssertionError.
      this.lorraTecItemVMProvider = new SwitchingProvider<>(singletonCImpl, 18);
      this.default1VMProvider = hero.Default1VMFactory.create(singletonCImpl.heroIconColorProvider, singletonCImpl.stringsProvider);
      // The same positional rule applies here. default1VMProvider above is at position 19, so
      // default2VMProvider, the twenty-first, is 20.
      this.default2VMProvider = new SwitchingProvider<>(singletonCImpl, 20);
      this.elleNix1VMProvider = ellenix.ElleNix1VMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.homeTwoVideoVMProvider = com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider);
      // Positions 21 and 22 are the factory-made ElleNix1 and HomeTwoVideo providers. That puts
      // this provider at 23 and the next one at 24.
      this.homeTwoNowPlayingVMProvider = new SwitchingProvider<>(singletonCImpl, 23);
      this.nowPlaying1VMProvider = new SwitchingProvider<>(singletonCImpl, 24);
      this.nowPlaying2VMProvider = nowplaying2.injection.NowPlaying2VMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.nowPlaying3VMProvider = com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VmFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider, singletonCImpl.heroIconColorProvider, singletonCImpl.playerControllerProvider);
      this.podcasts1VMProvider = app.di.podcasts1.Podcasts1VMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.schedule1VMProvider = di.schedule1.Schedule1VMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider, singletonCImpl.heroIconColorProvider);
      this.tracks1VMProvider = com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VmFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider, singletonCImpl.heroIconColorProvider);
      this.video1VMProvider = video1.Video1VMFactory.create(singletonCImpl.stringsProvider);
      this.webLink1VMProvider = com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VMFactory.create(singletonCImpl.stringsProvider);
      // Counting on from 24: nowPlaying2 through webLink1 fill positions 25 to 31, so
      // veltaRioVMProvider is 32.
      this.veltaRioVMProvider = new SwitchingProvider<>(singletonCImpl, 32);
      this.veltaRioCatchupItemVMProvider = catchup.VeltaRioCatchupItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.veltaRioNewsItemVMProvider = new SwitchingProvider<>(singletonCImpl, 34);
      this.veltaRioODItemVMProvider = app.factory.veltario.VeltaRioODItemVMFactory.create(singletonCImpl.stringsProvider);
      this.veltaRioODChannelItemViewVMProvider = com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVMFactory.create(singletonCImpl.styleProvider);
      this.braneTorEpisodeVMProvider = branetor.BraneTorEpisodeVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.veltaRioSocialItemVMProvider = app.veltario.VeltaRioSocialItemVMFactory.create(singletonCImpl.stringsProvider);
      this.veltaRioSocialProfilesVMProvider = com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVMFactory.create(singletonCImpl.stringsProvider);
      this.veltaRioTrackItemVMProvider = talbelix.VeltaRioTrackItemVMFactory.create(singletonCImpl.stringsProvider);
      this.webItemVMProvider = injection.webitem.WebItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.veltaRioYouTubeItemVMProvider = new SwitchingProvider<>(singletonCImpl, 42);
      this.newsItemVMProvider = com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      // This is the only provider here that receives downloadManager2Provider. That provider is
      // root id 7, whose get() calls ServicesModule.INSTANCE.provideDownloadManager().
      this.oDItemVMProvider = app.di.od.ODItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider, singletonCImpl.downloadManager2Provider);
      this.oDListItemVMProvider = app.di.od.ODListItemVMFactory.create(singletonCImpl.stringsProvider);
      this.oDChannelItemViewVMProvider = app.viewmodel.odchannel.ODChannelItemViewVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.oDChannelListItemViewVMProvider = new SwitchingProvider<>(singletonCImpl, 47);
      this.otherAppVMProvider = com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.playBarItemVMProvider = lorlara.PlayBarItemVMFactory.create(singletonCImpl.stringsProvider);
      this.scheduleCatchupListItemVMProvider = app.di.schedule.ScheduleCatchupListItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.scheduleEpisodeListItemVMProvider = app.di.schedule.ScheduleEpisodeListItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      // The ids here are literal values that only have to agree with the case labels in get().
      // Moving these lines does not change which view model a provider builds. Adding a provider
      // without updating the ids does break the pairing between list position and id.
      this.scheduleEpisodeVMProvider = new SwitchingProvider<>(singletonCImpl, 52);
      this.searchVMProvider = new SwitchingProvider<>(singletonCImpl, 53);
      this.socialItemVMProvider = socialitem.SocialItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.socialListItemVMProvider = new SwitchingProvider<>(singletonCImpl, 55);
      this.stationItemVMProvider = app.stations.StationItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.stationListItemVMProvider = new SwitchingProvider<>(singletonCImpl, 57);
      this.trackItemVMProvider = new SwitchingProvider<>(singletonCImpl, 58);
      this.webDetailItemViewVMProvider = com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.youTubeItemVMProvider = youtube.YouTubeItemVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.youTubeListItemVMProvider = new SwitchingProvider<>(singletonCImpl, 61);
      this.actionBottomSheetFragmentVMProvider = injection.actionbottomsheet.ActionBottomSheetFragmentVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider);
      this.alarmSettingsFragmentVMProvider = app.fragment.alarmsettings.AlarmSettingsFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.alarmSettingsDaysFragmentVMProvider = alarmsettings.vm.injection.AlarmSettingsDaysFragmentVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.areasFragmentVMProvider = viewmodel.areas.factory.AreasFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.categoriesFragmentVMProvider = app.di.categories.CategoriesFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.defaultStationSelectionFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVmFactory.create(singletonCImpl.styleProvider);
      this.favouriteTracksFragmentVMProvider = com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      // Position 69 is frequenciesFragmentVMProvider. Its case in get() calls a no-argument
      // constructor, so this view model takes nothing from the root.
      this.frequenciesFragmentVMProvider = new SwitchingProvider<>(singletonCImpl, 69);
      this.homeFragmentVMProvider = homefragment.injection.HomeFragmentVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.home2FragmentVMProvider = app.di.home2.Home2FragmentVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.home2PagerFragmentVMProvider = di.home2pager.Home2PagerFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.newsFragmentVMProvider = newsfragment.NewsFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.newsGalleryItemFragmentVMProvider = com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragmentVMFactory.create(singletonCImpl.primaryColorProvider, singletonCImpl.stringsProvider, singletonCImpl.styleProvider);
      // One of three providers that receive appLifecycleManagerProvider, along with
      // youTubeDetailFragmentVMProvider and phoneAndTabletPlayBarVMProvider. That provider is root
      // id 6, which calls ServicesModule.INSTANCE.appLifecycleManager().
      this.newsDetailFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider, singletonCImpl.stringsProvider, singletonCImpl.appLifecycleManagerProvider);
      this.newsDetailPagerFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.newsFeedFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.newsSearchFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.onDemandFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.onDemandChannelsFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.onDemandDetailFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.onDemandDownloadsFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider);
      this.onDemandSearchFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.onDemandSearchResultFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.otherAppsFragmentVMProvider = app.di.otherapps.OtherAppsFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.recordMessageFragmentVMProvider = app.viewmodel.recordmessage.RecordMessageFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.scheduleFragmentVMProvider = app.di.schedulevm.ScheduleFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      // Position 88 falls between the factory-made schedule fragment provider at 87 and the
      // schedule detail provider at 89.
      this.scheduleDayFragmentVMProvider = new SwitchingProvider<>(singletonCImpl, 88);
      this.scheduleDetailFragmentVMProvider = az.ScheduleDetailFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.scheduleDetailPagerFragmentVMProvider = az.ScheduleDetailPagerFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.searchFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.pushNotificationTokenActionFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.settingsFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.sleepTimerFragmentVMProvider = app.factory.sleeptimer.SleepTimerFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      this.socialFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.stationsFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.tracksFragmentVMProvider = com.renvolia.templateapp.view.fragment.tracks.TracksFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider);
      this.webDetailFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.webViewFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.youTubeFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.youTubeDetailFragmentVMProvider = com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragmentVMFactory.create(singletonCImpl.appLifecycleManagerProvider, singletonCImpl.styleProvider);
      this.youTubeDetailPagerFragmentVMProvider = injection.youtubedetail.YouTubeDetailPagerFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.youTubeFeedFragmentVMProvider = com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVMFactory.create(singletonCImpl.styleProvider);
      this.drawerVMProvider = com.renvolia.templateapp.viewmodel.view.DrawerVMFactory.create(singletonCImpl.stringsProvider, singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider);
      this.homeHeroOptionsVMProvider = com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.primaryColorProvider, singletonCImpl.heroIconColorProvider, singletonCImpl.stringsProvider);
      this.homeHeroVMProvider = com.renvolia.templateapp.viewmodel.view.HomeHeroVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.playerControllerProvider);
      this.liveIndicatorVMProvider = com.renvolia.templateapp.viewmodel.view.LiveIndicatorVMFactory.create(singletonCImpl.playerControllerProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider);
      // lorraTecVMProvider and mPUAdvertVMProvider sit at positions 108 and 109. Both cases in
      // get() call no-argument constructors.
      this.lorraTecVMProvider = new SwitchingProvider<>(singletonCImpl, 108);
      this.mPUAdvertVMProvider = new SwitchingProvider<>(singletonCImpl, 109);
      // The only provider wired to playBarBgColorProvider, which is root id 4 and calls
      // ThemeModule.INSTANCE.providePlayBarBgColor(). The TAPlayBarVM provider near the top takes
      // primaryColorProvider instead.
      this.phoneAndTabletPlayBarVMProvider = com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVMFactory.create(singletonCImpl.playerControllerProvider, singletonCImpl.stringsProvider, singletonCImpl.playBarBgColorProvider, singletonCImpl.appLifecycleManagerProvider);
      this.toolbarViewVMProvider = toolbar.vm.injection.ToolbarViewVMFactory.create(singletonCImpl.styleProvider, singletonCImpl.stringsProvider, singletonCImpl.primaryColorProvider, singletonCImpl.playerControllerProvider);
      this.homeToolbarViewVMProvider = new SwitchingProvider<>(singletonCImpl, 112);
      this.onDemandToolbarViewVMProvider = com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVMFactory.create(singletonCImpl.stringsProvider);
      // This is the last assignment, at position 114. The list therefore holds 115 providers,
      // matching the size passed to both the key-set builder and the map builder.
      this.torleTroViewVMProvider = torletro.injection.TorleTroViewVMFactory.create(singletonCImpl.stringsProvider);
    }

    /** View-model class name to the provider that builds it; HiltViewModelFactory looks models up here. */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on every call. Each typed provider is cast to a raw Provider so that it
      // fits Provider<ViewModel>. The casts are unchecked, so nothing at compile time ties a key
      // string to the class its provider builds. Keeping each key paired with the right field is a
      // manual rule. 115 is the number of providers initialize() creates.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(115)
          .put("com.renvolia.templateapp.consent.viewmodel.activity.privacypolicy.PrivacyPolicyActivityVM", (Provider) privacyPolicyActivityVMProvider)
          .put("com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicy.PrivacyPolicyFragmentVM", (Provider) privacyPolicyFragmentVMProvider)
          .put("com.renvolia.templateapp.consent.viewmodel.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentVM", (Provider) privacyPolicyUninstallFragmentVMProvider)
          .put("com.renvolia.templateapp.core.viewmodel.view.playbar.TAPlayBarVM", (Provider) tAPlayBarVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.alarmsettings.AlarmSettingsActivityVM", (Provider) alarmSettingsActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.areas.AreasActivityVM", (Provider) areasActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.categories.CategoriesActivityVM", (Provider) categoriesActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.defaultstationselection.DefaultStationSelectionActivityVM", (Provider) defaultStationSelectionActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.home.HomeActivityVM", (Provider) homeActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.news.NewsActivityVM", (Provider) newsActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.ondemand.OnDemandActivityVM", (Provider) onDemandActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.schedule.ScheduleActivityVM", (Provider) scheduleActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM", (Provider) stationChangeActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.webview.WebViewActivityVM", (Provider) webViewActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.activity.youtube.YouTubeActivityVM", (Provider) youTubeActivityVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.area.AreaRowVM", (Provider) areaRowVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.categories.CategoryRowVM", (Provider) categoryRowVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.contacts.ContactVM", (Provider) contactVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM", (Provider) lorraTecItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.default1.Default1VM", (Provider) default1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM", (Provider) default2VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.ellenix1.ElleNix1VM", (Provider) elleNix1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.home2Video.HomeTwoVideoVM", (Provider) homeTwoVideoVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM", (Provider) homeTwoNowPlayingVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM", (Provider) nowPlaying1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying2.NowPlaying2VM", (Provider) nowPlaying2VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying3.NowPlaying3VM", (Provider) nowPlaying3VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM", (Provider) podcasts1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM", (Provider) schedule1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.tracks1.Tracks1VM", (Provider) tracks1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.video1.Video1VM", (Provider) video1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.hero.weblink1.WebLink1VM", (Provider) webLink1VMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM", (Provider) veltaRioVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.catchup.VeltaRioCatchupItemVM", (Provider) veltaRioCatchupItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM", (Provider) veltaRioNewsItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.VeltaRioODItemVM", (Provider) veltaRioODItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.od.channel.VeltaRioODChannelItemViewVM", (Provider) veltaRioODChannelItemViewVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM", (Provider) braneTorEpisodeVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.social.VeltaRioSocialItemVM", (Provider) veltaRioSocialItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.socialprofiles.VeltaRioSocialProfilesVM", (Provider) veltaRioSocialProfilesVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.tracks.VeltaRioTrackItemVM", (Provider) veltaRioTrackItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.web.WebItemVM", (Provider) webItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM", (Provider) veltaRioYouTubeItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.news.NewsItemVM", (Provider) newsItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM", (Provider) oDItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.od.ODListItemVM", (Provider) oDListItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM", (Provider) oDChannelItemViewVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM", (Provider) oDChannelListItemViewVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.otherapps.OtherAppVM", (Provider) otherAppVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM", (Provider) playBarItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleCatchupListItemVM", (Provider) scheduleCatchupListItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM", (Provider) scheduleEpisodeListItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM", (Provider) scheduleEpisodeVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.search.SearchVM", (Provider) searchVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.social.SocialItemVM", (Provider) socialItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM", (Provider) socialListItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.stations.StationItemVM", (Provider) stationItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM", (Provider) stationListItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM", (Provider) trackItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.web.WebDetailItemViewVM", (Provider) webDetailItemViewVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeItemVM", (Provider) youTubeItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM", (Provider) youTubeListItemVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.actionbottomsheet.ActionBottomSheetFragmentVM", (Provider) actionBottomSheetFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.alarmsettings.AlarmSettingsFragmentVM", (Provider) alarmSettingsFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentVM", (Provider) alarmSettingsDaysFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.areas.AreasFragmentVM", (Provider) areasFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.categories.CategoriesFragmentVM", (Provider) categoriesFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.defaultstationselection.DefaultStationSelectionFragmentVM", (Provider) defaultStationSelectionFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.favouritetracks.FavouriteTracksFragmentVM", (Provider) favouriteTracksFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM", (Provider) frequenciesFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.home.HomeFragmentVM", (Provider) homeFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.home2.Home2FragmentVM", (Provider) home2FragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.home2pager.Home2PagerFragmentVM", (Provider) home2PagerFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.news.NewsFragmentVM", (Provider) newsFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM", (Provider) newsGalleryItemFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailFragmentVM", (Provider) newsDetailFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.news.newsdetail.NewsDetailPagerFragmentVM", (Provider) newsDetailPagerFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.news.newsfeed.NewsFeedFragmentVM", (Provider) newsFeedFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.news.newssearch.NewsSearchFragmentVM", (Provider) newsSearchFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.ondemand.OnDemandFragmentVM", (Provider) onDemandFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentVM", (Provider) onDemandChannelsFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM", (Provider) onDemandDetailFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentVM", (Provider) onDemandDownloadsFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentVM", (Provider) onDemandSearchFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentVM", (Provider) onDemandSearchResultFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.otherapps.OtherAppsFragmentVM", (Provider) otherAppsFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.recordmessage.RecordMessageFragmentVM", (Provider) recordMessageFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.schedule.ScheduleFragmentVM", (Provider) scheduleFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM", (Provider) scheduleDayFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM", (Provider) scheduleDetailFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentVM", (Provider) scheduleDetailPagerFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.search.SearchFragmentVM", (Provider) searchFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.settings.PushNotificationTokenActionFragmentVM", (Provider) pushNotificationTokenActionFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.settings.SettingsFragmentVM", (Provider) settingsFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.sleeptimer.SleepTimerFragmentVM", (Provider) sleepTimerFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.social.SocialFragmentVM", (Provider) socialFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.stations.StationsFragmentVM", (Provider) stationsFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.tracks.TracksFragmentVM", (Provider) tracksFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.webview.WebDetailFragmentVM", (Provider) webDetailFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM", (Provider) webViewFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.youtube.YouTubeFragmentVM", (Provider) youTubeFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetail.YouTubeDetailFragmentVM", (Provider) youTubeDetailFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM", (Provider) youTubeDetailPagerFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.fragment.youtube.youtubefeed.YouTubeFeedFragmentVM", (Provider) youTubeFeedFragmentVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.DrawerVM", (Provider) drawerVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.HomeHeroOptionsVM", (Provider) homeHeroOptionsVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.HomeHeroVM", (Provider) homeHeroVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.LiveIndicatorVM", (Provider) liveIndicatorVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.LorraTecVM", (Provider) lorraTecVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM", (Provider) mPUAdvertVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.playbar.PhoneAndTabletPlayBarVM", (Provider) phoneAndTabletPlayBarVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM", (Provider) toolbarViewVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM", (Provider) homeToolbarViewVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.toolbar.odtoolbar.OnDemandToolbarViewVM", (Provider) onDemandToolbarViewVMProvider)
          .put("com.renvolia.templateapp.viewmodel.view.toolbar.webview.TorleTroViewVM", (Provider) torleTroViewVMProvider)
          .build();
    }

    /** Builds the view models that have no members injector, straight from their constructors. */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The root component, from whose provider fields the constructor arguments are read at get()
       * time rather than at construction.
       */
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction. It selects the case in get() and has no other meaning here.
       */
      private final int id;

      /**
       * Called only from ViewModelCImpl.initialize(), always with a literal id and the view-model
       * component's own singletonCImpl.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dispatches on the id fixed at construction. Every get() runs a constructor, so the same
        // provider hands out a new view model on each call. No instance is cached here.
        switch (id) {
          case 18: // com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM
          // Cases with an empty constructor call receive nothing from the graph. The root's
          // providers are never touched when they are built.
          return (T) new com.renvolia.templateapp.viewmodel.adapter.drawer.lorratec.LorraTecItemVM();

          case 20: // com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.hero.default2.Default2VM();

          case 23: // com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM
          // Arguments are fetched in the constructor's parameter order: strings, style, primary
          // colour, hero icon colour. Each fetch calls the root's SwitchingProvider, so four
          // module methods run to build one HomeTwoNowPlayingVM.
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.hero.home2nowplaying.HomeTwoNowPlayingVM(singletonCImpl.stringsProvider.get(), singletonCImpl.styleProvider.get(), singletonCImpl.primaryColorProvider.get(), singletonCImpl.heroIconColorProvider.get());

          case 24: // com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM
          // Same as case 23, plus the player controller fetched last. Building one NowPlaying1VM
          // therefore makes five module calls in that order.
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.hero.nowplaying1.NowPlaying1VM(singletonCImpl.stringsProvider.get(), singletonCImpl.styleProvider.get(), singletonCImpl.primaryColorProvider.get(), singletonCImpl.heroIconColorProvider.get(), singletonCImpl.playerControllerProvider.get());

          case 32: // com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.veltario.VeltaRioVM(singletonCImpl.styleProvider.get(), singletonCImpl.stringsProvider.get(), singletonCImpl.primaryColorProvider.get());

          case 34: // com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.news.VeltaRioNewsItemVM();

          case 42: // com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.youtube.VeltaRioYouTubeItemVM();

          case 47: // com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM();

          case 52: // com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM
          // Style comes first here, then strings, colour and player controller. The argument order
          // follows the constructor, not a shared convention.
          return (T) new com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM(singletonCImpl.styleProvider.get(), singletonCImpl.stringsProvider.get(), singletonCImpl.primaryColorProvider.get(), singletonCImpl.playerControllerProvider.get());

          case 53: // com.renvolia.templateapp.viewmodel.adapter.search.SearchVM
          // Reads three root providers: style, strings and primary colour, in that order.
          return (T) new com.renvolia.templateapp.viewmodel.adapter.search.SearchVM(singletonCImpl.styleProvider.get(), singletonCImpl.stringsProvider.get(), singletonCImpl.primaryColorProvider.get());

          case 55: // com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.social.SocialListItemVM();

          case 57: // com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.stations.StationListItemVM();

          case 58: // com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM
          // Fetches the same three values as case 53, in the same order.
          return (T) new com.renvolia.templateapp.viewmodel.adapter.tracks.TrackItemVM(singletonCImpl.styleProvider.get(), singletonCImpl.stringsProvider.get(), singletonCImpl.primaryColorProvider.get());

          case 61: // com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM
          return (T) new com.renvolia.templateapp.viewmodel.adapter.youtube.YouTubeListItemVM();

          case 69: // com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM
          return (T) new com.renvolia.templateapp.viewmodel.fragment.frequencies.FrequenciesFragmentVM();

          case 88: // com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM
          return (T) new com.renvolia.templateapp.viewmodel.fragment.schedule.scheduleday.ScheduleDayFragmentVM();

          case 108: // com.renvolia.templateapp.viewmodel.view.LorraTecVM
          return (T) new com.renvolia.templateapp.viewmodel.view.LorraTecVM();

          case 109: // com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM
          return (T) new com.renvolia.templateapp.viewmodel.view.advert.MPUAdvertVM();

          case 112: // com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM
          return (T) new com.renvolia.templateapp.viewmodel.view.toolbar.hometoolbar.HomeToolbarViewVM();

          // An id with no case throws AssertionError carrying that id the first time get() runs,
          // not when the provider is created. For example, 19 belongs to a factory-made provider
          // and has no case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The retained component for one activity. It is the parent of every activity component and
   * view-model component created from it. It holds only the root and one lifecycle provider.
   */
  private static final class ActivityRetainedCImpl extends ActivityRetainedComponentBase implements
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final SingletonCImpl singletonCImpl;

    /** One lifecycle per retained component: it tells its listeners when the activity is finished for good. */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
      // initialize() runs inside the constructor. DoubleCheck defers creating the lifecycle object
      // until the first getActivityRetainedLifecycle() call.
      initialize();
    }

    private void initialize() {
      // DoubleCheck.provider caches the first value it gets. The lifecycle is created on the first
      // get() and returned unchanged for the rest of this component's life, including to
      // concurrent callers.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(
          ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Passes this retained component as the parent. Every activity component built from it
      // shares this lifecycle and passes this same object into its view-model builders.
      return new ActivityCBuilder(singletonCImpl, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the DoubleCheck-cached instance, never a new one per call.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  /**
   * The per-service component. It stores the Service and the root but declares no bindings of its
   * own.
   */
  private static final class ServiceCImpl extends ServiceComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final Service service;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
      this.singletonCImpl = singletonCImpl;
      this.service = service;
    }
  }

  /**
   * The root component, created once per Builder.build(). Its eight provider fields are the
   * graph's only bindings apart from the entry points below. Child components read those fields
   * directly through their singletonCImpl reference, not through accessors.
   */
  private static final class SingletonCImpl extends ApplicationComponentBase {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Read by both SwitchingProvider classes and handed to the factories in
     * ViewModelCImpl.initialize(). Like the seven fields after it, it is assigned only in
     * initialize().
     */
    private Provider<com.renvolia.templateapp.core.languages.Languages.Language.Strings> stringsProvider;

    private Provider<com.renvolia.templateapp.core.styles.Styles.Style> styleProvider;

    private Provider<app.theme.PrimaryColor> primaryColorProvider;

    private Provider<app.theme.HeroIconColor> heroIconColorProvider;

    private Provider<app.theme.PlayBarBgColor> playBarBgColorProvider;

    private Provider<com.renvolia.framework.base.player.PlayerController> playerControllerProvider;

    private Provider<app.lifecycle2.AppLifecycleManager> appLifecycleManagerProvider;

    private Provider<app.download.DownloadManager2> downloadManager2Provider;

    private SingletonCImpl(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = applicationContextModule;
      // initialize() runs inside the constructor. Every provider field is therefore set before
      // Builder.build() returns the root and before any child can read it. Creating these
      // providers calls no module method.
      initialize();
    }

    private void initialize() {
      // Ids 0 to 7 select cases in the nested SwitchingProvider.get(). Each field must keep its
      // id, because the field's type argument is backed only by the unchecked cast in get().
      // Giving id 1 to stringsProvider would hand out a Style where Strings is declared.
      this.stringsProvider = new SwitchingProvider<>(0);
      this.styleProvider = new SwitchingProvider<>(1);
      this.primaryColorProvider = new SwitchingProvider<>(2);
      this.heroIconColorProvider = new SwitchingProvider<>(3);
      this.playBarBgColorProvider = new SwitchingProvider<>(4);
      this.playerControllerProvider = new SwitchingProvider<>(5);
      this.appLifecycleManagerProvider = new SwitchingProvider<>(6);
      this.downloadManager2Provider = new SwitchingProvider<>(7);
    }

    @Override
    public ConsentManager cmpRepo() {
      // No provider or cache sits between this entry point and the module. Each call goes straight
      // to CmpModule.INSTANCE.provideCMPRepo(), so whether callers share one ConsentManager
      // depends entirely on that module.
      return CmpModule.INSTANCE.provideCMPRepo();
    }

    /** No fragment opts out of the fragment getContext() fix. */
    @Override
    public Set getDisableFragmentGetContextFix() {
      // Collections.emptySet() returns an immutable set. A caller that tries to add a fragment to
      // it gets UnsupportedOperationException.
      return Collections.emptySet();
    }

    // The application has no injected members: its parts reach the component through entry points.
    @Override
    public void injectApplication(Application application) {
    }

    @Override
    public StartupPageFlowState pageFlowState() {
      // Like cmpRepo(), this calls the module directly on every request. The component stores no
      // StartupPageFlowState of its own.
      return StartupModule.INSTANCE.provideStartupPageFlowState();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder on each call, each bound to this root. The hilt-android manager
      // calls it when an activity needs a retained component.
      return new ActivityRetainedCBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get their builders straight from the root. A service component's chain never
      // includes an activity or a retained component.
      return new ServiceCBuilder(this);
    }

    /**
     * The module bindings the view models take. None is scoped: each get() asks the module again, so
     * a view model sees the strings, style and colours that are current when it is built.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * Holds only the id. Every case calls a module through its static INSTANCE, so this provider
       * needs no reference to the root or its context module.
       */
      private final int id;

      SwitchingProvider(int id) {
        // Called only from SingletonCImpl.initialize(), with the literal ids 0 to 7.
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Worked example: primaryColorProvider was built with id 2, so get() lands on case 2. It
        // returns ThemeModule.INSTANCE.providePrimaryColor() cast to T. Because the cast is
        // unchecked, only the field's declared type says what T is.
        switch (id) {
          case 0: // com.renvolia.templateapp.core.languages.Languages.Language.Strings
          return (T) ThemeModule.INSTANCE.provideAppStrings();

          case 1: // com.renvolia.templateapp.core.styles.Styles.Style
          return (T) ThemeModule.INSTANCE.provideStationStyle();

          case 2: // app.theme.PrimaryColor
          return (T) ThemeModule.INSTANCE.providePrimaryColor();

          case 3: // app.theme.HeroIconColor
          return (T) ThemeModule.INSTANCE.provideHeroIconColor();

          case 4: // app.theme.PlayBarBgColor
          return (T) ThemeModule.INSTANCE.providePlayBarBgColor();

          case 5: // com.renvolia.framework.base.player.PlayerController
          // Ids 5 to 7 switch from ThemeModule to ServicesModule. They serve the player
          // controller, app lifecycle manager and download manager fields built with those ids.
          return (T) ServicesModule.INSTANCE.providePlayer();

          case 6: // app.lifecycle2.AppLifecycleManager
          return (T) ServicesModule.INSTANCE.appLifecycleManager();

          case 7: // app.download.DownloadManager2
          return (T) ServicesModule.INSTANCE.provideDownloadManager();

          // An id outside 0 to 7 throws AssertionError with that id on its first get().
          // initialize() uses only the eight ids listed above.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
