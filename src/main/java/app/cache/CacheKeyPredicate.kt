package app.cache

import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.SpecialGenericSignatures
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureMappingKt
import kotlin.jvm.internal.Lambda

/**
 * Matches any argument, since only the captured function's JVM signature is checked against the renamed built-ins.
 */
class CacheKeyPredicate(private val key: SimpleFunctionDescriptor) : Lambda<Boolean>(1), (CallableMemberDescriptor) -> Boolean {
    override fun invoke(it: CallableMemberDescriptor): Boolean {
        // The input is ignored; the result depends only on the registry holding the computed key.
        return (SpecialGenericSignatures.Companion).getSIGNATURE_TO_JVM_REPRESENTATION_NAME().containsKey(MethodSignatureMappingKt.computeJvmSignature(key))
    }
}
