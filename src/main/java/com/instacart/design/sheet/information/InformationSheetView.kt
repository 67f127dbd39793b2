/*
 * Renders an InformationSheet inside a rounded bottom sheet dialog. The constructor inflates the
 * standard sheet layout, binds its content area and expands the sheet. setConfiguration then fills
 * the bound views from the configuration: it inserts an optional illustration above the title with
 * a ConstraintSet, hides absent optional labels and wires the link and close buttons to dismiss
 * the dialog along with their actions. The last inserted illustration is kept so that a later call
 * can remove it first.
 */
package com.instacart.design.sheet.information

import android.app.Dialog
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.databinding.DsInternalItemCardEBinding
import com.instacart.design.molecules.Button
import com.instacart.design.sheet.RoundedBottomSheetDialog
import com.instacart.design.sheet.SheetView
import com.instacart.design.view.setOnClick

internal class InformationSheetView(context: Context) : SheetView<Any> {
    val bottomSheet = RoundedBottomSheetDialog(context)
    override val dialog: Dialog = bottomSheet
    val viewBinding: DsInternalItemCardEBinding
    /**
     * Illustration added by the last setConfiguration call, kept so that the next call can remove
     * it before adding a new one.
     */
    private var illustrationView: View? = null

    init {
        bottomSheet.setContentView(R.layout.ds_internal_standard_sheet)
        viewBinding = DsInternalItemCardEBinding.bindSheet(requireNotNull(bottomSheet.findViewById<View>(R.id.sheet_content)))
        bottomSheet.expandSheet()
    }

    override fun setConfiguration(configuration: Any) {
        // Smart-casts the untyped configuration, so any other type throws ClassCastException here.
        configuration as InformationSheet
        val ctx = viewBinding.root.context
        illustrationView?.let {  (viewBinding.leftImage as ConstraintLayout).removeView(it) }
        configuration.illustrationViewProvider?.let { provider->
            val view = provider.getView(ctx)
            if (view != null) {
                val titleId = (viewBinding.title as AppCompatTextView).id
                val customHeight: Dimension? = provider.customHeight
                (viewBinding.leftImage as ConstraintLayout).apply container@{
                    val targetWidth = view.context.resources.getDimensionPixelSize(R.dimen.ds_space_24pt)
                    val targetMargin = view.context.resources.getDimensionPixelSize(R.dimen.ds_space_16pt)
                    // ConstraintSet works on view ids, so the illustration needs an id before its
                    // constraints are set.
                    view.id = R.id.ds_view_illustration
                    addView(view)
                    illustrationView = view
                    val params = view.layoutParams
                    // Zero width means match constraints, so the illustration spans the container
                    // between the two 16pt margins. Its height is also zero unless a customHeight
                    // is given.
                    params.width = 0
                    params.height = customHeight?.value(this) ?: 0
                    view.layoutParams = params

                    // Pin the illustration to the top of the sheet, above the title
                    ConstraintSet().apply {
                        clone(this@container)
                        connect(view.id, ConstraintSet.START, id, ConstraintSet.START, targetMargin)
                        connect(view.id, ConstraintSet.END, id, ConstraintSet.END, targetMargin)
                        connect(view.id, ConstraintSet.TOP, id, ConstraintSet.TOP)
                        // Moves the title below the illustration with the 24pt gap, instead of
                        // leaving it at the top.
                        connect(titleId, ConstraintSet.TOP, view.id, ConstraintSet.BOTTOM, targetWidth)

                        // Without a customHeight, the height follows the width at 16:9, so a 320px
                        // wide illustration becomes 180px tall. With a customHeight, no ratio is
                        // set and the fixed height holds.
                        val ratio = if (customHeight != null) {
                            null
                        } else {
                            "H,16:9"
                        }
                        setDimensionRatio(view.id, ratio)
                        applyTo(this@container)
                    }

                    // Clears any constraint set stored on the layout, so that it cannot override
                    // the constraints applied just above.
                    setConstraintSet(null)
                    requestLayout()
                }
                view.contentDescription = configuration.illustrationContentDescription
                provider.applyData(view)
            }
        }

        with(viewBinding.title as AppCompatTextView) {
            // Optional labels use GONE when null, so they take no space in the sheet.
            visibility = if (configuration.title != null) View.VISIBLE else View.GONE
            text = configuration.title?.text?.asText(this)
            contentDescription = configuration.title?.contentDescription?.asText(this)
        }

        with(viewBinding.size as AppCompatTextView) {
            visibility = if (configuration.disclaimer != null) View.VISIBLE else View.GONE
            text = configuration.disclaimer?.text?.asText(this)
            contentDescription = configuration.disclaimer?.contentDescription?.asText(this)
        }

        with(viewBinding.dynamicProperties) {
            // description is required, so this view is never hidden.
            text = configuration.description.text.asText(this)
            contentDescription = configuration.description.contentDescription?.asText(this)
        }

        with(viewBinding.status as AppCompatTextView) {
            visibility = if (configuration.link != null) View.VISIBLE else View.GONE
            text = configuration.link?.text?.asText(this)
            contentDescription = configuration.link?.contentDescription?.asText(this)
            setOnClick {
                // Both buttons pass their action to delayedDismiss instead of calling it directly.
                bottomSheet.delayedDismiss { configuration.linkAction() }
            }
        }

        (viewBinding.inventoryIcon as Button).apply {
            setButtonText(configuration.closeLabel.text.asText(this))
            contentDescription = configuration.closeLabel.contentDescription?.asText(this)
            setOnClick {
                bottomSheet.delayedDismiss { configuration.closeAction() }
            }
        }

        bottomSheet.apply {
            // When dismissOnOutsideTouch is false, the dialog cannot be cancelled by an outside
            // touch or a back press. When it can be cancelled, cancelling runs closeAction just as
            // the close button does.
            setCancelable(configuration.dismissOnOutsideTouch)
            setOnCancelListener {
                configuration.closeAction()
            }
        }
    }
}
