/*
 * Builds log tags prefixed with "TRuntime." and checks whether debug logging is enabled for them.
 */
package logging;

import android.os.Build;
import android.util.Log;

import strings.StringBuilders;

public final class DebugLog {

    // The message is formatted only; it is not written to the log.
    public static void logDebug(String tag, String format, Object arg) {
        if (Log.isLoggable(buildTag(tag), Log.DEBUG)) {
            String.format(format, arg);
        }
    }

    public static String buildTag(String tag) {
        // Before API 26, Android rejects tags longer than 23 characters, so the tag is cut to its
        // first 23; from 26 on the full tag is kept.
        if (Build.VERSION.SDK_INT < 26) {
            String fullTag = StringBuilders.concat("TRuntime.", tag);
            return fullTag.length() > 23 ? fullTag.substring(0, 23) : fullTag;
        }
        return StringBuilders.concat("TRuntime.", tag);
    }
}
