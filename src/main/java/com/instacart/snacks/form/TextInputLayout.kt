/*
 * Text input layout that applies a SnacksStyle after inflation and restores a font read from the
 * inflation attributes. The constructor resolves a font family from the TextAppearance attributes
 * into pendingTypeface, and onFinishInflate applies the style first and that typeface second. The
 * focused text colour is written to a private field of the Material class, looked up once by
 * reflection.
 */
package com.instacart.snacks.form

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import com.instacart.snacks.SnacksStyle
import com.instacart.snacks.SnacksStyleable
import com.instacart.snacks.utils.SnacksUtils
import com.instacart.snacks.utils.Utils
import java.lang.reflect.Field

open class TextInputLayout : com.google.android.material.textfield.TextInputLayout, SnacksStyleable {
    @JvmField
    var pendingTypeface: Typeface?

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(
            attrs, androidx.appcompat.R.styleable.TextAppearance
        )

        var typeface: Typeface? = null
        // Font family attribute indices of the text appearance; 12 takes precedence over 10
        if (attributes.hasValue(10)
            || attributes.hasValue(12)
        ) {
            // When both attributes are present, index 12's resource is used; -1 marks an attribute
            // with no resource id.
            val id = attributes.getResourceId(if (attributes.hasValue(12)) 12 else 10, -1)
            if (id != -1) {
                typeface = ResourcesCompat.getFont(context, id)
            }
        }

        // Recycled before the typeface is stored, releasing the TypedArray as soon as it has been
        // read.
        attributes.recycle()

        pendingTypeface = typeface
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setStyle(SnacksUtils.getStyle(this))
        pendingTypeface?.let {
            setTypeface(it)
        }
    }

    fun setFocusedTextColor(@ColorInt color: Int) {
        // When the field lookup failed, this call only invalidates.
        FOCUSED_TEXT_COLOR_FIELD?.set(this, ColorStateList.valueOf(color))
        invalidate()
    }

    override fun setStyle(style: SnacksStyle) {
        // The default hint colour changes only when accessibility is enabled; otherwise the
        // inflated one stays.
        if (style.isAccessibilityEnabled) {
            defaultHintTextColor = Utils.createTextColorStateList(context, style, android.R.attr.state_checked)
        }
        boxStrokeColor = style.brandColor
        setFocusedTextColor(style.brandColor)
        invalidate()
    }

    companion object {
        @JvmField
        val FOCUSED_TEXT_COLOR_FIELD: Field? = try {
            val field = com.google.android.material.textfield.TextInputLayout::class.java.getDeclaredField("focusedTextColor")
            field.isAccessible = true
            field
        } catch (e: Exception) {
            null
        }
    }
}
