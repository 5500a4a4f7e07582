/*
 * Substitutes type arguments for type parameters in Kotlin's reflection type model. For a type
 * whose descriptor is a type parameter, get returns the projection at that parameter's index, but
 * only if the parameter at that index has the same type constructor. Any other type gets null. The
 * list constructor sets starProjection to false, and that flag is returned as-is by
 * approximateContravariantCapturedTypes.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution

/**
 * Maps each type parameter to the argument at the same index.
 */
internal class TypeArgumentMap(
        private val parameters: Array<TypeParameterDescriptor>,
        private val arguments: Array<TypeProjection?>,
        private val starProjection: Boolean
) : TypeSubstitution() {

    constructor(
            parameters: List<TypeParameterDescriptor>,
            arguments: List<TypeProjection?>
    ) : this(
            parameters.toTypedArray(),
            arguments.toTypedArray(),
            false
    )

    override fun approximateContravariantCapturedTypes(): Boolean = starProjection

    override fun get(type: KotlinType): TypeProjection? {
        val descriptor = type.getConstructor().getDeclarationDescriptor()
        if (descriptor is TypeParameterDescriptor) {
            val index = descriptor.getIndex()
            // Example: a parameter with index 2 when only two parameters are stored returns null
            // instead of indexing out of range.
            return if (index < parameters.size && parameters[index].getTypeConstructor() == descriptor.getTypeConstructor()) {
                arguments[index]
            } else {
                null
            }
        }
        return null
    }

    /**
     * Emptiness depends only on the arguments array, not on the parameters array.
     */
    override fun isEmpty(): Boolean = arguments.isEmpty()

}
