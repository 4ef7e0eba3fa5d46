/*
 * Maps a storage profile message to StorageInfoModel, where each of the four capacity figures is
 * optional.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.StorageInfoModel
import com.obleno.datacollector.internal.proto.messages.Profile.Storage

object StorageInfoMapper {
    fun instanceFromProtoStructure(storage: Storage): StorageInfoModel {
        return StorageInfoModel(
            if (storage.hasAvailableInternalStorage()) {
                // Each figure is read only when present, so an unreported internal or external
                // value arrives as null rather than zero; for example, no external storage fields
                // gives null for both external arguments.
                storage.availableInternalStorage
            } else null,
            if (storage.hasTotalInternalStorage()) {
                storage.totalInternalStorage
            } else null,
            if (storage.hasAvailableExternalStorage()) {
                storage.availableExternalStorage
            } else null,
            if (storage.hasTotalExternalStorage()) {
                storage.totalExternalStorage
            } else null
        )
    }
}
