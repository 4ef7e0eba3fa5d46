/*
 * Starts processing of the final ad tree on the main thread and returns right away. The coroutine
 * only starts the work, so the return value says nothing about the outcome.
 */
package com.obleno.core.adrequest

import ad.module.ModuleAd
import ad.result.VastNode as AdTreeNode
import ads.manager.AdRequestManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class FinalAdTreeLauncher(
    private val owner: AdRequestManager,
    private val rootNode: AdTreeNode,
    private val onTreeProcessed: (List<ModuleAd>?, Map<Int, List<String>>?, Error?, String?) -> Unit,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // The final tree is processed on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            owner.processFinalAdTree(rootNode, onTreeProcessed)
        }
        // Reports true as soon as the launch is queued, before processFinalAdTree has run.
        return true
    }
}
