package functions;

/** Combines the current values of four sources into the value of a mediator. */
public interface TransformFunction4<A, B, C, D, R> {
    R apply(A first, B second, C third, D fourth);
}
