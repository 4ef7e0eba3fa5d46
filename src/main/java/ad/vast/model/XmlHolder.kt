package ad.vast.model

/**
 * Every model that implements this can carry the raw XML of its node alongside the parsed fields.
 */
interface XmlHolder {
    /**
     * This property is to fill when user uses custom decoding.
     * User can decode a node manually and set the string as this property.
     *
     * @return decoded custom string
     */
    val xmlString: String?
}
