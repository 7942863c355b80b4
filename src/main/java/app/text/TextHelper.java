/*
 * Static helpers that build strings with StringBuilder or concatenation, write them to the Android
 * log, read string and color resources through BaseApplication's application context, and do small
 * int and float arithmetic. The class holds no fields, so calls share no state except that context
 * and any StringBuilder the caller passes in. Methods that take a StringBuilder append to it in
 * place before returning its text. Wherever an int goes to new StringBuilder(int), it only sets
 * the initial capacity and never appears in the output, and a negative one throws
 * NegativeArraySizeException.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.debug.UMLogUtils;
import com.obleza.common.base.BaseApplication;

import app.net.callback.ResultCallback;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

import kotlin.jvm.internal.Intrinsics;

public class TextHelper {

    public static StringBuilder newStringBuilder(String s) {
        return new StringBuilder().append(s);
    }

    /**
     * The int is appended as decimal text, e.g. ("id=", 7, ";") gives a builder holding "id=7;".
     */
    public static StringBuilder appendWithNumber(String s, int method, String s1) {
        return new StringBuilder().append(s).append(method).append(s1);
    }

    public static StringBuilder appendMixed(String s, int method, String s1, int method1, String s2) {
        return new StringBuilder().append(s).append(method).append(s1).append(method1).append(s2);
    }

    public static StringBuilder appendPair(String s, String s1) {
        return new StringBuilder().append(s).append(s1);
    }

    public static StringBuilder appendTriple(String s, String s1, String s2) {
        return new StringBuilder().append(s).append(s1).append(s2);
    }

    public static void checkWithMessage(int method, String s, int method1, boolean z) {
        // The message is built only when z is false, from s and method1 alone, e.g. (16, "bad ",
        // 3, false) throws "bad 3".
        if (!z) throw new IllegalStateException(new StringBuilder(method).append(s).append(method1).toString());
    }

    public static void setTextFromResource(int method, String s, TextView textView) {
        // Reads through the application context, so the caller's own Context plays no part; s is
        // the expression text Kotlin's null check reports if getString returned null.
        String string = BaseApplication.getAppContext().getResources().getString(method);
        Intrinsics.checkNotNullExpressionValue(string, s);
        textView.setText(string);
    }

    public static void logWarningWithBuilder(int method, String s, String s1, String s2) {
        // The text logged at warning level is s followed by s1, under tag s2.
        Log.w(s2, new StringBuilder(method).append(s).append(s1).toString());
    }

    public static int hashCodeScaled(String s, int method, int method1) {
        // Int arithmetic wraps on overflow; e.g. "a" has hashCode 97, so ("a", 1, 31) gives (97 +
        // 1) * 31 = 3038.
        return (s.hashCode() + method) * method1;
    }

    public static void logWarningConcat(int method, String s, String s1, String s2, String s3) {
        Log.w(s3, new StringBuilder(method).append(s).append(s1).append(s2).toString());
    }

    public static void trackEventAndLog(Context context, String s, HashMap hashMap, String s1, String s2, HashMap hashMap1, String s3) {
        // Sends hashMap to MobclickAgent but logs hashMap1 after s1 and s2, so the logged map is
        // whichever one the caller passes second.
        MobclickAgent.onEventObject(context, s, hashMap);
        Log.d(s3, s1 + s2 + hashMap1);
    }

    public static void reportNullPointer(ResultCallback resultCallback) {
        // Failure goes to the callback as a NullPointerException with no message, instead of being
        // thrown to the caller.
        resultCallback.onError(new NullPointerException());
    }

    public static void logWarningNumber(String s, int method, String s1) {
        Log.w(s1, s + method);
    }

    public static void logError(String s, Exception exception, String s1) {
        Log.e(s1, s + exception);
    }

    public static void putPairInSparseArray(String s, String s1, SparseArray sparseArray, int method) {
        // SparseArray.put replaces any pair already stored under the key method.
        sparseArray.put(method, new Pair(s, s1));
    }

    public static void logWarningStrings(String s, String s1, String s2) {
        Log.w(s2, s + s1);
    }

    public static void logErrorWithThrowable(String s, Throwable throwable, String s1) {
        Log.e(s1, s + throwable);
    }

    public static void logFragmentDebug(StringBuilder stringBuilder, Fragment fragment, String s) {
        // The fragment is appended to the caller's builder, which keeps that text after the log
        // call.
        stringBuilder.append(fragment);
        Log.d(s, stringBuilder.toString());
    }

    public static void appendSeparated(StringBuilder s, String s1, char c, String s2) {
        s.append(s1);
        s.append(c);
        s.append(s2);
    }

    public static void appendAndLogWarning(StringBuilder s, String s1, String s2) {
        s.append(s1);
        // The caller's builder is changed before it is logged and stays changed afterwards.
        Log.w(s2, s.toString());
    }

    public static void formatIntoTextView(Object[] arr, int method, String s, String s1, TextView textView) {
        // Arrays.copyOf cuts arr to method elements or pads it with nulls, e.g. three args with
        // method 2 drops the third, while with method 4 a fourth placeholder prints null; a
        // negative method throws.
        s = String.format(s, Arrays.copyOf(arr, method));
        Intrinsics.checkNotNullExpressionValue(s, s1);
        textView.setText(s);
    }

    public static String getStringResource(int method, String s) {
        String string = BaseApplication.getAppContext().getResources().getString(method);
        Intrinsics.checkNotNullExpressionValue(string, s);
        return string;
    }

    public static float scaleOffset(float value, float minVal, float maxVal, float rangeVal) {
        // Subtracts minVal, multiplies by maxVal, then adds rangeVal, e.g. (5, 1, 2, 3) gives (5 -
        // 1) * 2 + 3 = 11; the result is not clamped.
        return (value - minVal) * maxVal + rangeVal;
    }

    public static String buildStringWithCapacity(int method, String s, int method1) {
        return new StringBuilder(method).append(s).append(method1).toString();
    }

    public static int scaleAndOffsetInt(int method, int method1, int method2, int method3) {
        // Multiplies before dividing, so the product can overflow int; division truncates toward
        // zero and a zero method2 throws ArithmeticException, e.g. (7, 3, 2, 1) gives 21 / 2 + 1 =
        // 11.
        return (method * method1) / method2 + method3;
    }

    public static String buildConcat4(int method, String s, int method1, String s1) {
        return new StringBuilder(method).append(s).append(method1).append(s1).toString();
    }

    public static String buildConcat5(int method, String s, int method1, String s1, int method2) {
        return new StringBuilder(method).append(s).append(method1).append(s1).append(method2).toString();
    }

    public static String buildConcat3(int method, String s, String s1) {
        return new StringBuilder(method).append(s).append(s1).toString();
    }

    public static String buildConcat4Str(int method, String s, String s1, String s2) {
        return new StringBuilder(method).append(s).append(s1).append(s2).toString();
    }

    public static String buildConcat5Str(int method, String s, String s1, String s2, String s3) {
        return new StringBuilder(method).append(s).append(s1).append(s2).append(s3).toString();
    }

    public static String appendViewInfo(RecyclerView recyclerView, StringBuilder s) {
        // Starts with a space and reads adapter, layout manager and context from the view; any
        // that is null prints as "null".
        s.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return s.toString();
    }

    public static String concatStringInt(String s, int method) {
        return s + method;
    }

    public static String concatStringIntString(String s, int method, String s1) {
        return s + method + s1;
    }

    public static String concatStringIntStringInt(String s, int method, String s1, int method1) {
        return s + method + s1 + method1;
    }

    public static String concatStringIntStringIntString(String s, int method, String s1, int method1, String s2) {
        return s + method + s1 + method1 + s2;
    }

    public static int resolveColor(Resources resources, int method) {
        // Passing the application's theme means theme-dependent colors resolve against it, not
        // against any activity theme.
        return resources.getColor(method, BaseApplication.getAppContext().getTheme());
    }

    public static String concatStringLong(String s, long method) {
        return s + method;
    }

    public static String concatStringLongString(String s, long method, String s1) {
        return s + method + s1;
    }

    public static String concatUri(String s, Uri uri) {
        return s + uri;
    }

    public static String concatFragment(String s, Fragment fragment, String s1) {
        return s + fragment + s1;
    }

    public static String concatObject(String s, Object object) {
        return s + object;
    }

    public static String concatStrings(String s, String s1) {
        return s + s1;
    }

    public static String concatThreeStrings(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    public static String appendUrl(String s, StringBuilder s1) {
        // Whatever UMLogUtils.makeUrl returns is appended to the caller's builder, which stays
        // modified.
        s1.append(UMLogUtils.makeUrl(s));
        return s1.toString();
    }

    public static String appendIntAndString(StringBuilder s, int method, String s1) {
        s.append(method);
        s.append(s1);
        return s.toString();
    }

    public static String appendTwoStrings(StringBuilder s, String s1, String s2) {
        s.append(s1);
        s.append(s2);
        return s.toString();
    }

    public static int lengthPlus(String s, int method) {
        // String.valueOf turns a null s into "null", so (null, 1) returns 5 instead of throwing.
        return String.valueOf(s).length() + method;
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder s, String s1) {
        // The parser's current position description is appended before s1, on the caller's
        // builder.
        s.append(xmlPullParser.getPositionDescription());
        s.append(s1);
        return s.toString();
    }

    public static StringBuilder newBuilderWithFour(int method, String s, String s1, String s2, String s3) {
        return new StringBuilder(method).append(s).append(s1).append(s2).append(s3);
    }
}
