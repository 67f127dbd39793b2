/*
 * Inflates ds_internal_sheet_top into itself and then binds the title switcher, subtitle switcher
 * and icon image from the inflated views. The first init block must run before the second, because
 * the lookups in the second find views that the inflation creates. Each switcher gets a factory
 * that produces AppCompatTextView children.
 */
package com.instacart.design.sheet.expanding

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextSwitcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.client.starmarket.R
import com.instacart.design.icon.IconResource

class SheetTopView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
  init {
    inflate(context, R.layout.ds_internal_sheet_top, this)
  }

  lateinit var titleViewSwitcher: TextSwitcher
  lateinit var subtitleViewSwitcher: TextSwitcher
  lateinit var iconView: ImageView

  init {
    titleViewSwitcher = findViewById(R.id.title_text_switcher)
    // setFactory builds the two child views that the switcher alternates between.
    titleViewSwitcher.setFactory { AppCompatTextView(context) }

    subtitleViewSwitcher = findViewById(R.id.subtitle)
    subtitleViewSwitcher.setFactory { AppCompatTextView(context) }

    // The icon id comes from the Material library's resources, not from this module's R.
    iconView = findViewById(com.google.android.material.R.id.icon)
  }

  private fun setTitleIcon(icon: IconResource) {
    iconView.visibility = View.VISIBLE
    iconView.setImageDrawable(icon.toDrawable(iconView.context))
  }

  fun setConfiguration(configuration: SheetConfiguration) {

  }
}
