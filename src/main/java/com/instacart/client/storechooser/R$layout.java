/*
 * Converts an int blend mode code into either a platform BlendMode or a PorterDuff.Mode through
 * two chains of equality tests. Codes 0 to 28 each have their own BlendMode, but the PorterDuff
 * chain covers only 0 to 17, so codes 18 to 28 end at SRC_OVER there. Any other value falls to
 * SRC_OVER in both. The class holds no state and both functions are static.
 */
package com.instacart.client.storechooser;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public final class R$layout {
  // Maps a Compose blend mode value to the platform BlendMode; unknown values fall back to SRC_OVER.
  public static final BlendMode toAndroidBlendMode_s9anfk8(int $this$toAndroidBlendMode) {
    // Each test is an exact match, so branch order does not change the result: 13 gives MODULATE,
    // 24 gives MULTIPLY, and a negative code or 29 lands on SRC_OVER. BlendMode is available only
    // from Android API level 29, so this function applies only on such devices.
    return $this$toAndroidBlendMode == 0 ? BlendMode.CLEAR
        : $this$toAndroidBlendMode == 1 ? BlendMode.SRC
        : $this$toAndroidBlendMode == 2 ? BlendMode.DST
        : $this$toAndroidBlendMode == 3 ? BlendMode.SRC_OVER
        : $this$toAndroidBlendMode == 4 ? BlendMode.DST_OVER
        : $this$toAndroidBlendMode == 5 ? BlendMode.SRC_IN
        : $this$toAndroidBlendMode == 6 ? BlendMode.DST_IN
        : $this$toAndroidBlendMode == 7 ? BlendMode.SRC_OUT
        : $this$toAndroidBlendMode == 8 ? BlendMode.DST_OUT
        : $this$toAndroidBlendMode == 9 ? BlendMode.SRC_ATOP
        : $this$toAndroidBlendMode == 10 ? BlendMode.DST_ATOP
        : $this$toAndroidBlendMode == 11 ? BlendMode.XOR
        : $this$toAndroidBlendMode == 12 ? BlendMode.PLUS
        : $this$toAndroidBlendMode == 13 ? BlendMode.MODULATE
        : $this$toAndroidBlendMode == 14 ? BlendMode.SCREEN
        : $this$toAndroidBlendMode == 15 ? BlendMode.OVERLAY
        : $this$toAndroidBlendMode == 16 ? BlendMode.DARKEN
        : $this$toAndroidBlendMode == 17 ? BlendMode.LIGHTEN
        : $this$toAndroidBlendMode == 18 ? BlendMode.COLOR_DODGE
        : $this$toAndroidBlendMode == 19 ? BlendMode.COLOR_BURN
        : $this$toAndroidBlendMode == 20 ? BlendMode.HARD_LIGHT
        : $this$toAndroidBlendMode == 21 ? BlendMode.SOFT_LIGHT
        : $this$toAndroidBlendMode == 22 ? BlendMode.DIFFERENCE
        : $this$toAndroidBlendMode == 23 ? BlendMode.EXCLUSION
        : $this$toAndroidBlendMode == 24 ? BlendMode.MULTIPLY
        : $this$toAndroidBlendMode == 25 ? BlendMode.HUE
        : $this$toAndroidBlendMode == 26 ? BlendMode.SATURATION
        : $this$toAndroidBlendMode == 27 ? BlendMode.COLOR
        : $this$toAndroidBlendMode == 28 ? BlendMode.LUMINOSITY
        : BlendMode.SRC_OVER;
  }

  // Maps a Compose blend mode value to the closest PorterDuff mode; unsupported values fall back to SRC_OVER.
  public static final PorterDuff.Mode toPorterDuffMode_s9anfk8(int $this$toPorterDuffMode) {
    // 12 becomes ADD, and 13 is tested after 17 yet still reaches MULTIPLY because every test is
    // exact; so 13 gives MULTIPLY here but MODULATE in the BlendMode function, and 24 gives
    // MULTIPLY there but SRC_OVER here.
    return $this$toPorterDuffMode == 0 ? PorterDuff.Mode.CLEAR
        : $this$toPorterDuffMode == 1 ? PorterDuff.Mode.SRC
        : $this$toPorterDuffMode == 2 ? PorterDuff.Mode.DST
        : $this$toPorterDuffMode == 3 ? PorterDuff.Mode.SRC_OVER
        : $this$toPorterDuffMode == 4 ? PorterDuff.Mode.DST_OVER
        : $this$toPorterDuffMode == 5 ? PorterDuff.Mode.SRC_IN
        : $this$toPorterDuffMode == 6 ? PorterDuff.Mode.DST_IN
        : $this$toPorterDuffMode == 7 ? PorterDuff.Mode.SRC_OUT
        : $this$toPorterDuffMode == 8 ? PorterDuff.Mode.DST_OUT
        : $this$toPorterDuffMode == 9 ? PorterDuff.Mode.SRC_ATOP
        : $this$toPorterDuffMode == 10 ? PorterDuff.Mode.DST_ATOP
        : $this$toPorterDuffMode == 11 ? PorterDuff.Mode.XOR
        : $this$toPorterDuffMode == 12 ? PorterDuff.Mode.ADD
        : $this$toPorterDuffMode == 14 ? PorterDuff.Mode.SCREEN
        : $this$toPorterDuffMode == 15 ? PorterDuff.Mode.OVERLAY
        : $this$toPorterDuffMode == 16 ? PorterDuff.Mode.DARKEN
        : $this$toPorterDuffMode == 17 ? PorterDuff.Mode.LIGHTEN
        : $this$toPorterDuffMode == 13 ? PorterDuff.Mode.MULTIPLY
        : PorterDuff.Mode.SRC_OVER;
  }
}
