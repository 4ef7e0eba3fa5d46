/*
 * Phaser.onAdvance runs when the last registered party arrives; passing on onComplete's result
 * means false lets another phase start.
 */
package ad.result

import java.util.concurrent.Phaser

/**
 * Advances once every fetch of an ad tree has arrived; onComplete then processes the tree and, by
 * returning true, ends the phaser, so the tree is processed once.
 */
class AdTreePhaser(private val onComplete: () -> Boolean) : Phaser() {
    override fun onAdvance(phase: Int, registeredParties: Int): Boolean = onComplete()
}
