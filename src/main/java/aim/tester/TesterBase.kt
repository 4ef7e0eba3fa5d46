/*
 * Base for tester classes: each one states whether it is the aim tester and holds a mutable config
 * of its own TesterConfig subtype.
 */
package aim.tester

abstract class TesterBase<PConfig: TesterConfig>: TesterAware {
    companion object {}

    abstract override val isAimTester: Boolean

    /** Tester Config **/
    abstract var config: PConfig
}
