/*
 * Fills string templates. Each format method fetches a template, rewrites every substitution key k
 * as the placeholder "(k)", and lets DateFormats.replacePlaceholders swap placeholders for values.
 * The methods differ in how the template is fetched: by key, by key in the default locale, by key
 * with an empty result when missing, by a key-or-text fallback, or by plural form for a quantity.
 * checkAppOpPermission is separate from formatting: it combines a runtime permission check with
 * the permission's app op.
 */
package app.library.support;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import app.config.StringProvider;
import app.config.LocalizationSource;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;

public class StringFormatter {

    /**
     * The extension function that returns out a parsed string resource formatted by
     * replacing the substitution values (mapped from the String Extension) with their
     * corresponding Key/Values contained in the SubstitutionsMap.
     */
    public static String formatStringResource(StringProvider provider, String key, HashMap<String, String> substitutionsMap) {

        // Throws if provider or key is null. A null substitutionsMap fails on size() below.
        Intrinsics.checkNotNullParameter(provider, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        String versionLookup = provider.getStringForKey(key);

        // Sized with Kotlin's mapCapacity so all entries fit without a rehash. Insertion order
        // follows the caller's map.
        Map<String, String> substitutions = new LinkedHashMap<>(MapsKt.mapCapacity(substitutionsMap.size()));
        for (Map.Entry<String, String> entry : substitutionsMap.entrySet()) {
            // The map {"author": "Smith"} becomes {"(author)": "Smith"}, so "By (author)" turns
            // into "By Smith".
            substitutions.put(("(" + entry.getKey() + ")"), entry.getValue());
        }

        return DateFormats.replacePlaceholders(versionLookup, substitutions);

    }

    public static String formatOptionalString(LocalizationSource model,
                                              String key,
                                              HashMap<String, String> args) {

        Intrinsics.checkNotNullParameter(key, "key");
        String versionLookup = model.getLocalizedString(key);

        Map<String, String> substitutions = new LinkedHashMap<>(MapsKt.mapCapacity(args.size()));
        for (Map.Entry<String, String> entry : args.entrySet()) {
            substitutions.put(("(" + entry.getKey() + ")"), entry.getValue());
        }

        // A missing localized string yields "" rather than null, and no substitution is attempted.
        return (versionLookup != null) ? DateFormats.replacePlaceholders(versionLookup, substitutions) : "";

    }

    /**
     * Returns PERMISSION_GRANTED, PERMISSION_DENIED or -2. The order is: deny on a failed runtime
     * check, grant when the permission has no app op, otherwise grant only if the op mode is
     * MODE_ALLOWED.
     */
    public static int checkAppOpPermission(Context context, String permission) {

        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();

        String packageName = context.getPackageName();

        if (context.checkPermission(permission, pid, uid) == PackageManager.PERMISSION_DENIED) {
            return PackageManager.PERMISSION_DENIED;
        }

        String op = AppOpsManager.permissionToOp(permission);
        if (op == null) {
            return PackageManager.PERMISSION_GRANTED;
        }
        // Without a package name, the first package sharing this uid is used. A uid with no
        // packages counts as denied.
        if (packageName == null) {
            String[] packages = context.getPackageManager().getPackagesForUid(uid);
            if (packages == null || packages.length <= 0) {
                return PackageManager.PERMISSION_DENIED;
            }
            packageName = packages[0];
        }

        int mode;
        // uid was read from myUid, so this branch runs only when the package name differs from the
        // context's, as after the uid lookup above. noteProxyOpNoThrow records the op as well as
        // checking it.
        if (android.os.Process.myUid() != uid || !Objects.equals(context.getPackageName(), packageName)) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            mode = appOpsManager.noteProxyOpNoThrow(op, packageName);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            // From API 29 both the calling uid and this app's own uid with its op package name
            // must be allowed. The second check runs only when the first passed. A missing
            // AppOpsManager is treated as MODE_IGNORED.
            int callingUid = Binder.getCallingUid();
            if (appOpsManager == null) {
                mode = AppOpsManager.MODE_IGNORED;
            } else {
                mode = appOpsManager.checkOpNoThrow(op, callingUid, packageName);
            }
            if (mode == AppOpsManager.MODE_ALLOWED) {
                String callingPackage = context.getOpPackageName();
                if (appOpsManager == null) {
                    mode = AppOpsManager.MODE_IGNORED;
                } else {
                    mode = appOpsManager.checkOpNoThrow(op, uid, callingPackage);
                }
            }
        } else {
            AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
            mode = appOpsManager.noteProxyOpNoThrow(op, packageName);
        }
        // -2: the permission is held but its app op is not allowed.
        return (mode == AppOpsManager.MODE_ALLOWED) ? PackageManager.PERMISSION_GRANTED : -2;

    }

    /**
     * The string [text] names as a key (callers pass a key or a text already looked up: a text
     * that is no key stays as it is), with each "(key)" of [substitutions] replaced by its value.
     */
    public static String format(StringProvider provider, String text, Map<String, String> substitutions) {
        Map<String, String> substitutionsMap = new LinkedHashMap<>(MapsKt.mapCapacity(substitutions.size()));
        for (Map.Entry<String, String> entry : substitutions.entrySet()) {
            substitutionsMap.put(("(" + entry.getKey() + ")"), entry.getValue());
        }
        return DateFormats.replacePlaceholders(provider.getStringWithFallback(text, text), substitutionsMap);
    }

    public static String formatKeyedString(
            StringProvider stringProvider,
            String key,
            HashMap<String, String> substitutions) {

        Intrinsics.checkNotNullParameter(key, "key");
        String keyedString = stringProvider.getDefaultLocaleString(key);

        Map<String, String> substitutionsMap = new LinkedHashMap<>(MapsKt.mapCapacity(substitutions.size()));
        for (Map.Entry<String, String> entry : substitutions.entrySet()) {
            substitutionsMap.put(("(" + entry.getKey() + ")"), entry.getValue());
        }

        return DateFormats.replacePlaceholders(keyedString, substitutionsMap);

    }

    public static String formatWithArgs(
            StringProvider checkoutScannerViewModel,
            HashMap<String, String> pluralsMap,
            int quantity,
            HashMap<String, String> substitutions
    ) {

        // The template comes from the plural form for quantity. Quantity itself is only
        // substituted if the caller also puts it in substitutions.
        String pluralString = checkoutScannerViewModel.getPluralString(pluralsMap, quantity);

        Map<String, String> substitutionsMap = new LinkedHashMap<>(MapsKt.mapCapacity(substitutions.size()));
        for (Map.Entry<String, String> entry : substitutions.entrySet()) {
            substitutionsMap.put(("(" + entry.getKey() + ")"), entry.getValue());
        }

        return DateFormats.replacePlaceholders(pluralString, substitutionsMap);

    }

}
