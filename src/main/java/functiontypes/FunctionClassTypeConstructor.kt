package functiontypes

import descriptors.FunctionDescriptor
import storage.StorageManager
import types.AbstractClassDescriptor

class FunctionClassTypeConstructor(storageManager: StorageManager, container: FunctionClassDescriptor) : AbstractClassDescriptor(storageManager, container) {
    override val supertypes: List<FunctionDescriptor>
        get() {
            // containingClass must be a FunctionClassDescriptor or the cast throws; Function and
            // KFunction get one supertype, differing only by isKFunction, other kinds none.
            return when ((containingClass as FunctionClassDescriptor).kind) {
                FunctionClassDescriptor.Kind.Function -> listOf(BusinessRegistrationFragment.getSupertypes(containingClass as FunctionClassDescriptor, isKFunction = false))
                FunctionClassDescriptor.Kind.KFunction -> listOf(BusinessRegistrationFragment.getSupertypes(containingClass as FunctionClassDescriptor, isKFunction = true))
                else -> listOf()
            }
        }
}
