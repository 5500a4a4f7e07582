/*
 * Sends the payloads of one ActionRequest and reports the outcome as a DispatchResult.
 */
package com.soltefen.mobile.dispatch2;

import com.soltefen.mobile.capture.touch.BaseEvent;
import com.soltefen.mobile.dispatch.ActionRequest;

public interface Dispatcher<D extends BaseEvent> {

    DispatchResult dispatch(ActionRequest<D> action);
}
