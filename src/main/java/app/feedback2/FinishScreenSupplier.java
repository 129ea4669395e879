/*
 * A zero-argument function whose variant picks what it yields. Variants 0, 1 and 2 look up the
 * finish title, the finish subtitle and the shared done label through the holder's string
 * resolver. Any other value returns the library's primary brand colour passed through ColorParser,
 * or null.
 */
package app.feedback2;

import kotlin.jvm.functions.Function0;

import app.strings2.CommonStringKey;
import app.strings2.FeedbackStringKey;

import app.library.LibraryInformationLoader;
import app.library.support.ColorParser;

import com.selsanex.core.datamodels.Branding;
import com.selsanex.core.datamodels.LibraryInformation;


public final class FinishScreenSupplier implements Function0 {
    public final int variant;
    public final AnalyticsController holder;

    public FinishScreenSupplier(AnalyticsController analyticsHandler, int variant) {
        this.variant = variant;
        this.holder = analyticsHandler;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                return this.holder.stringResolver.getStringForKey(FeedbackStringKey.FINISH_TITLE.getKey());
            case 1:
                return this.holder.stringResolver.getStringForKey(FeedbackStringKey.FINISH_SUBTITLE.getKey());
            case 2:
                return this.holder.stringResolver.getStringForKey(CommonStringKey.DONE.getKey());
            default:
                // The loader is cast to LibraryInformationLoader, so a holder with another loader
                // type throws ClassCastException here.
                LibraryInformation libraryInformation = ((LibraryInformationLoader) this.holder.informationLoader).getLibraryInformation();
                Branding branding;
                // Null library information, null branding or a null colour string all end at null
                // without reaching the parser.
                String primaryBrandColor = (libraryInformation == null || (branding = libraryInformation.getBranding()) == null) ? null : branding.getPrimaryBrandColor();
                if (primaryBrandColor != null) {
                    return ColorParser.parseColor(primaryBrandColor);
                }
                return null;
        }
    }
}
