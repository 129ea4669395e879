/*
 * Unrelated static helpers that share no state: steps that fold a value's hash into a running one
 * as (hash + seed) * multiplier, string building, Kotlin property references, ClassCastException
 * builders and Bundle reads guarded by Kotlin null checks. The int arithmetic in the hash steps
 * wraps on overflow without error.
 */
package app.util;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;

import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

import androidx.compose.runtime.ComposerKt;

import android.os.Bundle;

import androidx.datastore.preferences.protobuf.CodedOutputStream;

import com.selsanex.helpers.Presenter;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BundleHelper {

    /**
     * Appends the four values in order and passes the text to composeRuntimeError. It never returns
     * normally: if it returns, throw null raises a NullPointerException.
     */
    public static void failWithMessage(StringBuilder sb, int i, String str, String str2, String str3) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
        ComposerKt.composeRuntimeError(sb.toString());
        throw null;
    }

    /**
     * Argument order differs between the hash steps; e.g. hashInt(5, 3, 31) = (5 + 3) * 31 = 248,
     * and hashLong(7, 31, 1L) folds Long.hashCode(1L) = 1 the same way to reach 248.
     */
    public static int hashInt(int i, int i2, int i3) {
        return (Integer.hashCode(i) + i2) * i3;
    }

    public static int hashLong(int i, int i2, long j) {
        return (Long.hashCode(j) + i) * i2;
    }

    public static int hashFloat(int i, float f, int i2) {
        return (Float.hashCode(f) + i) * i2;
    }

    /**
     * Adds the varint byte size of i, from 1 to 5 with negatives taking 5, to the other three
     * values; e.g. (300, 1, 2, 3) gives 2 + 6 = 8.
     */
    public static int hashFourInts(int i, int i2, int i3, int i4) {
        return CodedOutputStream.computeUInt32SizeNoTag(i) + i2 + i3 + i4;
    }

    /**
     * A null presenter, or a null string in hashString, throws NullPointerException from
     * hashCode().
     */
    public static int hashPresenter(Presenter presenter, int i, int i2) {
        return (presenter.hashCode() + i) * i2;
    }

    public static int hashString(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hashBoolean(true, 0, 31) = 38161.
     */
    public static int hashBoolean(boolean z, int i, int i2) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    /**
     * Owner class, name, signature and flags go into the reference unchanged, and the factory's
     * result is what gets returned.
     */
    public static KMutableProperty1 createEntry(Class cls, String str, String str2, int i, ReflectionFactory reflectionFactory) {
        return reflectionFactory.mutableProperty1(new MutablePropertyReference1Impl(cls, str, str2, i));
    }

    public static KProperty1 createStateEntry(Class cls, String str, String str2, int i, ReflectionFactory reflectionFactory) {
        return reflectionFactory.property1(new PropertyReference1Impl(cls, str, str2, i));
    }

    /**
     * getClass() runs only to throw NullPointerException on null; the message-less exception is
     * returned for the caller to throw.
     */
    public static ClassCastException castError(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }

    /**
     * Consumes one element: an empty iterator throws NoSuchElementException, and a null element
     * throws NullPointerException.
     */
    public static ClassCastException iteratorCastError(Iterator it) {
        it.next().getClass();
        return new ClassCastException();
    }

    public static String appendClassName(ReflectionFactory reflectionFactory, Class cls, StringBuilder sb) {
        sb.append(reflectionFactory.getOrCreateKotlinClass(cls));
        return sb.toString();
    }

    /**
     * getCanonicalName() is null for anonymous and local classes, in which case the text null is
     * appended.
     */
    public static String appendCanonicalName(Class cls, StringBuilder sb) {
        sb.append(cls.getCanonicalName());
        return sb.toString();
    }

    public static String concatObject(String str, Object obj) {
        return new StringBuilder(str).append(obj).toString();
    }

    public static String concatStrings(String str, String str2) {
        return new StringBuilder(str).append(str2).toString();
    }

    public static String concatThreeStrings(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    /**
     * The Object cast routes through append(Object), so a null builder adds "null".
     */
    public static String concatBuilder(String str, StringBuilder sb) {
        return new StringBuilder(str).append((Object) sb).toString();
    }

    public static String appendPresenter(StringBuilder sb, Presenter presenter, String str) {
        sb.append(presenter);
        sb.append(str);
        return sb.toString();
    }

    public static String appendChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    /**
     * str2 and str3 only name the checked values in the error text, and str itself is never read;
     * a missing key gives false.
     */
    public static boolean getBundleBoolean(String str, String str2, Bundle bundle, String str3, String str4) {
        Intrinsics.checkNotNullParameter(str, str2);
        Intrinsics.checkNotNullParameter(bundle, str3);
        return bundle.getBoolean(str4);
    }

    public static StringBuilder buildIntString(String str, int i, String str2) {
        return new StringBuilder(str).append(i).append(str2);
    }

    public static StringBuilder buildIntPairString(String str, int i, String str2, int i2, String str3) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * The checked string only feeds the null check; the returned builder always starts empty.
     */
    public static StringBuilder newCheckedBuilder(String str, String str2) {
        Intrinsics.checkNotNullExpressionValue(str, str2);
        return new StringBuilder();
    }

    /**
     * Copying first stops later edits to hashMap from showing through the read-only view.
     */
    public static Map unmodifiableCopy(HashMap hashMap) {
        return Collections.unmodifiableMap(new HashMap(hashMap));
    }

    public static void appendLongString(long j, StringBuilder sb, String str) {
        sb.append((Object) ColorText.colorText(j));
        sb.append(str);
    }

    /**
     * Reading a key unparcels the bundle, so cls's class loader is set first to let custom
     * Parcelable values load; the bundle keeps that loader afterwards.
     */
    public static boolean bundleContainsKey(Bundle bundle, String str, Class cls, String str2) {
        Intrinsics.checkNotNullParameter(bundle, str);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(str2);
    }

    /**
     * The same appends as failWithMessage, but here the builder is left for the caller.
     */
    public static void appendFields(StringBuilder sb, int i, String str, String str2, String str3) {
        sb.append(i);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * Any non-null argument throws ClassCastException; null returns normally.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }
}
