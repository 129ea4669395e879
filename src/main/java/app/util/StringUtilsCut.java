package app.util;

/*
 * Moved aside from StringUtils (kept out of the build): the two methods cut from it, as they were
 * in the first commit. Both copy library internals on shortened names that no served library has:
 * getDatabaseSession the SQLite wrapper's session cache (r2.b_2/c_2), getRelativeImageRotation
 * CameraX's CameraOrientationUtil with its logger (n6.h3_2).
 */

import F9.j_2;

import Va.g;

import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import androidx.datastore.preferences.protobuf.X_2;

import com.selsanex.core.datamodels.LinkType;

import java.util.Locale;

import n6.h3_2;

import app.library.support.j3_2;

import r2.b_2;
import r2.c_2;

public abstract class StringUtilsCut {

    /**
     * The cached session is reused only while it wraps an equal database. Otherwise a new session
     * replaces it in databaseRef.
     */
    public static b_2 getDatabaseSession(c_2 databaseRef, SQLiteDatabase sQLiteDatabase) {
        j_2.f("refHolder", databaseRef);
        b_2 databaseSession = databaseRef.a;
        if (databaseSession != null && databaseSession.F.equals(sQLiteDatabase)) {
            return databaseSession;
        }
        b_2 databaseSession2 = new b_2(sQLiteDatabase);
        databaseRef.a = databaseSession2;
        return databaseSession2;
    }

    public static int getRelativeImageRotation(boolean z, int i, int i2) {
        int i3;
        if (z) {
            // The + 360 keeps the result non-negative while both angles are in 0..359. For example
            // i=90, i2=0 gives 270, while the other branch gives 90.
            i3 = ((i2 - i) + 360) % 360;
        } else {
            i3 = (i2 + i) % 360;
        }
        if (h3_2.d("CameraOrientationUtil")) {
            h3_2.b("CameraOrientationUtil", BundleHelper.buildIntPairString("getRelativeImageRotation: destRotationDegrees=", i, ", sourceRotationDegrees=", i2, ", isOppositeFacing=").append(z).append(", result=").append(i3).toString(), null);
        }
        return i3;
    }
}
