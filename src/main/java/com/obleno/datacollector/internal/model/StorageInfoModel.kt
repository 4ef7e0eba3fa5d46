/*
 * Holds the four storage sizes and converts them to the Profile.Storage message. StorageInfoMapper
 * handles the reverse direction.
 */
package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Profile
import proto.mapping.StorageInfoMapper

/** Available and total internal and external storage, in bytes, where readable. */
data class StorageInfoModel(
    val availableInternalStorage: Long?,
    val totalInternalStorage: Long?,
    val availableExternalStorage: Long?,
    val totalExternalStorage: Long?
) {
    /**
     * Each size is set only when non-null. A volume whose size could not be read is therefore left
     * out of the message instead of being given a substitute number.
     */
    val protoStructure: Profile.Storage
        get() = Profile.Storage.newBuilder().also { builder ->
            availableInternalStorage?.let { builder.setAvailableInternalStorage(it) }
            totalInternalStorage?.let { builder.setTotalInternalStorage(it) }
            availableExternalStorage?.let { builder.setAvailableExternalStorage(it) }
            totalExternalStorage?.let { builder.setTotalExternalStorage(it) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(storage: Profile.Storage): StorageInfoModel = StorageInfoMapper.instanceFromProtoStructure(storage)
    }
}
