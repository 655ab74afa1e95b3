/*
 * Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: told how a shown ad ended.
 */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }
}
