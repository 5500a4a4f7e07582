/*
 * Copies every top-level key and value of an incoming JSON object into a map and passes that map
 * to MedalliaDigital as custom parameters. The shared INSTANCE acts as a one-argument Kotlin
 * function that returns Unit. Checked exceptions from the JSON reads escape unwrapped through
 * sneakyThrow.
 */
package app.analytics;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.medallia.digital.mobilesdk.MedalliaDigital;


import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

import timber.log.Timber;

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
            Timber.d("Init Medallia remote command intercept invoke");
            HashMap<String, Object> map = new HashMap<>();
            Iterator keys = jsonObject1.keys();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Keys come from the same object, so get finds each one. Nested objects, arrays
                // and JSONObject.NULL are passed along as they are, so {"a":1,"b":"x"} gives {a=1,
                // b=x}.
                Object value = jsonObject1.get(key);
                Intrinsics.checkNotNullExpressionValue(key, "key");
                Intrinsics.checkNotNullExpressionValue(value, "value");
                map.put(key, value);
            }

            MedalliaDigital.setCustomParameters(map);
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
