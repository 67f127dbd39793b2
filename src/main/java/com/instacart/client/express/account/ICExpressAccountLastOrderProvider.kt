/*
 * Turns a last-order module into a single row with an add-to-cart button, or an empty section when
 * the order or action is missing. Tapping the button re-adds that order's items through the
 * injected cart service, shows a long success toast and calls onClose; without a usable order uuid
 * it only shows an error toast.
 */
package com.instacart.client.express.account

import android.content.Context
import android.widget.Toast

import com.instacart.client.api.express.account.ICExpressAccountLastOrder
import com.instacart.client.cart.ICV3AddOrderItemsToCartInterface
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.express.account.member.delegate.ICExpressMemberAccountLastOrderDelegate
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.starmarket.R

class ICExpressAccountLastOrderProvider(
    val context: Context,
    val addOrderItemsToCartService: ICV3AddOrderItemsToCartInterface,
    val onClose: () -> Unit
) : ICModuleSectionProvider<ICExpressAccountLastOrder> {

    override fun createType(
        module: ICComputedModule<ICExpressAccountLastOrder>
    ): ICModuleSection {
        // Both the last order and its add-to-cart action are required; if either is null the
        // module renders nothing rather than a row whose button cannot work.
        val lastOrder = module.data.lastOrder ?: return ICModuleSection.EMPTY
        val addToCartAction = module.data.addToCartAction ?: return ICModuleSection.EMPTY
        return ICModuleSection.fromSingleRow(
            ICExpressMemberAccountLastOrderDelegate.RenderModel(
                id = module.id,
                data = lastOrder,
                buttonLabel = addToCartAction.label
            ) {
                // An empty uuid counts as missing, so "" takes the error branch.
                val orderUuid = addToCartAction.orderUuid?.takeIf { it.isNotEmpty() }
                if (orderUuid != null) {
                    addOrderItemsToCartService.addOrderItemsToCartWithoutFollow(
                        orderUuid = orderUuid,
                        orderDeliveryUuid = null,
                        sourceType = addToCartAction.sourceType
                    )
                    val message = context.getString(R.string.ic__add_all_to_cart_success)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                    // onClose runs only after a successful add; on error the screen stays open.
                    onClose()
                } else {
                    val message = context.getString(R.string.ic__core_text_error)
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
        )
    }
}
