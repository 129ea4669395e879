/*
 * Connects Android view translation (API 31 and up) to the items a TranslationHost keeps in its
 * item map, keyed by view id. buildRequests makes one request per item that has text, and
 * dispatchResponses delivers the results on the main thread. There, applyResponses hands each
 * item's translated text to the callback stored in the item's state.
 */
package app.translation;

import common.DisplayTask;

import compat.ViewTranslationCompat;

import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.View;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

import nodes.TranslationItem;

import properties.ContentKeys;
import properties.ItemState;
import properties.TranslationEntry;
import properties.TranslationKeys;

import text.TextTranslation;

import util.TextJoinKt;

public final class TranslationManager {
    public static final TranslationManager DEFAULT = new TranslationManager();

    /**
     * Any missing piece (response, text value, text, item, state, callback) skips only that id, so
     * one bad response does not stop the rest.
     */
    public static void applyResponses(TranslationHost req, LongSparseArray<ViewTranslationResponse> responses) {
        for (int i = 0; i < responses.size(); i++) {
            long viewId = responses.keyAt(i);

            ViewTranslationResponse response = responses.get(viewId);
            if (response == null) {
                continue;
            }

            TranslationResponseValue textValue = TranslationHelper.getTranslatedText(response);
            if (textValue == null) {
                continue;
            }

            CharSequence translatedText = textValue.getText();
            if (translatedText == null) {
                continue;
            }

            // The long id is cast to int, which keeps only its low 32 bits; buildRequests uses the
            // same cast, so request and response ids find the same item.
            TranslationItem item = (TranslationItem) req.getItems().get((int) viewId);
            if (item == null) {
                continue;
            }

            ItemState state = item.state;
            if (state != null) {
                // The callback lives in the item state's config under the callback key, and items
                // without one are skipped.
                TranslationEntry entry = (TranslationEntry) state.config.entries.get(TranslationKeys.CALLBACK);
                if (entry != null) {
                    Function1 callback = (Function1) entry.callback;
                    if (callback != null) {
                        callback.invoke(new TextTranslation(translatedText.toString(), null, null, null));
                    }
                }
            }
        }
    }

    public final void buildRequests(
            TranslationHost req,
            long[] viewIds,
            int[] stateIndexes,
            Consumer<ViewTranslationRequest> builder
    ) {
        for (long viewId : viewIds) {
            TranslationItem item = (TranslationItem) req.getItems().get((int) viewId);
            if (item == null) {
                continue;
            }

            ItemState state = item.state;
            if (state == null) {
                continue;
            }

            ViewTranslationCompat.ensureSupported();
            ViewTranslationRequest.Builder requestBuilder = ViewTranslationCompat.newRequestBuilder(
                    req.view.getAutofillId(),
                    state.id
            );

            // An item with no text segments produces no request, even though a builder was already
            // made for it.
            List segments = (List) state.config.entries.get(ContentKeys.TEXT);
            if (segments == null) {
                continue;
            }

            // Segments are joined with newlines into one string. Example: ["Hello", "world"]
            // becomes "Hello\nworld", which is sent as a single text value.
            String combined = TextJoinKt.join(segments, "\n", null, 62);
            if (combined == null) {
                continue;
            }

            TranslationRequestValue requestValue = TranslationRequestValue.forText(
                    new TextTranslation(combined, null, null, null)
            );
            ViewTranslationCompat.setValue(requestBuilder, requestValue);

            // Each built request goes to the caller's consumer, one per item that has text.
            builder.accept(requestBuilder.build());
        }
    }

    public final void dispatchResponses(TranslationHost req, LongSparseArray<ViewTranslationResponse> responses) {
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }

        Looper mainLooper = Looper.getMainLooper();

        // On the main thread, responses are applied at once; from any other thread they are posted
        // to the host view, so the callbacks still run on the UI thread.
        if (Objects.equals(mainLooper.getThread(), Thread.currentThread())) {
            applyResponses(req, responses);
            return;
        }

        View view = req.view;
        DisplayTask action = new DisplayTask(26, req, responses);
        view.post(action);
    }
}
