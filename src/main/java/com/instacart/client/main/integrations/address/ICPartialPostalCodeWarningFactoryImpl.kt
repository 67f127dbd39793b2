/*
 * Turns a partial postal code into a shown warning dialog whose message includes that code and
 * whose every exit runs one caller callback.
 */
package com.instacart.client.main.integrations.address

import android.content.Context
import com.instacart.client.account.address.ICWarningRenderModel
import com.instacart.client.address.management.ICPartialPostalCodeWarningFactory
import com.instacart.client.core.dialog.ICDialogButtonRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Builds the dialog warning that a postal code is only partial, with strings read from the context.
 */
class ICPartialPostalCodeWarningFactoryImpl(
    private val context: Context
) : ICPartialPostalCodeWarningFactory {
    /**
     * The postalCode is passed unchanged as the format argument of the subtitle string resource,
     * and the button label comes from a second resource, so both follow the context's locale.
     */
    override fun create(
        postalCode: String,
        onClick: () -> Unit
    ): ICDialogRenderModel<*> {
        // onClick is wired to the positive button, onClose and onDismiss, so tapping add address,
        // closing the warning and dismissing the dialog all trigger the same action and the caller
        // cannot tell them apart.
        return ICDialogRenderModel.Shown(
            ICWarningRenderModel(
                message = context.getString(
                    R.string.ic__account_text_partialzip_subtitle,
                    postalCode
                ),
                positiveButton = ICDialogButtonRenderModel(
                    context.getString(R.string.ic__account_title_addaddress),
                    onClick
                ),
                onClose = onClick
            ),
            onDismiss = onClick
        )
    }
}
