/*
 * Lists the three player types that a caller can select.
 */
package unnamed

enum class PlayerType {
    EXO,
    TRITON,
    AD_SWIZZ
}
