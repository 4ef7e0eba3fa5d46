package app.lifecycle2

/**
 * Shares addFragmentLifeCycleCallback, removeFragmentLifeCycleCallback and clearDown signatures
 * with AppLifecycleManager.
 */
interface FragmentCallbackRegistry {

    /**
     * Add a fragment life-cycle listener
     * @param callback the fragment callback handler
     */
    fun addFragmentLifeCycleCallback(callback: ActivityLifecycleCallback)

    /**
     * Remove a fragment life-cycle listener
     * @param callback the fragment callback handler
     */
    fun removeFragmentLifeCycleCallback(callback: ActivityLifecycleCallback)

    /**
     * Clear the registry
     */
    fun clearDown()

}
