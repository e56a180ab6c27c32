// Stand-in for an AppLovin internal under the name the code uses (AppLovin is not served):
// called members only; no ad is ever loaded, so its dispatcher cases do nothing.
package com.applovin.communicator;

public class AppLovinCommunicatorMessage {
}
