/*
 * Turns the raw binder from a bound Custom Tabs service into a CustomTabsClient and hands it to
 * the subclass through onCustomTabsServiceConnected. The application context must be stored with
 * setApplicationContext first, which CustomTabsClient.bind does before binding; otherwise the
 * connect callback throws.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import aidl.ICustomTabsService;

public abstract class CustomTabsServiceConnection implements ServiceConnection {

    @Nullable
    private Context mApplicationContext;

    @Nullable
    public Context getApplicationContext() {
        return this.mApplicationContext;
    }

    public abstract void onCustomTabsServiceConnected(@NonNull ComponentName componentName, @NonNull CustomTabsClient customTabsClient);

    @Override
    public final void onServiceConnected(@NonNull ComponentName componentName, @NonNull IBinder iBinder) {
        ICustomTabsService iCustomTabsService;
        Context context = this.mApplicationContext;
        // Without a stored context the client cannot be built, so the connection fails with
        // IllegalStateException instead.
        if (context != null) {
            // The stub constant is read but its value is not used.
            int transaction = ICustomTabsService.Stub.TRANSACTION;
            // A null binder is not rejected; the client is created with a null service.
            if (iBinder == null) {
                iCustomTabsService = null;
            } else {
                // A binder from the same process returns its local ICustomTabsService object
                // directly. A remote binder is wrapped in a Proxy that marshals each call.
                IInterface queryLocalInterface = iBinder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
                if (queryLocalInterface != null && (queryLocalInterface instanceof ICustomTabsService)) {
                    iCustomTabsService = (ICustomTabsService) queryLocalInterface;
                } else {
                    iCustomTabsService = new ICustomTabsService.Stub.Proxy(iBinder);
                }
            }
            onCustomTabsServiceConnected(componentName, new ConnectedClient(iCustomTabsService, componentName, context));
            return;
        }
        throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
    }

    public void setApplicationContext(@NonNull Context context) {
        this.mApplicationContext = context;
    }
}
