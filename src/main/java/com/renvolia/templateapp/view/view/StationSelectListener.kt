package com.renvolia.templateapp.view.view

import disposable.DisposableAcquirer
import app.stationlist.StationListAdapter

/**
 * Interface for listening for when a station is selected
 */
interface StationSelectListener : StationListAdapter.StationSelectListener, DisposableAcquirer
