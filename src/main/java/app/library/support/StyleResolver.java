/*
 * Resolves text styling for layout. mergeStyles copies a full style, replaces every unset
 * character and paragraph attribute with a default, and turns the text direction into a concrete
 * left-to-right or right-to-left value. The platform style is passed through as is.
 * createLayoutInput builds the TypeAttributes for a piece of text, using a bit mask to switch off
 * two flags and the registry.
 */
package app.library.support;

import android.os.LocaleList;

import attributes.TypeAttributes;
import kotlin.jvm.internal.Intrinsics;
import drawing.FillStyle;
import drawing.PaintStyle;
import kotlin.NoWhenBranchMatchedException;
import font.Family;
import font.Slant;
import font.Synthesis;
import font.Weight;
import graphics.DropShadow;
import helpers.SetHelpers;
import helpers.TextUnits;
import holder.SlotHolder;
import intl.LocaleDefaults;
import intl.LocaleItem;
import intl.Locales;
import layout.Direction;
import params.ParameterDescriptor;
import style.BaselineOffset;
import style.Decoration;
import style.GeometricTransform;
import style.Indent;
import style.LineHeightAdjustment;
import style.Motion;
import style.TextForeground;
import style.UnspecifiedForeground;
import text.BlockStyle;
import text.BlockStyleDefaults;
import text.CharacterStyle;
import text.CharacterStyleDefaults;
import text.FullTextStyle;
import text.PlatformBlockStyle;
import text.PlatformTextStyle;
import usage.UsageKind;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

public abstract class StyleResolver {

    /**
     * The slant value used when a style sets none.
     */
    private static final int DEFAULT_VALUE = 0;

    // Fills every unset attribute with its default and resolves the text direction against the layout direction.
    public static FullTextStyle mergeStyles(FullTextStyle spanStyle, Direction layoutDirection) {
        CharacterStyle spanStyle1 = spanStyle.spanStyle;
        TextForeground textColor = spanStyle1.color;
        if (textColor.equals(UnspecifiedForeground.INSTANCE)) textColor = CharacterStyleDefaults.DEFAULT_COLOR; // Unspecified falls back to the default.
        long fontSize = spanStyle1.fontSize;
        if (TextUnits.isUnspecified(fontSize)) fontSize = CharacterStyleDefaults.DEFAULT_FONT_SIZE; // Unspecified falls back to the default.
        Weight fontWeight = spanStyle1.fontWeight;
        if (fontWeight == null) fontWeight = Weight.NORMAL;
        Slant fontStyle = spanStyle1.fontStyle;
        // Slant and Synthesis are always rebuilt from their value. An unset slant becomes
        // DEFAULT_VALUE and an unset synthesis becomes 1.
        Slant fontStyle1 = new Slant(fontStyle != null ? fontStyle.value : DEFAULT_VALUE);
        Synthesis fontSynthesis = spanStyle1.fontSynthesis;
        Synthesis fontSynthesis1 = new Synthesis(fontSynthesis != null ? fontSynthesis.value : 1);
        Family fontFamily = spanStyle1.fontFamily;
        if (fontFamily == null) fontFamily = Family.DEFAULT;
        String fontFeatureSettings = spanStyle1.fontFeatureSettings;
        if (fontFeatureSettings == null) fontFeatureSettings = "";
        long letterSpacing = spanStyle1.letterSpacing;
        if (TextUnits.isUnspecified(letterSpacing)) letterSpacing = CharacterStyleDefaults.DEFAULT_LETTER_SPACING; // Unspecified falls back to the default.
        BaselineOffset baselineShift = spanStyle1.baselineShift;
        // An unset baseline shift becomes a multiplier of 0.0f.
        BaselineOffset baselineShift1 = new BaselineOffset(baselineShift != null ? baselineShift.multiplier : 0.0f);
        GeometricTransform geometricTransform = spanStyle1.geometricTransform;
        if (geometricTransform == null) geometricTransform = GeometricTransform.NONE;
        Locales localeList = spanStyle1.localeList;
        if (localeList == null) {
            // LocaleDefaults.CACHE holds the last platform list in first and its converted Locales
            // in second. Its third slot is the lock.
            SlotHolder cache = LocaleDefaults.CACHE;
            LocaleList list = LocaleList.getDefault();
            // The cached list is reused while the platform default list stays the same.
            synchronized (cache.third) {
                localeList = (Locales) cache.second;
                // The list is compared by reference, so a new platform LocaleList object triggers
                // a rebuild even if its locales are unchanged.
                if (localeList == null || list != cache.first) {
                    int size = list.size();
                    ArrayList<LocaleItem> items = new ArrayList<>(size);
                    for (int index = 0; index < size; index++) {
                        Locale locale = list.get(index);
                        items.add(new LocaleItem(locale));
                    }
                    localeList = new Locales(items);
                    cache.first = list;
                    cache.second = localeList;
                }
            }
        }
        long background = spanStyle1.background;
        if (background == 16L) background = CharacterStyleDefaults.DEFAULT_BACKGROUND; // 16 marks an unspecified color.
        Decoration decoration = spanStyle1.decoration;
        if (decoration == null) decoration = Decoration.NONE;
        DropShadow shadow = spanStyle1.shadow;
        if (shadow == null) shadow = DropShadow.NONE;
        PaintStyle drawStyle = spanStyle1.drawStyle;
        if (drawStyle == null) drawStyle = FillStyle.INSTANCE;

        CharacterStyle spanStyle2 = new CharacterStyle(textColor, fontSize, fontWeight, fontStyle1, fontSynthesis1, fontFamily, fontFeatureSettings, letterSpacing, baselineShift1, geometricTransform, localeList, background, decoration, shadow, drawStyle);
        BlockStyle paragraphStyle = spanStyle.paragraphStyle;
        int alignment = paragraphStyle.textAlign;
        // Integer.MIN_VALUE marks an unset alignment, which becomes 5.
        if (alignment == Integer.MIN_VALUE) alignment = 5;
        // Direction 3 resolves to 4 or 5 and an unset direction to 1 or 2, after the layout direction.
        int direction = paragraphStyle.textDirection;
        if (direction == 3) {
            switch (layoutDirection) {
                case Ltr:
                    direction = 4;
                    break;
                case Rtl:
                    direction = 5;
                    break;
                default:
                    // The default branch throws if layoutDirection is some other constant. A null
                    // layoutDirection already fails at the switch with a NullPointerException.
                    throw new NoWhenBranchMatchedException();
            }
        } else if (direction == Integer.MIN_VALUE) {
            switch (layoutDirection) {
                case Ltr:
                    direction = 1;
                    break;
                case Rtl:
                    direction = 2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        long lineHeight = paragraphStyle.lineHeight;
        if (TextUnits.isUnspecified(lineHeight)) lineHeight = BlockStyleDefaults.DEFAULT_LINE_HEIGHT; // Unspecified falls back to the default.
        Indent textIndent = paragraphStyle.textIndent;
        if (textIndent == null) textIndent = Indent.NONE;
        // The platform paragraph style and line height style are copied without defaults and may
        // stay null.
        PlatformBlockStyle platformParagraphStyle = paragraphStyle.platformStyle;
        LineHeightAdjustment lineHeightStyle = paragraphStyle.lineHeightStyle;
        int lineBreak = paragraphStyle.lineBreak;
        // Zero marks an unset line break, which takes the value of a_2.a.
        if (lineBreak == 0) {
            lineBreak = android.support.v4.media.session.a_2.a;
        }
        int hyphens = paragraphStyle.hyphens;
        // Integer.MIN_VALUE marks unset hyphens, which become 1.
        if (hyphens == Integer.MIN_VALUE) {
            hyphens = 1;
        }
        Motion textMotion = paragraphStyle.textMotion;
        if (textMotion == null) textMotion = Motion.STATIC;

        BlockStyle paragraphStyle2 = new BlockStyle(alignment, direction, lineHeight, textIndent, platformParagraphStyle, lineHeightStyle, lineBreak, hyphens, textMotion);

        PlatformTextStyle platformStyle = spanStyle.platformStyle;

        return new FullTextStyle(spanStyle2, paragraphStyle2, platformStyle);
    }

    // Bit 1 of the mask clears the flag, bit 2 clears the second flag and bit 4 drops the registry.
    public static TypeAttributes createLayoutInput(UsageKind text, boolean multiline, ParameterDescriptor registry, int ellipsis) {
        // With mask 5 (bits 1 and 4), the first flag is false whatever multiline is, the ellipsize
        // flag stays true, and the set becomes null. With mask 0 and a registry, both flags follow
        // their defaults and the set holds just the registry.
        boolean isSingleLine = (ellipsis & 1) != 0 ? false : multiline;
        boolean ellipsize = (ellipsis & 2) == 0;
        Set<Object> changingStringsSet;
        //noinspection unchecked
        changingStringsSet = (ellipsis & 4) == 0 && registry != null ? (Set<Object>) SetHelpers.setOf(registry) : null;
        // Throws if text is null. This check comes after the set is built, so a null text still
        // fails before any TypeAttributes exists.
        Intrinsics.checkNotNullParameter(text, "<this>");
        return new TypeAttributes(text, ellipsize, isSingleLine, changingStringsSet, 34);
    }
}
