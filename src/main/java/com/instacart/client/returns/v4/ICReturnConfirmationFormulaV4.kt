/*
 * Builds the return confirmation page as a flat list of row render models plus a footer button.
 * evaluate reads the confirmation layout from the input and returns the empty page model when
 * there is none. Otherwise it adds rows in display order: image, bold title, spacer, bold "return
 * by" label, the date, spacer, the description with the retailer name filled in, and two bottom
 * spacers. It keeps no state, so each evaluation rebuilds every row from the current input alone.
 */
package com.instacart.client.returns.v4

import android.view.Gravity
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.design.atoms.Dimension
import com.instacart.client.core.recycler.delegate.ICTextDelegate
import com.instacart.client.returns.core.ICReturnsFooterState
import com.instacart.client.returns.core.delegates.ICReturnsConfirmationDelegate
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula

class ICReturnConfirmationFormulaV4 : StatelessFormula<ICReturnConfirmationFormulaV4.Input, ICReturnsPageRenderModel>() {

    /**
     * content carries both the order data (retailer, return info) and the layout strings. onClose
     * becomes the footer button's action.
     */
    data class Input(
        val content: ICOrderReturnsUseCase.DataAndLayout,
        val onClose: () -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICReturnsPageRenderModel> {
        val snapshot = this
        val content = snapshot.input.content
        /**
         * Any link in this safe-call chain may be null. The date row below still appears, showing
         * an empty string instead of being dropped.
         */
        val returnByDate = content.orderDeliveryItemsData.orderIssuesReturnInfo?.viewSection?.confirmationReturnByDateString
        val retailerName = content.orderDeliveryItemsData.orderDelivery.retailer.name

        /**
         * Without a confirmation layout the page is just ICReturnsPageRenderModel.EMPTY, so no
         * rows or footer are built and onClose goes unused.
         */
        val layout = content.returnDetailsLayoutData.viewLayout.orderIssuesReturnDetails.confirmation
            ?: return Evaluation(
                ICReturnsPageRenderModel.EMPTY
            )

        val renderModels = mutableListOf<Any>()
        val image = ICImageModel(
            url = layout.mainImage.url
        )
        renderModels.add(ICReturnsConfirmationDelegate.RenderModel(image))
        renderModels.add(
            ICTextDelegate.RenderModel(
                text = layout.titleString,
                textColorId = R.color.ic__text_primary,
                textSizeSp = 23f,
                gravity = Gravity.CENTER,
                isBold = true
            )
        )
        renderModels.add(ICSpaceAdapterDelegate.RenderModel(id = "confirmation title space bottom", height = Dimension.Dp(16)))
        renderModels.add(
            ICTextDelegate.RenderModel(
                text = layout.returnByString,
                textColorId = R.color.ic__text_primary,
                textSizeSp = 15f,
                gravity = Gravity.CENTER,
                isBold = true
            )
        )
        renderModels.add(
            ICTextDelegate.RenderModel(
                text = returnByDate.orEmpty(),
                textColorId = R.color.ic__text_primary,
                textSizeSp = 15f,
                gravity = Gravity.CENTER,
                isBold = false
            )
        )
        renderModels.add(ICSpaceAdapterDelegate.RenderModel(height = Dimension.Dp(24)))
        // Substitute "{key}" placeholders in the description text
        var confirmationText = layout.descriptionString
        /**
         * Only "retailer_name" is substituted, and replace swaps every occurrence. With retailer
         * "X", "{retailer_name} will refund you" becomes "X will refund you". Any other "{...}"
         * text stays as written.
         */
        for ((key, value) in mapOf("retailer_name" to retailerName)) {
            confirmationText = confirmationText.replace("{$key}", value)
        }
        renderModels.add(
            ICTextDelegate.RenderModel(
                text = confirmationText,
                textColorId = R.color.ic__text_primary,
                textSizeSp = 15f,
                gravity = Gravity.CENTER,
                isBold = false
            )
        )
        renderModels.add(ICSpaceAdapterDelegate.RenderModel(height = Dimension.Dp(8)))
        renderModels.add(ICSpaceAdapterDelegate.RenderModel(id = "bottom space for confirmation", height = Dimension.Dp(86)))

        /**
         * The page has no title. The footer is always enabled and visible, and tapping it calls
         * the input's onClose directly.
         */
        return Evaluation(
            ICReturnsPageRenderModel(
                rows = renderModels,
                title = null,
                footerState = ICReturnsFooterState(
                    text = layout.buttonTextString,
                    enabled = true,
                    visible = true,
                    onAction = snapshot.input.onClose
                )
            )
        )
    }
}
