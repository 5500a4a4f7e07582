/*
 * Supplies the fallback type used by a TypeParameterErasure. On each invoke it reads the erasure's
 * type constructor, takes the classifier that constructor declares, gets its default type, and
 * replaces every type argument with a star projection.
 */
package typeattributes;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt;


import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;

/**
 * Computes the fallback type used by {@link TypeParameterErasure}: the default type of the
 * declaration descriptor of its type constructor.
 */
public final class DefaultTypeComputer extends Lambda implements Function0 {

    public final TypeParameterErasure erasure;

    @Override
    public Object invoke() {

        ClassifierDescriptor constructor = this.erasure.typeConstructor.getDeclarationDescriptor();
        // A constructor with no declaration descriptor throws a NullPointerException instead of
        // producing a type.
        if (constructor == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        Intrinsics.checkExpressionValueIsNotNull(constructor, "constructor.declarationDescriptor!!");
        SimpleType rv = constructor.getDefaultType();
        Intrinsics.checkExpressionValueIsNotNull(rv, "constructor.declarationDescriptor!!.defaultType");
        // For example, a default type such as List<E> is returned as List<*>.
        return TypeUtilsKt.replaceArgumentsWithStarProjections(rv);

    }

    public DefaultTypeComputer(TypeParameterErasure erasure) {
        super(0);
        this.erasure = erasure;
    }
}
