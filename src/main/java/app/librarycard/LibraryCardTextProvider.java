/*
 * Supplies, by a kind fixed at construction, each text, format or lookup a single library card
 * item needs: labels, accessibility text, barcode data, the expiry line, dialog text, consortium
 * membership and branding. Most kinds read a string from the owner by key; the rest derive values
 * from the owner's card, shared preferences, locale or library information. Values are computed on
 * each invoke, and the expiry line reads the owner's expirationPrefix and expiryDateFormat values
 * rather than building them itself.
 */
package app.librarycard;

import app.strings2.CommonStringKey;
import app.strings2.LibraryCardText;
import app.strings2.ProfileStrings;
import app.dialog.DialogMessage;
import app.library.LibraryInformationLoader;
import app.library.support.DateFormats;
import app.library.support.HtmlUtils;
import app.library.support.LibraryCardKt;
import app.library.support.StringFormatter;

import com.selsanex.core.datamodels.Consortium;
import com.selsanex.core.datamodels.ConsortiumMember;
import com.selsanex.core.datamodels.LibraryCardBarcodeFormat;
import com.selsanex.core.datamodels.LibraryInformation;
import com.selsanex.core.datamodels.ParentLibraryInformation;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class LibraryCardTextProvider implements Function0 {

  public final int kind;
  public final LibraryCardViewModel2 owner;

  public LibraryCardTextProvider(LibraryCardViewModel2 owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        // Kind 0 asks the strings source directly for the library's full name rather than a keyed
        // string.
        return this.owner.stringsDataSource.getLibraryFullName();
      case 1:
        return this.owner.getStringForKey(LibraryCardText.MORE_OPTION.getKey());
      case 2:
        return this.owner.getStringForKey(LibraryCardText.USE_CARD.getKey());
      case 3:
        LibraryCardViewModel2 itemViewModel = this.owner;
        // Passes the key's template with a map of name, count, position and state; state is the
        // active label for the default card and the inactive one otherwise. For example the second
        // of three cards, not default, gets position 2, count 3 and the inactive label.
        return StringFormatter.format(
            itemViewModel,
            LibraryCardText.LIBRARY_CARD_STATE_ACCESSIBILITY_TEXT.getKey(),
            kotlin.collections.MapsKt.hashMapOf(
                new Pair[] {
                  new Pair("name", itemViewModel.getLibraryCard().fullName),
                  new Pair("count", String.valueOf(itemViewModel.totalCards)),
                  new Pair("position", String.valueOf(itemViewModel.currentIndex)),
                  new Pair(
                      "state",
                      itemViewModel.getLibraryCard().isDefault
                          ? itemViewModel.getStringForKey(
                              LibraryCardText.LIBRARY_CARD_ACTIVE_STATE.getKey())
                          : itemViewModel.getStringForKey(
                              LibraryCardText.LIBRARY_CARD_INACTIVE_STATE.getKey())),
                }));
      case 4:
        return this.owner.getStringForKey(LibraryCardText.BARCODE_SCAN.getKey());
      case 5:
        return this.owner.getStringForKey(LibraryCardText.IN_USE_CARD.getKey());
      case 6:
        // The root locale keeps upper-casing independent of the device language, so letters such
        // as i are not changed by rules like Turkish ones.
        String upperCase =
            this.owner
                .getStringForKey(LibraryCardText.ACTIVE_USER_CARD_LABEL.getKey())
                .toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        return upperCase;
      case 7:
        return this.owner.getStringForKey(LibraryCardText.REMOVE_CARD.getKey());
      case 8:
        return this.owner.getStringForKey(LibraryCardText.REMOVE_ACTIVATED_CARD.getKey());
      case 9:
        // Missing library information or a missing barcode format gives null rather than a default
        // format.
        LibraryInformation libraryInformation =
            ((LibraryInformationLoader) this.owner.libraryInformationProvider).getLibraryInformation();
        LibraryCardBarcodeFormat libraryCardBarcodeFormat =
            libraryInformation != null ? libraryInformation.getLibraryCardBarcodeFormat() : null;
        if (libraryCardBarcodeFormat != null) {
          return LibraryCardKt.toBarcodeFormat(libraryCardBarcodeFormat);
        }
        return null;
      case 10:
        return this.owner.getLibraryCard().barcode;
      case 11:
        // Splits the barcode into one-character pieces joined by commas, so 1234 becomes 1,2,3,4,
        // and the limit of -1 puts no cap on the pieces; listOfNotNull drops a null title before
        // HtmlUtils.join.
        return HtmlUtils.join(
            kotlin.collections.CollectionsKt.listOfNotNull(
                new String[] {
                  this.owner.getStringForKey(LibraryCardText.BARCODE_NUMBER_TITLE.getKey()),
                  kotlin.collections.CollectionsKt.joinToString(
                      kotlin.text.StringsKt.chunked(this.owner.getLibraryCard().barcode, 1), ",", "", "", -1, "...", null)
                }));
      case 12:
        return this.owner.stringsDataSource.getStringForKey(
            CommonStringKey.NAVIGATE_CLOSE.getKey());
      case 13:
        // The remove dialog takes title, message, confirm and cancel labels in that order.
        return new DialogMessage(
            this.owner.getStringForKey(LibraryCardText.REMOVE_CARD_TITLE.getKey()),
            this.owner.getStringForKey(LibraryCardText.REMOVE_CARD_MESSAGE.getKey()),
            this.owner.getStringForKey(CommonStringKey.CONFIRM.getKey()),
            this.owner.getStringForKey(ProfileStrings.CANCEL.getKey()),
            16);
      case 14:
        return this.owner.getLibraryCard().fullName;
      case 15:
        return HtmlUtils.join(
            kotlin.collections.CollectionsKt.listOfNotNull(
                new String[] {
                  this.owner.getStringForKey(LibraryCardText.LIBRARY_CARD_USERNAME.getKey()),
                  this.owner.getLibraryCard().fullName
                }));
      case 16:
        Date date = this.owner.getLibraryCard().expiryDate;
        // No expiry date gives an empty string, so the expiry line is left blank.
        if (date == null) {
          return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.get(2);
        // Calendar field 1 is YEAR, read in the device's default time zone.
        int year = calendar.get(1);
        // Dates around the epoch stand for a missing expiry date.
        if (year == 1969 || year == 1970) {
          return "";
        }
        String prefix = (String) this.owner.expirationPrefix.getValue();
        String format = ((SimpleDateFormat) this.owner.expiryDateFormat.getValue()).format(date);
        // Joins the prefix and the formatted date with a colon and a space.
        return prefix + ": " + format;
      case 17:
        ParentLibraryInformation parentInformation =
            this.owner.sharedPreferenceStorage.getParentConsortiumInformation();
        if (parentInformation != null) {
          Boolean isConsortium = parentInformation.isConsortium();
          Boolean bool = Boolean.TRUE;
          // Only an explicit TRUE counts; a null isConsortium or no parent information means not a
          // consortium.
          boolean isConsortiumLibrary = Intrinsics.areEqual(isConsortium, bool);
          return isConsortiumLibrary;
        }
        return false;
      case 18:
        LibraryCardViewModel2 cardOwner = this.owner;
        ParentLibraryInformation parentLibrary =
            cardOwner.sharedPreferenceStorage.getParentConsortiumInformation();
        Consortium consortium = parentLibrary != null ? parentLibrary.getConsortium() : null;
        if (consortium != null) {
          List list = consortium.getList();
          if (list == null) {
            return null;
          }
          Iterator iterator = list.iterator();
          while (true) {
            if (iterator.hasNext()) {
              Object next = iterator.next();
              // Returns the first member whose subdomain equals the card's home library subdomain;
              // no consortium, no member list or no match gives null.
              if (Intrinsics.areEqual(((ConsortiumMember) next).getSubdomain(), cardOwner.getLibraryCard().homeLibrarySubdomain)) {
                return (ConsortiumMember) next;
              }
            } else {
              return null;
            }
          }
        } else {
          return null;
        }
      case 19:
        Locale locale = this.owner.localeProvider.getLocale();
        if (locale == null) {
          // Without a locale from the provider the device default is used.
          locale = Locale.getDefault();
        }
        return DateFormats.create("MMM d, yyyy", locale);
      case 20:
        return this.owner.getStringForKey(
            LibraryCardText.CARD_EXPIRATION_DATE_PREFIX.getKey());
      // Kind 21 and any other unlisted kind give the library branding, or null before library
      // information is loaded.
      default:
        LibraryInformation brandingInformation =
            ((LibraryInformationLoader) this.owner.libraryInformationProvider).getLibraryInformation();
        if (brandingInformation != null) {
          return brandingInformation.getBranding();
        }
        return null;
    }
  }
}
