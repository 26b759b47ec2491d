// Stand-in for the Appnext SDK (not served here): full-screen ad options.
package com.appnext.ads.interstitial;

public class InterstitialConfig {
    public boolean backButtonCanClose;
}
