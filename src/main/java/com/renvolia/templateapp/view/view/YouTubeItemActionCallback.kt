/*
 * Joins the item listener and DisposableAcquirer; setYTItems uses it as both adapter listener and
 * acquirer.
 */
package com.renvolia.templateapp.view.view

import disposable.DisposableAcquirer
import youtube.list.YouTubeListAdapter

interface YouTubeItemActionCallback : YouTubeListAdapter.YouTubeItemListener, DisposableAcquirer
