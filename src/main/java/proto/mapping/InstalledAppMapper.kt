/*
 * Maps an InstalledApp protobuf message to an InstalledAppModel, copying the name and leaving
 * installed null when the message does not set it.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.InstalledAppModel
import com.obleno.datacollector.internal.proto.messages.Profile.InstalledApp

class InstalledAppMapper {

    fun instanceFromProtoStructure(installedApp: InstalledApp): InstalledAppModel {
        return InstalledAppModel(
            name = installedApp.name,
            installed = if (installedApp.hasInstalled()) installedApp.installed else null
        )
    }
}
