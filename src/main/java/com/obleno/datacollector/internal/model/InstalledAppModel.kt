package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Profile
import proto.mapping.InstalledAppMapper

/** An app looked up on the device and whether it is installed. */
data class InstalledAppModel(
    val name: String,
    val installed: Boolean?
) {
    val protoStructure: Profile.InstalledApp
        get() = Profile.InstalledApp.newBuilder().setName(name).also { builder ->
            installed?.let { builder.setInstalled(it) }
        }.build()

    companion object {
        fun instanceFromProtoStructure(installedApp: Profile.InstalledApp): InstalledAppModel =
            InstalledAppMapper().instanceFromProtoStructure(installedApp)
    }
}
