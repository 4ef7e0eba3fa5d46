/*
 * Maps each VAST and DAAST version to its integer in the macro list. The numbers follow that list
 * and are not contiguous; 1 and 4 have no entry here.
 */
package com.ad.core.macro

/**
 * Value of the [VASTVERSIONS] macro: the VAST and DAAST versions, inline and wrapper, by their
 * number in the VAST macro list.
 */
enum class VASTVersion(val rawValue: Int) {
    VAST_2_0(2),
    VAST_3_0(3),
    VAST_2_0_WRAPPER(5),
    VAST_3_0_WRAPPER(6),
    VAST_4_0(7),
    VAST_4_0_WRAPPER(8),
    DAAST_1_0(9),
    DAAST_1_0_WRAPPER(10),
    VAST_4_1(11),
    VAST_4_1_WRAPPER(12);

    /**
     * supported returns every entry in declaration order, so adding a constant also adds it to the
     * supported list.
     */
    companion object {
        /**
         * The versions the VAST parser reads: VAST 2.0 to 4.1 and DAAST 1.0, inline and wrapper.
         */
        fun supported(): List<VASTVersion> = values().toList()
    }
}
