package activity

import android.os.Bundle

/**
 * An activity that never checks the core is initialised and never calls for a restart if uninitialised
 *
 */
abstract class NoRestartCheckActivity: RestartingActivity() {

    /**
     * Always false, so neither onCreate nor onResume ever calls restartApp.
     */
    override fun isCoreUninitialised(): Boolean = false

    /**
     * Adds nothing beyond the parent's onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
