/*
 * Callback contract for a reload of a user record: onDataChange carries the fresh user or null,
 * and onCancelled reports that the read ended without a value.
 */
package io

/**
 * Told when the values of a signed-in user change (the provider's user record was read again) or
 * when reading them was cancelled.
 */
interface UserValueListener {

    /**
     * @param current the user as now read, or null when the provider holds no user
     */
    fun onDataChange(current: AuthUser?)

    fun onCancelled()
}
