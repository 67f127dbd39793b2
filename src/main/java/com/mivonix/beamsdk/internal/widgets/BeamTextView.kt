/*
 * Draws text in one of three bundled fonts chosen by a layout attribute, and can paint that text
 * with a two-color linear gradient shader. The init block reads the attributes once. The gradient
 * is rebuilt from the view's width when the size changes, if the gradient attribute is set, and
 * whenever makeGradient is called. Its colors come from two integers in a private preferences file
 * when both are nonzero; otherwise they come from two color resources.
 */
package com.mivonix.beamsdk.internal.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.mivonix.beamsdk.api.BeamManager
import com.mivonix.beamsdk.internal.BeamFontUtils
import com.instacart.client.starmarket.R

@SuppressLint("AppCompatCustomView")
internal class BeamTextView(context: Context, attrs: AttributeSet) :
    AppCompatTextView(context, attrs) {
    val beamFontRegular = "regular"
    val beamFontSemiBold = "semi_bold"
    val beamFontBold = "bold"
    var mContext = context
    /**
     * Set only from the gradient attribute in init, and makeGradient does not change it, so this
     * flag alone decides whether a resize rebuilds the shader.
     */
    var enableGradient = false

    init {
        val typedArray =
            context.obtainStyledAttributes(attrs, com.mivonix.beamsdk.R.styleable.BeamTextView)

        try {
            enableGradient =
                typedArray.getBoolean(com.mivonix.beamsdk.R.styleable.BeamTextView_gradient, false)

            val font = typedArray.getString(com.mivonix.beamsdk.R.styleable.BeamTextView_beam_font)
            // A null or unrecognized font string matches no branch, so the inherited typeface is
            // left unchanged.
            when(font){
                beamFontRegular -> setCustomFont(BeamManager.BeamFontType.REGULAR)
                beamFontBold -> setCustomFont(BeamManager.BeamFontType.BOLD)
                beamFontSemiBold -> setCustomFont(BeamManager.BeamFontType.SEMI_BOLD)
            }

        } finally {
            // Recycling in finally returns the attribute array even if reading an attribute
            // throws.
            typedArray.recycle()
        }
    }

    private fun getBeamColors(): IntArray {
        return intArrayOf(
            ContextCompat.getColor(
                mContext,
                R.color.orangish
            ),
            ContextCompat.getColor(
                mContext,
                R.color.gradient_right
            )
        )
    }

    private val beamPartnerBrandColors: IntArray?
        get() {
            // A stored value of zero, a missing key or a missing preferences object all count as
            // "no partner colors".
            val topColor = preferences?.getInt("beam_gradient_top_color", 0) ?: 0
            val bottomColor = preferences?.getInt("beam_gradient_bottom_color", 0) ?: 0
            return if (topColor != 0 && bottomColor != 0) {
                intArrayOf(topColor, bottomColor)
            } else {
                null
            }
        }

    /**
     * Looked up by file name on every access, so colors written to this file are picked up by the
     * next gradient build.
     */
    private val preferences: SharedPreferences
        private get() = mContext.getSharedPreferences(
            "com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE
        )

    fun gradientTextView(width: Int) {
        //check if we have a custom set of partner brand colors
        val partnerBrandColors = beamPartnerBrandColors
        //if not then use beam defaults
        val gradientColors = partnerBrandColors ?: getBeamColors()
        // The gradient runs along y from 0 to width. The 90 degree rotation below turns that run
        // into one along x, and MIRROR tiling reflects it, so with a width of 200 the first color
        // sits at x 0 and the second at x 200.
        val gradient = LinearGradient(
            0F,
            0F,
            0F,
            width.toFloat(),
            gradientColors,
            null,
            Shader.TileMode.MIRROR
        )
        val matrix = Matrix()
        matrix.setRotate(90f)
        gradient.setLocalMatrix(matrix)
        // Only the text paint's shader is replaced here, with no invalidate; makeGradient
        // invalidates after calling this method.
        paint.shader = gradient
    }

    internal fun makeGradient(makeGradient: Boolean) {
        if (makeGradient) {
            gradientTextView(width)
            // The orange fallback text color is applied only while the resource default colors are
            // in use; when partner colors are set, the current text color is kept.
            if (beamPartnerBrandColors == null) {
                setTextColor(ContextCompat.getColor(mContext, R.color.sunrise_orange))
            }
            invalidate()
        } else {
            // Dropping the shader makes the text draw in the plain grey set on the next line.
            paint.shader = null
            setTextColor(ContextCompat.getColor(mContext, R.color.grey_backArrow))
            invalidate()
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (enableGradient) gradientTextView(w)
    }

    internal fun setCustomFont(font: BeamManager.BeamFontType) {
        typeface = BeamFontUtils().setCustomFont(mContext, font)
    }
}
