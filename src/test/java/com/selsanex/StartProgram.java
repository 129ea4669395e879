/*
 * Drives the app's real start under Robolectric with native graphics, so the decor view can be
 * drawn into a bitmap. It points the API at a local StandInServer and, for one route, signs in
 * through the app's own services. It then keeps launching whatever activity was started last until
 * the chain goes quiet. Finally it reports the screen it reached on standard output and as a PNG
 * file. The server is started first and stopped last, and every step between depends on it.
 */
package com.selsanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.delegate.AppComponent;
import com.selsanex.network.apicalls.login.NavigationTransition;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import standin.SoftwareKeyStore;
import standin.StandInServer;

/**
 * The program's start on its host (README, "Starting the program"), not a test: it starts the
 * stand-in server, launches the manifest's launcher activity, follows the activities the app
 * starts until none has come for three seconds, prints the visible texts of the screen it reached
 * and writes its screenshot to target/start.png. {@code -Dstart.route=main} or {@code maintenance}
 * starts with what a log-in stores (the stand-in's patron Ada Reader) or with the server down for
 * maintenance.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        StandInServer server = new StandInServer(Paths.get("stubs/server/data.json"));
        // The address returned by start goes into library.api.url before any app code issues a
        // request.
        System.setProperty("library.api.url", server.start(0));
        // Installed before any sign-in or activity launch, so everything after it finds it in
        // place.
        SoftwareKeyStore.install();
        Application app = RuntimeEnvironment.getApplication();
        // -Dstart.route=main: a stored session (the stand-in's patron Ada Reader) opens the main screen;
        // -Dstart.route=maintenance: the server answers 503 and the start shows its error state.
        String route = System.getProperty("start.route", "onboarding");
        if (route.equals("main")) {
            // What a log-in leaves (card and PIN, ids, name, the card's row): the library is loaded
            // and the patron signs in through the app's own log-in (AccountSessionManager.switchCard).
            AppComponent graph = (AppComponent) ((GeneratedComponentManagerHolder) app).generatedComponent();
            // Suspend functions are called from Java by passing runBlocking's continuation as
            // their last argument. runBlocking waits for each to finish, so the library is loaded
            // before switchCard runs.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) -> graph.createLibraryInfoService().loadLibraryInformation(next));
            Object outcome = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, next) ->
                    graph.userSessionManager.get().switchCard("21000000000011", "1234", NavigationTransition.FROM_LOGIN, next));
            // Only the class name of the outcome is printed, which shows which kind of result
            // switchCard returned.
            System.out.println("Signed in: " + outcome.getClass().getSimpleName());
        }
        // Set after the optional sign-in, so the flag affects only the requests made by the
        // launched activities.
        server.maintenance = route.equals("maintenance");
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = null;
        // quietSince is reset each time an activity is built, so the loop ends once 3000 ms pass
        // with no new start.
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() - quietSince < 3000) {
            if (intent != null) {
                // The started intent names its activity class as a string; this unchecked cast is
                // why the method suppresses that warning.
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                screen = Robolectric.buildActivity(type, intent).setup().get();
                quietSince = System.currentTimeMillis();
            }
            // Idling the main looper runs posted work that may start the next activity;
            // getNextStartedActivity then returns that intent and removes it.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            intent = shadowOf(app).getNextStartedActivity();
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getName());
        printTexts(root);
        // The bitmap takes the decor view's laid-out size, and draw paints the whole hierarchy
        // into it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        server.stop();
    }

    /**
     * Prints the text of each non-empty TextView with a two-space indent, depth-first; a view that
     * isn't shown is skipped together with its whole subtree.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
