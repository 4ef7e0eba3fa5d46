/*
 * Merges StationActions and DisposableAcquirer into one listener type, with no members of its own.
 */
package com.renvolia.templateapp.view.view

import disposable.DisposableAcquirer
import app.hero.diff.StationActions

interface HeroCallbacksListener : StationActions, DisposableAcquirer
