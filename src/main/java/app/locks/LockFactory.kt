/*
 * Supplies LockController instances to code that holds Wi-Fi and wake locks.
 */
package app.locks

interface LockFactory {

    fun create(): LockController

}
