/*
 * Copies the duration, identifier and epoch of an AdInfo message into an AdInfoModel, with no
 * checks.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.AdInfoModel
import com.obleno.datacollector.internal.proto.messages.Polling.AdInfo

object AdInfoMapper {
    fun instanceFromProtoStructure(adInfo: AdInfo): AdInfoModel = AdInfoModel(
        adInfo.adDuration,
        adInfo.adID,
        adInfo.epoch
    )
}
