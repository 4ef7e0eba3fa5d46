/*
 * Labeled receiver for a class scope, built from an explicit receiver type, an optional label and
 * an origin. Type and origin are passed to AbstractReceiverValue, and the descriptor appears only
 * in toString.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType

class ClassScopeContext(
        private val classDescriptor: ClassDescriptor,
        receiverType: KotlinType,
        override val customLabelName: Name?,
        origin: ReceiverValue?
) : AbstractReceiverValue(receiverType, origin), LabeledReceiver {
    override fun toString(): String = "$type: Ctx { $classDescriptor }"
}
