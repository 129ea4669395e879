/*
 * The entry point for filling the application object's injected fields from the app component.
 */
package app.entrypoints;

import com.selsanex.BiblioApplication;

/** The application's injector (Hilt's BiblioApplication_GeneratedInjector); AppComponent is it. */
public interface Injector {
    void injectBiblioApplication(BiblioApplication application);
}
