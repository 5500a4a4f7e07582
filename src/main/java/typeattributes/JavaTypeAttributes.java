package typeattributes;


import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

/**
 * Immutable value of four fields. equals, hashCode and toString all cover the same four, so adding
 * a field means updating all three.
 */
public final class JavaTypeAttributes {

    public final TypeUsage howThisTypeIsUsed;

    /** The flexibility of the type. */
    public final Flexibility flexibility;

    public final boolean isForAnnotationParameter;

    /** The upper bound of the type parameter, if applicable. */
    public final TypeParameterDescriptor upperBoundOfTypeParameter;

    /**
     * Constructs attributes describing how a Java type is used.
     *
     * @param howThisTypeIsUsed the type usage context
     * @param flexibility the flexibility of the type
     * @param isForAnnotationParameter specifies whether the type is for an annotation parameter
     * @param upperBoundOfTypeParameter the upper bound of the type parameter, if applicable
     */
    public JavaTypeAttributes(
            TypeUsage howThisTypeIsUsed, Flexibility flexibility, boolean isForAnnotationParameter, TypeParameterDescriptor upperBoundOfTypeParameter) {

        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.upperBoundOfTypeParameter = upperBoundOfTypeParameter;

    }

    /**
     * Returns a copy of this instance with a modified flexibility.
     * <p>
     * The original instance remains unchanged.
     *
     * @param flexibility the new flexibility value
     * @return a new instance with the updated flexibility
     */
    public final JavaTypeAttributes withFlexibility(Flexibility flexibility) {

        // Only flexibility changes. Usage, the annotation flag and the upper bound are carried
        // over as they are.
        TypeUsage TypeUsage = this.howThisTypeIsUsed;

        boolean isForAnnotationParameter = this.isForAnnotationParameter;

        TypeParameterDescriptor typeParameterDescriptor = this.upperBoundOfTypeParameter;
        Intrinsics.checkParameterIsNotNull(TypeUsage, "howThisTypeIsUsed");
        return new JavaTypeAttributes(TypeUsage, flexibility, isForAnnotationParameter, typeParameterDescriptor);

    }


    /**
     * {@inheritDoc}
     * <p>
     * Two {@link JavaTypeAttributes} instances are considered equal if all their fields match.
     */
    @Override
    public boolean equals(Object o) {

        // The same instance is equal at once, without comparing fields.
        if (this != o) {

            if (o instanceof JavaTypeAttributes) {

                JavaTypeAttributes typeAttributes = (JavaTypeAttributes) o;

                // All four fields must match. Differing only in isForAnnotationParameter is enough
                // to make two instances unequal.
                if (Intrinsics.areEqual(this.howThisTypeIsUsed, typeAttributes.howThisTypeIsUsed) && Intrinsics.areEqual(this.flexibility, typeAttributes.flexibility) && this.isForAnnotationParameter == typeAttributes.isForAnnotationParameter && Intrinsics.areEqual(this.upperBoundOfTypeParameter, typeAttributes.upperBoundOfTypeParameter)) {

                    return true;

                }
            }

            return false;

        } else {

            return true;

        }
    }


    /**
     * {@inheritDoc}
     * <p>
     * Hash code is computed based on all fields.
     */
    @Override
    public int hashCode() {

        TypeUsage typeUsage = this.howThisTypeIsUsed;
        // Each field is added and the sum is multiplied by 31. With every field null and the flag
        // false, the result is 0.
        int value = ((typeUsage != null ? typeUsage.hashCode() : 0) + 0) * 31;

        Flexibility flexibility = this.flexibility;
        int i = (value + (flexibility != null ? flexibility.hashCode() : 0)) * 31;

        // The flag adds 1 when true and 0 when false, so true and false give different hashes.
        int b = this.isForAnnotationParameter ? 1 : 0;
        if (b != 0) b = 1;

        i = (i + b) * 31;

        TypeParameterDescriptor typeParameter = this.upperBoundOfTypeParameter;
        return (i + (typeParameter != null ? typeParameter.hashCode() : 0));

    }

    /**
     * {@inheritDoc}
     * <p>
     * String representation includes all field values.
     */
    @Override
    public String toString() {

        StringBuilder b = new StringBuilder("JavaTypeAttributes(howThisTypeIsUsed=");

        b.append(this.howThisTypeIsUsed);
        b.append(", flexibility=");
        b.append(this.flexibility);
        b.append(", isForAnnotationParameter=");
        b.append(this.isForAnnotationParameter);
        b.append(", upperBoundOfTypeParameter=");
        b.append(this.upperBoundOfTypeParameter);
        b.append(")");
        return b.toString();

    }


    /**
     * Default-arguments constructor: bits 2, 4 and 8 of {@code n} select the defaults for
     * flexibility, isForAnnotationParameter and upperBoundOfTypeParameter.
     */
    public JavaTypeAttributes(TypeUsage howThisTypeIsUsed, Flexibility flexibility, boolean isForAnnotationParameter, TypeParameterDescriptor upperBoundOfTypeParameter, int n) {

        // Each set bit replaces the passed argument with its default. For example, n = 10 (bits 2
        // and 8) gives INFLEXIBLE and a null upper bound, but keeps the passed annotation flag.
        Flexibility flexibility1 = (n & 2) != 0 ? Flexibility.INFLEXIBLE : flexibility;
        Intrinsics.checkParameterIsNotNull(flexibility1, "flexibility");
        if ((n & 4) != 0) {
            isForAnnotationParameter = false;
        }

        TypeParameterDescriptor upperBound = (n & 8) != 0 ? null : upperBoundOfTypeParameter;
        this.howThisTypeIsUsed = howThisTypeIsUsed;
        this.flexibility = flexibility1;
        this.isForAnnotationParameter = isForAnnotationParameter;
        this.upperBoundOfTypeParameter = upperBound;

    }
}
