package telroro

/**
 * Declares no members; holds no state.
 */
internal class ListenerHolder
