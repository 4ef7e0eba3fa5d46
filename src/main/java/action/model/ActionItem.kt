/*
 * Holds an action's icon, title and type, and execute runs the stored function at most once.
 */
package action.model

class ActionItem(
    val iconRes: Int,
    val actionTitle: String,
    val actionType: ActionType,
    var function: (() -> Unit)? = null,
) {
    fun execute() {
        function?.invoke()
        function = null
    }

    interface ActionType
}
