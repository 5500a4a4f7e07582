package typeattributes;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaWildcardType;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaType;

/**
 * Checks whether a type is a {@link JavaWildcardType} that has a bound which is not an extends bound.
 */

public final class NotNullableSimpleTypeChecker extends Lambda implements Function1 {

    public static final NotNullableSimpleTypeChecker INSTANCE = new NotNullableSimpleTypeChecker();

    /**
     * Returns false for anything that is not a JavaWildcardType. For one that is, it needs a bound
     * that is not an extends bound.
     */
    public final boolean isDeclaredNonNullable(JavaType type) {

        JavaWildcardType simpleTypeMarker = (JavaWildcardType) (!(type instanceof JavaWildcardType) ? null : type);
        return simpleTypeMarker != null ? simpleTypeMarker.getBound() != null && !simpleTypeMarker.isExtends() : false;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JavaType fails the cast with a ClassCastException.
        return isDeclaredNonNullable((JavaType)o);
    }

    public NotNullableSimpleTypeChecker() {
        super(1);
    }
}
