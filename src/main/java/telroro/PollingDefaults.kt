/*
 * Declares PollingDefaults, an empty class with no members.
 */
package telroro

class PollingDefaults
