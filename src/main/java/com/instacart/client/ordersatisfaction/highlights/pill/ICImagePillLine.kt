/*
 * Lays out a row of up to three image pills and fills them by position from a list of pill models.
 * The init block inflates the row layout, binds its three pill children, and sets an 8dp bottom
 * padding. Rendering sends the first model to the first bound pill. The second and third pills
 * show only when the list has models at those positions.
 */
package com.instacart.client.ordersatisfaction.highlights.pill

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.country.select.databinding.IcSelectCountryScreenBinding
import com.instacart.client.ordersatisfaction.highlights.ICOrderSatisfactionHighlightsRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import kotlin.math.roundToInt

class ICImagePillLine(
    context: Context
) : ConstraintLayout(context), RenderView<List<ICOrderSatisfactionHighlightsRenderModel.Pill>> {

    lateinit var binding: IcSelectCountryScreenBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.ic__order_satisfaction__pills_line, this)
        val pillEnd = ViewBindings.findChildViewById<ICImagePill>(this, R.id.pill_end)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.pill_end)
            )
        val pillMiddle = ViewBindings.findChildViewById<ICImagePill>(this, R.id.pill_middle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.pill_middle)
            )
        val pillStart = ViewBindings.findChildViewById<ICImagePill>(this, R.id.pill_start)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.pill_start)
            )
        binding = IcSelectCountryScreenBinding(this, pillEnd, pillMiddle, pillStart)

        // 8dp is converted to pixels for the bottom padding. For example, a density of 2.75 gives
        // 22px. The other three sides keep their existing padding.
        val bottomPadding = (8 * context.resources.displayMetrics.density).roundToInt()
        setPadding(
            paddingLeft,
            paddingTop,
            paddingRight,
            bottomPadding
        )
    }

    /**
     * models[0] is read unconditionally, so an empty list throws IndexOutOfBoundsException.
     * Entries past the third are ignored.
     */
    override val render = Renderer<List<ICOrderSatisfactionHighlightsRenderModel.Pill>> { models ->
        (binding.list as ICImagePill).render(models[0])

        val footerModel = models.getOrNull(1)
        val footer = binding.footer as ICImagePill
        // INVISIBLE rather than GONE keeps the empty slot's space, so a list of two models still
        // lays out as three positions with the last one blank.
        footer.visibility = if (footerModel == null) View.INVISIBLE else View.VISIBLE
        if (footerModel != null) {
            footer.render(footerModel)
        }

        // Like the second slot, this pill is hidden unless the list has at least three models.
        val topNavigationModel = models.getOrNull(2)
        val topNavigation = binding.topNavigation as ICImagePill
        topNavigation.visibility = if (topNavigationModel == null) View.INVISIBLE else View.VISIBLE
        if (topNavigationModel != null) {
            topNavigation.render(topNavigationModel)
        }
    }
}
