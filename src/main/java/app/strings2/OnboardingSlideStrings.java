/*
 * Maps three onboarding slides to localization keys returned by getKey; each key is the prefix
 * onboardingSlide followed by a suffix naming the slide.
 */
package app.strings2;

import kotlin.enums.EnumEntries;

public enum OnboardingSlideStrings {
    ONBOARDING_LOCATIONS("onboardingSlidePreferredLocations"),
    ONBOARDING_SHELVES("onboardingSlideShelves"),
    ONBOARDING_UGC("onboardingSlideUGC");

    private static final EnumEntries entries;
    private final String key;
    
    private OnboardingSlideStrings(final String key) {
        this.key = key;
    }
    
    public final String getKey() {
        return this.key;
    }
    
    static {
        entries = kotlin.enums.EnumEntriesKt.enumEntries(values());
    }
}
