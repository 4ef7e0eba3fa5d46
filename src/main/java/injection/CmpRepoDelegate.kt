/*
 * Supplies a ConsentManager through Kotlin property delegation. The manager is fetched once from
 * the application's Hilt entry point and cached in a field that later reads return. A write
 * overwrites that field, so every later read gets the written manager instead of the injected one.
 */
package injection

import com.renvolia.templateapp.App
import consent2.ConsentManager
import dagger.hilt.android.EntryPointAccessors
import entrypoint.ApplicationEntryPoint
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Property delegate for the consent manager. On first read it takes the one the application's
 * root component provides and keeps it; a value set on the property replaces it.
 */
class CmpRepoDelegate : ReadWriteProperty<Any?, ConsentManager> {

    /**
     * Null until the first read or write; once a value is set, the entry point is no longer
     * consulted.
     */
    private var consentManager: ConsentManager? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): ConsentManager =
        consentManager ?: EntryPointAccessors.fromApplication(
            // Throws when read before App.init has set the application.
            checkNotNull(App.context) { "${property.name} read before the application was set up" },
            ApplicationEntryPoint::class.java
        ).cmpRepo().also { consentManager = it }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ConsentManager) {
        consentManager = value
    }
}
