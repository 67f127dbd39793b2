package com.instacart.client.ordersuccess

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.authv4.home.databinding.IcAuthValuesCarouselBinding
import com.instacart.client.barcodescanner.databinding.IcScannerBinding
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessDelegateFactory
import com.instacart.client.ordersuccess.universaltrials.ICExpressUniversalTrialsOrderSuccessPlanInfoDelegateFactory
import com.instacart.client.starmarket.R
import com.instacart.design.row.RowView
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.ViewFactory
import com.instacart.formula.android.views.FeatureViewBindFunction
import com.rd.PageIndicatorView

/**
 * Builds the order success screen's views in code (there is no layout for it): a column of
 * toolbar, the IDs stepper row, the list inside the snackbar coordinator, and the default stepper
 * at the bottom. They are handed to [ICOrderSuccessScreen] through the shared binding's order
 * success constructor, which is what the screen reads them from.
 */
internal class ICOrderSuccessViewFactory(
    private val dependencies: ICOrderSuccessFeatureFactory.Dependencies
) : ViewFactory<ICOrderSuccessRenderModel> {

    override fun create(inflater: LayoutInflater, container: ViewGroup?): FeatureView<ICOrderSuccessRenderModel> {
        val context = inflater.context
        val match = ViewGroup.LayoutParams.MATCH_PARENT
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT

        val root = ConstraintLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(match, match)
        }
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        root.addView(column, ConstraintLayout.LayoutParams(match, match))

        val toolbar = Toolbar(context)
        val rowFrame = FrameLayout(context)
        val rowView = RowView(context)
        rowFrame.addView(rowView, FrameLayout.LayoutParams(match, wrap))
        val coordinator = CoordinatorLayout(context)
        val recyclerView = RecyclerView(context)
        coordinator.addView(recyclerView, CoordinatorLayout.LayoutParams(match, match))
        val stepper = createStepper(context)

        column.addView(toolbar, LinearLayout.LayoutParams(match, wrap))
        column.addView(rowFrame, LinearLayout.LayoutParams(match, wrap))
        column.addView(coordinator, LinearLayout.LayoutParams(match, 0, 1f))
        column.addView(stepper, LinearLayout.LayoutParams(match, wrap))

        val binding = IcScannerBinding(
            root,
            coordinator,
            recyclerView,
            ICStatusBarOverlayView(context, null),
            // The screen reads the stepper as both the carousel binding's root and its next view.
            IcAuthValuesCarouselBinding(stepper, stepper, null as ICNonActionTextView?, null as ICNonActionTextView?, null as ICNonActionTextView?),
            Barrier(context),
            rowFrame,
            rowView,
            toolbar
        )

        val screen = ICOrderSuccessScreen(
            binding,
            ICExpressUniversalTrialsOrderSuccessDelegateFactory(ICExpressUniversalTrialsOrderSuccessPlanInfoDelegateFactory()),
            dependencies.replacementsRowV4AdapterDelegateFactory(),
            dependencies.composeSectionTitleDelegateFactory(),
            dependencies.composeRowDelegateFactory(),
            dependencies.loadingDelegateFactory(),
        )
        return FeatureView(root, FeatureViewBindFunction(screen.render), screen)
    }

    /**
     * The stepper finds its two buttons and page indicator by id among its children: back action
     * at the start, next action at the end, the step dots between them.
     */
    private fun createStepper(context: Context): ICOrderSuccessStepperView {
        val wrap = ViewGroup.LayoutParams.WRAP_CONTENT
        val parent = ConstraintLayout.LayoutParams.PARENT_ID
        return ICOrderSuccessStepperView(context, null).apply {
            addView(Button(context).apply { id = R.id.ic__order_success_stepper_left_text }, ConstraintLayout.LayoutParams(wrap, wrap).apply {
                startToStart = parent
                topToTop = parent
                bottomToBottom = parent
            })
            addView(Button(context).apply { id = R.id.ic__order_success_stepper_right_text }, ConstraintLayout.LayoutParams(wrap, wrap).apply {
                endToEnd = parent
                topToTop = parent
                bottomToBottom = parent
            })
            addView(PageIndicatorView(context).apply { id = R.id.ic__order_success_stepper_page_indicator }, ConstraintLayout.LayoutParams(wrap, wrap).apply {
                startToStart = parent
                endToEnd = parent
                topToTop = parent
                bottomToBottom = parent
            })
        }
    }
}
