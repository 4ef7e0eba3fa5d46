/*
 * An implicit scope receiver that carries a custom label name, which may be null.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface LabeledReceiver : ImplicitScopeReceiver {
    val customLabelName: Name?
    override val type: KotlinType
}
