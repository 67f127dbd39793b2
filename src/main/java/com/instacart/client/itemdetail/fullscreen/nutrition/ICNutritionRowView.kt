/*
 * Draws one nutrition row and a divider under it. onFinishInflate looks up the child views and
 * sets the row's alignment. onLayout then places the divider, and draw paints it over the
 * children. The adapter delegate calls showIfNotEmpty to fill each text.
 */
package com.instacart.client.itemdetail.fullscreen.nutrition

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.core.views.ICLineDrawHelper
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.itemdetails.fullscreen.ICItemDetailDisplays
import com.instacart.client.starmarket.R
import com.instacart.library.util.isNotNullOrEmpty

internal class ICNutritionRowView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var firstSpace: Space
    lateinit var labelView: TextView
    lateinit var percentageView: TextView
    lateinit var positioningContainer: View
    lateinit var valueView: TextView
    /**
     * The helper keeps the divider lines, and draw paints whatever it holds.
     */
    @JvmField val lineDrawHelper: ICLineDrawHelper = ICLineDrawHelper(5)
    init {
        // A FrameLayout is set to skip drawing by default. The framework would then call only
        // dispatchDraw and never this draw override, so the divider would not appear.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // The line is drawn after super, so it sits on top of the background and children.
        lineDrawHelper.draw(canvas)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        firstSpace = findViewById(R.id.ic__itemdetail_space_first)
        labelView = findViewById(R.id.ic__itemdetail_text_label)
        valueView = findViewById(R.id.ic__itemdetail_text_value)
        percentageView = findViewById(R.id.ic__itemdetail_text_percentage)
        positioningContainer = findViewById(R.id.ic__itemdetail_view_container)
        lineDrawHelper.setColorResId(context, R.color.ic__contour)
        lineDrawHelper.setWidth(2.0f)
        // The horizontal gravity comes from an ICItemDetailDisplays dependency, so all detail rows
        // share one alignment. It is read once, at inflate time.
        val gravity = (ICAndroidDi.getDependency<ICItemDetailDisplays>(context).getDetailsAlignment(getResources()))
        val lp: FrameLayout.LayoutParams = positioningContainer.getLayoutParams() as LayoutParams
        // Vertical centering is always kept and is ORed with the injected horizontal gravity.
        lp.gravity = Gravity.CENTER_VERTICAL or gravity
        // Setting the params again requests a new layout, so the new gravity takes effect.
        positioningContainer.setLayoutParams(lp)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The helper is cleared on every layout pass. Without this, each layout would add another
        // divider.
        lineDrawHelper.clean()
        // The divider runs along the bottom edge (y = height) between the container's inner
        // padding edges. For example, container left 16 with padding 8 starts the line at x=24.
        lineDrawHelper.addLine((positioningContainer.getLeft() + positioningContainer.getPaddingLeft()).toFloat(), getHeight().toFloat(),
                (positioningContainer.getRight() - positioningContainer.getPaddingRight()).toFloat(), getHeight().toFloat())
    }

    fun showIfNotEmpty(view: TextView, string: String?) {
        // A null string becomes "", so the view is hidden with GONE rather than showing stale
        // text.
        val text = string.orEmpty()
        view.text = text
        view.visibility = if (text.isNotNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
