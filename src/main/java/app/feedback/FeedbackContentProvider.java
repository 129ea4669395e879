package app.feedback;

import kotlin.Pair;

import collections.MapBuilder;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.LibraryInformation;

import app.library.support.ColorParser;
import app.library.support.StringFormatter;

import kotlin.jvm.functions.Function0;

import keys.AppInformation;
import app.strings2.FeedbackStringKey;

import kotlin.jvm.internal.Intrinsics;

import app.library.LibraryInformationLoader;

import support.StringLookup;

/**
 * Text and color values for the feedback screen, chosen by kind.
 */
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
                return StringFormatter.formatWithParams(feedbackViewModel.stringsDataSource, FeedbackStringKey.QUESTION.getKey(), MapBuilder.mapOf(new Pair[]{new Pair("appName", ((AppInformation) feedbackViewModel.appInformationProvider).value)}));
            case 1:
                FeedbackViewModel feedbackViewModel2 = this.viewModel;
                // The "suggest_for_purchase" feeling gets the suggestion hint. Every other choice,
                // including none, gets the comment hint.
                return Intrinsics.areEqual(feedbackViewModel2.selectedFeeling, "suggest_for_purchase") ? StringLookup.resolve(feedbackViewModel2.stringsDataSource, FeedbackStringKey.SUGGESTION_HINT) : StringLookup.resolve(feedbackViewModel2.stringsDataSource, FeedbackStringKey.COMMENT_HINT);
            case 2:
                return StringLookup.resolve(this.viewModel.stringsDataSource, FeedbackStringKey.SUBMIT_BUTTON);
            default:
                // Returns null when library information, branding or a primary color is missing.
                // Otherwise the parsed brand color is returned.
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.viewModel.libraryInformationProvider).getLibraryInformation();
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
