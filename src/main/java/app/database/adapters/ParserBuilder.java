/*
 * An OkHttp interceptor that passes each request on unchanged to the rest of the chain and returns
 * whatever response comes back.
 */
package app.database.adapters;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * A merged class; only its kind 0 is in the build: the third interceptor of the API client
 * (AppComponent.createRetrofit). What that role does to a call is not in the code, so it hands the
 * request on unchanged.
 */
public final class ParserBuilder implements Interceptor {
    public final int kind;

    public ParserBuilder(int kind) {
        this.kind = kind;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Every kind forwards the same request, and an IOException from later in the chain
        // propagates to the caller.
        return chain.proceed(chain.request());
    }
}
