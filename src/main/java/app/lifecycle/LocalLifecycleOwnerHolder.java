/*
 * Chooses one static LocalLifecycleOwner at class initialization. It reflectively asks
 * AndroidCompositionLocals_androidKt for its getLocalLifecycleOwner value and reuses that value.
 * If that fails, it builds a C0_2 with MissingLifecycleOwnerProvider.DEFAULT instead.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import Z.C0_2;
import Z.a0_2;

import androidx.lifecycle.v_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

import kotlin.Result.Failure;

public abstract class LocalLifecycleOwnerHolder {
    public static final a0_2 LocalLifecycleOwner;

    static {
        // Reuse the Compose UI composition local when it can be found by reflection;
        // otherwise fall back to one whose default value throws.
        Object obj;
        a0_2 compositionLocal;
        try {
            ClassLoader classLoader = v_2.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            Class<?> loadClass = classLoader.loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt");
            // A missing class or method, or a null class loader failing the check above, throws
            // here and is caught below as a failure.
            Method method = loadClass.getMethod("getLocalLifecycleOwner");
            Annotation[] annotations = method.getAnnotations();
            int length = annotations.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    // The getter is static, so the receiver is null; a result that is not an a0_2
                    // is also treated as null.
                    Object invoke = method.invoke(null);
                    compositionLocal = invoke instanceof a0_2 ? (a0_2) invoke : null;
                    break;
                } else if (annotations[i] instanceof kotlin.Deprecated) {
                    compositionLocal = null;
                    break;
                } else {
                    i++;
                }
            }
            obj = compositionLocal;
        } catch (Throwable th) {
            // Any Throwable, not only reflection exceptions, ends here and then turns into null.
            obj = kotlin.ResultKt.createFailure(th);
        }
        a0_2 compositionLocal2 = (a0_2) (obj instanceof Failure ? null : obj);
        if (compositionLocal2 == null) {
            compositionLocal2 = new C0_2(MissingLifecycleOwnerProvider.DEFAULT);
        }
        LocalLifecycleOwner = compositionLocal2;
    }
}
