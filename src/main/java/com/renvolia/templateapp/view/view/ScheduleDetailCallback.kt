/*
 * Re-declares acquire from DisposableAcquirer as this callback's only member.
 */
package com.renvolia.templateapp.view.view

import disposable.Disposable
import disposable.DisposableAcquirer

interface ScheduleDetailCallback : DisposableAcquirer {
    override fun acquire(disposable: Disposable)
}
