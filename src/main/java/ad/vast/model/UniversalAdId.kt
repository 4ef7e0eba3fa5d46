package ad.vast.model

data class UniversalAdId @JvmOverloads constructor(

    /**
     * To ensure uniqueness of ads in the ad system this attribute must be set
     * global and local.
     */
    var value: String = UNIVERSAL_AD_ID_UNKNOWN,

    /**
     * This attribute must be provided with the ad serving message
     */
    var idRegistry: String = ID_REGISTRY_UNKNOWN,

    override var xmlString: String? = null

) : XmlHolder {
    /**
     * Both fields default to the same "unknown" marker, so an id built with no arguments still has
     * a non-empty value and registry.
     */
    companion object {
        const val ID_REGISTRY_UNKNOWN = "unknown"
        const val UNIVERSAL_AD_ID_UNKNOWN = "unknown"
    }
}
