package com.renvolia.templateapp.view.view

import channellist.ChannelListAdapter
import disposable.DisposableAcquirer

/**
 * Extends [ChannelListAdapter.ChannelSelectListener], [DisposableAcquirer]
 */
interface ChannelSelectionCallback : ChannelListAdapter.ChannelSelectListener, DisposableAcquirer
