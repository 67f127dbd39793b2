package com.instacart.client.storechooser;

import android.graphics.BlendMode;
import android.graphics.PorterDuff;

public final class R$layout {
  // Maps a Compose blend mode value to the platform BlendMode; unknown values fall back to SRC_OVER.
  public static final BlendMode toAndroidBlendMode_s9anfk8(int $this$toAndroidBlendMode) {
    // Each Compose value from 0 to 28 maps to the platform mode with the same name; any other
    // value gives SRC_OVER, the same as value 3.
    return androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 0) ? BlendMode.CLEAR
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 1) ? BlendMode.SRC
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 2) ? BlendMode.DST
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 3) ? BlendMode.SRC_OVER
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 4) ? BlendMode.DST_OVER
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 5) ? BlendMode.SRC_IN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 6) ? BlendMode.DST_IN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 7) ? BlendMode.SRC_OUT
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 8) ? BlendMode.DST_OUT
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 9) ? BlendMode.SRC_ATOP
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 10) ? BlendMode.DST_ATOP
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 11) ? BlendMode.XOR
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 12) ? BlendMode.PLUS
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 13) ? BlendMode.MODULATE
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 14) ? BlendMode.SCREEN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 15) ? BlendMode.OVERLAY
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 16) ? BlendMode.DARKEN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 17) ? BlendMode.LIGHTEN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 18) ? BlendMode.COLOR_DODGE
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 19) ? BlendMode.COLOR_BURN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 20) ? BlendMode.HARD_LIGHT
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 21) ? BlendMode.SOFT_LIGHT
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 22) ? BlendMode.DIFFERENCE
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 23) ? BlendMode.EXCLUSION
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 24) ? BlendMode.MULTIPLY
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 25) ? BlendMode.HUE
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 26) ? BlendMode.SATURATION
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 27) ? BlendMode.COLOR
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toAndroidBlendMode, 28) ? BlendMode.LUMINOSITY
        : BlendMode.SRC_OVER;
  }

  // Maps a Compose blend mode value to the closest PorterDuff mode; unsupported values fall back to SRC_OVER.
  public static final PorterDuff.Mode toPorterDuffMode_s9anfk8(int $this$toPorterDuffMode) {
    // Checks value 13 after 17, so 13 gives MULTIPLY, while 12 gives ADD. Values from 18 upward
    // have no match here and fall back to SRC_OVER, so for example 20 yields SRC_OVER.
    return androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 0) ? PorterDuff.Mode.CLEAR
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 1) ? PorterDuff.Mode.SRC
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 2) ? PorterDuff.Mode.DST
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 3) ? PorterDuff.Mode.SRC_OVER
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 4) ? PorterDuff.Mode.DST_OVER
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 5) ? PorterDuff.Mode.SRC_IN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 6) ? PorterDuff.Mode.DST_IN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 7) ? PorterDuff.Mode.SRC_OUT
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 8) ? PorterDuff.Mode.DST_OUT
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 9) ? PorterDuff.Mode.SRC_ATOP
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 10) ? PorterDuff.Mode.DST_ATOP
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 11) ? PorterDuff.Mode.XOR
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 12) ? PorterDuff.Mode.ADD
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 14) ? PorterDuff.Mode.SCREEN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 15) ? PorterDuff.Mode.OVERLAY
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 16) ? PorterDuff.Mode.DARKEN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 17) ? PorterDuff.Mode.LIGHTEN
        : androidx.compose.ui.graphics.BlendMode.equals_impl0($this$toPorterDuffMode, 13) ? PorterDuff.Mode.MULTIPLY
        : PorterDuff.Mode.SRC_OVER;
  }
}
