/*
 * Holds one event with its type and two raw byte payloads. Equality and hashing compare the arrays
 * by content and leave uuid out, so two events that differ only in uuid are equal.
 */
package mercury.event2

class MercuryEvent(val id: Int, val uuid: String,  val type: String, val event: ByteArray, val clientFields: ByteArray) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact class must match, so an instance of a subclass never equals a MercuryEvent.
        if (javaClass != other?.javaClass) return false

        other as MercuryEvent

        if (id != other.id) return false
        if (type != other.type) return false
        if (!event.contentEquals(other.event)) return false
        if (!clientFields.contentEquals(other.clientFields)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type.hashCode()
        // contentHashCode keeps the hash consistent with the contentEquals checks in equals.
        result = 31 * result + event.contentHashCode()
        result = 31 * result + clientFields.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "MercuryEvent(id=$id, uuid=$uuid, type=$type, event=${event.contentToString()}, clientFields=${clientFields.contentToString()})"
    }
}
