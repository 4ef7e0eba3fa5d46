/*
 * Open config type whose companion holds a replaceable shared default.
 */
package consent

open class ConsentConfig {

    companion object {

        var defaultConfig = ConsentConfig()
    }
}
