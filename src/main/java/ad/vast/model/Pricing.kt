/*
 * Holds an exact BigDecimal amount with its model and currency, plus XmlHolder's xmlString, all
 * defaulting to null.
 */
package ad.vast.model

import java.math.BigDecimal

data class Pricing @JvmOverloads constructor(
    var value: BigDecimal? = null,
    var model: String? = null,
    var currency: String? = null,
    override var xmlString: String? = null
) : XmlHolder
