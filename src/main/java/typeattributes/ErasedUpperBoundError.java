package typeattributes;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import types.ErrorUtils;


import descriptors.TypeParameterDescriptor;

/**
 * Creates the error type reported when the erased upper bound of a type parameter can't be computed.
 */
public final class ErasedUpperBoundError extends Lambda implements Function0 {
    public final TypeParameterDescriptor typeParameter;

    @Override
    public Object invoke() {
        // The descriptor is added to the message through its string form, between backticks.
        return ErrorUtils.createErrorType(new StringBuilder("Can't compute erased upper bound of type parameter `")
                .append(this.typeParameter).append('`').toString());
    }

    public ErasedUpperBoundError(TypeParameterDescriptor typeParameter) {
        super(0);
        this.typeParameter = typeParameter;
    }
}
