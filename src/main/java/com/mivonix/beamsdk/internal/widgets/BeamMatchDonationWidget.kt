/*
 * Compound view that inflates the match-donation layout into itself and, during construction,
 * recolors its checkbox from two colors stored in private preferences. When both colors are set,
 * it renders the check image filled with a vertical gradient, puts that image into the checked
 * layer of a layer drawable and installs a state list on the checkbox. If any step yields null or
 * throws, the checkbox is tinted with the top color instead. Visibility of the inner parent layout
 * is switched through show.
 */
package com.mivonix.beamsdk.internal.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.drawable.toBitmap

import com.instacart.client.starmarket.R

@SuppressLint("ViewConstructor")
class BeamMatchDonationWidget(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {
    private var mContext = context

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot true makes the layout's views children of this view, which every later
        // findViewById call relies on.
        inflater.inflate(R.layout.unlocked_match_donation_widget, this, true)
        // A missing key reads as 0, as does a stored 0 or missing preferences; any of these
        // turns the tint off.
        val topColor = getPreferences()?.getInt("beam_gradient_top_color", 0) ?: 0
        val bottomColor = getPreferences()?.getInt("beam_gradient_bottom_color", 0) ?: 0
        if (topColor != 0 && bottomColor != 0) {
            // Falls back to a solid tint when the gradient check image can't be built
            var isGradientSet = true
            try {
                val drawable = AppCompatResources.getDrawable(mContext, R.drawable.beam_check)
                if (drawable != null) {
                    val checkImage: Drawable? = DrawableCompat.wrap(drawable)
                    val res = AppCompatResources.getDrawable(mContext, R.drawable.beam_match_donation_radiobtn_checked)
                    if (res != null) {
                        val checkedDrawable: Drawable? = DrawableCompat.wrap(res)
                        // toBitmap rasterizes the check drawable at its intrinsic size, and the
                        // gradient is painted onto that bitmap.
                        val drawBmp = checkImage?.toBitmap()
                        if (drawBmp != null) {
                            addGradientSupport(BitmapDrawable(resources, drawBmp), intArrayOf(topColor, bottomColor))
                            // The checked resource must be a layer list; any other type throws
                            // ClassCastException, which the catch turns into the solid fallback.
                            val checkedLayers = checkedDrawable as LayerDrawable
                            checkedLayers.setDrawableByLayerId(
                                R.id.beam_match_donation_radiobtn_checked_img,
                                addGradientSupport(BitmapDrawable(resources, drawBmp), intArrayOf(topColor, bottomColor)))
                            val unCheckedDrawable =
                                ContextCompat.getDrawable(mContext, R.drawable.beam_match_donation_radiobtn_unchecked)
                            // A state list uses the first entry that matches. With this order, an
                            // unchecked but pressed button still shows the checked layers, and the
                            // final not-pressed entry covers every remaining state, including
                            // unchecked.
                            val states = StateListDrawable()
                            states.addState(
                                intArrayOf(android.R.attr.state_checked),
                                checkedLayers
                            )
                            states.addState(
                                intArrayOf(android.R.attr.state_pressed),
                                checkedLayers
                            )
                            states.addState(intArrayOf(-android.R.attr.state_pressed), unCheckedDrawable)
                            val checkbox: AppCompatCheckBox = findViewById(R.id.unlocked_match_donation_btn)
                            checkbox.setButtonDrawable(states)
                            invalidate()
                        } else {
                            isGradientSet = false
                        }
                    } else {
                        isGradientSet = false
                    }
                } else {
                    isGradientSet = false
                }
            } catch (exc: Exception) {
                // Catching any exception here keeps a drawable failure from breaking construction
                // of the view.
                isGradientSet = false
            }
            if (!isGradientSet) {
                setMatchDonationBtnSolid(topColor)
            }
        }
    }

    /**
     * Android returns an empty preferences file when nothing has been stored under this name, so
     * reads fall back to their defaults.
     */
    private fun getPreferences(): SharedPreferences? {
        return mContext.getSharedPreferences("com.mivonix.beamsdk.preferences", Context.MODE_PRIVATE)
    }

    private fun setMatchDonationBtnSolid(color: Int) {
        val checkbox: AppCompatCheckBox = findViewById(R.id.unlocked_match_donation_btn)
        // A single-color ColorStateList tints the button the same way whether it is checked or
        // not.
        val radioBtnSelectedColor = ColorStateList.valueOf(color)
        checkbox.buttonTintList = radioBtnSelectedColor
    }

    /**
     * Copies the source bitmap into a new ARGB_8888 bitmap of the same size, then paints a
     * gradient over it with SRC_IN. The gradient therefore shows only where the source pixels are
     * opaque and keeps their alpha: a transparent margin around a check mark stays transparent
     * while the mark takes the colors. The passed drawable is left unchanged.
     */
    fun addGradientSupport(colorDrawable: BitmapDrawable, color: IntArray?): Drawable {
        val width = colorDrawable.bitmap.width
        val height = colorDrawable.bitmap.height
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawBitmap(colorDrawable.bitmap, 0f, 0f, null)
        val paint = Paint()
        // Null positions spread the colors evenly, and CLAMP extends the edge colors past the
        // gradient's end.
        paint.shader = LinearGradient(
            0f, 0f, 0f, width.toFloat(),
            color, null, Shader.TileMode.CLAMP)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
        return BitmapDrawable(resources, bmp)
    }

    /**
     * Instructs the widget to display or hide itself.
     *
     * @param visible if the widget should be displayed or not.
     */
    internal fun show(visible: Boolean) {
        // Hides the inner parent layout rather than this view; GONE also removes its space from
        // the layout.
        if (visible) {
            findViewById<ConstraintLayout>(R.id.unlocked_match_donation_parent).visibility = VISIBLE
        } else {
            findViewById<ConstraintLayout>(R.id.unlocked_match_donation_parent).visibility = GONE
        }
    }
}
