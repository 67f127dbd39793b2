/*
 * Renders the item screen's toolbar from a title string and prepares a 300 ms decelerating fade of
 * its background from transparent to the app header color. Each render resets the background to
 * transparent and tints the navigation icon. It also records the title in toolbarTitle, but shows
 * it only when toolbarBackgroundVisible is true.
 */
package com.instacart.client.orderahead.configurableitem

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.animation.ICInterpolator
import com.instacart.design.animation.ColorEvaluator
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.client.starmarket.R
import com.instacart.design.internal.tint

class ICConfigurableItemHeaderRenderer(
    override val rootView: View
) : RenderView<String>, ICViewProvider {
    val toolbar: Toolbar = rootView.findViewById(R.id.ic__configurable_item_toolbar)
    /**
     * Nothing here starts the animator; each update frame writes the interpolated color to the
     * toolbar background.
     */
    val colorAnimation = ValueAnimator.ofObject(
        ColorEvaluator, Color.TRANSPARENT, ICAppStyleManager.getHeaderBgColor(rootView.context)
    ).apply {
        duration = 300
        interpolator = ICInterpolator.DECELERATE
        addUpdateListener { animator: ValueAnimator ->
            toolbar.setBackgroundColor(animator.animatedValue as Int)
        }
    }
    override val render: Renderer<String> = Renderer { toolbarTitle ->
        toolbar.setBackgroundColor(Color.TRANSPARENT)
        toolbar.navigationIcon = toolbar.navigationIcon?.tint(ContextCompat.getColor(rootView.context, R.color.ic__text_on_accent))
        if (toolbarBackgroundVisible) {
            toolbar.title = toolbarTitle
        }
        this.toolbarTitle = toolbarTitle
    }
    var toolbarTitle: String? = null
    /**
     * Defaults to false, so until it is set, renders store the title without displaying it.
     */
    var toolbarBackgroundVisible: Boolean = false
}
