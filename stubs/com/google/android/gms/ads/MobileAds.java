// Stand-in for the ad service's MobileAds, which no registry here serves: it starts nothing and
// makes no network call.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
    }
}
