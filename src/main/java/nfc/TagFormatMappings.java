/*
 * Builds two lookup tables that turn enum ordinals into switch case numbers, one for
 * LibraryTagFormat and one for ValueEncoding. Code that switches on these enums indexes the
 * matching table by ordinal and branches on the stored number. Any constant not listed keeps the
 * array default of 0, which no case matches.
 */
package nfc;

import com.selsanex.core.datamodels.LibraryTagFormat;

import tagdata.ValueEncoding;

public abstract class TagFormatMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] formatMapping = new int[LibraryTagFormat.values().length];
        try {
            // If a listed constant does not exist in the enum at runtime, the NoSuchFieldError is
            // swallowed and that slot stays 0, so the table is still built. Example: without
            // ISO_28560_2, formats map only to 1, 3 or 0.
            formatMapping[LibraryTagFormat.ALPHANUMERIC_3M.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            formatMapping[LibraryTagFormat.ISO_28560_2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            formatMapping[LibraryTagFormat.ISO_28560_3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = formatMapping;
        // ValueEncoding uses its own table because its ordinals are unrelated to
        // LibraryTagFormat's: INTEGER maps to 1, NUMERIC to 2, B6 to 3 and NONE to 4.
        int[] encodingMapping = new int[ValueEncoding.values().length];
        try {
            encodingMapping[ValueEncoding.INTEGER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            encodingMapping[ValueEncoding.NUMERIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            encodingMapping[ValueEncoding.B6.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            encodingMapping[ValueEncoding.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = encodingMapping;
    }
}
