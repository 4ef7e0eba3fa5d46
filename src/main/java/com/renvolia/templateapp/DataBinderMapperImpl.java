/*
 * Resolves an inflated layout to the binding class that wraps it, and answers the reverse lookups
 * that the androidx data binding runtime asks of a mapper. getDataBinder turns a layout resource
 * id into a dense internal id through INTERNAL_LAYOUT_ID_LOOKUP. It then picks one of four helper
 * methods by (id - 1) / 50, and that helper checks the root view's tag string before constructing
 * the binding. getLayoutId and convertBrIdToString read two more tables held in nested classes,
 * and collectDependencies lists the mappers of 56 other modules. Every table is filled once by a
 * static block and only read afterwards.
 */
package com.renvolia.templateapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ActionSheetRowBinding;
import app.databinding.ActivityCategoriesBinding;
import app.databinding.ActivityHomeBindingImpl;
import app.databinding.ActivityHomeTabletBinding;
import app.databinding.ActivityIntroBinding;
import app.databinding.ActivitySplashAdBinding2;
import app.databinding.ActivityVideoBinding;
import app.databinding.ActivityYouTubeBinding;
import app.databinding.AlarmRepeatRowBinding;
import app.databinding.AlarmSettingsActivityBinding2;
import app.databinding.AreaRowBinding2;
import app.databinding.AreasActivityBinding;
import app.databinding.BackToStartBinding2;
import app.databinding.CategoryRowBinding;
import app.databinding.ChannelListItemBinding;
import app.databinding.ContactItemGridCellBinding2;
import app.databinding.VeltaRioOdItemBinding;
import app.databinding.VeltaRioSectionBinding;
import app.databinding.VeltaRioSectionBindingImpl;
import app.databinding.VeltaRioTrackItemBinding2;
import app.databinding.VeltaRioTrackItemBinding3;
import app.databinding.VeltaRioTrackItemBinding4;
import app.databinding.DefaultStationSelectionActivityBinding;
import app.databinding.DrawerStationViewBinding;
import app.databinding.EmptyStateFavouriteTracksViewBinding;
import app.databinding.EmptyStateScheduleEpisodesRecyclerViewBinding;
import app.databinding.FragmentActionBottomSheetBinding2;
import app.databinding.FragmentAlarmSettingsBinding;
import app.databinding.FragmentAlarmSettingsDaysBinding;
import app.databinding.FragmentAreasBinding;
import app.databinding.FragmentCategoriesBinding;
import app.databinding.FragmentContactsBinding;
import app.databinding.FragmentDefaultStationSelectionBinding;
import app.databinding.FragmentFavouriteTracksBinding2;
import app.databinding.FragmentFrequenciesBinding;
import app.databinding.FragmentHome2Binding2;
import app.databinding.FragmentHome2PagerBinding;
import app.databinding.FragmentHomeBinding;
import app.databinding.FragmentNewsBinding;
import app.databinding.FragmentNewsDetailBinding;
import app.databinding.FragmentNewsDetailPagerBinding;
import app.databinding.FragmentNewsFeedBinding;
import app.databinding.FragmentNewsGalleryItemBinding;
import app.databinding.FragmentNewsSearchBinding;
import app.databinding.FragmentOnDemandBinding;
import app.databinding.FragmentOnDemandChannelsBinding;
import app.databinding.FragmentOnDemandDetailBinding2;
import app.databinding.FragmentOnDemandDownloadsBinding;
import app.databinding.FragmentOnDemandSearchBinding2;
import app.databinding.FragmentOnDemandSearchResultBinding;
import app.databinding.FragmentOtherAppsBinding;
import app.databinding.FragmentPushNotificationTokenActionBinding;
import app.databinding.FragmentScheduleBinding;
import app.databinding.FragmentScheduleDayBinding;
import app.databinding.FragmentScheduleDetailPagerBinding2;
import app.databinding.FragmentSearchBinding;
import app.databinding.FragmentSettingsBinding;
import app.databinding.FragmentSocialBinding;
import app.databinding.FragmentStationsBinding2;
import app.databinding.FragmentTracksBinding;
import app.databinding.FragmentVideoBinding2;
import app.databinding.FragmentWebDetailBinding;
import app.databinding.FragmentWebViewBinding;
import app.databinding.FragmentYouTubeBinding;
import app.databinding.FragmentYouTubeDetailBinding;
import app.databinding.FragmentYouTubeFeedBinding;
import app.databinding.HeroImageBinding;
import app.databinding.HeroScheduleItemBinding;
import app.databinding.HeroTrackDetailsBinding;
import app.databinding.HomeVeltaRioAdvertBinding;
import app.databinding.HomeVeltaRioCatchupItemViewThemeOneBinding;
import app.databinding.HomeVeltaRioCatchupItemViewThemeThreeBinding;
import app.databinding.HomeVeltaRioCatchupItemViewThemeTwoBinding;
import app.databinding.HomeVeltaRioNewsItemViewThemeOneBinding2;
import app.databinding.HomeVeltaRioNewsItemViewThemeThreeBinding;
import app.databinding.HomeVeltaRioNewsItemViewThemeTwoBinding;
import app.databinding.HomeVeltaRioOdChannelItemViewThemeOneBinding;
import app.databinding.HomeVeltaRioOdChannelItemViewThemeThreeBinding;
import app.databinding.HomeVeltaRioOdChannelItemViewThemeTwoBinding;
import app.databinding.HomeVeltaRioOdItemViewThemeOneBinding;
import app.databinding.HomeVeltaRioOdItemViewThemeTwoBinding;
import app.databinding.HomeBraneTorItemViewThemeOneBinding;
import app.databinding.HomeBraneTorItemViewThemeThreeBinding;
import app.databinding.HomeBraneTorItemViewThemeTwoBinding;
import app.databinding.HomeVeltaRioSocialItemViewBinding;
import app.databinding.HomeVeltaRioSocialProfilesBinding2;
import app.databinding.HomeVeltaRioStationsItemViewThemeFourBinding;
import app.databinding.HomeVeltaRioStationsItemViewThemeOneBinding;
import app.databinding.HomeVeltaRioStationsItemViewThemeThreeBinding;
import app.databinding.HomeVeltaRioStationsItemViewThemeTwoBinding;
import app.databinding.HomeVeltaRioThemeOneBinding;
import app.databinding.HomeVeltaRioWebItemViewThemeOneBinding;
import app.databinding.HomeVeltaRioWebItemViewThemeThreeBinding;
import app.databinding.HomeVeltaRioWebItemViewThemeTwoBinding2;
import app.databinding.HomeVeltaRioYtItemViewThemeOneBinding;
import app.databinding.HomeVeltaRioYtItemViewThemeThreeBinding;
import app.databinding.HomeVeltaRioYtItemViewThemeTwoBinding;
import app.databinding.HomeDrawerLayoutContentBinding2;
import app.databinding.HomeHeroBindingImpl;
import app.databinding.HomeHeroDefault1Binding2;
import app.databinding.HomeHeroDefault2BindingImpl;
import app.databinding.HomeHeroLayoutBinding2;
import app.databinding.HomeHeroOptionsBinding;
import app.databinding.HomeHeroPodcasts1Binding;
import app.databinding.HomeHeroVideo1Binding2;
import app.databinding.HomeHeroWeblink1Binding2;
import app.databinding.HomeTwoHeroVideoBinding;
import app.databinding.HomeTwoNowPlayingBindingImpl;
import app.databinding.ElleNix1Binding2;
import app.databinding.LiveTextBinding;
import app.databinding.MenuGridCellBinding2;
import app.databinding.MenuListRowBinding2;
import app.databinding.NewsListItemBinding2;
import app.databinding.NewsItemViewAdvertBinding;
import app.databinding.NewsItemViewThemeOneBinding;
import app.databinding.NewsItemViewThemeTwoBinding;
import app.databinding.NewsPlayBarBinding;
import app.databinding.NoDataBinding;
import app.databinding.NoDataListBinding;
import app.databinding.NowPlaying1HeroBinding;
import app.databinding.NowPlaying2HeroBinding;
import app.databinding.NowPlaying3Binding2;
import app.databinding.OdChannelItemThemeTwoBinding2;
import app.databinding.OdChannelListItemBinding2;
import app.databinding.OdItemBinding;
import app.databinding.OdListItemBinding;
import app.databinding.OdListItemBinding2;
import app.databinding.OnDemandActivityBinding2;
import app.databinding.OnDemandItemViewAdvertBinding;
import app.databinding.OtherAppsGridCellBinding;
import app.databinding.PhoneAndTabletPlayBarBinding;
import app.databinding.PhoneAndTabletPlayBarBinding2;
import app.databinding.PlayBarBinding;
import app.databinding.PlayBarItemBinding;
import app.databinding.PlayBarItemBinding2;
import app.databinding.PlaybarBinding2;
import app.databinding.PlaybarTabletBinding;
import app.databinding.RecordMessageFragmentBinding2;
import app.databinding.ScheduleActivityBinding;
import app.databinding.ScheduleCatchupItemBinding2;
import app.databinding.ScheduleDetailBinding;
import app.databinding.ScheduleEpisodeListItemBinding;
import app.databinding.SearchSectionBinding;
import app.databinding.SearchThemeThreeBinding;
import app.databinding.SearchThemeTwoBinding2;
import app.databinding.SearchViewBinding2;
import app.databinding.SettingsLinkItemBinding;
import app.databinding.SettingsSwitchBinding;
import app.databinding.SleepTimerFragmentBindingImpl;
import app.databinding.SocialItemRowBinding;
import app.databinding.SocialItemsBinding;
import app.databinding.StationChangeActivityBinding;
import app.databinding.StationListItemBinding;
import app.databinding.LorraTecBinding2;
import app.databinding.ToolbarCommonActionsBinding;
import app.databinding.TrackItemBinding2;
import app.databinding.TrackItemBinding4;
import app.databinding.TrackItemMpuAdvertBindingImpl;
import app.databinding.TrackItemBinding3;
import app.databinding.WebItemThemeOneBinding2;
import app.databinding.WebItemThemeThreeBinding2;
import app.databinding.WebItemThemeTwoBinding;
import app.databinding.WebViewActivityBinding2;
import app.databinding.YouTubeDetailPagerBinding;
import app.databinding.YouTubeItemBinding;
import app.databinding.YouTubeListItemBinding;
import app.databinding.YouTubeListNoDataBinding;
import app.databinding.YtItemThemeTwoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances have no fields of their own, since every table is static, so all instances answer in
 * the same way. For each layout handled here, four places must agree: a LAYOUT_ constant, a put
 * into INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper that the constant's range selects, and one
 * put per tag variant into InnerLayoutIdLookup. Leaving out the lookup put or the case makes
 * getDataBinder return null for that layout. Leaving out the tag put makes getLayoutId return 0
 * for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 165 with no gaps, one per layout, in the alphabetical order of the
   * layout resource names they are paired with below. 0 is never an id because SparseIntArray.get
   * returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of this mapper". The
   * values also choose the helper method: (id - 1) / 50 sends 1 to 50 to the first helper, 51 to
   * 100 to the second, 101 to 150 to the third and 151 to 165 to the fourth.
   */
  private static final int LAYOUT_ACTIONSHEETROWITEM = 1;

  private static final int LAYOUT_ACTIVITYALARMSETTINGS = 2;

  private static final int LAYOUT_ACTIVITYAREAS = 3;

  private static final int LAYOUT_ACTIVITYCATEGORIES = 4;

  private static final int LAYOUT_ACTIVITYDEFAULTSTATIONSELECTION = 5;

  /**
   * One internal id serves both tag variants of activity_home. The resource id is the same for
   * both, so the lookup cannot tell them apart, and the helper chooses between two binding classes
   * by comparing the view's tag instead.
   */
  private static final int LAYOUT_ACTIVITYHOME = 6;

  private static final int LAYOUT_ACTIVITYINTRO = 7;

  private static final int LAYOUT_ACTIVITYNEWS = 8;

  private static final int LAYOUT_ACTIVITYONDEMAND = 9;

  private static final int LAYOUT_ACTIVITYSCHEDULE = 10;

  private static final int LAYOUT_ACTIVITYSPLASHAD = 11;

  private static final int LAYOUT_ACTIVITYSTATIONCHANGE = 12;

  private static final int LAYOUT_ACTIVITYVIDEO = 13;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 14;

  private static final int LAYOUT_ACTIVITYYOUTUBE = 15;

  private static final int LAYOUT_ALARMDAYCHECKLISTROW = 16;

  /**
   * Ids in the middle of a group, such as this 17, need no care when the list changes, because (17
   * - 1) / 50 = 0 keeps them in the first helper. Only the ids at 50, 51, 100, 101, 150 and 151
   * sit on a group edge.
   */
  private static final int LAYOUT_AREAROW = 17;

  private static final int LAYOUT_BACKTOLIVE = 18;

  private static final int LAYOUT_BACKTOSTART = 19;

  private static final int LAYOUT_CATEGORYROW = 20;

  private static final int LAYOUT_CONTACTITEMGRIDCELL = 21;

  private static final int LAYOUT_DRAWERSTATIONVIEW = 22;

  private static final int LAYOUT_EMPTYSTATEFAVOURITETRACKSVIEW = 23;

  private static final int LAYOUT_EMPTYSTATENEWSRECYCLERVIEW = 24;

  private static final int LAYOUT_EMPTYSTATEODRECYCLERVIEW = 25;

  private static final int LAYOUT_EMPTYSTATESCHEDULEEPISODESRECYCLERVIEW = 26;

  private static final int LAYOUT_EMPTYSTATESOCIALRECYCLERVIEW = 27;

  private static final int LAYOUT_EMPTYSTATEYTRECYCLERVIEW = 28;

  private static final int LAYOUT_FRAGMENTACTIONBOTTOMSHEET = 29;

  private static final int LAYOUT_FRAGMENTALARMSETTINGS = 30;

  private static final int LAYOUT_FRAGMENTALARMSETTINGSDAYS = 31;

  private static final int LAYOUT_FRAGMENTAREAS = 32;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 33;

  private static final int LAYOUT_FRAGMENTCONTACTS = 34;

  private static final int LAYOUT_FRAGMENTDEFAULTSTATIONSELECTION = 35;

  private static final int LAYOUT_FRAGMENTFAVOURITETRACKS = 36;

  private static final int LAYOUT_FRAGMENTFREQUENCIES = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTHOME2 = 39;

  private static final int LAYOUT_FRAGMENTHOME2PAGER = 40;

  private static final int LAYOUT_FRAGMENTNEWS = 41;

  private static final int LAYOUT_FRAGMENTNEWSDETAIL = 42;

  private static final int LAYOUT_FRAGMENTNEWSDETAILPAGER = 43;

  private static final int LAYOUT_FRAGMENTNEWSFEED = 44;

  private static final int LAYOUT_FRAGMENTNEWSGALLERYITEM = 45;

  private static final int LAYOUT_FRAGMENTNEWSSEARCH = 46;

  private static final int LAYOUT_FRAGMENTONDEMAND = 47;

  private static final int LAYOUT_FRAGMENTONDEMANDCHANNELS = 48;

  private static final int LAYOUT_FRAGMENTONDEMANDDETAIL = 49;

  /**
   * Last id of the first group: (50 - 1) / 50 = 0, so internalGetViewDataBinding0 handles it,
   * while the very next value, 51, already gives 1. Renumbering this constant above 50 without
   * moving its case would make getDataBinder route it to a helper with no matching case, which
   * returns null.
   */
  private static final int LAYOUT_FRAGMENTONDEMANDDOWNLOADS = 50;

  /**
   * First id of the second group: (51 - 1) / 50 = 1 routes it to internalGetViewDataBinding1. For
   * that reason its case opens that method instead of closing the first one.
   */
  private static final int LAYOUT_FRAGMENTONDEMANDSEARCH = 51;

  private static final int LAYOUT_FRAGMENTONDEMANDSEARCHRESULT = 52;

  private static final int LAYOUT_FRAGMENTOTHERAPPS = 53;

  private static final int LAYOUT_FRAGMENTPUSHNOTIFICATIONTOKENACTION = 54;

  private static final int LAYOUT_FRAGMENTRECORDMESSAGE = 55;

  private static final int LAYOUT_FRAGMENTSCHEDULE = 56;

  private static final int LAYOUT_FRAGMENTSCHEDULEDAY = 57;

  private static final int LAYOUT_FRAGMENTSCHEDULEDETAIL = 58;

  private static final int LAYOUT_FRAGMENTSCHEDULEDETAILPAGER = 59;

  private static final int LAYOUT_FRAGMENTSEARCH = 60;

  private static final int LAYOUT_FRAGMENTSETTINGS = 61;

  private static final int LAYOUT_FRAGMENTSLEEPTIMER = 62;

  private static final int LAYOUT_FRAGMENTSOCIAL = 63;

  private static final int LAYOUT_FRAGMENTSTATIONS = 64;

  private static final int LAYOUT_FRAGMENTTRACKS = 65;

  private static final int LAYOUT_FRAGMENTVIDEO = 66;

  private static final int LAYOUT_FRAGMENTWEBDETAIL = 67;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 68;

  private static final int LAYOUT_FRAGMENTYOUTUBE = 69;

  private static final int LAYOUT_FRAGMENTYOUTUBEDETAIL = 70;

  private static final int LAYOUT_FRAGMENTYOUTUBEDETAILPAGER = 71;

  private static final int LAYOUT_FRAGMENTYOUTUBEFEED = 72;

  private static final int LAYOUT_HOMECONTENTBELTADVERT = 73;

  private static final int LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMEONE = 74;

  private static final int LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETHREE = 75;

  private static final int LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETWO = 76;

  private static final int LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMEONE = 77;

  private static final int LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETHREE = 78;

  private static final int LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETWO = 79;

  private static final int LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMEONE = 80;

  private static final int LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETHREE = 81;

  private static final int LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETWO = 82;

  private static final int LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMEONE = 83;

  private static final int LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETHREE = 84;

  private static final int LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETWO = 85;

  private static final int LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMEONE = 86;

  private static final int LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETHREE = 87;

  private static final int LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETWO = 88;

  private static final int LAYOUT_HOMECONTENTBELTSOCIALITEMVIEW = 89;

  private static final int LAYOUT_HOMECONTENTBELTSOCIALPROFILES = 90;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEFOUR = 91;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEONE = 92;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETHREE = 93;

  private static final int LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETWO = 94;

  private static final int LAYOUT_HOMECONTENTBELTTHEMEONE = 95;

  private static final int LAYOUT_HOMECONTENTBELTTHEMETHREE = 96;

  private static final int LAYOUT_HOMECONTENTBELTTHEMETWO = 97;

  private static final int LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMEONE = 98;

  private static final int LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETHREE = 99;

  /**
   * Last id of the second group: (100 - 1) / 50 is 1.98, and integer division truncates it to 1,
   * so the case stays in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETWO = 100;

  /**
   * First id of the third group: (101 - 1) / 50 = 2, so its case is the first one in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMEONE = 101;

  private static final int LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETHREE = 102;

  private static final int LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETWO = 103;

  private static final int LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMEONE = 104;

  private static final int LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETHREE = 105;

  private static final int LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETWO = 106;

  private static final int LAYOUT_HOMEDRAWERLAYOUTCONTENT = 107;

  private static final int LAYOUT_HOMEHERODEFAULT1 = 108;

  private static final int LAYOUT_HOMEHERODEFAULT2 = 109;

  private static final int LAYOUT_HOMEHEROIMAGE1 = 110;

  private static final int LAYOUT_HOMEHEROLATESTPODCAST1 = 111;

  private static final int LAYOUT_HOMEHEROLAYOUT = 112;

  private static final int LAYOUT_HOMEHERONOWPLAYING1 = 113;

  private static final int LAYOUT_HOMEHERONOWPLAYING2 = 114;

  private static final int LAYOUT_HOMEHERONOWPLAYING3 = 115;

  private static final int LAYOUT_HOMEHEROOPTIONSHORIZONTAL = 116;

  private static final int LAYOUT_HOMEHEROPODCASTS1 = 117;

  private static final int LAYOUT_HOMEHEROSCHEDULE1 = 118;

  private static final int LAYOUT_HOMEHEROTRACKS1 = 119;

  private static final int LAYOUT_HOMEHEROVIDEO1 = 120;

  private static final int LAYOUT_HOMEHEROWEBLINK1 = 121;

  private static final int LAYOUT_HOMETWOHEROLAYOUT = 122;

  private static final int LAYOUT_HOMETWOHERONOWPLAYING = 123;

  private static final int LAYOUT_HOMETWOHEROVIDEO = 124;

  private static final int LAYOUT_MENUGRIDCELL = 125;

  private static final int LAYOUT_MENULISTROW = 126;

  private static final int LAYOUT_NEWSITEMVIEWADVERT = 127;

  private static final int LAYOUT_NEWSITEMVIEWTHEMEONE = 128;

  private static final int LAYOUT_NEWSITEMVIEWTHEMETHREE = 129;

  private static final int LAYOUT_NEWSITEMVIEWTHEMETWO = 130;

  private static final int LAYOUT_ODCHANNELITEMTHEMEONE = 131;

  private static final int LAYOUT_ODCHANNELITEMTHEMETHREE = 132;

  private static final int LAYOUT_ODCHANNELITEMTHEMETWO = 133;

  private static final int LAYOUT_ONDEMANDITEMTHEMEONE = 134;

  private static final int LAYOUT_ONDEMANDITEMTHEMETHREE = 135;

  private static final int LAYOUT_ONDEMANDITEMTHEMETWO = 136;

  private static final int LAYOUT_ONDEMANDITEMVIEWADVERT = 137;

  private static final int LAYOUT_OTHERAPPSGRIDCELL = 138;

  /**
   * Like LAYOUT_ACTIVITYHOME, this single id covers two tag variants of playbar, and the helper
   * returns a different binding class for each.
   */
  private static final int LAYOUT_PLAYBAR = 139;

  private static final int LAYOUT_PLAYBARCAROUSELNOWPLAYING = 140;

  private static final int LAYOUT_PLAYBARCAROUSELSERVICE = 141;

  private static final int LAYOUT_PLAYBAREXPANDABLECARD = 142;

  /**
   * A third layout with two tag variants. The lookup still maps its one resource id here, and the
   * helper branches on the tag.
   */
  private static final int LAYOUT_PLAYBAREXPANDED = 143;

  private static final int LAYOUT_SCHEDULECATCHUPITEMROW = 144;

  private static final int LAYOUT_SCHEDULEEPISODEITEM = 145;

  private static final int LAYOUT_SEARCHTHEMEONE = 146;

  private static final int LAYOUT_SEARCHTHEMETHREE = 147;

  private static final int LAYOUT_SEARCHTHEMETWO = 148;

  private static final int LAYOUT_SEARCHVIEW = 149;

  /**
   * Last id of the third group: (150 - 1) / 50 truncates to 2, so internalGetViewDataBinding2 ends
   * with this case.
   */
  private static final int LAYOUT_SETTINGLINKROW = 150;

  /**
   * First id of the fourth group: (151 - 1) / 50 = 3, so its case opens
   * internalGetViewDataBinding3.
   */
  private static final int LAYOUT_SETTINGROW = 151;

  private static final int LAYOUT_SOCIALITEMROW = 152;

  private static final int LAYOUT_STATIONITEMGRIDCELL = 153;

  /**
   * This constant is paired with the station_switcher layout in both the lookup and its helper
   * case, even though its name does not spell that layout. Search for its uses rather than for a
   * name built from the layout.
   */
  private static final int LAYOUT_LORRATEC = 154;

  private static final int LAYOUT_TOOLBARCOMMONACTIONS = 155;

  private static final int LAYOUT_TRACKITEMVIEWADVERT = 156;

  private static final int LAYOUT_TRACKITEMVIEWTHEMEONE = 157;

  private static final int LAYOUT_TRACKITEMVIEWTHEMETHREE = 158;

  private static final int LAYOUT_TRACKITEMVIEWTHEMETWO = 159;

  private static final int LAYOUT_WEBITEMTHEMEONE = 160;

  private static final int LAYOUT_WEBITEMTHEMETHREE = 161;

  private static final int LAYOUT_WEBITEMTHEMETWO = 162;

  private static final int LAYOUT_YTITEMTHEMEONE = 163;

  private static final int LAYOUT_YTITEMTHEMETHREE = 164;

  /**
   * Highest id. (165 - 1) / 50 = 3, and the fourth group has room up to 200, because (200 - 1) /
   * 50 is still 3. An id of 201 would give 4, a value getDataBinder's switch has no case for, so
   * the call would return null.
   */
  private static final int LAYOUT_YTITEMTHEMETWO = 165;

  /**
   * Maps Android layout resource ids (the keys) to the internal ids above (the values). The
   * initial size matches the 165 puts, so filling it needs no growth. A key that was never put
   * reads back as 0, which every caller here treats as "unknown layout".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(165);

  static {
    // The static block runs once, when the class is initialized and before any method of an
    // instance can run, so getDataBinder never sees a half-filled table. Each put must pair a
    // LayoutIds field with the constant of the same layout. A second put with the same resource id
    // would replace the first, leaving one layout unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.action_sheet_row_item, LAYOUT_ACTIONSHEETROWITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_alarm_settings, LAYOUT_ACTIVITYALARMSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_areas, LAYOUT_ACTIVITYAREAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_categories, LAYOUT_ACTIVITYCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_default_station_selection, LAYOUT_ACTIVITYDEFAULTSTATIONSELECTION);
        // Only one put is needed here, even though activity_home has two tag variants. Both
        // variants share a resource id, and the variant is resolved later, from the tag, in
        // internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_home, LAYOUT_ACTIVITYHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_intro, LAYOUT_ACTIVITYINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_news, LAYOUT_ACTIVITYNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_on_demand, LAYOUT_ACTIVITYONDEMAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_schedule, LAYOUT_ACTIVITYSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_splash_ad, LAYOUT_ACTIVITYSPLASHAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_station_change, LAYOUT_ACTIVITYSTATIONCHANGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_video, LAYOUT_ACTIVITYVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.activity_you_tube, LAYOUT_ACTIVITYYOUTUBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.alarm_day_check_list_row, LAYOUT_ALARMDAYCHECKLISTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.area_row, LAYOUT_AREAROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.back_to_live, LAYOUT_BACKTOLIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.back_to_start, LAYOUT_BACKTOSTART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.category_row, LAYOUT_CATEGORYROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.contact_item_grid_cell, LAYOUT_CONTACTITEMGRIDCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.drawer_station_view, LAYOUT_DRAWERSTATIONVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.empty_state_favourite_tracks_view, LAYOUT_EMPTYSTATEFAVOURITETRACKSVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.empty_state_news_recycler_view, LAYOUT_EMPTYSTATENEWSRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.empty_state_od_recycler_view, LAYOUT_EMPTYSTATEODRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.empty_state_schedule_episodes_recycler_view, LAYOUT_EMPTYSTATESCHEDULEEPISODESRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.empty_state_social_recycler_view, LAYOUT_EMPTYSTATESOCIALRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.empty_state_yt_recycler_view, LAYOUT_EMPTYSTATEYTRECYCLERVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_action_bottom_sheet, LAYOUT_FRAGMENTACTIONBOTTOMSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_alarm_settings, LAYOUT_FRAGMENTALARMSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_alarm_settings_days, LAYOUT_FRAGMENTALARMSETTINGSDAYS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_areas, LAYOUT_FRAGMENTAREAS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_default_station_selection, LAYOUT_FRAGMENTDEFAULTSTATIONSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_favourite_tracks, LAYOUT_FRAGMENTFAVOURITETRACKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_frequencies, LAYOUT_FRAGMENTFREQUENCIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home2, LAYOUT_FRAGMENTHOME2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_home2_pager, LAYOUT_FRAGMENTHOME2PAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_news, LAYOUT_FRAGMENTNEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_news_detail, LAYOUT_FRAGMENTNEWSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_news_detail_pager, LAYOUT_FRAGMENTNEWSDETAILPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_news_feed, LAYOUT_FRAGMENTNEWSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_news_gallery_item, LAYOUT_FRAGMENTNEWSGALLERYITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_news_search, LAYOUT_FRAGMENTNEWSSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_on_demand, LAYOUT_FRAGMENTONDEMAND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_on_demand_channels, LAYOUT_FRAGMENTONDEMANDCHANNELS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_on_demand_detail, LAYOUT_FRAGMENTONDEMANDDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_on_demand_downloads, LAYOUT_FRAGMENTONDEMANDDOWNLOADS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_on_demand_search, LAYOUT_FRAGMENTONDEMANDSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_on_demand_search_result, LAYOUT_FRAGMENTONDEMANDSEARCHRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_other_apps, LAYOUT_FRAGMENTOTHERAPPS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_push_notification_token_action, LAYOUT_FRAGMENTPUSHNOTIFICATIONTOKENACTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_record_message, LAYOUT_FRAGMENTRECORDMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_schedule, LAYOUT_FRAGMENTSCHEDULE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_schedule_day, LAYOUT_FRAGMENTSCHEDULEDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_schedule_detail, LAYOUT_FRAGMENTSCHEDULEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_schedule_detail_pager, LAYOUT_FRAGMENTSCHEDULEDETAILPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_search, LAYOUT_FRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_sleep_timer, LAYOUT_FRAGMENTSLEEPTIMER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_social, LAYOUT_FRAGMENTSOCIAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_stations, LAYOUT_FRAGMENTSTATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_tracks, LAYOUT_FRAGMENTTRACKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_video, LAYOUT_FRAGMENTVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_web_detail, LAYOUT_FRAGMENTWEBDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_web_view, LAYOUT_FRAGMENTWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_you_tube, LAYOUT_FRAGMENTYOUTUBE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_you_tube_detail, LAYOUT_FRAGMENTYOUTUBEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_you_tube_detail_pager, LAYOUT_FRAGMENTYOUTUBEDETAILPAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_you_tube_feed, LAYOUT_FRAGMENTYOUTUBEFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_advert, LAYOUT_HOMECONTENTBELTADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_catchup_item_view_theme_one, LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_catchup_item_view_theme_three, LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_catchup_item_view_theme_two, LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_news_item_view_theme_one, LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_news_item_view_theme_three, LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_news_item_view_theme_two, LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_od_channel_item_view_theme_one, LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_od_channel_item_view_theme_three, LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_od_channel_item_view_theme_two, LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_od_item_view_theme_one, LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_od_item_view_theme_three, LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_od_item_view_theme_two, LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_schedule_item_view_theme_one, LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_schedule_item_view_theme_three, LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_schedule_item_view_theme_two, LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_social_item_view, LAYOUT_HOMECONTENTBELTSOCIALITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_social_profiles, LAYOUT_HOMECONTENTBELTSOCIALPROFILES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_stations_item_view_theme_four, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEFOUR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_stations_item_view_theme_one, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_stations_item_view_theme_three, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_stations_item_view_theme_two, LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_theme_one, LAYOUT_HOMECONTENTBELTTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_theme_three, LAYOUT_HOMECONTENTBELTTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_theme_two, LAYOUT_HOMECONTENTBELTTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_track_item_view_theme_one, LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_track_item_view_theme_three, LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_track_item_view_theme_two, LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_web_item_view_theme_one, LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_web_item_view_theme_three, LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_web_item_view_theme_two, LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_yt_item_view_theme_one, LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_yt_item_view_theme_three, LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_content_belt_yt_item_view_theme_two, LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_drawer_layout_content, LAYOUT_HOMEDRAWERLAYOUTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_default1, LAYOUT_HOMEHERODEFAULT1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_default2, LAYOUT_HOMEHERODEFAULT2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_image1, LAYOUT_HOMEHEROIMAGE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_latest_podcast1, LAYOUT_HOMEHEROLATESTPODCAST1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_layout, LAYOUT_HOMEHEROLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_now_playing1, LAYOUT_HOMEHERONOWPLAYING1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_now_playing2, LAYOUT_HOMEHERONOWPLAYING2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_now_playing3, LAYOUT_HOMEHERONOWPLAYING3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_options_horizontal, LAYOUT_HOMEHEROOPTIONSHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_podcasts1, LAYOUT_HOMEHEROPODCASTS1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_schedule1, LAYOUT_HOMEHEROSCHEDULE1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_tracks1, LAYOUT_HOMEHEROTRACKS1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_video1, LAYOUT_HOMEHEROVIDEO1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_hero_weblink1, LAYOUT_HOMEHEROWEBLINK1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_two_hero_layout, LAYOUT_HOMETWOHEROLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_two_hero_now_playing, LAYOUT_HOMETWOHERONOWPLAYING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.home_two_hero_video, LAYOUT_HOMETWOHEROVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.menu_grid_cell, LAYOUT_MENUGRIDCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.menu_list_row, LAYOUT_MENULISTROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.news_item_view_advert, LAYOUT_NEWSITEMVIEWADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.news_item_view_theme_one, LAYOUT_NEWSITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.news_item_view_theme_three, LAYOUT_NEWSITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.news_item_view_theme_two, LAYOUT_NEWSITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.od_channel_item_theme_one, LAYOUT_ODCHANNELITEMTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.od_channel_item_theme_three, LAYOUT_ODCHANNELITEMTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.od_channel_item_theme_two, LAYOUT_ODCHANNELITEMTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.on_demand_item_theme_one, LAYOUT_ONDEMANDITEMTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.on_demand_item_theme_three, LAYOUT_ONDEMANDITEMTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.on_demand_item_theme_two, LAYOUT_ONDEMANDITEMTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.on_demand_item_view_advert, LAYOUT_ONDEMANDITEMVIEWADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.other_apps_grid_cell, LAYOUT_OTHERAPPSGRIDCELL);
        // Same one-put rule as activity_home: both playbar tag variants share this resource id,
        // and internalGetViewDataBinding2 picks the class by tag.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playbar, LAYOUT_PLAYBAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playbar_carousel_now_playing, LAYOUT_PLAYBARCAROUSELNOWPLAYING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playbar_carousel_service, LAYOUT_PLAYBARCAROUSELSERVICE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playbar_expandable_card, LAYOUT_PLAYBAREXPANDABLECARD);
        // playbar_expanded is the third layout with two tag variants, and it also needs just this
        // one entry.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.playbar_expanded, LAYOUT_PLAYBAREXPANDED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.schedule_catchup_item_row, LAYOUT_SCHEDULECATCHUPITEMROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.schedule_episode_item, LAYOUT_SCHEDULEEPISODEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.search_theme_one, LAYOUT_SEARCHTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.search_theme_three, LAYOUT_SEARCHTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.search_theme_two, LAYOUT_SEARCHTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.search_view, LAYOUT_SEARCHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.setting_link_row, LAYOUT_SETTINGLINKROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.setting_row, LAYOUT_SETTINGROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.social_item_row, LAYOUT_SOCIALITEMROW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.station_item_grid_cell, LAYOUT_STATIONITEMGRIDCELL);
        // The station_switcher resource maps to LAYOUT_LORRATEC, 154, which (154 - 1) / 50 = 3
        // sends to internalGetViewDataBinding3.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.station_switcher, LAYOUT_LORRATEC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.toolbar_common_actions, LAYOUT_TOOLBARCOMMONACTIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_view_advert, LAYOUT_TRACKITEMVIEWADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_view_theme_one, LAYOUT_TRACKITEMVIEWTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_view_theme_three, LAYOUT_TRACKITEMVIEWTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.track_item_view_theme_two, LAYOUT_TRACKITEMVIEWTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.web_item_theme_one, LAYOUT_WEBITEMTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.web_item_theme_three, LAYOUT_WEBITEMTHEMETHREE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.web_item_theme_two, LAYOUT_WEBITEMTHEMETWO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.yt_item_theme_one, LAYOUT_YTITEMTHEMEONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.yt_item_theme_three, LAYOUT_YTITEMTHEMETHREE);
        // Last of the 165 puts. Their count equals both the declared table size and the highest
        // internal id, so none of the ids from 1 to 165 is left unmapped.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.yt_item_theme_two, LAYOUT_YTITEMTHEMETWO);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Every matching case either returns a new binding
   * built from the component and root view or throws IllegalArgumentException. The method returns
   * null only when internalId matches no case, which getDataBinder's range split rules out for its
   * present ids. The tag arrives already checked as non-null by getDataBinder.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases compare the internal id, not the resource id. Passing a raw LayoutIds value here would
    // match the wrong case, or none.
    switch(internalId) {
      // The literal's equals is called with the tag as argument. A tag that is not a String
      // compares false and ends in the exception below, not in a ClassCastException.
      case  LAYOUT_ACTIONSHEETROWITEM: {
        // The tag must match the whole string exactly. A view inflated from a different layout
        // carries a different string and falls through to the throw, even when its internal id was
        // found.
        if ("layout/action_sheet_row_item_0".equals(tag)) {
          return new ActionSheetRowBinding(component, view);
        }
        // The message ends with the tag that was received. For example, a view tagged
        // "layout/area_row_0" arriving with this id produces "The tag for action_sheet_row_item is
        // invalid. Received: layout/area_row_0".
        throw new IllegalArgumentException("The tag for action_sheet_row_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALARMSETTINGS: {
        if ("layout/activity_alarm_settings_0".equals(tag)) {
          return new AlarmSettingsActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_alarm_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAREAS: {
        if ("layout/activity_areas_0".equals(tag)) {
          return new AreasActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_areas is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCATEGORIES: {
        if ("layout/activity_categories_0".equals(tag)) {
          return new ActivityCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEFAULTSTATIONSELECTION: {
        if ("layout/activity_default_station_selection_0".equals(tag)) {
          return new DefaultStationSelectionActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_default_station_selection is invalid. Received: " + tag);
      }
      // activity_home is checked against two tags, and each yields its own binding class. The
      // first string uses Android's smallest-width 720dp portrait resource qualifier. The second
      // is the default folder.
      case  LAYOUT_ACTIVITYHOME: {
        // The two equals checks are exclusive, because a tag cannot equal both strings. Their
        // order therefore never changes which class is built.
        if ("layout-sw720dp-port/activity_home_0".equals(tag)) {
          return new ActivityHomeTabletBinding(component, view);
        }
        // Reached only when the tag is not the sw720dp-port variant. It builds
        // ActivityHomeBindingImpl for the default layout folder.
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        // A tag matching neither activity_home variant lands here, including a tag from another
        // layout that shares nothing but the resource id.
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTRO: {
        if ("layout/activity_intro_0".equals(tag)) {
          return new ActivityIntroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
      }
      // The binding class built for a layout is decided only by this case, not by any naming rule.
      // Here activity_news yields NewsPlayBarBinding, and callers that cast the result must cast
      // to that type.
      case  LAYOUT_ACTIVITYNEWS: {
        if ("layout/activity_news_0".equals(tag)) {
          return new NewsPlayBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYONDEMAND: {
        if ("layout/activity_on_demand_0".equals(tag)) {
          return new OnDemandActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_on_demand is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCHEDULE: {
        if ("layout/activity_schedule_0".equals(tag)) {
          return new ScheduleActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHAD: {
        if ("layout/activity_splash_ad_0".equals(tag)) {
          return new ActivitySplashAdBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTATIONCHANGE: {
        if ("layout/activity_station_change_0".equals(tag)) {
          return new StationChangeActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_station_change is invalid. Received: " + tag);
      }
      // Worked route: LAYOUT_ACTIVITYVIDEO is 13, and (13 - 1) / 50 = 0, so getDataBinder forwards
      // it to this helper.
      case  LAYOUT_ACTIVITYVIDEO: {
        if ("layout/activity_video_0".equals(tag)) {
          return new ActivityVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYYOUTUBE: {
        if ("layout/activity_you_tube_0".equals(tag)) {
          return new ActivityYouTubeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_you_tube is invalid. Received: " + tag);
      }
      case  LAYOUT_ALARMDAYCHECKLISTROW: {
        if ("layout/alarm_day_check_list_row_0".equals(tag)) {
          return new AlarmRepeatRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for alarm_day_check_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_AREAROW: {
        if ("layout/area_row_0".equals(tag)) {
          return new AreaRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for area_row is invalid. Received: " + tag);
      }
      case  LAYOUT_BACKTOLIVE: {
        if ("layout/back_to_live_0".equals(tag)) {
          return new LiveTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for back_to_live is invalid. Received: " + tag);
      }
      case  LAYOUT_BACKTOSTART: {
        if ("layout/back_to_start_0".equals(tag)) {
          return new BackToStartBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for back_to_start is invalid. Received: " + tag);
      }
      case  LAYOUT_CATEGORYROW: {
        if ("layout/category_row_0".equals(tag)) {
          return new CategoryRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for category_row is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTACTITEMGRIDCELL: {
        if ("layout/contact_item_grid_cell_0".equals(tag)) {
          return new ContactItemGridCellBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for contact_item_grid_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERSTATIONVIEW: {
        if ("layout/drawer_station_view_0".equals(tag)) {
          return new DrawerStationViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_station_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTATEFAVOURITETRACKSVIEW: {
        if ("layout/empty_state_favourite_tracks_view_0".equals(tag)) {
          return new EmptyStateFavouriteTracksViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_favourite_tracks_view is invalid. Received: " + tag);
      }
      // empty_state_news_recycler_view builds NoDataBinding, and the next case builds
      // NoDataListBinding for the od variant. The two empty-state layouts therefore return
      // different types.
      case  LAYOUT_EMPTYSTATENEWSRECYCLERVIEW: {
        if ("layout/empty_state_news_recycler_view_0".equals(tag)) {
          return new NoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_news_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTATEODRECYCLERVIEW: {
        if ("layout/empty_state_od_recycler_view_0".equals(tag)) {
          return new NoDataListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_od_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTATESCHEDULEEPISODESRECYCLERVIEW: {
        if ("layout/empty_state_schedule_episodes_recycler_view_0".equals(tag)) {
          return new EmptyStateScheduleEpisodesRecyclerViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_schedule_episodes_recycler_view is invalid. Received: " + tag);
      }
      // For empty_state_social_recycler_view this builds SocialItemsBinding. The class is paired
      // with the layout only by this case.
      case  LAYOUT_EMPTYSTATESOCIALRECYCLERVIEW: {
        if ("layout/empty_state_social_recycler_view_0".equals(tag)) {
          return new SocialItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_social_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTATEYTRECYCLERVIEW: {
        if ("layout/empty_state_yt_recycler_view_0".equals(tag)) {
          return new YouTubeListNoDataBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_yt_recycler_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIONBOTTOMSHEET: {
        if ("layout/fragment_action_bottom_sheet_0".equals(tag)) {
          return new FragmentActionBottomSheetBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMSETTINGS: {
        if ("layout/fragment_alarm_settings_0".equals(tag)) {
          return new FragmentAlarmSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTALARMSETTINGSDAYS: {
        if ("layout/fragment_alarm_settings_days_0".equals(tag)) {
          return new FragmentAlarmSettingsDaysBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_alarm_settings_days is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAREAS: {
        if ("layout/fragment_areas_0".equals(tag)) {
          return new FragmentAreasBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_areas is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEFAULTSTATIONSELECTION: {
        if ("layout/fragment_default_station_selection_0".equals(tag)) {
          return new FragmentDefaultStationSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_default_station_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVOURITETRACKS: {
        if ("layout/fragment_favourite_tracks_0".equals(tag)) {
          return new FragmentFavouriteTracksBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favourite_tracks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFREQUENCIES: {
        if ("layout/fragment_frequencies_0".equals(tag)) {
          return new FragmentFrequenciesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_frequencies is invalid. Received: " + tag);
      }
      // Worked route: LAYOUT_FRAGMENTHOME is 38, and (38 - 1) / 50 = 0 keeps it in this helper.
      // fragment_home2, 39, lands here too.
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME2: {
        if ("layout/fragment_home2_0".equals(tag)) {
          return new FragmentHome2Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME2PAGER: {
        if ("layout/fragment_home2_pager_0".equals(tag)) {
          return new FragmentHome2PagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home2_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAIL: {
        if ("layout/fragment_news_detail_0".equals(tag)) {
          return new FragmentNewsDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSDETAILPAGER: {
        if ("layout/fragment_news_detail_pager_0".equals(tag)) {
          return new FragmentNewsDetailPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_detail_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSFEED: {
        if ("layout/fragment_news_feed_0".equals(tag)) {
          return new FragmentNewsFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSGALLERYITEM: {
        if ("layout/fragment_news_gallery_item_0".equals(tag)) {
          return new FragmentNewsGalleryItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_gallery_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSSEARCH: {
        if ("layout/fragment_news_search_0".equals(tag)) {
          return new FragmentNewsSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMAND: {
        if ("layout/fragment_on_demand_0".equals(tag)) {
          return new FragmentOnDemandBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_demand is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDCHANNELS: {
        if ("layout/fragment_on_demand_channels_0".equals(tag)) {
          return new FragmentOnDemandChannelsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_demand_channels is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDDETAIL: {
        if ("layout/fragment_on_demand_detail_0".equals(tag)) {
          return new FragmentOnDemandDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_demand_detail is invalid. Received: " + tag);
      }
      // Last case of this helper, for id 50. Its tag check follows the same exact-string rule as
      // every other case.
      case  LAYOUT_FRAGMENTONDEMANDDOWNLOADS: {
        if ("layout/fragment_on_demand_downloads_0".equals(tag)) {
          return new FragmentOnDemandDownloadsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_demand_downloads is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this helper. With ids 1 to 50 all listed above,
    // getDataBinder's routing never gets here at present.
    return null;
  }

  /**
   * Builds the binding for internal ids 51 to 100, with the same contract as
   * internalGetViewDataBinding0: a matching tag gives a new binding, a mismatched tag throws, and
   * an unlisted id returns null.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 51, the first one routed here by (51 - 1) / 50 = 1.
      case  LAYOUT_FRAGMENTONDEMANDSEARCH: {
        if ("layout/fragment_on_demand_search_0".equals(tag)) {
          return new FragmentOnDemandSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_demand_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONDEMANDSEARCHRESULT: {
        if ("layout/fragment_on_demand_search_result_0".equals(tag)) {
          return new FragmentOnDemandSearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_on_demand_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOTHERAPPS: {
        if ("layout/fragment_other_apps_0".equals(tag)) {
          return new FragmentOtherAppsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_apps is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPUSHNOTIFICATIONTOKENACTION: {
        if ("layout/fragment_push_notification_token_action_0".equals(tag)) {
          return new FragmentPushNotificationTokenActionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification_token_action is invalid. Received: " + tag);
      }
      // fragment_record_message builds RecordMessageFragmentBinding2. The type name and the layout
      // name differ in word order, so locate a layout's class through this case.
      case  LAYOUT_FRAGMENTRECORDMESSAGE: {
        if ("layout/fragment_record_message_0".equals(tag)) {
          return new RecordMessageFragmentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_record_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULE: {
        if ("layout/fragment_schedule_0".equals(tag)) {
          return new FragmentScheduleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEDAY: {
        if ("layout/fragment_schedule_day_0".equals(tag)) {
          return new FragmentScheduleDayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_day is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEDETAIL: {
        if ("layout/fragment_schedule_detail_0".equals(tag)) {
          return new ScheduleDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCHEDULEDETAILPAGER: {
        if ("layout/fragment_schedule_detail_pager_0".equals(tag)) {
          return new FragmentScheduleDetailPagerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_schedule_detail_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTINGS: {
        if ("layout/fragment_settings_0".equals(tag)) {
          return new FragmentSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
      }
      // Worked route: LAYOUT_FRAGMENTSLEEPTIMER is 62, and (62 - 1) / 50 = 1, so the call comes to
      // this helper and builds SleepTimerFragmentBindingImpl.
      case  LAYOUT_FRAGMENTSLEEPTIMER: {
        if ("layout/fragment_sleep_timer_0".equals(tag)) {
          return new SleepTimerFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sleep_timer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOCIAL: {
        if ("layout/fragment_social_0".equals(tag)) {
          return new FragmentSocialBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_social is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTATIONS: {
        if ("layout/fragment_stations_0".equals(tag)) {
          return new FragmentStationsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stations is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTRACKS: {
        if ("layout/fragment_tracks_0".equals(tag)) {
          return new FragmentTracksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tracks is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBDETAIL: {
        if ("layout/fragment_web_detail_0".equals(tag)) {
          return new FragmentWebDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_web_view_0".equals(tag)) {
          return new FragmentWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBE: {
        if ("layout/fragment_you_tube_0".equals(tag)) {
          return new FragmentYouTubeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_tube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBEDETAIL: {
        if ("layout/fragment_you_tube_detail_0".equals(tag)) {
          return new FragmentYouTubeDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_tube_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBEDETAILPAGER: {
        if ("layout/fragment_you_tube_detail_pager_0".equals(tag)) {
          return new YouTubeDetailPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_tube_detail_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTYOUTUBEFEED: {
        if ("layout/fragment_you_tube_feed_0".equals(tag)) {
          return new FragmentYouTubeFeedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_you_tube_feed is invalid. Received: " + tag);
      }
      // Worked route: LAYOUT_HOMECONTENTBELTADVERT is 73, and (73 - 1) / 50 = 1. The content belt
      // layouts from 73 to 100 all fall in this helper.
      case  LAYOUT_HOMECONTENTBELTADVERT: {
        if ("layout/home_content_belt_advert_0".equals(tag)) {
          return new HomeVeltaRioAdvertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_catchup_item_view_theme_one_0".equals(tag)) {
          return new HomeVeltaRioCatchupItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_catchup_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_catchup_item_view_theme_three_0".equals(tag)) {
          return new HomeVeltaRioCatchupItemViewThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_catchup_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTCATCHUPITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_catchup_item_view_theme_two_0".equals(tag)) {
          return new HomeVeltaRioCatchupItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_catchup_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_news_item_view_theme_one_0".equals(tag)) {
          return new HomeVeltaRioNewsItemViewThemeOneBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_news_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_news_item_view_theme_three_0".equals(tag)) {
          return new HomeVeltaRioNewsItemViewThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_news_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTNEWSITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_news_item_view_theme_two_0".equals(tag)) {
          return new HomeVeltaRioNewsItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_news_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_od_channel_item_view_theme_one_0".equals(tag)) {
          return new HomeVeltaRioOdChannelItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_od_channel_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_od_channel_item_view_theme_three_0".equals(tag)) {
          return new HomeVeltaRioOdChannelItemViewThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_od_channel_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTODCHANNELITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_od_channel_item_view_theme_two_0".equals(tag)) {
          return new HomeVeltaRioOdChannelItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_od_channel_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_od_item_view_theme_one_0".equals(tag)) {
          return new HomeVeltaRioOdItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_od_item_view_theme_one is invalid. Received: " + tag);
      }
      // The themed od item cases do not build classes of one naming pattern: theme one and two
      // build HomeVeltaRioOdItemView classes, while this theme three case builds
      // VeltaRioOdItemBinding. Each pairing is recorded only here.
      case  LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_od_item_view_theme_three_0".equals(tag)) {
          return new VeltaRioOdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_od_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTODITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_od_item_view_theme_two_0".equals(tag)) {
          return new HomeVeltaRioOdItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_od_item_view_theme_two is invalid. Received: " + tag);
      }
      // The three schedule item theme layouts build HomeBraneTorItemView classes, one per theme,
      // each behind its own exact tag check.
      case  LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_schedule_item_view_theme_one_0".equals(tag)) {
          return new HomeBraneTorItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_schedule_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_schedule_item_view_theme_three_0".equals(tag)) {
          return new HomeBraneTorItemViewThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_schedule_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSCHEDULEITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_schedule_item_view_theme_two_0".equals(tag)) {
          return new HomeBraneTorItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_schedule_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSOCIALITEMVIEW: {
        if ("layout/home_content_belt_social_item_view_0".equals(tag)) {
          return new HomeVeltaRioSocialItemViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_social_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSOCIALPROFILES: {
        if ("layout/home_content_belt_social_profiles_0".equals(tag)) {
          return new HomeVeltaRioSocialProfilesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_social_profiles is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEFOUR: {
        if ("layout/home_content_belt_stations_item_view_theme_four_0".equals(tag)) {
          return new HomeVeltaRioStationsItemViewThemeFourBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_four is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_stations_item_view_theme_one_0".equals(tag)) {
          return new HomeVeltaRioStationsItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_stations_item_view_theme_three_0".equals(tag)) {
          return new HomeVeltaRioStationsItemViewThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTSTATIONSITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_stations_item_view_theme_two_0".equals(tag)) {
          return new HomeVeltaRioStationsItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_stations_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTTHEMEONE: {
        if ("layout/home_content_belt_theme_one_0".equals(tag)) {
          return new HomeVeltaRioThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_theme_one is invalid. Received: " + tag);
      }
      // home_content_belt_theme_three builds VeltaRioSectionBindingImpl, and the next case, for
      // theme two, builds VeltaRioSectionBinding. A caller that expects one of these types must
      // know which theme was inflated.
      case  LAYOUT_HOMECONTENTBELTTHEMETHREE: {
        if ("layout/home_content_belt_theme_three_0".equals(tag)) {
          return new VeltaRioSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTTHEMETWO: {
        if ("layout/home_content_belt_theme_two_0".equals(tag)) {
          return new VeltaRioSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_track_item_view_theme_one_0".equals(tag)) {
          return new VeltaRioTrackItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_track_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_track_item_view_theme_three_0".equals(tag)) {
          return new VeltaRioTrackItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_track_item_view_theme_three is invalid. Received: " + tag);
      }
      // Id 100 closes this helper, since (100 - 1) / 50 truncates to 1. It builds
      // VeltaRioTrackItemBinding4 for theme two, while theme three above builds
      // VeltaRioTrackItemBinding3.
      case  LAYOUT_HOMECONTENTBELTTRACKITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_track_item_view_theme_two_0".equals(tag)) {
          return new VeltaRioTrackItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_track_item_view_theme_two is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId with no case here. The routing sends only ids 51 to 100 to
    // this method, and all of them are listed.
    return null;
  }

  /**
   * Builds the binding for internal ids 101 to 150. This is the only helper with two layouts that
   * have tag variants: playbar and playbar_expanded.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 101, the first routed here, since (101 - 1) / 50 = 2.
      case  LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_web_item_view_theme_one_0".equals(tag)) {
          return new HomeVeltaRioWebItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_web_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_web_item_view_theme_three_0".equals(tag)) {
          return new HomeVeltaRioWebItemViewThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_web_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTWEBITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_web_item_view_theme_two_0".equals(tag)) {
          return new HomeVeltaRioWebItemViewThemeTwoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_web_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMEONE: {
        if ("layout/home_content_belt_yt_item_view_theme_one_0".equals(tag)) {
          return new HomeVeltaRioYtItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_yt_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETHREE: {
        if ("layout/home_content_belt_yt_item_view_theme_three_0".equals(tag)) {
          return new HomeVeltaRioYtItemViewThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_yt_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMECONTENTBELTYTITEMVIEWTHEMETWO: {
        if ("layout/home_content_belt_yt_item_view_theme_two_0".equals(tag)) {
          return new HomeVeltaRioYtItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_content_belt_yt_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEDRAWERLAYOUTCONTENT: {
        if ("layout/home_drawer_layout_content_0".equals(tag)) {
          return new HomeDrawerLayoutContentBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_drawer_layout_content is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHERODEFAULT1: {
        if ("layout/home_hero_default1_0".equals(tag)) {
          return new HomeHeroDefault1Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_default1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHERODEFAULT2: {
        if ("layout/home_hero_default2_0".equals(tag)) {
          return new HomeHeroDefault2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_default2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROIMAGE1: {
        if ("layout/home_hero_image1_0".equals(tag)) {
          return new HeroImageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_image1 is invalid. Received: " + tag);
      }
      // home_hero_latest_podcast1 builds ElleNix1Binding2. As elsewhere, the class comes from this
      // case alone.
      case  LAYOUT_HOMEHEROLATESTPODCAST1: {
        if ("layout/home_hero_latest_podcast1_0".equals(tag)) {
          return new ElleNix1Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_latest_podcast1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROLAYOUT: {
        if ("layout/home_hero_layout_0".equals(tag)) {
          return new HomeHeroLayoutBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHERONOWPLAYING1: {
        if ("layout/home_hero_now_playing1_0".equals(tag)) {
          return new NowPlaying1HeroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_now_playing1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHERONOWPLAYING2: {
        if ("layout/home_hero_now_playing2_0".equals(tag)) {
          return new NowPlaying2HeroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_now_playing2 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHERONOWPLAYING3: {
        if ("layout/home_hero_now_playing3_0".equals(tag)) {
          return new NowPlaying3Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_now_playing3 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROOPTIONSHORIZONTAL: {
        if ("layout/home_hero_options_horizontal_0".equals(tag)) {
          return new HomeHeroOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_options_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROPODCASTS1: {
        if ("layout/home_hero_podcasts1_0".equals(tag)) {
          return new HomeHeroPodcasts1Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_podcasts1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROSCHEDULE1: {
        if ("layout/home_hero_schedule1_0".equals(tag)) {
          return new HeroScheduleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_schedule1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROTRACKS1: {
        if ("layout/home_hero_tracks1_0".equals(tag)) {
          return new HeroTrackDetailsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_tracks1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROVIDEO1: {
        if ("layout/home_hero_video1_0".equals(tag)) {
          return new HomeHeroVideo1Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_video1 is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMEHEROWEBLINK1: {
        if ("layout/home_hero_weblink1_0".equals(tag)) {
          return new HomeHeroWeblink1Binding2(component, view);
        }
        throw new IllegalArgumentException("The tag for home_hero_weblink1 is invalid. Received: " + tag);
      }
      // home_two_hero_layout builds HomeHeroBindingImpl. The next two cases build
      // HomeTwoNowPlayingBindingImpl and HomeTwoHeroVideoBinding for the other home_two_hero
      // layouts.
      case  LAYOUT_HOMETWOHEROLAYOUT: {
        if ("layout/home_two_hero_layout_0".equals(tag)) {
          return new HomeHeroBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_two_hero_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETWOHERONOWPLAYING: {
        if ("layout/home_two_hero_now_playing_0".equals(tag)) {
          return new HomeTwoNowPlayingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for home_two_hero_now_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_HOMETWOHEROVIDEO: {
        if ("layout/home_two_hero_video_0".equals(tag)) {
          return new HomeTwoHeroVideoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_two_hero_video is invalid. Received: " + tag);
      }
      case  LAYOUT_MENUGRIDCELL: {
        if ("layout/menu_grid_cell_0".equals(tag)) {
          return new MenuGridCellBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_grid_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_MENULISTROW: {
        if ("layout/menu_list_row_0".equals(tag)) {
          return new MenuListRowBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_list_row is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEMVIEWADVERT: {
        if ("layout/news_item_view_advert_0".equals(tag)) {
          return new NewsItemViewAdvertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item_view_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEMVIEWTHEMEONE: {
        if ("layout/news_item_view_theme_one_0".equals(tag)) {
          return new NewsItemViewThemeOneBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEMVIEWTHEMETHREE: {
        if ("layout/news_item_view_theme_three_0".equals(tag)) {
          return new NewsListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSITEMVIEWTHEMETWO: {
        if ("layout/news_item_view_theme_two_0".equals(tag)) {
          return new NewsItemViewThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for news_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ODCHANNELITEMTHEMEONE: {
        if ("layout/od_channel_item_theme_one_0".equals(tag)) {
          return new ChannelListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for od_channel_item_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ODCHANNELITEMTHEMETHREE: {
        if ("layout/od_channel_item_theme_three_0".equals(tag)) {
          return new OdChannelListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for od_channel_item_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ODCHANNELITEMTHEMETWO: {
        if ("layout/od_channel_item_theme_two_0".equals(tag)) {
          return new OdChannelItemThemeTwoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for od_channel_item_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ONDEMANDITEMTHEMEONE: {
        if ("layout/on_demand_item_theme_one_0".equals(tag)) {
          return new OdItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_demand_item_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_ONDEMANDITEMTHEMETHREE: {
        if ("layout/on_demand_item_theme_three_0".equals(tag)) {
          return new OdListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_demand_item_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ONDEMANDITEMTHEMETWO: {
        if ("layout/on_demand_item_theme_two_0".equals(tag)) {
          return new OdListItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for on_demand_item_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ONDEMANDITEMVIEWADVERT: {
        if ("layout/on_demand_item_view_advert_0".equals(tag)) {
          return new OnDemandItemViewAdvertBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for on_demand_item_view_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_OTHERAPPSGRIDCELL: {
        if ("layout/other_apps_grid_cell_0".equals(tag)) {
          return new OtherAppsGridCellBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for other_apps_grid_cell is invalid. Received: " + tag);
      }
      // playbar has two tags. The sw720dp-port tag builds PlaybarTabletBinding and the default tag
      // builds PlaybarBinding2, so the returned type depends on which resource folder the view was
      // inflated from.
      case  LAYOUT_PLAYBAR: {
        if ("layout-sw720dp-port/playbar_0".equals(tag)) {
          return new PlaybarTabletBinding(component, view);
        }
        // Checked second, though the order is free because the strings are exclusive. A tag equal
        // to neither string ends in the throw below.
        if ("layout/playbar_0".equals(tag)) {
          return new PlaybarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for playbar is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBARCAROUSELNOWPLAYING: {
        if ("layout/playbar_carousel_now_playing_0".equals(tag)) {
          return new PlayBarItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playbar_carousel_now_playing is invalid. Received: " + tag);
      }
      case  LAYOUT_PLAYBARCAROUSELSERVICE: {
        if ("layout/playbar_carousel_service_0".equals(tag)) {
          return new PlayBarItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for playbar_carousel_service is invalid. Received: " + tag);
      }
      // playbar_expandable_card has only the default tag, so the sw720dp-port string is not
      // accepted here and would throw.
      case  LAYOUT_PLAYBAREXPANDABLECARD: {
        if ("layout/playbar_expandable_card_0".equals(tag)) {
          return new PhoneAndTabletPlayBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for playbar_expandable_card is invalid. Received: " + tag);
      }
      // playbar_expanded also has two tags. The sw720dp-port tag builds PlayBarBinding, and the
      // default tag builds PhoneAndTabletPlayBarBinding.
      case  LAYOUT_PLAYBAREXPANDED: {
        if ("layout-sw720dp-port/playbar_expanded_0".equals(tag)) {
          return new PlayBarBinding(component, view);
        }
        if ("layout/playbar_expanded_0".equals(tag)) {
          return new PhoneAndTabletPlayBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for playbar_expanded is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULECATCHUPITEMROW: {
        if ("layout/schedule_catchup_item_row_0".equals(tag)) {
          return new ScheduleCatchupItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_catchup_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SCHEDULEEPISODEITEM: {
        if ("layout/schedule_episode_item_0".equals(tag)) {
          return new ScheduleEpisodeListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for schedule_episode_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTHEMEONE: {
        if ("layout/search_theme_one_0".equals(tag)) {
          return new SearchSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTHEMETHREE: {
        if ("layout/search_theme_three_0".equals(tag)) {
          return new SearchThemeThreeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHTHEMETWO: {
        if ("layout/search_theme_two_0".equals(tag)) {
          return new SearchThemeTwoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for search_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_SEARCHVIEW: {
        if ("layout/search_view_0".equals(tag)) {
          return new SearchViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for search_view is invalid. Received: " + tag);
      }
      // Id 150 closes this helper: (150 - 1) / 50 truncates to 2, while 151 moves to the fourth
      // helper.
      case  LAYOUT_SETTINGLINKROW: {
        if ("layout/setting_link_row_0".equals(tag)) {
          return new SettingsLinkItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_link_row is invalid. Received: " + tag);
      }
    }
    // Returned only for an unlisted internalId. Ids 101 to 150 all have cases.
    return null;
  }

  /**
   * Builds the binding for internal ids 151 to 165, the remaining layouts, with the same
   * tag-or-throw contract as the other three helpers.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      // Id 151 is the first one in this helper, because (151 - 1) / 50 = 3.
      case  LAYOUT_SETTINGROW: {
        if ("layout/setting_row_0".equals(tag)) {
          return new SettingsSwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_row is invalid. Received: " + tag);
      }
      case  LAYOUT_SOCIALITEMROW: {
        if ("layout/social_item_row_0".equals(tag)) {
          return new SocialItemRowBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for social_item_row is invalid. Received: " + tag);
      }
      case  LAYOUT_STATIONITEMGRIDCELL: {
        if ("layout/station_item_grid_cell_0".equals(tag)) {
          return new StationListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for station_item_grid_cell is invalid. Received: " + tag);
      }
      // LAYOUT_LORRATEC (154) accepts the station_switcher tag and builds LorraTecBinding2. The
      // error message names station_switcher, not the constant.
      case  LAYOUT_LORRATEC: {
        if ("layout/station_switcher_0".equals(tag)) {
          return new LorraTecBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for station_switcher is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCOMMONACTIONS: {
        if ("layout/toolbar_common_actions_0".equals(tag)) {
          return new ToolbarCommonActionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_common_actions is invalid. Received: " + tag);
      }
      // The track advert layout builds TrackItemMpuAdvertBindingImpl, and the three track theme
      // cases that follow build TrackItemBinding2, 3 and 4.
      case  LAYOUT_TRACKITEMVIEWADVERT: {
        if ("layout/track_item_view_advert_0".equals(tag)) {
          return new TrackItemMpuAdvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for track_item_view_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKITEMVIEWTHEMEONE: {
        if ("layout/track_item_view_theme_one_0".equals(tag)) {
          return new TrackItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for track_item_view_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKITEMVIEWTHEMETHREE: {
        if ("layout/track_item_view_theme_three_0".equals(tag)) {
          return new TrackItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for track_item_view_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_TRACKITEMVIEWTHEMETWO: {
        if ("layout/track_item_view_theme_two_0".equals(tag)) {
          return new TrackItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for track_item_view_theme_two is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBITEMTHEMEONE: {
        if ("layout/web_item_theme_one_0".equals(tag)) {
          return new WebItemThemeOneBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for web_item_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBITEMTHEMETHREE: {
        if ("layout/web_item_theme_three_0".equals(tag)) {
          return new WebItemThemeThreeBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for web_item_theme_three is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBITEMTHEMETWO: {
        if ("layout/web_item_theme_two_0".equals(tag)) {
          return new WebItemThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for web_item_theme_two is invalid. Received: " + tag);
      }
      // The three yt item themes build YouTubeListItemBinding for theme one, YouTubeItemBinding
      // for theme three and YtItemThemeTwoBinding for theme two.
      case  LAYOUT_YTITEMTHEMEONE: {
        if ("layout/yt_item_theme_one_0".equals(tag)) {
          return new YouTubeListItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for yt_item_theme_one is invalid. Received: " + tag);
      }
      case  LAYOUT_YTITEMTHEMETHREE: {
        if ("layout/yt_item_theme_three_0".equals(tag)) {
          return new YouTubeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for yt_item_theme_three is invalid. Received: " + tag);
      }
      // Id 165, the highest. Its route is (165 - 1) / 50 = 3.
      case  LAYOUT_YTITEMTHEMETWO: {
        if ("layout/yt_item_theme_two_0".equals(tag)) {
          return new YtItemThemeTwoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for yt_item_theme_two is invalid. Received: " + tag);
      }
    }
    // Returned only for an internalId not listed here. Ids 151 to 165 are all listed.
    return null;
  }

  /**
   * Entry point the androidx data binding runtime calls with a layout resource id and the inflated
   * root view. It returns null for layouts that this mapper does not know, so that another mapper
   * can answer for them. For a known layout it returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the resource id into the internal id 1 to 165. Any resource id missing from the
    // table, for example a layout of another module, reads as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Internal ids start at 1, so a value above 0 means the layout belongs here. A 0 skips
    // straight to the final return null without touching the view.
    if(localizedLayoutId > 0) {
      // The root view's tag records which layout file, and which folder variant of it, produced
      // the view. Each helper case compares against this tag.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a class. It fails here with
      // RuntimeException, before any helper runs, so the helpers never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split over the helper methods in groups of 50
      switch((localizedLayoutId - 1) 
          / 50) {
        // Internal ids 1 to 50 give a quotient of 0. For example, id 13 gives 12 / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ids 51 to 100 give 1. For example, 73 gives 72 / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Ids 101 to 150 give 2. For example, 139 for playbar gives 138 / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Ids 151 to 165 give 3. For example, 154 gives 153 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is unknown (internal id 0). A quotient outside 0 to 3 would also end
    // here, but the highest id, 165, gives 3.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. Every path through it ends in
   * null or an exception, so this mapper never builds a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The conditions are checked left to right and stop at the first false one. A null or empty
    // array never reaches views[0], and an unknown layout never has its tag read. Only the first
    // view's tag is examined.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0
        && views[0].getTag() == null) {
      // Same message as the single-view overload: a known layout whose first view has no tag is
      // rejected instead of returning null.
      throw new RuntimeException("view must have a tag");
    }
    // Returned for a null or empty array, for an unknown layout, and for a known layout whose
    // first view does carry a tag.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to the layout resource id. 0 means "not a tag of
   * this mapper", matching the 0 convention of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly, so the HashMap lookup below only ever receives a real key.
    if (tag == null) {
      return 0;
    }
    // The first call initializes InnerLayoutIdLookup, which fills its map. Both tag variants of a
    // layout give the same resource id: "layout/playbar_0" and "layout-sw720dp-port/playbar_0"
    // both give LayoutIds.playbar.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A tag that is not in the map comes back as null and becomes 0. Unboxing happens only after
    // the null check, so an unknown tag cannot cause a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name, for example 36 into "title" and 0 into
   * "_all". Ids outside 0 to 38 return null because SparseArray.get returns null for a missing
   * key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Reading sKeys makes the JVM initialize InnerBrLookup on first use, so its 39 entries are
    // built only when a name is first asked for.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances. Its initial capacity of 56 equals the
    // number of adds below, so the list never grows while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(56);
    // The androidx base adapters mapper comes first. The remaining 55 entries are mappers of the
    // framework and app modules whose layouts and variable ids this mapper does not list itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.obleno.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.aim.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.google.admanager.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.google.admob.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.id.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.adverts.triton.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.analytics.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.androidauto.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.apprate.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.apprate.generic.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.apprate.googleplay.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.appupdater.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.base.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.cast.v3.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.consent.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.consent.commandersact.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.consent.didomi.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.consent.google.cmp.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.consent.onetrust.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.consent.sourcepoint.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.core.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.debug.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.download.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.download.android.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.feed.okhttp.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.fragments.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.gson.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.imageutils.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.lifecycle.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.android.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.googleservices.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.location.hms.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.log.provider.firebase.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.map.google.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.mvvvm.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.common.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.player.exo.common.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.record.microphone.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.resource.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.test.ui.automation.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.utils.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.videoplayer.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.videoplayer.exo.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.wearable.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.wearable.android.DataBinderMapperImpl());
    result.add(new com.renvolia.framework.youtube.DataBinderMapperImpl());
    // The last five entries come from subpackages of this mapper's own package. They are listed
    // the same way as the framework modules, one new instance each.
    result.add(new com.renvolia.templateapp.autmotiveservicelib.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.consent.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.core.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.ninessologin.DataBinderMapperImpl());
    result.add(new com.renvolia.templateapp.wearable.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id-to-name table in a nested class, so the table is built on the first call
   * to convertBrIdToString and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for 39 entries, keys 0 to 38 with no gaps, so a put never triggers growth.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(39);

    static {
      // Key 0 maps to "_all". The other names follow in alphabetical order from key 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "accent");
      sKeys.put(2, "actionColor");
      sKeys.put(3, "alarmVM");
      sKeys.put(4, "band");
      sKeys.put(5, "blurRadius");
      sKeys.put(6, "checkOnColor");
      sKeys.put(7, "checked");
      sKeys.put(8, "dB");
      sKeys.put(9, "day");
      sKeys.put(10, "decibels");
      sKeys.put(11, "fm");
      sKeys.put(12, "font");
      sKeys.put(13, "fragment");
      sKeys.put(14, "fragmentManager");
      sKeys.put(15, "frequencyBand");
      sKeys.put(16, "iconifiedByDefault");
      sKeys.put(17, "imageErrorRes");
      sKeys.put(18, "imageErrorUrl");
      sKeys.put(19, "imageUrl");
      sKeys.put(20, "liveText");
      sKeys.put(21, "lso");
      sKeys.put(22, "maxDB");
      sKeys.put(23, "minDB");
      sKeys.put(24, "onCheckedChangedListener");
      sKeys.put(25, "onClickListener");
      sKeys.put(26, "onItemSelectedListener");
      sKeys.put(27, "onLongClickListener");
      sKeys.put(28, "onProgressChangeListener");
      sKeys.put(29, "primaryColor");
      sKeys.put(30, "startText");
      sKeys.put(31, "strings");
      sKeys.put(32, "style");
      sKeys.put(33, "subtitle");
      sKeys.put(34, "switchThumbColor");
      sKeys.put(35, "switchTrackColor");
      sKeys.put(36, "title");
      sKeys.put(37, "toolbarVM");
      // Key 38, the last one. Any id above it has no name and yields null from
      // convertBrIdToString.
      sKeys.put(38, "viewModel");
    }
  }

  /**
   * Holds the tag-to-resource-id map in a nested class, initialized on the first getLayoutId call
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 168 entries: one tag for each of the 165 layouts plus a second tag for activity_home,
     * playbar and playbar_expanded. An initial capacity of 168 gives HashMap 256 buckets and a
     * resize threshold of 192, so filling it never resizes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Keys are the exact tag strings that the helper cases compare against. A key here that
      // differs from its case's literal would let getLayoutId resolve a tag that getDataBinder
      // then rejects.
      sKeys.put("layout/action_sheet_row_item_0", LayoutIds.action_sheet_row_item);
      sKeys.put("layout/activity_alarm_settings_0", LayoutIds.activity_alarm_settings);
      sKeys.put("layout/activity_areas_0", LayoutIds.activity_areas);
      sKeys.put("layout/activity_categories_0", LayoutIds.activity_categories);
      sKeys.put("layout/activity_default_station_selection_0", LayoutIds.activity_default_station_selection);
      // Two keys map to LayoutIds.activity_home: this sw720dp-port variant and the default one on
      // the next line. The map stays many-to-one for these tags.
      sKeys.put("layout-sw720dp-port/activity_home_0", LayoutIds.activity_home);
      sKeys.put("layout/activity_home_0", LayoutIds.activity_home);
      sKeys.put("layout/activity_intro_0", LayoutIds.activity_intro);
      sKeys.put("layout/activity_news_0", LayoutIds.activity_news);
      sKeys.put("layout/activity_on_demand_0", LayoutIds.activity_on_demand);
      sKeys.put("layout/activity_schedule_0", LayoutIds.activity_schedule);
      sKeys.put("layout/activity_splash_ad_0", LayoutIds.activity_splash_ad);
      sKeys.put("layout/activity_station_change_0", LayoutIds.activity_station_change);
      sKeys.put("layout/activity_video_0", LayoutIds.activity_video);
      sKeys.put("layout/activity_web_view_0", LayoutIds.activity_web_view);
      sKeys.put("layout/activity_you_tube_0", LayoutIds.activity_you_tube);
      sKeys.put("layout/alarm_day_check_list_row_0", LayoutIds.alarm_day_check_list_row);
      sKeys.put("layout/area_row_0", LayoutIds.area_row);
      sKeys.put("layout/back_to_live_0", LayoutIds.back_to_live);
      sKeys.put("layout/back_to_start_0", LayoutIds.back_to_start);
      sKeys.put("layout/category_row_0", LayoutIds.category_row);
      sKeys.put("layout/contact_item_grid_cell_0", LayoutIds.contact_item_grid_cell);
      sKeys.put("layout/drawer_station_view_0", LayoutIds.drawer_station_view);
      sKeys.put("layout/empty_state_favourite_tracks_view_0", LayoutIds.empty_state_favourite_tracks_view);
      sKeys.put("layout/empty_state_news_recycler_view_0", LayoutIds.empty_state_news_recycler_view);
      sKeys.put("layout/empty_state_od_recycler_view_0", LayoutIds.empty_state_od_recycler_view);
      sKeys.put("layout/empty_state_schedule_episodes_recycler_view_0", LayoutIds.empty_state_schedule_episodes_recycler_view);
      sKeys.put("layout/empty_state_social_recycler_view_0", LayoutIds.empty_state_social_recycler_view);
      sKeys.put("layout/empty_state_yt_recycler_view_0", LayoutIds.empty_state_yt_recycler_view);
      sKeys.put("layout/fragment_action_bottom_sheet_0", LayoutIds.fragment_action_bottom_sheet);
      sKeys.put("layout/fragment_alarm_settings_0", LayoutIds.fragment_alarm_settings);
      sKeys.put("layout/fragment_alarm_settings_days_0", LayoutIds.fragment_alarm_settings_days);
      sKeys.put("layout/fragment_areas_0", LayoutIds.fragment_areas);
      sKeys.put("layout/fragment_categories_0", LayoutIds.fragment_categories);
      sKeys.put("layout/fragment_contacts_0", LayoutIds.fragment_contacts);
      sKeys.put("layout/fragment_default_station_selection_0", LayoutIds.fragment_default_station_selection);
      sKeys.put("layout/fragment_favourite_tracks_0", LayoutIds.fragment_favourite_tracks);
      sKeys.put("layout/fragment_frequencies_0", LayoutIds.fragment_frequencies);
      sKeys.put("layout/fragment_home_0", LayoutIds.fragment_home);
      sKeys.put("layout/fragment_home2_0", LayoutIds.fragment_home2);
      sKeys.put("layout/fragment_home2_pager_0", LayoutIds.fragment_home2_pager);
      sKeys.put("layout/fragment_news_0", LayoutIds.fragment_news);
      sKeys.put("layout/fragment_news_detail_0", LayoutIds.fragment_news_detail);
      sKeys.put("layout/fragment_news_detail_pager_0", LayoutIds.fragment_news_detail_pager);
      sKeys.put("layout/fragment_news_feed_0", LayoutIds.fragment_news_feed);
      sKeys.put("layout/fragment_news_gallery_item_0", LayoutIds.fragment_news_gallery_item);
      sKeys.put("layout/fragment_news_search_0", LayoutIds.fragment_news_search);
      sKeys.put("layout/fragment_on_demand_0", LayoutIds.fragment_on_demand);
      sKeys.put("layout/fragment_on_demand_channels_0", LayoutIds.fragment_on_demand_channels);
      sKeys.put("layout/fragment_on_demand_detail_0", LayoutIds.fragment_on_demand_detail);
      sKeys.put("layout/fragment_on_demand_downloads_0", LayoutIds.fragment_on_demand_downloads);
      sKeys.put("layout/fragment_on_demand_search_0", LayoutIds.fragment_on_demand_search);
      sKeys.put("layout/fragment_on_demand_search_result_0", LayoutIds.fragment_on_demand_search_result);
      sKeys.put("layout/fragment_other_apps_0", LayoutIds.fragment_other_apps);
      sKeys.put("layout/fragment_push_notification_token_action_0", LayoutIds.fragment_push_notification_token_action);
      sKeys.put("layout/fragment_record_message_0", LayoutIds.fragment_record_message);
      sKeys.put("layout/fragment_schedule_0", LayoutIds.fragment_schedule);
      sKeys.put("layout/fragment_schedule_day_0", LayoutIds.fragment_schedule_day);
      sKeys.put("layout/fragment_schedule_detail_0", LayoutIds.fragment_schedule_detail);
      sKeys.put("layout/fragment_schedule_detail_pager_0", LayoutIds.fragment_schedule_detail_pager);
      sKeys.put("layout/fragment_search_0", LayoutIds.fragment_search);
      sKeys.put("layout/fragment_settings_0", LayoutIds.fragment_settings);
      sKeys.put("layout/fragment_sleep_timer_0", LayoutIds.fragment_sleep_timer);
      sKeys.put("layout/fragment_social_0", LayoutIds.fragment_social);
      sKeys.put("layout/fragment_stations_0", LayoutIds.fragment_stations);
      sKeys.put("layout/fragment_tracks_0", LayoutIds.fragment_tracks);
      sKeys.put("layout/fragment_video_0", LayoutIds.fragment_video);
      sKeys.put("layout/fragment_web_detail_0", LayoutIds.fragment_web_detail);
      sKeys.put("layout/fragment_web_view_0", LayoutIds.fragment_web_view);
      sKeys.put("layout/fragment_you_tube_0", LayoutIds.fragment_you_tube);
      sKeys.put("layout/fragment_you_tube_detail_0", LayoutIds.fragment_you_tube_detail);
      sKeys.put("layout/fragment_you_tube_detail_pager_0", LayoutIds.fragment_you_tube_detail_pager);
      sKeys.put("layout/fragment_you_tube_feed_0", LayoutIds.fragment_you_tube_feed);
      sKeys.put("layout/home_content_belt_advert_0", LayoutIds.home_content_belt_advert);
      sKeys.put("layout/home_content_belt_catchup_item_view_theme_one_0", LayoutIds.home_content_belt_catchup_item_view_theme_one);
      sKeys.put("layout/home_content_belt_catchup_item_view_theme_three_0", LayoutIds.home_content_belt_catchup_item_view_theme_three);
      sKeys.put("layout/home_content_belt_catchup_item_view_theme_two_0", LayoutIds.home_content_belt_catchup_item_view_theme_two);
      sKeys.put("layout/home_content_belt_news_item_view_theme_one_0", LayoutIds.home_content_belt_news_item_view_theme_one);
      sKeys.put("layout/home_content_belt_news_item_view_theme_three_0", LayoutIds.home_content_belt_news_item_view_theme_three);
      sKeys.put("layout/home_content_belt_news_item_view_theme_two_0", LayoutIds.home_content_belt_news_item_view_theme_two);
      sKeys.put("layout/home_content_belt_od_channel_item_view_theme_one_0", LayoutIds.home_content_belt_od_channel_item_view_theme_one);
      sKeys.put("layout/home_content_belt_od_channel_item_view_theme_three_0", LayoutIds.home_content_belt_od_channel_item_view_theme_three);
      sKeys.put("layout/home_content_belt_od_channel_item_view_theme_two_0", LayoutIds.home_content_belt_od_channel_item_view_theme_two);
      sKeys.put("layout/home_content_belt_od_item_view_theme_one_0", LayoutIds.home_content_belt_od_item_view_theme_one);
      sKeys.put("layout/home_content_belt_od_item_view_theme_three_0", LayoutIds.home_content_belt_od_item_view_theme_three);
      sKeys.put("layout/home_content_belt_od_item_view_theme_two_0", LayoutIds.home_content_belt_od_item_view_theme_two);
      sKeys.put("layout/home_content_belt_schedule_item_view_theme_one_0", LayoutIds.home_content_belt_schedule_item_view_theme_one);
      sKeys.put("layout/home_content_belt_schedule_item_view_theme_three_0", LayoutIds.home_content_belt_schedule_item_view_theme_three);
      sKeys.put("layout/home_content_belt_schedule_item_view_theme_two_0", LayoutIds.home_content_belt_schedule_item_view_theme_two);
      sKeys.put("layout/home_content_belt_social_item_view_0", LayoutIds.home_content_belt_social_item_view);
      sKeys.put("layout/home_content_belt_social_profiles_0", LayoutIds.home_content_belt_social_profiles);
      sKeys.put("layout/home_content_belt_stations_item_view_theme_four_0", LayoutIds.home_content_belt_stations_item_view_theme_four);
      sKeys.put("layout/home_content_belt_stations_item_view_theme_one_0", LayoutIds.home_content_belt_stations_item_view_theme_one);
      sKeys.put("layout/home_content_belt_stations_item_view_theme_three_0", LayoutIds.home_content_belt_stations_item_view_theme_three);
      sKeys.put("layout/home_content_belt_stations_item_view_theme_two_0", LayoutIds.home_content_belt_stations_item_view_theme_two);
      sKeys.put("layout/home_content_belt_theme_one_0", LayoutIds.home_content_belt_theme_one);
      sKeys.put("layout/home_content_belt_theme_three_0", LayoutIds.home_content_belt_theme_three);
      sKeys.put("layout/home_content_belt_theme_two_0", LayoutIds.home_content_belt_theme_two);
      sKeys.put("layout/home_content_belt_track_item_view_theme_one_0", LayoutIds.home_content_belt_track_item_view_theme_one);
      sKeys.put("layout/home_content_belt_track_item_view_theme_three_0", LayoutIds.home_content_belt_track_item_view_theme_three);
      sKeys.put("layout/home_content_belt_track_item_view_theme_two_0", LayoutIds.home_content_belt_track_item_view_theme_two);
      sKeys.put("layout/home_content_belt_web_item_view_theme_one_0", LayoutIds.home_content_belt_web_item_view_theme_one);
      sKeys.put("layout/home_content_belt_web_item_view_theme_three_0", LayoutIds.home_content_belt_web_item_view_theme_three);
      sKeys.put("layout/home_content_belt_web_item_view_theme_two_0", LayoutIds.home_content_belt_web_item_view_theme_two);
      sKeys.put("layout/home_content_belt_yt_item_view_theme_one_0", LayoutIds.home_content_belt_yt_item_view_theme_one);
      sKeys.put("layout/home_content_belt_yt_item_view_theme_three_0", LayoutIds.home_content_belt_yt_item_view_theme_three);
      sKeys.put("layout/home_content_belt_yt_item_view_theme_two_0", LayoutIds.home_content_belt_yt_item_view_theme_two);
      sKeys.put("layout/home_drawer_layout_content_0", LayoutIds.home_drawer_layout_content);
      sKeys.put("layout/home_hero_default1_0", LayoutIds.home_hero_default1);
      sKeys.put("layout/home_hero_default2_0", LayoutIds.home_hero_default2);
      sKeys.put("layout/home_hero_image1_0", LayoutIds.home_hero_image1);
      sKeys.put("layout/home_hero_latest_podcast1_0", LayoutIds.home_hero_latest_podcast1);
      sKeys.put("layout/home_hero_layout_0", LayoutIds.home_hero_layout);
      sKeys.put("layout/home_hero_now_playing1_0", LayoutIds.home_hero_now_playing1);
      sKeys.put("layout/home_hero_now_playing2_0", LayoutIds.home_hero_now_playing2);
      sKeys.put("layout/home_hero_now_playing3_0", LayoutIds.home_hero_now_playing3);
      sKeys.put("layout/home_hero_options_horizontal_0", LayoutIds.home_hero_options_horizontal);
      sKeys.put("layout/home_hero_podcasts1_0", LayoutIds.home_hero_podcasts1);
      sKeys.put("layout/home_hero_schedule1_0", LayoutIds.home_hero_schedule1);
      sKeys.put("layout/home_hero_tracks1_0", LayoutIds.home_hero_tracks1);
      sKeys.put("layout/home_hero_video1_0", LayoutIds.home_hero_video1);
      sKeys.put("layout/home_hero_weblink1_0", LayoutIds.home_hero_weblink1);
      sKeys.put("layout/home_two_hero_layout_0", LayoutIds.home_two_hero_layout);
      sKeys.put("layout/home_two_hero_now_playing_0", LayoutIds.home_two_hero_now_playing);
      sKeys.put("layout/home_two_hero_video_0", LayoutIds.home_two_hero_video);
      sKeys.put("layout/menu_grid_cell_0", LayoutIds.menu_grid_cell);
      sKeys.put("layout/menu_list_row_0", LayoutIds.menu_list_row);
      sKeys.put("layout/news_item_view_advert_0", LayoutIds.news_item_view_advert);
      sKeys.put("layout/news_item_view_theme_one_0", LayoutIds.news_item_view_theme_one);
      sKeys.put("layout/news_item_view_theme_three_0", LayoutIds.news_item_view_theme_three);
      sKeys.put("layout/news_item_view_theme_two_0", LayoutIds.news_item_view_theme_two);
      sKeys.put("layout/od_channel_item_theme_one_0", LayoutIds.od_channel_item_theme_one);
      sKeys.put("layout/od_channel_item_theme_three_0", LayoutIds.od_channel_item_theme_three);
      sKeys.put("layout/od_channel_item_theme_two_0", LayoutIds.od_channel_item_theme_two);
      sKeys.put("layout/on_demand_item_theme_one_0", LayoutIds.on_demand_item_theme_one);
      sKeys.put("layout/on_demand_item_theme_three_0", LayoutIds.on_demand_item_theme_three);
      sKeys.put("layout/on_demand_item_theme_two_0", LayoutIds.on_demand_item_theme_two);
      sKeys.put("layout/on_demand_item_view_advert_0", LayoutIds.on_demand_item_view_advert);
      sKeys.put("layout/other_apps_grid_cell_0", LayoutIds.other_apps_grid_cell);
      // The playbar pair: both strings give LayoutIds.playbar, and internalGetViewDataBinding2
      // uses the same two strings to choose between PlaybarTabletBinding and PlaybarBinding2.
      sKeys.put("layout-sw720dp-port/playbar_0", LayoutIds.playbar);
      sKeys.put("layout/playbar_0", LayoutIds.playbar);
      sKeys.put("layout/playbar_carousel_now_playing_0", LayoutIds.playbar_carousel_now_playing);
      sKeys.put("layout/playbar_carousel_service_0", LayoutIds.playbar_carousel_service);
      sKeys.put("layout/playbar_expandable_card_0", LayoutIds.playbar_expandable_card);
      // The playbar_expanded pair, the third layout with two keys.
      sKeys.put("layout-sw720dp-port/playbar_expanded_0", LayoutIds.playbar_expanded);
      sKeys.put("layout/playbar_expanded_0", LayoutIds.playbar_expanded);
      sKeys.put("layout/schedule_catchup_item_row_0", LayoutIds.schedule_catchup_item_row);
      sKeys.put("layout/schedule_episode_item_0", LayoutIds.schedule_episode_item);
      sKeys.put("layout/search_theme_one_0", LayoutIds.search_theme_one);
      sKeys.put("layout/search_theme_three_0", LayoutIds.search_theme_three);
      sKeys.put("layout/search_theme_two_0", LayoutIds.search_theme_two);
      sKeys.put("layout/search_view_0", LayoutIds.search_view);
      sKeys.put("layout/setting_link_row_0", LayoutIds.setting_link_row);
      sKeys.put("layout/setting_row_0", LayoutIds.setting_row);
      sKeys.put("layout/social_item_row_0", LayoutIds.social_item_row);
      sKeys.put("layout/station_item_grid_cell_0", LayoutIds.station_item_grid_cell);
      // The station_switcher tag maps to its resource id here, and the helper for LAYOUT_LORRATEC
      // checks the same string.
      sKeys.put("layout/station_switcher_0", LayoutIds.station_switcher);
      sKeys.put("layout/toolbar_common_actions_0", LayoutIds.toolbar_common_actions);
      sKeys.put("layout/track_item_view_advert_0", LayoutIds.track_item_view_advert);
      sKeys.put("layout/track_item_view_theme_one_0", LayoutIds.track_item_view_theme_one);
      sKeys.put("layout/track_item_view_theme_three_0", LayoutIds.track_item_view_theme_three);
      sKeys.put("layout/track_item_view_theme_two_0", LayoutIds.track_item_view_theme_two);
      sKeys.put("layout/web_item_theme_one_0", LayoutIds.web_item_theme_one);
      sKeys.put("layout/web_item_theme_three_0", LayoutIds.web_item_theme_three);
      sKeys.put("layout/web_item_theme_two_0", LayoutIds.web_item_theme_two);
      sKeys.put("layout/yt_item_theme_one_0", LayoutIds.yt_item_theme_one);
      sKeys.put("layout/yt_item_theme_three_0", LayoutIds.yt_item_theme_three);
      // The 168th and last put. It matches the sizing above and the 165 layouts plus three extra
      // variants.
      sKeys.put("layout/yt_item_theme_two_0", LayoutIds.yt_item_theme_two);
    }
  }
}
