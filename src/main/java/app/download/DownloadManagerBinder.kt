package app.download

import android.os.Binder
import app.lifecycle2.ActivityLifecycleCallback
import com.renvolia.framework.base.download.AIMDownloadManagerConfig

/**
 * binder for a download manager
 */
abstract class DownloadManagerBinder<DMConfig : AIMDownloadManagerConfig> : Binder(), DownloadManager2, ActivityLifecycleCallback {

    /** the config of this download manager */
    abstract var config: DMConfig
}
