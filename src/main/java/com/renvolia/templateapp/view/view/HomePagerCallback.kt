/*
 * Adds nothing to DisposableAcquirer; setFeatures hands it the pager's cleanup disposable.
 */
package com.renvolia.templateapp.view.view

import disposable.DisposableAcquirer

interface HomePagerCallback : DisposableAcquirer
