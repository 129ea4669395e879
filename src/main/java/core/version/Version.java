/*
 * Represents a version of major, minor and patch numbers with an optional pre-release label.
 * Ordering uses a lazily built BigInteger per instance, while equals and hashCode look only at the
 * three numbers. toString prints major.minor.patch, plus "-label" when the label is not blank.
 */
package core.version;

import androidx.datastore.preferences.protobuf.X_2;

import app.adapter.ViewModelSourceLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import app.text.Texts;

import java.math.BigInteger;

public final class Version implements Comparable {
    public static final Version DEFAULT;
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final Lazy bigInteger;

    static {
        new Version(0, 0, 0, "");
        // DEFAULT is version 0.1.0 with no pre-release label.
        DEFAULT = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }

    public Version(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        // The BigInteger is built on the first compareTo that reads it, not here.
        this.bigInteger = kotlin.LazyKt.lazy(new ViewModelSourceLambda(10, this));
    }

    @Override
    public final int compareTo(Object obj) {
        Version version = (Version) obj;
        // A null argument throws rather than comparing.
        Intrinsics.checkNotNullParameter(version, "other");
        BigInteger bigInteger = (BigInteger)this.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(bigInteger, "<get-bigInteger>(...)");
        BigInteger bigInteger2 = (BigInteger)version.bigInteger.getValue();
        Intrinsics.checkNotNullExpressionValue(bigInteger2, "<get-bigInteger>(...)");
        return bigInteger.compareTo(bigInteger2);
    }

    @Override public final boolean equals(Object obj) {
        if (!(obj instanceof Version)) {
            return false;
        } else {
            Version version = (Version) obj;
            // The pre-release label is not compared, so 1.0.0-beta equals 1.0.0.
            return this.major == version.major && this.minor == version.minor && this.patch == version.patch;
        }
    }

    @Override public final int hashCode() {
        // Uses only the three numbers, matching equals. For 1.2.3 the result is ((527 + 1) * 31 +
        // 2) * 31 + 3 = 507473.
        return ((527 + this.major) * 31 + this.minor) * 31 + this.patch;
    }

    @Override public final String toString() {
        String string;
        // A blank label adds no suffix, while "rc1" adds "-rc1".
        if (!Texts.isBlank(this.preRelease)) {
            string = Intrinsics.stringPlus("-", this.preRelease);
        } else {
            string = "";
        }

        return X_2.n(new StringBuilder().append(this.major).append('.').append(this.minor).append('.'), this.patch, string);
    }
}
