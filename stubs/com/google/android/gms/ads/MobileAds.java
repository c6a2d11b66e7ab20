// Stand-in for the ads SDK's start-up (ads are not rebuilt): tells the listener at once that it is done.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, Runnable listener) {
        listener.run();
    }
}
