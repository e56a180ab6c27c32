/*
 * Finds and binds a browser package that offers the Custom Tabs service, and opens sessions on the
 * bound service. A caller first uses getPreferredPackage to choose a package, then calls bind,
 * which stores the application context in the connection before binding. The connection later
 * supplies a client, and its newSession registers a callback wrapper and yields a
 * CustomTabsSession.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import aidl.ICustomTabsService;

public class CustomTabsClient {
    public final ComponentName componentName;
    public final ICustomTabsService customTabsService;
    public final Context context;

    public CustomTabsClient(ICustomTabsService iCustomTabsService, ComponentName componentName, Context context) {
        this.customTabsService = iCustomTabsService;
        this.componentName = componentName;
        this.context = context;
    }

    public static boolean bind(@NonNull Context context, @Nullable String str, @NonNull CustomTabsServiceConnection customTabsServiceConnection) {
        // This must come before bindService, because onServiceConnected throws if the application
        // context is still unset when the connection arrives.
        customTabsServiceConnection.setApplicationContext(context.getApplicationContext());
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(str)) {
            intent.setPackage(str);
        }
        // BIND_AUTO_CREATE | BIND_WAIVE_PRIORITY
        return context.bindService(intent, customTabsServiceConnection, 33);
    }

    @Nullable
    public static String getPreferredPackage(@NonNull Context context, @Nullable List<String> list, boolean ignoreDefault) {
        ResolveInfo resolveActivity;
        PackageManager packageManager = context.getPackageManager();
        // A null list is treated as empty, so at most the default browser gets checked.
        if (list == null) {
            list = new ArrayList<>();
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://"));
        // Unless ignoreDefault is set, the package of the default handler for http links goes
        // first. For example, list [b, c] with default a is checked in the order a, b, c.
        if (!ignoreDefault && (resolveActivity = packageManager.resolveActivity(intent, 0)) != null) {
            String packageName = resolveActivity.activityInfo.packageName;
            ArrayList arrayList = new ArrayList(list.size() + 1);
            arrayList.add(packageName);
            if (list != null) {
                arrayList.addAll(list);
            }
            list = arrayList;
        }
        Intent serviceIntent = new Intent("android.support.customtabs.action.CustomTabsService");
        // Returns the first candidate that resolves the Custom Tabs service action, or null when
        // none does or the list is empty.
        for (String candidatePackage : list) {
            serviceIntent.setPackage(candidatePackage);
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                return candidatePackage;
            }
        }
        return null;
    }

    @Nullable
    public final CustomTabsSession newSession(@Nullable ClientCallback clientCallback) {
        CustomTabsCallbackWrapper customTabsCallbackWrapper = new CustomTabsCallbackWrapper(clientCallback);
        try {
            // A false reply from the service and a RemoteException both yield null, so callers
            // only learn whether a session exists.
            if (!this.customTabsService.newSession(customTabsCallbackWrapper)) {
                return null;
            }
            return new CustomTabsSession(this.customTabsService, customTabsCallbackWrapper, this.componentName);
        } catch (RemoteException unused) {
            return null;
        }
    }
}
