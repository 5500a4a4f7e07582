package app.analytics;

import runtime.Intrinsics;

import app.collect.CustomParametersTask;
import app.collect.ExecutorProvider;
import app.collect.SdkLogger;

import com.medallia.digital.mobilesdk.s_2;
import com.medallia.digital.mobilesdk.v0_2;

import functions.Function1;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import app.collections.Lambda;
import lang.Unit;
import logging.Logger2;

/**
 * Remote command handler that copies every key of the incoming JSON into custom parameters for the
 * Medallia SDK.
 */
public final class InterceptRemoteCommand extends Lambda implements Function1 {
    public static final InterceptRemoteCommand INSTANCE = new InterceptRemoteCommand();

    public InterceptRemoteCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object jsonObject) {
        try {
            JSONObject jsonObject1 = (JSONObject) jsonObject;
            Intrinsics.checkNotNullParameter(jsonObject1, "jsonObject");
            Logger2.tree.log("Init Medallia remote command intercept invoke");
            HashMap<String, Object> map = new HashMap<>();
            Iterator keys = jsonObject1.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                // JSONObject.get throws JSONException for a missing key; it is rethrown unchecked
                // through sneakyThrow.
                Object value = jsonObject1.get(key);
                Intrinsics.checkNotNullExpressionValue(key, "key");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                map.put(key, value);
            }

            String message;
            // A stopped SDK is checked before a disabled one, so a stopped SDK reports error 10035
            // even if it is also turned off. In both error cases the map is discarded.
            if (s_2.c()) {
                message = "(10035) SDK is stopped";
                SdkLogger.error(message);
            } else if (!s_2.b()) {
                s_2.a();
                v0_2 medallia = s_2.a;
                if (!medallia.b) {
                    // Parameters are applied on the SDK executor, not on the calling thread, and
                    // only when medallia.b is false.
                    ExecutorProvider.getInstance().executor.execute(new CustomParametersTask(medallia, map));
                }
            } else {
                message = "(10034) SDK functionality has been turned off";
                SdkLogger.error(message);
            }
            return Unit.INSTANCE;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
