/*
 * Produces an error type of kind UNRESOLVED_JAVA_CLASS for a Java class that could not be
 * resolved. The class's name becomes the error's message, and a new error type is built on every
 * invoke.
 */
package typeattributes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;


import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

/**
 * Returns an error simple type when the referenced class cannot be resolved.
 */
public final class UnresolvedJavaClassType extends Lambda<SimpleType> implements Function0<SimpleType> {

    public final JavaClass variable;

    @Override
    public final SimpleType invoke() {
        // The name is turned into text through StringBuilder.append, which calls its toString.
        return ErrorUtils.createErrorType(ErrorTypeKind.UNRESOLVED_JAVA_CLASS,
                new StringBuilder().append(variable.getName()).toString());
    }

    public UnresolvedJavaClassType(JavaClass variable) {
        super(0);
        this.variable = variable;
    }
}
