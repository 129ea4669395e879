package app.strings2;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import app.library.KeyHolder;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * One class serves several roles, chosen by classId; toString and the meaning of value depend on
 * which constructor ran.
 */
public final class MasterKey implements T1.n_2, KeyHolder, q2.c_2 {
    public final int classId;
    public final String value;

    /**
     * The flag argument is accepted but never stored, so it has no effect on behaviour.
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
     * classId 4 falls to the default branch of toString, so it prints the Object identity rather
     * than the resource string.
     */
    public MasterKey(Context context) {
        this.classId = 4;
        String string = context.getString(2132017184);
        this.value = string;
    }

    /**
     * The spec is cast but not kept; only the alias survives, and toString reports it under
     * classId 5.
     */
    public MasterKey(String keyAlias, Object keyGenParameterSpec) {
        this.classId = 5;
        this.value = keyAlias;
        // The cast rejects arguments that are not key generation specs.
        KeyGenParameterSpec spec = (KeyGenParameterSpec) keyGenParameterSpec;
    }

    @Override
    public boolean a(CharSequence sequence, int start, int end, T1.t_2 rasterizer) {
        // TextUtils.equals treats two nulls as equal, so a null value matches only a null
        // subsequence.
        if (TextUtils.equals(sequence.subSequence(start, end), value)) {
            // Flag the matched emoji as excluded and stop processing.
            rasterizer.c = rasterizer.c & 3 | 4;
            // Returning false ends the scan at the first match; true lets the caller continue with
            // the next range.
            return false;
        }
        return true;
    }

    @Override
    public Object d() {
        return this;
    }

    @Override
    public void f(q2.b_2 program) {}

    @Override
    public String i() {
        return value;
    }

    @Override
    public String toString() {
        // Case 2 prints the bare value and case 3 wraps it, so "x" prints as "<x>".
        switch (this.classId) {
            case 2:
                return this.value;
            case 3:
                return "<" + this.value + '>';
            case 5: {
                StringBuilder sb = new StringBuilder("MasterKey{keyAlias=");
                String str = this.value;
                sb.append(str);
                sb.append(", isKeyStoreBacked=");
                boolean z = false;
                // Any key store failure leaves isKeyStoreBacked as false instead of throwing, so
                // toString never fails on a missing or unreadable store.
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    // A null load parameter is the standard way to open the Android key store,
                    // which needs no password.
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
        // The map is rebuilt on every call; codes are matched exactly and case-sensitively against
        // value.
        MediaCategory mediaCategory = (MediaCategory) s9.y_2.b(new r9.k_2[]{
                new r9.k_2("AB", MediaCategory.AUDIOBOOK),
                new r9.k_2("ATLAS", MediaCategory.BOOK),
                new r9.k_2("ACCESSIBLE_FORMATS", MediaCategory.ACCESSIBLE),
                new r9.k_2("AUDIOBOOKS_SPOKEN_WORD", MediaCategory.AUDIOBOOK),
                new r9.k_2("BK", MediaCategory.BOOK),
                new r9.k_2("BLURAY", MediaCategory.CDDVD),
                new r9.k_2("BOARD_BK", MediaCategory.BOOK),
                new r9.k_2("BOOK_CD", MediaCategory.AUDIOBOOK),
                new r9.k_2("BOOK_PCD", MediaCategory.BOOK),
                new r9.k_2("BOOKS", MediaCategory.BOOK),
                new r9.k_2("BR", MediaCategory.ACCESSIBLE),
                new r9.k_2("CDROM", MediaCategory.CDDVD),
                new r9.k_2("CS", MediaCategory.AUDIOBOOK),
                new r9.k_2("DVD", MediaCategory.CDDVD),
                new r9.k_2("EBOOK", MediaCategory.EBOOK),
                new r9.k_2("EJ", MediaCategory.MAGAZINEJOURNAL),
                new r9.k_2("DEVICE", MediaCategory.EBOOK),
                new r9.k_2("EQUIPMENT", MediaCategory.EQUIPMENT),
                new r9.k_2("FILM", MediaCategory.MOVIE),
                new r9.k_2("GAMES_INTERACTIVE_MEDIA", MediaCategory.GAME),
                new r9.k_2("GRAPHIC_NOVEL", MediaCategory.BOOK),
                new r9.k_2("JOURNALS_MAGAZINES", MediaCategory.MAGAZINEJOURNAL),
                new r9.k_2("LP", MediaCategory.MUSIC),
                new r9.k_2("LPRINT", MediaCategory.ACCESSIBLE),
                new r9.k_2("MAG", MediaCategory.MAGAZINEJOURNAL),
                new r9.k_2("MN", MediaCategory.MUSIC),
                new r9.k_2("MOVIES_TV_VIDEO", MediaCategory.MOVIE),
                new r9.k_2("MP3_CD", MediaCategory.AUDIOBOOK),
                new r9.k_2("MUSIC_CD", MediaCategory.MUSIC),
                new r9.k_2("MUSIC_CS", MediaCategory.MUSIC),
                new r9.k_2("MUSIC_MP3_CD", MediaCategory.MUSIC),
                new r9.k_2("MUSIC_SOUND", MediaCategory.MUSIC),
                new r9.k_2("MUSIC_DOWNLOAD", MediaCategory.MUSIC),
                new r9.k_2("MUSIC_ONLINE", MediaCategory.MUSIC),
                new r9.k_2("NEWSPAPER", MediaCategory.MAGAZINEJOURNAL),
                new r9.k_2("PAPERBACK", MediaCategory.BOOK),
                new r9.k_2("PASS", MediaCategory.BOOK),
                new r9.k_2("PLAYAWAY_AUDIOBOOK", MediaCategory.AUDIOBOOK),
                new r9.k_2("PLAYAWAY_MUSIC", MediaCategory.MUSIC),
                new r9.k_2("SPOKEN_CD", MediaCategory.AUDIOBOOK),
                new r9.k_2("VC", MediaCategory.MUSIC),
                new r9.k_2("VIDEO_DOWNLOAD", MediaCategory.MOVIE),
                new r9.k_2("VIDEO_GAME", MediaCategory.GAME),
                new r9.k_2("VIDEO_ONLINE", MediaCategory.MOVIE)}).get(value);
        // Unknown codes and a null value both map to OTHER, so callers never receive null.
        return mediaCategory == null ? MediaCategory.OTHER : mediaCategory;
    }
}
