/*
 * An image view fixed to MATRIX scale type, so the image matrix set on it decides where its image
 * is drawn.
 */
package com.instacart.library.animation

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class ILHeroImageAnimationView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        scaleType = ImageView.ScaleType.MATRIX
    }
}
