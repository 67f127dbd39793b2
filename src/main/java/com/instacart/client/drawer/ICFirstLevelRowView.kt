/*
 * Checkable frame row that shows an icon and a label, binding both children by id and exposing the
 * label's text, color and style as plain members.
 */
package com.instacart.client.drawer

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import com.instacart.client.core.bindView
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILCheckableFrameLayout

class ICFirstLevelRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : ILCheckableFrameLayout(context, attrs) {

    val iconView: ImageView by bindView(this, R.id.ic__navigation_image_icon)
    val nameView: TextView by bindView(this, R.id.ic__navigation_text_name)

    /**
     * Backed directly by the label, so reading returns whatever text is shown, including text set
     * on nameView elsewhere.
     */
    var name: String
        get() = nameView.text.toString()
        set(value) {
            nameView.text = value
        }

    /**
     * Reads the color the label currently draws for its state, which may differ from a color state
     * list's other entries.
     */
    var textColor: Int
        @ColorInt
        get() = nameView.currentTextColor
        set(@ColorInt value) {
            nameView.setTextColor(value)
        }

    /**
     * A text appearance that defines a color replaces one set through textColor, so call this
     * first when both are needed.
     */
    fun setLabelAppearance(@StyleRes labelStyleId: Int) {
        TextViewCompat.setTextAppearance(nameView, labelStyleId)
    }

    fun setIcon(icon: Drawable) {
        iconView.setImageDrawable(icon)
    }
}
