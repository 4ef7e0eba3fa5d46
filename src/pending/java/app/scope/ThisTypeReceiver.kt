/*
 * A receiver that exposes a separate thisType alongside its own type.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.types.KotlinType

interface ThisTypeReceiver : ReceiverValue {
    val thisType: KotlinType
    override val type: KotlinType
}
