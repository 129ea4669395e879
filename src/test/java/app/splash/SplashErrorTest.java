/*
 * Checks the splash error types against a StringProvider that answers only getStringForKey, from a
 * fixed map, and returns null from every other method. AppDisabledError puts the library name into
 * its title template and offers the website action. ConsortiaRemovedError, given a null name,
 * leaves the name empty. MaintenanceError takes its message from the key of its LocalizableError,
 * has no title, and offers refresh.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.config.StringProvider;
import app.strings2.ErrorStringKey;
import app.strings2.LocalizableError;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** What each start error shows: library errors send to the website, server errors offer refresh. */
public class SplashErrorTest {
    /**
     * Map.get returns null for a key not listed here, so any other text the errors request comes
     * back as null.
     */
    private final Map<String, String> strings = Map.of(
            "errorTitleAppDisabled", "(libraryName) has no app", "visitWebsite", "Visit website",
            "noConnectionRefreshButtonTitle", "Refresh", "maintenanceError", "Down for maintenance");

    private final StringProvider provider = new StringProvider() {
        public String getStringForKey(String key) { return strings.get(key); }
        public String getAppName() { return null; }
        public String getDefaultLocaleString(String key) { return null; }
        public String getPluralString(HashMap map, int count) { return null; }
        public String getStringWithFallback(String key, String fallback) { return null; }
        public String getLoadingLabel() { return null; }
        public String getLibraryFullName() { return null; }
        public String getFormattedPluralString(HashMap map, float count) { return null; }
    };

    @Test
    public void libraryErrorsSendToTheWebsiteAndServerErrorsOfferRefresh() {
        SplashError disabled = new AppDisabledError("Riverside Library", "https://riverside.example");
        // "(libraryName)" in the template is replaced by the first constructor argument.
        assertEquals("Riverside Library has no app", disabled.getTitle(provider));
        assertEquals("Visit website", disabled.getActionText(provider));
        // Icons are compared as plain integers, which ties the assertion to the generated resource
        // ids.
        assertEquals(2131230954, disabled.getIconRes());
        // A null name becomes an empty string, so the title keeps the space that followed the
        // placeholder.
        assertEquals(" has no app", new ConsortiaRemovedError(null, null).getTitle(provider));

        SplashError maintenance = new MaintenanceError(new LocalizableError(ErrorStringKey.UNDER_MAINTENANCE_ERROR.getKey(), null, null));
        assertNull(maintenance.getTitle(provider));
        assertEquals("Down for maintenance", maintenance.getMessage(provider));
        // The refresh action reads the noConnectionRefreshButtonTitle key.
        assertEquals("Refresh", maintenance.getActionText(provider));
        assertEquals(2131230945, maintenance.getIconRes());
    }
}
