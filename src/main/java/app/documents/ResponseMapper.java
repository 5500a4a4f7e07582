package app.documents;

import a6.Intrinsics;

import android.util.Base64;

import app.model.ValueHolder;

import app.observer.ThrowingFunction;

import java.io.IOException;

import km.Response;

import ql.Charsets;
import ql.StringExtensions;

import tc.u_2;

import wl.ResponseBody;

/**
 * Kind 0 passes the held value through. Kinds 1 and the default behave the same: they take the
 * file name from the response and return the body as Base64.
 */
public final class ResponseMapper implements ThrowingFunction {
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
                Boolean flag = (Boolean) obj;
                Intrinsics.e(holder, "$singleCartaCircolazione");
                Intrinsics.e(flag, "it");
                // The Boolean input is only checked for null. The held value is returned, so its
                // contents decide the result.
                return (u_2) holder.value;
            case 1:
                final ValueHolder cachedResourceNameHolder = this.holder;
                Response response = (Response) obj;
                Intrinsics.e(cachedResourceNameHolder, "$filename");
                Intrinsics.e(response, "response");
                String string = response.a.h0.c("Content-Disposition");
                // Takes the text after the first filename= in the header. With no header,
                // resourceName stays null.
                String resourceName = (string != null ? (String) StringExtensions.split(string, new String[]{"filename="}, false, 0, 6).get(1) : null);
                if (resourceName != null) {
                    // Removes the quotes around the name, so "a.pdf" in quotes becomes a.pdf.
                    str = StringExtensions.trim(resourceName, '"');
                } else {
                    str = null;
                }
                // When the header gives no name, the value already held is kept, so the name given
                // by the caller survives.
                cachedResourceNameHolder.value = str == null ? (String) cachedResourceNameHolder.value : str;
                Object body = response.b;
                // A null body stops the call here with an exception, so no empty payload is
                // encoded.
                Intrinsics.c(body);
                // With NO_WRAP the output has no line breaks, so 3 bytes become exactly 4
                // characters.
                byte[] encoded = Base64.encode(((ResponseBody) body).a(), 2);
                Intrinsics.d(encoded, "encode(response.body()!!.bytes(), Base64.NO_WRAP)");
                return new String(encoded, Charsets.a);
            default:
                final ValueHolder cachedResourceNameHolder2 = this.holder;
                Response response2 = (Response) obj;
                Intrinsics.e(cachedResourceNameHolder2, "$filename");
                Intrinsics.e(response2, "response");
                String string2 = response2.a.h0.c("Content-Disposition");
                String resourceName2 = (string2 != null ? (String) StringExtensions.split(string2, new String[]{"filename="}, false, 0, 6).get(1) : null);
                if (resourceName2 != null) {
                    str = StringExtensions.trim(resourceName2, '"');
                } else {
                    str = null;
                }
                cachedResourceNameHolder2.value = str == null ? (String) cachedResourceNameHolder2.value : str;
                Object body2 = response2.b;
                Intrinsics.c(body2);
                byte[] encoded2 = Base64.encode(((ResponseBody) body2).a(), 2);
                Intrinsics.d(encoded2, "encode(response.body()!!.bytes(), Base64.NO_WRAP)");
                return new String(encoded2, Charsets.a);
        }
    }
}
