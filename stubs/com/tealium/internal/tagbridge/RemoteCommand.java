// Stand-in for the Tealium library's remote command (com.tealium.internal.tagbridge.RemoteCommand):
// a command registered under an id, run with the request's JSON payload.
package com.tealium.internal.tagbridge;

import org.json.JSONObject;

public abstract class RemoteCommand {
    private final String commandName;

    public RemoteCommand(String commandName, String description) {
        this.commandName = commandName;
    }

    public String getCommandName() {
        return commandName;
    }

    protected abstract void onInvoke(Response response) throws Exception;

    /** One invocation of the command: the payload sent with it. */
    public static class Response {
        private final JSONObject requestPayload;

        public Response(JSONObject requestPayload) {
            this.requestPayload = requestPayload;
        }

        public JSONObject getRequestPayload() {
            return requestPayload;
        }
    }
}
