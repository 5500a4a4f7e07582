/*
 * Reads a form id from an incoming JSON object and asks MedalliaDigital to show that form,
 * reporting the result to a new ShowFormCallback. The shared INSTANCE acts as a one-argument
 * Kotlin function that returns Unit.
 */
package app.analytics;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.medallia.digital.mobilesdk.MedalliaDigital;


import org.json.JSONObject;

import timber.log.Timber;

public final class ShowFormCommand extends Lambda implements Function1 {
    public static final ShowFormCommand INSTANCE = new ShowFormCommand();

    public ShowFormCommand() {
        super(1);
    }

    @Override
    public Object invoke(Object jsonObject) {
        try {
            JSONObject jsonObject1 = (JSONObject) jsonObject;
            Intrinsics.checkNotNullParameter(jsonObject1, "jsonObject");
            Timber.d("Init Medallia remote command showform invoke");
            // get throws JSONException when medallia_showform_id_android is absent, and
            // sneakyThrow rethrows it. A present value that is not a String, such as a number, is
            // skipped and no form is shown.
            Object formId = jsonObject1.get("medallia_showform_id_android");
            if (formId instanceof String) {
                String id = (String) formId;
                MedalliaDigital.showForm(id, new ShowFormCallback());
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
