/*
 * Holds the tester's settings as mutable properties whose defaults come from companion constants.
 * A subclass can add fields, and a caller can override any default at construction.
 */
package aim.tester

open class TesterConfig(var shakeTriggerCount: Int = DEFAULT_SHAKE_TRIGGER_COUNT,
                        var debugEmailRecipients: Array<String> = arrayOf(AIM_SUPPORT_EMAIL_ADDRESS),
                        var debugEmailSubject: String? = null ) {
    companion object {
        const val AIM_SUPPORT_EMAIL_ADDRESS: String = "qa@support.example"
        /**
         * Used as the default for shakeTriggerCount.
         */
        const val DEFAULT_SHAKE_TRIGGER_COUNT: Int = 2
    }
}
