/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds: there is no ad service here, so
 * initialization has nothing to set up and is done at once.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  private MobileAds() {
  }

  public static void initialize(Context context) {
    initialize(context, null);
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    if (listener != null) {
      listener.onInitializationComplete();
    }
  }
}
