// Stand-in for AppLovin's SDK configuration (not served): handed to the init listener, holds nothing.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
