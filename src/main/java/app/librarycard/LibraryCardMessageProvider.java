/*
 * Supplies, by a kind fixed at construction, one value for a library card view model: localized
 * strings for card removal, activation, adding, logout and the card limit, the multiple-accounts
 * flag, or the library branding. Each invoke looks the value up again from the owner's strings
 * source, feature flags or library information.
 */
package app.librarycard;

import app.strings2.LibraryCardText;
import app.strings2.ProfileStrings;
import app.config.FeatureFlag;
import app.library.LibraryInformationLoader;

import com.selsanex.core.datamodels.LibraryInformation;

import kotlin.jvm.functions.Function0;

public final class LibraryCardMessageProvider implements Function0 {
  public final int kind;
  public final LibraryCardViewModel owner;

  public LibraryCardMessageProvider(LibraryCardViewModel owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    LibraryCardViewModel libraryCardViewModel = this.owner;
    switch (this.kind) {
      case 0:
        return libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.REMOVE_CARD_SUCCESS_MESSAGE.getKey());
      case 1:
        return libraryCardViewModel.featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS);
      case 2:
        // The provider must be a LibraryInformationLoader or the cast fails; before library
        // information is loaded this yields null branding.
        LibraryInformation libraryInformation = ((LibraryInformationLoader) libraryCardViewModel.libraryInformationProvider).getLibraryInformation();
        if (libraryInformation != null) {
          return libraryInformation.getBranding();
        }
        return null;
      case 3:
        return libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.LIBRARY_CARD_FORCED_REMOVE_CARD.getKey());
      case 4:
        // With multiple accounts enabled the title is the plural card title, otherwise the
        // singular one.
        return libraryCardViewModel.featureFlagProvider.isEnabled(FeatureFlag.MULTIPLE_ACCOUNTS) ? libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.CARD_TITLE_PLURAL.getKey()) : libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.CARD_TITLE.getKey());
      case 5:
        return libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.ADD_CARD.getKey());
      case 6:
        return libraryCardViewModel.stringsDataSource.getStringForKey(ProfileStrings.PROFILE_LOGOUT.getKey());
      case 7:
        return libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.MAX_CARD_ADDED.getKey());
      case 8:
        return libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.CARD_ACTIVATED_SUCCESSFULLY.getKey());
      default:
        // Kind 9 and any other unlisted kind fall here and give the card-added success message.
        return libraryCardViewModel.stringsDataSource.getStringForKey(LibraryCardText.ADD_CARD_SUCCESS.getKey());
    }
  }
}
