/*
 * Models one parsed ad with its sequence, conditional flag, inline or wrapper content and source
 * XML, and maps the raw type text to AdType on demand.
 */
package com.ad.core.adFetcher.model

import ad.vast.model.InLine
import ad.vast.model.Wrapper
import ad.vast.model.XmlHolder

/**
 * <Ad>
 */

data class Ad @JvmOverloads constructor(var id: String? = null,
              var sequence: Int? = -1,
              var conditionalAd: Boolean? = false,
              var adType: String? = null,
              var inLine: InLine? = null,
              var wrapper: Wrapper? = null,
              override var xmlString: String? = null) : XmlHolder {
    enum class AdType(val rawValue: String) {
        VIDEO("video"), AUDIO("audio"), HYBRID("hybrid");
    }

    fun adTypeEnumValue(): AdType? {
        val strValue = adType ?: return null

        for (type in AdType.values()) {
            // The stored text is trimmed and case is ignored, so " Video " gives VIDEO, while null
            // or unmatched text gives null.
            if (type.rawValue.equals(strValue.trim(), ignoreCase = true)) {
                return type
            }
        }

        return null
    }
}
