/*
 * A plain holder for the Context passed in at construction, exposed as a public final field.
 */
package app.appcontext;

import android.content.Context;

/**
 * The object graph's module that hands out the application context (AppComponent's contextModule);
 * BiblioApplication's Hilt base passes itself.
 */
public final class ContextModule {
    public final Context applicationContext;

    public ContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
