/*
 * Stand-in for the Google Mobile Ads SDK's listener for MobileAds.initialize.
 */
package com.google.android.gms.ads;

public interface OnInitializationCompleteListener {
  void onInitializationComplete();
}
