/*
 * Base for location managers: a Binder that is also a LocationManagerApi and
 * ActivityLifecycleCallback, with mutable typed config.
 */
package app.location2

import android.os.Binder
import app.lifecycle2.ActivityLifecycleCallback

abstract class LocationManager2<LMConfig : LocationManagerConfig> :
    Binder(),
    LocationManagerApi,
    ActivityLifecycleCallback {

    abstract var config: LMConfig

}
