/*
 * Supplies one of four values for the feedback screen, chosen by the kind given at construction:
 * the question text with the app name filled in, a hint that depends on the selected feeling, the
 * submit button text, or the library's brand color. Kinds 0 to 2 read strings from the view
 * model's strings data source; any other kind reads library information. Nothing is cached: the
 * view model is read on each invoke, so the hint follows later changes to selectedFeeling.
 */
package app.feedback;

import kotlin.Pair;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.LibraryInformation;

import app.library.support.ColorParser;
import app.library.support.StringFormatter;

import kotlin.jvm.functions.Function0;

import app.strings2.MasterKey;
import app.strings2.FeedbackStringKey;

import kotlin.jvm.internal.Intrinsics;

import app.library.LibraryInformationLoader;

import kotlin.collections.MapsKt;

public final class FeedbackContentProvider implements Function0 {
    public final int kind;
    public final FeedbackViewModel viewModel;

    public FeedbackContentProvider(FeedbackViewModel feedbackViewModel, int i) {
        this.kind = i;
        this.viewModel = feedbackViewModel;
    }

    @Override // functions.Provider
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FeedbackViewModel feedbackViewModel = this.viewModel;
                // Fills the "appName" placeholder of the question string with the value from the
                // app information provider, which must be a MasterKey for the cast to succeed.
                return StringFormatter.formatStringResource(feedbackViewModel.stringsDataSource, FeedbackStringKey.QUESTION.getKey(), MapsKt.hashMapOf(new Pair[]{new Pair("appName", ((MasterKey) feedbackViewModel.appInformationProvider).value)}));
            case 1:
                FeedbackViewModel feedbackViewModel2 = this.viewModel;
                // Only the exact id "suggest_for_purchase" selects the suggestion hint; any other
                // value, null included, gets the comment hint.
                return Intrinsics.areEqual(feedbackViewModel2.selectedFeeling, "suggest_for_purchase") ? feedbackViewModel2.stringsDataSource.getStringForKey(FeedbackStringKey.SUGGESTION_HINT.getKey()) : feedbackViewModel2.stringsDataSource.getStringForKey(FeedbackStringKey.COMMENT_HINT.getKey());
            case 2:
                return this.viewModel.stringsDataSource.getStringForKey(FeedbackStringKey.SUBMIT_BUTTON.getKey());
            default:
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.viewModel.libraryInformationProvider).getLibraryInformation();
                // A null at any step (library information, branding or primary color) falls
                // through to null, so callers must accept a missing color.
                if (libraryInformation != null) {
                    Branding branding = libraryInformation.getBranding();
                    String primaryBrandColor = branding != null ? branding.getPrimaryBrandColor() : null;
                    if (primaryBrandColor != null) {
                        return ColorParser.parseColor(primaryBrandColor);
                    }
                }
                return null;
        }
    }
}
