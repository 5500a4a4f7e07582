package app.analytics;

import runtime.Intrinsics;

import app.collect.Result;
import app.collect.SdkLogger;

import com.medallia.digital.mobilesdk.n1_2;
import com.medallia.digital.mobilesdk.o0_2;
import com.medallia.digital.mobilesdk.r4_2;
import com.medallia.digital.mobilesdk.s_2;
import com.medallia.digital.mobilesdk.u0_2;
import com.medallia.digital.mobilesdk.v0_2;

import functions.Function1;

import java.util.Objects;

import org.json.JSONObject;

import app.collections.Lambda;
import lang.Unit;
import logging.Logger2;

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
            Logger2.tree.log("Init Medallia remote command showform invoke");
            Object formId = jsonObject1.get("medallia_showform_id_android");
            if (formId instanceof String) {
                String id = (String) formId;
                ShowFormCallback callback = new ShowFormCallback();
                SdkLogger.info("Show form was called");
                Result error;
                // The same stopped-before-disabled order as the intercept command, with Result
                // codes 17 and 16.
                if (s_2.c()) {
                    error = new Result(17);
                    SdkLogger.error(error.getMessage());
                    callback.onError(error);
                } else if (s_2.b()) {
                    error = new Result(16);
                    SdkLogger.error(error.getMessage());
                    callback.onError(error);
                } else {
                    v0_2 medallia = s_2.a;
                    if (medallia != null) {
                        if (medallia.b) {
                            medallia.b(new Result(12), callback);
                        } else {
                            n1_2 formHandler = medallia.g;
                            Objects.requireNonNull(formHandler);
                            o0_2 tracker = o0_2.g();
                            u0_2.c_2 showForm = u0_2.c_2.showForm;
                            tracker.c0.d(showForm);
                            r4_2 dialogController = r4_2.e();
                            // A dialog already on screen is dismissed and its pending message 1 is
                            // cleared, so the new form does not overlap it.
                            if (dialogController.c0 != null) {
                                dialogController.c();
                                SdkLogger.info("Dismiss dialog after refresh session");
                                dialogController.f0.removeMessages(1);
                            }
                            formHandler.d(false, 1, id, callback);
                        }
                    } else {
                        // A null SDK instance is reported as Result 12, the same code passed when
                        // medallia.b is set.
                        error = new Result(12);
                        SdkLogger.error(error.getMessage());
                        callback.onError(error);
                    }
                }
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
