/*
 * An RxJava Function whose behavior is chosen by an integer kind fixed at construction, working on
 * a ValueHolder shared with the caller. Kind 0 turns a Boolean signal into the source stored in
 * the holder, so a chain can switch to that source once the signal arrives. Every other kind reads
 * a Retrofit Response, records the download's file name in the holder and returns the body as one
 * Base64 string. The caller sees the name through the same holder after apply returns.
 */
package app.documents;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import android.util.Base64;

import app.model.ValueHolder;


import java.io.IOException;

import retrofit2.Response;



import okhttp3.ResponseBody;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public final class ResponseMapper implements Function {
    public final int kind;
    public final ValueHolder holder;

    public ResponseMapper(ValueHolder valueHolder, int i) {
        this.kind = i;
        this.holder = valueHolder;
    }

    // kind 0 returns the held source; other kinds take the file name from the
    // Content-Disposition header and return the body encoded as Base64
    @Override
    public final Object apply(Object obj) throws IOException {
        String str;
        switch (this.kind) {
            case 0:
                ValueHolder holder = this.holder;
                // The Boolean only has to be non-null; its value plays no part in the result.
                Boolean flag = (Boolean) obj;
                Intrinsics.checkNotNullParameter(holder, "$singleCartaCircolazione");
                Intrinsics.checkNotNullParameter(flag, "it");
                return (SingleSource) holder.value;
            case 1:
                final ValueHolder cachedResourceNameHolder = this.holder;
                Response response = (Response) obj;
                Intrinsics.checkNotNullParameter(cachedResourceNameHolder, "$filename");
                Intrinsics.checkNotNullParameter(response, "response");
                String string = response.raw().headers().get("Content-Disposition");
                // The header is split on filename= and the part after the first match is kept. For
                // attachment; filename="doc.pdf" that part is "doc.pdf" with its quotes, and the
                // trim below leaves doc.pdf. Any later parameters in the header stay attached.
                String resourceName = (string != null && string.contains("filename=") ? (String) StringsKt.split(string, new String[]{"filename="}, false, 0).get(1) : null);
                if (resourceName != null) {
                    str = StringsKt.trim(resourceName, '"');
                } else {
                    str = null;
                }
                // Without a usable header, the holder keeps its earlier value.
                cachedResourceNameHolder.value = str == null ? (String) cachedResourceNameHolder.value : str;
                Object body = response.body();
                // Retrofit leaves body() null for unsuccessful responses, so such a response
                // throws here instead of yielding a string.
                Intrinsics.checkNotNull(body);
                // bytes() reads the whole body into memory, and an IOException from it propagates
                // out of apply. Flag 2 is NO_WRAP, so the output has no line breaks.
                byte[] encoded = Base64.encode(((ResponseBody) body).bytes(), 2);
                Intrinsics.checkNotNullExpressionValue(encoded, "encode(response.body()!!.bytes(), Base64.NO_WRAP)");
                return new String(encoded, Charsets.UTF_8);
            default:
                // Repeats kind 1 step for step, so every kind other than 0 behaves the same.
                final ValueHolder cachedResourceNameHolder2 = this.holder;
                Response response2 = (Response) obj;
                Intrinsics.checkNotNullParameter(cachedResourceNameHolder2, "$filename");
                Intrinsics.checkNotNullParameter(response2, "response");
                String string2 = response2.raw().headers().get("Content-Disposition");
                String resourceName2 = (string2 != null && string2.contains("filename=") ? (String) StringsKt.split(string2, new String[]{"filename="}, false, 0).get(1) : null);
                if (resourceName2 != null) {
                    str = StringsKt.trim(resourceName2, '"');
                } else {
                    str = null;
                }
                cachedResourceNameHolder2.value = str == null ? (String) cachedResourceNameHolder2.value : str;
                Object body2 = response2.body();
                Intrinsics.checkNotNull(body2);
                byte[] encoded2 = Base64.encode(((ResponseBody) body2).bytes(), 2);
                Intrinsics.checkNotNullExpressionValue(encoded2, "encode(response.body()!!.bytes(), Base64.NO_WRAP)");
                return new String(encoded2, Charsets.UTF_8);
        }
    }
}
