package com.instacart.client.ebt.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.starmarket.R;

/**
 * The views of the EBT PIN pad screen (layout ic__screen_pin_pad): its toolbar and the web view
 * that shows the PIN pad page.
 */
public final class IcScreenPinPadBinding implements ViewBinding {
  public final ViewGroup rootView;

  public final Toolbar toolbar;

  public final WebView webView;

  private IcScreenPinPadBinding(ViewGroup rootView, Toolbar toolbar, WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  public ViewGroup getRoot() {
    return rootView;
  }

  public static IcScreenPinPadBinding bind(View rootView) {
    Toolbar toolbar = rootView.findViewById(R.id.toolbar);
    WebView webView = rootView.findViewById(R.id.web_view);
    if (toolbar == null || webView == null) {
      String name = rootView.getResources().getResourceName(toolbar == null ? R.id.toolbar : R.id.web_view);
      throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
    return new IcScreenPinPadBinding((ViewGroup) rootView, toolbar, webView);
  }
}
