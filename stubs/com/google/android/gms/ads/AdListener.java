// Stand-in for the ad service's AdListener: the callback an interstitial calls when it closes.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }
}
