/*
 * Copies the six fields of a Locale protobuf message into a LocaleModel.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.LocaleModel
import com.obleno.datacollector.internal.proto.messages.Profile.Locale

class LocaleMapper {

    fun instanceFromProtoStructure(locale: Locale): LocaleModel {
        // Arguments are positional, so this order must match LocaleModel's constructor parameters.
        return LocaleModel(
            locale.locale,
            locale.lang,
            locale.country,
            locale.currency,
            locale.dstOffset,
            locale.gmt
        )
    }
}
