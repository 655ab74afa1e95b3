/*
 * Stand-in for the Google Mobile Ads SDK's AdView: there is no ad server here, so a loaded banner
 * is a plain grey placeholder of the ad size. It shows nothing until loadAd and after destroy.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
  private String adUnitId;
  private AdSize adSize;
  private boolean loaded;

  public AdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void loadAd(AdRequest request) {
    loaded = true;
    setBackgroundColor(Color.LTGRAY);
    requestLayout();
  }

  /** A placeholder has no refresh to stop. */
  public void pause() {
  }

  public void resume() {
  }

  public void destroy() {
    loaded = false;
    setBackground(null);
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!loaded || adSize == null) {
      setMeasuredDimension(0, 0);
      return;
    }
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
        resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
  }
}
