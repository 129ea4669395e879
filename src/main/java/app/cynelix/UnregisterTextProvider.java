/*
 * Supplies the texts and the flag shown on the unregister-account screen, reading each from
 * LibraryCardsViewModel on every call. It covers the profile label and name, a first-letter
 * initial, strings looked up by key, the message with the library name, the confirmation dialog
 * and the multiple-accounts feature flag. A null label or name gives an empty string.
 */
package app.cynelix;

import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;


import app.config.FeatureFlag;

import kotlin.Pair;

import app.dialog.DialogMessage;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.strings2.ProfileStrings;
import app.strings2.UnregisterStrings;

import app.library.support.StringFormatter;

public final class UnregisterTextProvider implements Function0 {
    public final int tag;
    public final LibraryCardsViewModel viewModel;

    public UnregisterTextProvider(LibraryCardsViewModel viewModel, int tag) {
        this.tag = tag;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (tag) {
            case 0: {
                String label = this.viewModel.profile.getLabel();
                return label == null ? "" : label;
            }
            case 1: {
                String titleKey = UnregisterStrings.CONFIRMATION_TITLE.getKey();
                LibraryCardsViewModel cardsViewModel = this.viewModel;
                String title = cardsViewModel.getStringForKey(titleKey);
                String message = cardsViewModel.getStringForKey(UnregisterStrings.CONFIRMATION_MESSAGE.getKey());
                String buttonText = cardsViewModel.getStringForKey(UnregisterStrings.CONFIRM_BUTTON.getKey());
                String cancelText = cardsViewModel.getStringForKey(ProfileStrings.CANCEL.getKey());
                Integer valueOf = 1;
                // Builds the confirmation dialog from four looked-up strings (title, message,
                // confirm button and the profile cancel text), with a fixed 1 as its last
                // argument.
                return new DialogMessage(title, message, buttonText, cancelText, valueOf);
            }
            case 2: {
                String key = UnregisterStrings.TITLE.getKey();
                return this.viewModel.getStringForKey(key);
            }
            case 3: {
                String key = UnregisterStrings.QUESTION.getKey();
                return this.viewModel.getStringForKey(key);
            }
            case 4: {
                String key = UnregisterStrings.MESSAGE.getKey();
                Pair[] replacements = new Pair[1];
                LibraryCardsViewModel cardsViewModel = this.viewModel;
                String libraryName = cardsViewModel.libraryDataSource.getLibraryFullName();
                replacements[0] = new Pair("libraryName", libraryName);
                // The MESSAGE string is formatted with libraryName replaced by the library's full
                // name from libraryDataSource.
                return StringFormatter.format(
                        cardsViewModel, key, MapsKt.hashMapOf(replacements));
            }
            case 5: {
                String key = UnregisterStrings.BUTTON_TEXT.getKey();
                return this.viewModel.getStringForKey(key);
            }
            case 6: {
                String key = ProfileStrings.PRIVACY.getKey();
                return this.viewModel.getStringForKey(key);
            }
            case 7:
                // Returns a Boolean rather than a string: whether MULTIPLE_ACCOUNTS is enabled.
                return this.viewModel.featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS);
            case 8: {
                String name = this.viewModel.profile.getName();
                // Upper-case first letter of the name, a blank when the name is missing
                String str = String.valueOf((name == null || name.isEmpty() ? " " : name).charAt(0)).toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(str, "toUpperCase(...)");
                return str;
            }
            default: {
                String name = this.viewModel.profile.getName();
                return name == null ? "" : name;
            }
        }
    }
}
