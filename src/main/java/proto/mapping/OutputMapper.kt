/*
 * Copies level and jackPlugged from a Common Output protobuf message into an OutputModel, with no
 * presence checks.
 */
package proto.mapping

import com.obleno.datacollector.internal.model.OutputModel
import com.obleno.datacollector.internal.proto.messages.Common.Output

class OutputMapper {
    fun instanceFromProtoStructure(output: Output): OutputModel {
        return OutputModel(
            level = output.level,
            jackPlugged = output.jackPlugged
        )
    }
}
