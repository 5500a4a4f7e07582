package app.http;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds a header to every request for each entry of the map, the value asked of its provider at
 * each request; a provider that gives null adds nothing.
 */
public final class HeadersInterceptor implements Interceptor {
    public final Map<String, ? extends Function0<?>> headers;

    public HeadersInterceptor() {
        this(Collections.emptyMap());
    }

    public HeadersInterceptor(Map<String, ? extends Function0<?>> headers) {
        this.headers = headers;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, ? extends Function0<?>> header : headers.entrySet()) {
            Object value = header.getValue().invoke();
            if (value != null) {
                builder.header(header.getKey(), value.toString());
            }
        }
        return chain.proceed(builder.build());
    }
}
