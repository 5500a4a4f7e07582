/*
 * Relays invocations of a Tealium remote command to the constructor's handler: onInvoke reads the
 * JSON request payload from the response and calls the handler once with it, with no further
 * processing.
 */
package app.analytics.bridge;

import kotlin.jvm.internal.Intrinsics;

import com.tealium.internal.tagbridge.RemoteCommand;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import kotlin.Unit;

public final class LinkCommand extends RemoteCommand {
    public final Function1<JSONObject, Unit> handler;

    public LinkCommand(Function1<? super JSONObject, Unit> function1) {
        super("glassbox_link", "glassbox link");
        this.handler = (Function1<JSONObject, Unit>) function1;
    }

    @Override // com.tealium.internal.tagbridge.RemoteCommand
    public void onInvoke(Response response) throws Exception {
        Intrinsics.checkNotNullParameter(response, "response");
        Function1<JSONObject, Unit> function1 = this.handler;
        JSONObject requestPayload = response.getRequestPayload();
        // A null payload ends the call with an exception, so the handler only sees non-null
        // objects.
        Intrinsics.checkNotNullExpressionValue(requestPayload, "response.requestPayload");
        function1.invoke(requestPayload);
    }
}
