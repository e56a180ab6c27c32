package app.customtabs;

import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BundleCompat {
    /**
     * Uses the typed Bundle.getParcelable(String, Class) overload, which exists only from API 33,
     * and the untyped Bundle.getParcelable(String) on older versions.
     * It returns null when the key is absent.
     */
    public static <T> T getParcelable(@NonNull Bundle bundle, @Nullable String str, @NonNull Class<T> cls) {
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelable(str, cls);
        }
        return cls.cast(bundle.getParcelable(str));
    }
}
