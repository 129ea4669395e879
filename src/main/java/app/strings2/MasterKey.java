/*
 * Wraps one string value with an integer tag whose meaning depends on which constructor ran. The
 * tag picks how toString renders the value: as is, in angle brackets, or as a report that checks
 * the Android key store for an alias. The same value also serves as SQL text for a query with no
 * bound arguments, and getCategory reads it as a media format code. Through d, the object acts as
 * its own KeyHolder result.
 */
package app.strings2;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import app.library.KeyHolder;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public final class MasterKey implements KeyHolder, SupportSQLiteQuery {
    public final int classId;
    public final String value;

    /**
     * Callers choose the tag here; only 2, 3 and 5 have their own toString branch, and any other
     * tag falls back to the default Object form.
     */
    public MasterKey(int classId, String value, boolean flag) {
        this.classId = classId;
        this.value = value;
    }

    public MasterKey(String value, int classId) {
        this.classId = classId;
        this.value = value;
    }

    /**
     * Sets tag 4, which toString has no case for, and reads the value from the context's string
     * resources, so a context that cannot resolve that resource id throws here.
     */
    public MasterKey(Context context) {
        this.classId = 4;
        String string = context.getString(2132017184);
        this.value = string;
    }

    /**
     * Sets tag 5, so toString reports this alias and whether the key store holds it; a null spec
     * passes the cast.
     */
    public MasterKey(String keyAlias, Object keyGenParameterSpec) {
        this.classId = 5;
        this.value = keyAlias;
        // The cast rejects arguments that are not key generation specs.
        KeyGenParameterSpec spec = (KeyGenParameterSpec) keyGenParameterSpec;
    }

    @Override
    public Object d() {
        // Returns the instance itself rather than a separate held object.
        return this;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {}

    @Override
    public int getArgCount() {
        return 0;
    }

    @Override
    public String getSql() {
        return value;
    }

    @Override
    public String toString() {
        switch (this.classId) {
            case 2:
                return this.value;
            case 3:
                return "<" + this.value + '>';
            case 5: {
                // For a value k that the store holds, the result is MasterKey{keyAlias=k,
                // isKeyStoreBacked=true}.
                StringBuilder sb = new StringBuilder("MasterKey{keyAlias=");
                String str = this.value;
                sb.append(str);
                sb.append(", isKeyStoreBacked=");
                boolean z = false;
                try {
                    // Loads the Android key store fresh on every call. If any of the four caught
                    // exceptions occurs, isKeyStoreBacked prints false, the same as for a missing
                    // alias.
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    z = keyStore.containsAlias(str);
                } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
                }
                sb.append(z);
                sb.append("}");
                return sb.toString();
            }
            default:
                return super.toString();
        }
    }

    public MediaCategory getCategory() {
        // Builds a new lookup map on every call and matches the value exactly, so BK maps to BOOK
        // while bk, an unknown code or a null value finds nothing.
        MediaCategory mediaCategory = (MediaCategory) kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair[]{
                new kotlin.Pair("AB", MediaCategory.AUDIOBOOK),
                new kotlin.Pair("ATLAS", MediaCategory.BOOK),
                new kotlin.Pair("ACCESSIBLE_FORMATS", MediaCategory.ACCESSIBLE),
                new kotlin.Pair("AUDIOBOOKS_SPOKEN_WORD", MediaCategory.AUDIOBOOK),
                new kotlin.Pair("BK", MediaCategory.BOOK),
                new kotlin.Pair("BLURAY", MediaCategory.CDDVD),
                new kotlin.Pair("BOARD_BK", MediaCategory.BOOK),
                new kotlin.Pair("BOOK_CD", MediaCategory.AUDIOBOOK),
                new kotlin.Pair("BOOK_PCD", MediaCategory.BOOK),
                new kotlin.Pair("BOOKS", MediaCategory.BOOK),
                new kotlin.Pair("BR", MediaCategory.ACCESSIBLE),
                new kotlin.Pair("CDROM", MediaCategory.CDDVD),
                new kotlin.Pair("CS", MediaCategory.AUDIOBOOK),
                new kotlin.Pair("DVD", MediaCategory.CDDVD),
                new kotlin.Pair("EBOOK", MediaCategory.EBOOK),
                new kotlin.Pair("EJ", MediaCategory.MAGAZINEJOURNAL),
                new kotlin.Pair("DEVICE", MediaCategory.EBOOK),
                new kotlin.Pair("EQUIPMENT", MediaCategory.EQUIPMENT),
                new kotlin.Pair("FILM", MediaCategory.MOVIE),
                new kotlin.Pair("GAMES_INTERACTIVE_MEDIA", MediaCategory.GAME),
                new kotlin.Pair("GRAPHIC_NOVEL", MediaCategory.BOOK),
                new kotlin.Pair("JOURNALS_MAGAZINES", MediaCategory.MAGAZINEJOURNAL),
                new kotlin.Pair("LP", MediaCategory.MUSIC),
                new kotlin.Pair("LPRINT", MediaCategory.ACCESSIBLE),
                new kotlin.Pair("MAG", MediaCategory.MAGAZINEJOURNAL),
                new kotlin.Pair("MN", MediaCategory.MUSIC),
                new kotlin.Pair("MOVIES_TV_VIDEO", MediaCategory.MOVIE),
                new kotlin.Pair("MP3_CD", MediaCategory.AUDIOBOOK),
                new kotlin.Pair("MUSIC_CD", MediaCategory.MUSIC),
                new kotlin.Pair("MUSIC_CS", MediaCategory.MUSIC),
                new kotlin.Pair("MUSIC_MP3_CD", MediaCategory.MUSIC),
                new kotlin.Pair("MUSIC_SOUND", MediaCategory.MUSIC),
                new kotlin.Pair("MUSIC_DOWNLOAD", MediaCategory.MUSIC),
                new kotlin.Pair("MUSIC_ONLINE", MediaCategory.MUSIC),
                new kotlin.Pair("NEWSPAPER", MediaCategory.MAGAZINEJOURNAL),
                new kotlin.Pair("PAPERBACK", MediaCategory.BOOK),
                new kotlin.Pair("PASS", MediaCategory.BOOK),
                new kotlin.Pair("PLAYAWAY_AUDIOBOOK", MediaCategory.AUDIOBOOK),
                new kotlin.Pair("PLAYAWAY_MUSIC", MediaCategory.MUSIC),
                new kotlin.Pair("SPOKEN_CD", MediaCategory.AUDIOBOOK),
                new kotlin.Pair("VC", MediaCategory.MUSIC),
                new kotlin.Pair("VIDEO_DOWNLOAD", MediaCategory.MOVIE),
                new kotlin.Pair("VIDEO_GAME", MediaCategory.GAME),
                new kotlin.Pair("VIDEO_ONLINE", MediaCategory.MOVIE)}).get(value);
        // A missed lookup becomes OTHER, so the method never returns null; for example, value DVD
        // gives CDDVD and value XYZ gives OTHER.
        return mediaCategory == null ? MediaCategory.OTHER : mediaCategory;
    }
}
