/*
 * Computes, on each invoke, the erased upper bound of the stored type parameter by calling
 * UpperBoundEraser.eraseUpperBound. It passes along the attributes' upperBoundOfTypeParameter and
 * a new DefaultTypeComputer. That computer reads typeConstructor back from this instance to build
 * the fallback type, so the two classes share this object's state.
 */
package typeattributes;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeResolver;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;


import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

/**
 * Computes the erased upper bound of {@link #parameter}, with {@link DefaultTypeComputer} as the fallback.
 */
public final class TypeParameterErasure extends Lambda implements Function0 {

    public final TypeParameterDescriptor parameter;

    public final JavaTypeAttributes attributes;

    /**
     * This field is not read by invoke here; DefaultTypeComputer reads it when the fallback is
     * needed.
     */
    public final TypeConstructor typeConstructor;

    @Override
    public Object invoke() {

        TypeParameterDescriptor parameter = this.parameter;
        Intrinsics.checkExpressionValueIsNotNull(parameter, "parameter");
        // The fallback is passed as a function, so the default type is computed only if
        // eraseUpperBound calls it.
        return UpperBoundEraser.eraseUpperBound(parameter, this.attributes.upperBoundOfTypeParameter, new DefaultTypeComputer(this));

    }

    public TypeParameterErasure(
            TypeParameterDescriptor parameter,
            JavaTypeResolver erasureContext,
            JavaTypeAttributes attributes,
            TypeConstructor typeConstructor, boolean flag) {
        super(0);
        this.parameter = parameter;
        this.attributes = attributes;
        this.typeConstructor = typeConstructor;
    }
}
