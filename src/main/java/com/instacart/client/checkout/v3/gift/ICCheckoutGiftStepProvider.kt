/*
 * Builds the checkout gift step from a computed module as a section holding one
 * ICCheckoutStep.Gift row. The row is seeded with the module's preselected sender, recipient,
 * phone, message and digital card. The gift input transforms later find and edit this row by its
 * id, which is taken from module.id.
 */
package com.instacart.client.checkout.v3.gift

import android.content.Context
import com.instacart.client.api.checkout.v3.modules.ICCheckoutGiftModuleData
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICCheckoutGiftResult
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.icon.ICIcon
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider

class ICCheckoutGiftStepProvider(
    private val context: Context
) : ICModuleSectionProvider<ICCheckoutGiftModuleData> {

    override fun createType(module: ICComputedModule<ICCheckoutGiftModuleData>): ICModuleSection {
        val data = module.data

        // The phone error starts as null, so none is shown until the phone field loses focus. The
        // selected and confirmed results both start empty. The icon is null when fromSnacks
        // returns null.
        return ICModuleSection.fromList(
            listOf(
                ICCheckoutStep.Gift(
                    id = module.id,
                    module = data,
                    senderName = data.preselectedSenderName,
                    recipientName = data.preselectedReceiverName,
                    recipientPhone = data.preselectedReceiverPhoneNumber,
                    giftMessage = data.preselectedGiftMessage,
                    phoneErrorText = null,
                    digitalCardId = data.preselectedDigitalCardId,
                    icon = ICIcon.fromSnacks(data.icon, true)?.toDrawable(context),
                    selectedValue = ICCheckoutGiftResult.EMPTY,
                    confirmedValue = ICCheckoutGiftResult.EMPTY
                )
            )
        )
    }
}
