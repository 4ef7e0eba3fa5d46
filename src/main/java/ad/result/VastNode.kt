/*
 * Nodes link both ways: children point down, next points up. Each fetch's outcome sits in result
 * or error, beside the raw response in pair. Both walks recurse from the node they are called on.
 */
package ad.result

/**
 * One node of the tree an ad request resolves: the root stands for the request's own tag, each
 * child for an ad of the VAST document its parent fetched (a wrapper is fetched in turn, an inline
 * ad is a leaf). next is the parent, towards the root.
 */
class VastNode {
    var next: VastNode? = null
    var result: FetchResult? = null
    var children: List<VastNode>? = null
    var error: Error? = null

    // The raw body and headers of the response fetched for this node.
    var pair: Pair<String, Map<String, List<String>>>? = null

    /**
     * This node, then each child's subtree in order (pre-order).
     */
    fun allNodes(): List<VastNode> {
        val nodes = mutableListOf(this)
        children?.forEach { nodes.addAll(it.allNodes()) }
        return nodes
    }

    /**
     * A node without children is its own leaf; one with an empty children list has none.
     */
    fun leafNodes(): List<VastNode> {
        val leaves = mutableListOf<VastNode>()
        // A root with children [A, B], where A has null children and B an empty list, gives the
        // leaves [A].
        children?.forEach { leaves.addAll(it.leafNodes()) } ?: leaves.add(this)
        return leaves
    }
}
