/*
 * Inflates a loading animation into this frame and requires three carrot image views and a
 * MotionLayout. If any is absent it throws NullPointerException naming the first missing ID,
 * because the checks run in order. When the system animator duration scale reads exactly 0, every
 * defined transition has its auto-transition turned off, so nothing plays on its own; the -1
 * default leaves transitions alone if the setting can't be read. The first GenericLoading
 * attribute, false by default, decides whether the carrot background drawable is set.
 */
package com.instacart.design.organisms.loading

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.MotionScene

import com.instacart.client.starmarket.R
import com.instacart.client.starmarket.R.styleable
import com.instacart.design.organisms.loading.internal.AnimatedTintImageView

class GenericLoading : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.ds_internal_generic_loading, this)
        // every view of the inflated layout is required
        val missingViewId = when {
            findViewById<AnimatedTintImageView>(R.id.carrot_1) == null -> R.id.carrot_1
            findViewById<AnimatedTintImageView>(R.id.carrot_2) == null -> R.id.carrot_2
            findViewById<AnimatedTintImageView>(R.id.carrot_3) == null -> R.id.carrot_3
            findViewById<MotionLayout>(R.id.motion) == null -> R.id.motion
            else -> null
        }
        if (missingViewId != null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingViewId))
        }
        val motionLayout = findViewById<MotionLayout>(R.id.motion)
        if (Settings.Global.getFloat(context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, -1f) == 0f) {
            motionLayout.definedTransitions.forEach { it.autoTransition = MotionScene.Transition.AUTO_NONE }
        }
        val tintedAttributes = context.obtainStyledAttributes(attrs, styleable.GenericLoading, 0, 0)
        val shouldUseCarrotBackground = tintedAttributes.getBoolean(0, false)
        if (shouldUseCarrotBackground) {
            setBackgroundResource(R.drawable.ds_internal_loading_generic_background)
        }
        // The TypedArray must not be touched after recycling, so all reads come before this.
        tintedAttributes.recycle()
    }
}
