/*
 * Lets an RxJava FlowableSubscriber also answer a boolean matches test for each value.
 */
package app.store;

import io.reactivex.FlowableSubscriber;

public interface Filter2<T> extends FlowableSubscriber<T> {

    boolean matches(T value);
}
