/*
 * Declares the fragment-scoped injection surface. One abstract class gathers each per-fragment
 * injector interface imported here, together with Hilt's FragmentComponent and its entry points
 * for view-model factories and fragment-bound views, so a single concrete subclass serves all of
 * these fragments. Each void inject method takes one fragment instance and fills its injected
 * members in place. The two getters hand out the view-model factory factory and the builder for
 * the child component of views tied to a fragment. No state is held here; the class only fixes the
 * set of methods a subclass must implement.
 */
package app.config;

import com.renvolia.templateapp.consent.view.fragment.privacypolicy.PrivacyPolicyFragment;
import com.renvolia.templateapp.consent.view.fragment.privacypolicy.PrivacyPolicyFragmentComponent;
import com.renvolia.templateapp.consent.view.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragment;
import com.renvolia.templateapp.consent.view.fragment.privacypolicyuninstall.PrivacyPolicyUninstallFragmentComponent;
import com.renvolia.templateapp.view.fragment.actionbottomsheet.ActionBottomSheetFragment;
import com.renvolia.templateapp.view.fragment.actionbottomsheet.ActionBottomSheetFragmentInjector;
import com.renvolia.templateapp.view.fragment.alarmsettings.AlarmSettingsFragment;
import com.renvolia.templateapp.view.fragment.alarmsettings.AlarmSettingsFragmentInjector;
import com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragment;
import com.renvolia.templateapp.view.fragment.alarmsettings.alarmsettingsdays.AlarmSettingsDaysFragmentInjector;
import com.renvolia.templateapp.view.fragment.areas.AreasFragment;
import com.renvolia.templateapp.view.fragment.areas.AreasFragmentInjector;
import com.renvolia.templateapp.view.fragment.categories.CategoriesFragment;
import com.renvolia.templateapp.view.fragment.categories.CategoriesFragmentInjector;
import com.renvolia.templateapp.view.fragment.contacts.ContactsFragment;
import com.renvolia.templateapp.view.fragment.contacts.ContactsFragmentInjector;
import com.renvolia.templateapp.view.fragment.defaultstationselection.DefaultStationSelectionFragment;
import com.renvolia.templateapp.view.fragment.defaultstationselection.DefaultStationSelectionFragmentInjector;
import com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksFragment;
import com.renvolia.templateapp.view.fragment.favouritetracks.FavouriteTracksFragmentInjector;
import com.renvolia.templateapp.view.fragment.frequencies.FrequenciesFragment;
import com.renvolia.templateapp.view.fragment.frequencies.FrequenciesFragmentInjector;
import com.renvolia.templateapp.view.fragment.home.HomeFragment;
import com.renvolia.templateapp.view.fragment.home.HomeFragmentInjector;
import com.renvolia.templateapp.view.fragment.home2.Home2Fragment;
import com.renvolia.templateapp.view.fragment.home2.Home2FragmentInjector;
import com.renvolia.templateapp.view.fragment.home2pager.Home2PagerFragment;
import com.renvolia.templateapp.view.fragment.home2pager.Home2PagerFragmentInjector;
import com.renvolia.templateapp.view.fragment.news.NewsFragment;
import com.renvolia.templateapp.view.fragment.news.NewsFragmentInjector;
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragment;
import com.renvolia.templateapp.view.fragment.news.gallery.NewsGalleryItemFragmentInjector;
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragment;
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailFragmentInjector;
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailPagerFragment;
import com.renvolia.templateapp.view.fragment.news.newsdetail.NewsDetailPagerFragmentInjector;
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragment;
import com.renvolia.templateapp.view.fragment.news.newsfeed.NewsFeedFragmentInjector;
import com.renvolia.templateapp.view.fragment.news.newssearch.NewsSearchFragment;
import com.renvolia.templateapp.view.fragment.news.newssearch.NewsSearchFragmentInjector;
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragment;
import com.renvolia.templateapp.view.fragment.ondemand.OnDemandFragmentInjector;
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragment;
import com.renvolia.templateapp.view.fragment.ondemand.ondemandchannels.OnDemandChannelsFragmentInjector;
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragment;
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentInjector;
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragment;
import com.renvolia.templateapp.view.fragment.ondemand.ondemanddownloads.OnDemandDownloadsFragmentInjector;
import com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch.OnDemandSearchFragment;
import com.renvolia.templateapp.view.fragment.ondemand.ondemandsearch.OnDemandSearchFragmentInjector;
import com.renvolia.templateapp.view.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragment;
import com.renvolia.templateapp.view.fragment.ondemand.ondemandsearchresult.OnDemandSearchResultFragmentInjector;
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragment;
import com.renvolia.templateapp.view.fragment.otherapps.OtherAppsFragmentInjector;
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageFragment;
import com.renvolia.templateapp.view.fragment.recordmessage.RecordMessageFragmentInjector;
import com.renvolia.templateapp.view.fragment.schedule.ScheduleFragment;
import com.renvolia.templateapp.view.fragment.schedule.ScheduleFragmentInjector;
import com.renvolia.templateapp.view.fragment.schedule.scheduleday.ScheduleDayFragment;
import com.renvolia.templateapp.view.fragment.schedule.scheduleday.ScheduleDayFragmentInjector;
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailFragment;
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailFragmentInjector;
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailPagerFragment;
import com.renvolia.templateapp.view.fragment.schedule.scheduledetail.ScheduleDetailPagerFragmentInjector;
import com.renvolia.templateapp.view.fragment.search.SearchFragment;
import com.renvolia.templateapp.view.fragment.search.SearchFragmentInjector;
import com.renvolia.templateapp.view.fragment.settings.PushNotificationTokenActionFragment;
import com.renvolia.templateapp.view.fragment.settings.PushNotificationTokenActionInjector;
import com.renvolia.templateapp.view.fragment.settings.SettingsFragment;
import com.renvolia.templateapp.view.fragment.settings.SettingsFragmentInjector;
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerFragment;
import com.renvolia.templateapp.view.fragment.sleeptimer.SleepTimerFragmentInjector;
import com.renvolia.templateapp.view.fragment.social.SocialFragment;
import com.renvolia.templateapp.view.fragment.social.SocialFragmentInjector;
import com.renvolia.templateapp.view.fragment.stations.StationsFragment;
import com.renvolia.templateapp.view.fragment.stations.StationsFragmentInjector;
import com.renvolia.templateapp.view.fragment.tracks.TracksFragment;
import com.renvolia.templateapp.view.fragment.tracks.TracksFragmentInjector;
import com.renvolia.templateapp.view.fragment.video.VideoFragment;
import com.renvolia.templateapp.view.fragment.video.VideoFragmentInjector;
import com.renvolia.templateapp.view.fragment.webview.WebDetailFragment;
import com.renvolia.templateapp.view.fragment.webview.WebDetailFragmentInjector;
import com.renvolia.templateapp.view.fragment.webview.WebViewFragment;
import com.renvolia.templateapp.view.fragment.webview.WebViewFragmentInjector;
import com.renvolia.templateapp.view.fragment.youtube.YouTubeFragment;
import com.renvolia.templateapp.view.fragment.youtube.YouTubeFragmentInjector;
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragment;
import com.renvolia.templateapp.view.fragment.youtube.youtubedetail.YouTubeDetailFragmentComponent;
import com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragment;
import com.renvolia.templateapp.view.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentComponent;
import com.renvolia.templateapp.view.fragment.youtube.youtubefeed.YouTubeFeedFragment;
import com.renvolia.templateapp.view.fragment.youtube.youtubefeed.YouTubeFeedFragmentComponent;

public abstract class FragmentInjectionComponent implements PrivacyPolicyFragmentComponent,
        PrivacyPolicyUninstallFragmentComponent,
        ActionBottomSheetFragmentInjector,
        AlarmSettingsFragmentInjector,
        AlarmSettingsDaysFragmentInjector,
        AreasFragmentInjector,
        CategoriesFragmentInjector,
        ContactsFragmentInjector,
        DefaultStationSelectionFragmentInjector,
        FavouriteTracksFragmentInjector,
        FrequenciesFragmentInjector,
        HomeFragmentInjector,
        Home2FragmentInjector,
        Home2PagerFragmentInjector,
        NewsFragmentInjector,
        NewsGalleryItemFragmentInjector,
        NewsDetailFragmentInjector,
        NewsDetailPagerFragmentInjector,
        NewsFeedFragmentInjector,
        NewsSearchFragmentInjector,
        OnDemandFragmentInjector,
        OnDemandChannelsFragmentInjector,
        OnDemandDetailFragmentInjector,
        OnDemandDownloadsFragmentInjector,
        OnDemandSearchFragmentInjector,
        OnDemandSearchResultFragmentInjector,
        OtherAppsFragmentInjector,
        RecordMessageFragmentInjector,
        ScheduleFragmentInjector,
        ScheduleDayFragmentInjector,
        ScheduleDetailFragmentInjector,
        ScheduleDetailPagerFragmentInjector,
        SearchFragmentInjector,
        PushNotificationTokenActionInjector,
        SettingsFragmentInjector,
        SleepTimerFragmentInjector,
        SocialFragmentInjector,
        StationsFragmentInjector,
        TracksFragmentInjector,
        VideoFragmentInjector,
        WebDetailFragmentInjector,
        WebViewFragmentInjector,
        YouTubeFragmentInjector,
        YouTubeDetailFragmentComponent,
        YouTubeDetailPagerFragmentComponent,
        YouTubeFeedFragmentComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint,
        dagger.hilt.android.internal.managers.ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

    // Hilt's fragment view-model entry point calls this to get the InternalFactoryFactory, which
    // wraps a fragment's default view-model factory so Hilt view models can be built for it.
    @Override
    public abstract dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory();

    // This is a members-injection method: the passed fragment gets its injected fields and methods
    // set from this component's bindings, and the void return means the caller keeps using its own
    // reference.
    @Override
    public abstract void injectActionBottomSheetFragment(ActionBottomSheetFragment fragment);

    // Appears before the AlarmSettingsFragment method because the overrides here follow the
    // alphabetical order of the fragment type, not the order of the implements clause.
    @Override
    public abstract void injectAlarmSettingsDaysFragment(AlarmSettingsDaysFragment fragment);

    // Only members declared on AlarmSettingsFragment and its supertypes are injected; a subclass
    // passed in would not have its own extra injected members filled.
    @Override
    public abstract void injectAlarmSettingsFragment(AlarmSettingsFragment fragment);

    // Restating this abstract method changes nothing for callers, since @Override shows an
    // implemented interface already declares it.
    @Override
    public abstract void injectAreasFragment(AreasFragment fragment);

    // Injection writes into the given instance rather than creating a new fragment.
    @Override
    public abstract void injectCategoriesFragment(CategoriesFragment fragment);

    // No scope is set here; whether injected objects are shared across fragments depends on each
    // binding's own scope.
    @Override
    public abstract void injectContactsFragment(ContactsFragment fragment);

    // The fragment and its injector interface come from the same defaultstationselection package.
    @Override
    public abstract void injectDefaultStationSelectionFragment(DefaultStationSelectionFragment fragment);

    // One parameter and a void return is the shape Dagger treats as members injection; adding a
    // parameter or a return type would change its meaning.
    @Override
    public abstract void injectFavouriteTracksFragment(FavouriteTracksFragment fragment);

    // Same single-fragment shape as the methods around it.
    @Override
    public abstract void injectFrequenciesFragment(FrequenciesFragment fragment);

    // Home2Fragment, Home2PagerFragment and HomeFragment are distinct types, each with its own
    // method, so injecting one leaves the others untouched.
    @Override
    public abstract void injectHome2Fragment(Home2Fragment fragment);

    // Injecting a pager fragment does not reach the fragments it hosts; each of those goes through
    // its own method.
    @Override
    public abstract void injectHome2PagerFragment(Home2PagerFragment fragment);

    // Sorts after the Home2 methods because the character '2' comes before 'F' in character order.
    @Override
    public abstract void injectHomeFragment(HomeFragment fragment);

    // NewsDetailFragment and NewsDetailPagerFragment share the newsdetail package but need
    // separate calls.
    @Override
    public abstract void injectNewsDetailFragment(NewsDetailFragment fragment);

    // The pager's own members only; the detail fragments it shows use the method above.
    @Override
    public abstract void injectNewsDetailPagerFragment(NewsDetailPagerFragment fragment);

    // Comes before injectNewsFragment because "NewsFe" sorts before "NewsFr" ('e' before 'r').
    @Override
    public abstract void injectNewsFeedFragment(NewsFeedFragment fragment);

    // Injects the top-level news fragment; its feed, search, detail and gallery children each have
    // their own method.
    @Override
    public abstract void injectNewsFragment(NewsFragment fragment);

    // The gallery item fragment lives in news.gallery and follows the same single-fragment shape.
    @Override
    public abstract void injectNewsGalleryItemFragment(NewsGalleryItemFragment fragment);

    // Fragment from the newssearch package.
    @Override
    public abstract void injectNewsSearchFragment(NewsSearchFragment fragment);

    // The OnDemand methods are listed by type name, so the channels one comes before the plain
    // OnDemandFragment.
    @Override
    public abstract void injectOnDemandChannelsFragment(OnDemandChannelsFragment fragment);

    // Fragment from ondemand.ondemanddetail.
    @Override
    public abstract void injectOnDemandDetailFragment(OnDemandDetailFragment fragment);

    // Fragment from ondemand.ondemanddownloads.
    @Override
    public abstract void injectOnDemandDownloadsFragment(OnDemandDownloadsFragment fragment);

    // Injects the top-level on-demand fragment, not its channel, detail, download or search
    // children.
    @Override
    public abstract void injectOnDemandFragment(OnDemandFragment fragment);

    // Comes before the search-result method by name order.
    @Override
    public abstract void injectOnDemandSearchFragment(OnDemandSearchFragment fragment);

    // Fragment from ondemand.ondemandsearchresult.
    @Override
    public abstract void injectOnDemandSearchResultFragment(OnDemandSearchResultFragment fragment);

    // Same single-fragment shape as the others.
    @Override
    public abstract void injectOtherAppsFragment(OtherAppsFragment fragment);

    // This fragment's interface is PrivacyPolicyFragmentComponent, so look by method name rather
    // than by an Injector suffix when tracing where it is declared.
    @Override
    public abstract void injectPrivacyPolicyFragment(PrivacyPolicyFragment fragment);

    // Comes from the consent privacypolicyuninstall package, next to the privacy-policy fragment.
    @Override
    public abstract void injectPrivacyPolicyUninstallFragment(PrivacyPolicyUninstallFragment fragment);

    // The fragment comes from the settings package along with SettingsFragment, yet it has its own
    // method and its own interface.
    @Override
    public abstract void injectPushNotificationTokenActionFragment(PushNotificationTokenActionFragment fragment);

    // Fragment from the recordmessage package.
    @Override
    public abstract void injectRecordMessageFragment(RecordMessageFragment fragment);

    // ScheduleDayFragment sorts first among the schedule methods because 'Da' precedes 'De'.
    @Override
    public abstract void injectScheduleDayFragment(ScheduleDayFragment fragment);

    // ScheduleDetailFragment and ScheduleDetailPagerFragment share a package and are injected
    // separately.
    @Override
    public abstract void injectScheduleDetailFragment(ScheduleDetailFragment fragment);

    // Injects only the pager; each detail page needs its own call to the method above.
    @Override
    public abstract void injectScheduleDetailPagerFragment(ScheduleDetailPagerFragment fragment);

    // Injects the top-level schedule fragment, after its Day and Detail siblings in name order.
    @Override
    public abstract void injectScheduleFragment(ScheduleFragment fragment);

    // The plain search fragment, apart from the news and on-demand search fragments.
    @Override
    public abstract void injectSearchFragment(SearchFragment fragment);

    // SettingsFragment's members only; the push-token fragment in the same package uses its own
    // method.
    @Override
    public abstract void injectSettingsFragment(SettingsFragment fragment);

    // Fragment from the sleeptimer package.
    @Override
    public abstract void injectSleepTimerFragment(SleepTimerFragment fragment);

    // Fragment from the social package.
    @Override
    public abstract void injectSocialFragment(SocialFragment fragment);

    // Fragment from the stations package.
    @Override
    public abstract void injectStationsFragment(StationsFragment fragment);

    // Fragment from the tracks package, apart from FavouriteTracksFragment.
    @Override
    public abstract void injectTracksFragment(TracksFragment fragment);

    // Fragment from the video package.
    @Override
    public abstract void injectVideoFragment(VideoFragment fragment);

    // WebDetailFragment and WebViewFragment share the webview package and are injected separately.
    @Override
    public abstract void injectWebDetailFragment(WebDetailFragment fragment);

    // Injects WebViewFragment members only.
    @Override
    public abstract void injectWebViewFragment(WebViewFragment fragment);

    // The YouTube detail, pager and feed fragments come from interfaces ending in Component,
    // unlike most of those listed.
    @Override
    public abstract void injectYouTubeDetailFragment(YouTubeDetailFragment fragment);

    // Injects only the pager, not the detail fragments it may show.
    @Override
    public abstract void injectYouTubeDetailPagerFragment(YouTubeDetailPagerFragment fragment);

    // Fragment from youtube.youtubefeed.
    @Override
    public abstract void injectYouTubeFeedFragment(YouTubeFeedFragment fragment);

    // Injects the top-level YouTube fragment, last by name order because "YouTubeF" follows
    // "YouTubeD".
    @Override
    public abstract void injectYouTubeFragment(YouTubeFragment fragment);

    // Hilt's ViewWithFragmentComponentBuilderEntryPoint calls this to start the child component
    // for views created with a fragment, so those views can use fragment-scoped bindings.
    @Override
    public abstract dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder();
}
