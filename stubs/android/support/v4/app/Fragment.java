// Stand-in for the old support library's Fragment, which arouter-api 1.5.2 tests for when a route
// names a fragment; the app's fragments are androidx ones, so none is of this type.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    private Bundle arguments;

    public void setArguments(Bundle args) {
        arguments = args;
    }
}
