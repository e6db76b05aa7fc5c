/*
 * Stand-in for the mobile ads SDK, which is not served here: it starts nothing and loads no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
