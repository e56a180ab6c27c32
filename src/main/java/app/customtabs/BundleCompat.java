package app.customtabs;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class BundleCompat {
    /**
     * Uses the typed Bundle.getParcelable(String, Class) overload, which exists only from API 33.
     * It returns null when the key is absent.
     */
    public static <T> T getParcelable(@NonNull Bundle bundle, @Nullable String str, @NonNull Class<T> cls) {
        return bundle.getParcelable(str, cls);
    }
}
