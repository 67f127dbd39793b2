package com.instacart.client.checkout.v3.orderloading

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the time saved on the placing-order screen; each new number flips in around the x axis.
 */
class ICFlipNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

  fun setText(number: String) {
    super.setText(number)
    rotationX = 90f
    animate().rotationX(0f).setDuration(FLIP_DURATION_MS).start()
  }

  private companion object {
    const val FLIP_DURATION_MS = 400L
  }
}
