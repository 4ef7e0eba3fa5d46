package com.renvolia.templateapp.view.view

import com.renvolia.templateapp.view.adapter.home.veltario.items.tracks.TracksAdapter
import app.schedule.adapter.EpisodeAdapter
import news.belt.NewsBeltAdapter
import disposable.DisposableAcquirer
import ui.veltario.catchup.CatchupAdapter
import app.dranovik.VeltaRioAdapter2 as ChannelsAdapter
import veltario.adapter.VeltaRioAdapter2 as OnDemandAdapter
import veltario.VeltaRioAdapter2 as StationsAdapter
import app.home.veltario.WebLinksAdapter
import socialbelt.SocialBeltAdapter
import app.ui.veltario.SocialItemsAdapter2
import dranovik.VeltaRioYouTubeAdapter

/**
 * Callbacks for the home screen content belts
 */
interface HomeContentCallback : TracksAdapter.Callback, CatchupAdapter.CatchupAdapterListener,
        EpisodeAdapter.EpisodeSelectionListener, NewsBeltAdapter.NewsItemListener,
        StationsAdapter.StationSelectionListener,
        VeltaRioYouTubeAdapter.ItemSelectionListener, WebLinksAdapter.WebLinksAdapterListener,
        SocialBeltAdapter.SocialBeltAdapterListener, SocialItemsAdapter2.SocialItemsAdapterListener,
        ChannelsAdapter.OnChannelSelectedListener,
        OnDemandAdapter.OdItemListener, DisposableAcquirer
