/*
 * Collects static helpers for joining strings, styling spans, logging a labelled number and
 * mapping small integer codes to fixed names. The helpers share no state, and each call works only
 * on its arguments.
 */
package app.actionmode;

import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.mbridge.msdk.foundation.tools.af_2;

import compat.EnumCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FormatUtils {

    public static int[] _values() {
        return EnumCompat.values(8);
    }

    public static String concat4(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Mutates the caller's builder and returns its whole content, not just the appended part: a
     * builder holding "a" with str "b" and c2 ',' yields "ab,".
     */
    public static String appendChar(StringBuilder sb, String str, char c2) {
        sb.append(str);
        sb.append(c2);
        return sb.toString();
    }

    public static StringBuilder concat3Builder(String first, String second, String third) {
        return new StringBuilder().append(first).append(second).append(third);
    }

    /**
     * Each call wraps a new HashMap, and single operations lock on the wrapper, but iterating it
     * still needs the caller to synchronize on the returned map.
     */
    public static Map newSynchronizedMap() {
        return Collections.synchronizedMap(new HashMap());
    }

    public static void setStyleSpan(int style, SpannableStringBuilder spannableString, int start, int end, int flags) {

        spannableString.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * The message is the label followed by the number, so label "count=" and value 3 give
     * "count=3", which is passed with tag as the first argument.
     */
    public static void logKeyValue(String label, int value, String tag) {
        af_2.a(tag, label + value);
    }

    /**
     * Unlike stateName, this does not map a code outside 1 to 9 to text; throw null raises a
     * NullPointerException instead.
     */
    public static String requireStateName(int state) {
        switch (state) {
            case 1: {
                return "INITIALIZED";
            }
            case 2: {
                return "PENDING_OPEN";
            }
            case 3: {
                return "OPENING";
            }
            case 4: {
                return "OPENED";
            }
            case 5: {
                return "CONFIGURED";
            }
            case 6: {
                return "CLOSING";
            }
            case 7: {
                return "REOPENING";
            }
            case 8: {
                return "RELEASING";
            }
            case 9: {
                return "RELEASED";
            }
        }
        throw null;
    }

    public static String resultName(int value) {
        if (value == 1) return "OK";
        if (value == 2) return "BAD_CONFIG";
        if (value == 3) return "AUTH_ERROR";
        // Any other code yields the four-letter text "null", not a null reference, and
        // operationName and stateName do the same.
        return "null";
    }

    public static String operationName(int param) {
        if (param == 1) return "INITIALIZE";
        if (param == 2) return "SWITCH_TO_SOURCE_SERVICE";
        if (param == 3) return "DECODE_DATA";
        return "null";
    }

    public static String stateName(int state) {
        if (state == 1) return "INITIALIZED";
        if (state == 2) return "PENDING_OPEN";
        if (state == 3) return "OPENING";
        if (state == 4) return "OPENED";
        if (state == 5) return "CONFIGURED";
        if (state == 6) return "CLOSING";
        if (state == 7) return "REOPENING";
        if (state == 8) return "RELEASING";
        if (state == 9) return "RELEASED";
        return "null";
    }


}
