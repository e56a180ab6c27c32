/*
 * Concrete CustomTabsClient that adds nothing of its own; CustomTabsServiceConnection builds one
 * from the bound service, the component name and the application context.
 */
package app.customtabs;

import android.content.ComponentName;
import android.content.Context;

import aidl.ICustomTabsService;

public final class ConnectedClient extends CustomTabsClient {
    public ConnectedClient(ICustomTabsService iCustomTabsService, ComponentName componentName, Context context) {
        super(iCustomTabsService, componentName, context);
    }
}
