/*
 * Supplies the member scope of a function-type class descriptor, whose declared functions are only
 * the invoke members made by FunctionInvokeDescriptor.Factory.
 */
package functiontypes

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

/**
 * Both constructor arguments go straight to GivenFunctionsMemberScope; container is the descriptor
 * later read back as containingClass.
 */
class FunctionClassTypeConstructor(storageManager: StorageManager, container: FunctionClassDescriptor) : GivenFunctionsMemberScope(storageManager, container) {
    override fun computeDeclaredFunctions(): List<FunctionDescriptor>
        {
            // containingClass must be a FunctionClassDescriptor or the cast throws; Function and
            // SuspendFunction get one invoke function, differing only by isSuspend, other kinds none.
            return when ((containingClass as FunctionClassDescriptor).functionTypeKind) {
                // The boolean passed to create is the suspend flag, false for a plain Function
                // class.
                FunctionTypeKind.Function.INSTANCE -> listOf((FunctionInvokeDescriptor.Factory).create(containingClass as FunctionClassDescriptor, false))
                FunctionTypeKind.SuspendFunction.INSTANCE -> listOf((FunctionInvokeDescriptor.Factory).create(containingClass as FunctionClassDescriptor, true))
                else -> listOf()
            }
        }
}
