package functions;

/** Combines the current values of two sources into the value of a mediator. */
public interface TransformFunction2<A, B, R> {
    R apply(A first, B second);
}
