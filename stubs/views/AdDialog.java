// Stand-in for an ad SDK internal under the name the code uses (the ad SDKs are not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package views;

import android.content.DialogInterface;

public class AdDialog {
    public static void onButtonClick(AdDialog target, DialogInterface dialog, int which) {
    }
}
