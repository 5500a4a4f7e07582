package typeattributes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind;
import kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils;


import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor;

/**
 * Creates the error type reported when the erased upper bound of a type parameter can't be computed.
 */
public final class ErasedUpperBoundError extends Lambda implements Function0 {
    public final TypeParameterDescriptor typeParameter;

    @Override
    public Object invoke() {
        // The descriptor is added to the message through its string form, between backticks.
        return ErrorUtils.createErrorType(ErrorTypeKind.CANNOT_COMPUTE_ERASED_BOUND, new StringBuilder("`")
                .append(this.typeParameter).append('`').toString());
    }

    public ErasedUpperBoundError(TypeParameterDescriptor typeParameter) {
        super(0);
        this.typeParameter = typeParameter;
    }
}
