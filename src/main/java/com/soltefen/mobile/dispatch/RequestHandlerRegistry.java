/*
 * A Dispatcher that also returns the handler registered for a given request type.
 */
package com.soltefen.mobile.dispatch;

import com.soltefen.mobile.dispatch2.BaseEventDispatcher;
import com.soltefen.mobile.dispatch2.Dispatcher;

public interface RequestHandlerRegistry extends Dispatcher {
    Dispatcher getHandler(int requestType);
    BaseEventDispatcher getTypedHandler(int requestType);
}
