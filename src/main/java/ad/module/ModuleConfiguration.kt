/*
 * Base for module configurations; ModuleRegistry initializes only modules whose configuration
 * reports enabled.
 */
package ad.module

interface ModuleConfiguration {
    val enabled: Boolean
}
