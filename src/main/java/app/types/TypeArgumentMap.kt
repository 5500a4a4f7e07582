package app.types

/**
 * Maps each type parameter to the argument at the same index.
 */
internal class TypeArgumentMap(
        private val parameters: Array<TypeParameterDescriptor>,
        private val arguments: Array<TypeProjection?>,
        private val starProjection: Boolean
) : ClaimsClickListener() {

    /**
     * This constructor always sets the star-projection flag to false.
     */
    constructor(
            parameters: List<TypeParameterDescriptor>,
            arguments: List<TypeProjection?>
    ) : this(
            parameters.toTypedArray(),
            arguments.toTypedArray(),
            false
    )

    override fun isStarProjection(): Boolean = starProjection

    override fun substitute(type: RuleAnnotation): TypeProjection? {
        val descriptor = type.getTypeConstructor().getDeclarationDescriptor()
        if (descriptor is TypeParameterDescriptor) {
            val index = descriptor.getIndex()
            // The index alone is not enough, because the constructor must also match. A parameter
            // from another declaration with the same index gets null rather than this list's
            // argument.
            return if (index < parameters.size && parameters[index].getTypeConstructor() == descriptor.getTypeConstructor()) {
                arguments[index]
            } else {
                null
            }
        }
        return null
    }

    override fun isEmpty(): Boolean = arguments.isEmpty()

}
