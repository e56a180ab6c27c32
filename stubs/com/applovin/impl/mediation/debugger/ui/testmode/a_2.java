// Stand-in for a screen of AppLovin MAX's mediation debugger (test mode), under the R8 name the
// shared click dispatchers use; AppLovin is not served. The debugger is not rebuilt: its clicks do
// nothing.
package com.applovin.impl.mediation.debugger.ui.testmode;

import android.view.View;

public class a_2 {
    public static void a(a_2 screen, View view) {
    }

    public static void b(a_2 screen, View view) {
    }

    public static void c(a_2 screen, View view) {
    }

    public static void d(a_2 screen, View view) {
    }
}
