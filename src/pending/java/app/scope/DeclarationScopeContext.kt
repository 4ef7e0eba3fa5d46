/*
 * Labeled receiver tied to any declaration descriptor, which stays publicly readable. Receiver
 * type and origin go to AbstractReceiverValue, and the label name may be null.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class DeclarationScopeContext(
        val declarationDescriptor: DeclarationDescriptor,
        receiverType: KotlinType,
        override val customLabelName: Name?,
        origin: ReceiverValue?
) : AbstractReceiverValue(receiverType, origin), LabeledReceiver {
    override fun toString(): String = "Cxt { $declarationDescriptor }"
}
