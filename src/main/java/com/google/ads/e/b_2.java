/*
 * Two nested subclasses for API level 14 and up. One dismisses every custom-view request as soon
 * as it arrives. The other answers both scroll checks from a.e.a() whenever that call returns
 * non-null.
 */
package com.google.ads.e;

import android.annotation.TargetApi;
import android.view.View;
import android.webkit.WebChromeClient;

import com.google.ads.ap;
import com.google.ads.d_2;

@TargetApi(14)
public class b_2 {
  public static class b_3
    extends i.a_2
  {
    public b_3(ap owner)
    {
      super(owner);
    }
    
    @Override
    public void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback)
    {
      // Calling the callback at once reports the custom view as hidden, so none is ever shown.
      callback.onCustomViewHidden();
    }
  }
  
  public static class a_2
    extends com.google.ads.b.c
  {
    public a_2(ap owner, d_2 params)
    {
      super(owner, params);
    }
    
    @Override
    public boolean canScrollHorizontally(int direction)
    {
      // When a.e.a() is non-null, the inverse of its b() decides scrolling for every direction.
      // Otherwise the superclass decides.
      if (a.e.a() != null) {
        return !a.e.a().b();
      }
      return super.canScrollHorizontally(direction);
    }
    
    @Override
    public boolean canScrollVertically(int direction)
    {
      if (a.e.a() != null) {
        return !a.e.a().b();
      }
      return super.canScrollVertically(direction);
    }
  }
}
