package com.instacart.client.main.integrations.address

import android.content.Context
import com.google.android.gms.common.internal.service.zap
import com.instacart.client.account.address.ICWarningRenderModel
import com.instacart.client.address.management.ICPartialPostalCodeWarningFactory
import com.instacart.client.core.dialog.ICDialogButtonRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.dialog.ICDialogRenderModel

/**
 * Builds the dialog warning that a postal code is only partial. The `zaa` value of `dialogFactory`
 * is cast to a Context to read string resources; a non-Context value throws ClassCastException.
 */
class ICPartialPostalCodeWarningFactoryImpl(
    val dialogFactory: zap
) : ICPartialPostalCodeWarningFactory {
    override fun create(
        postalCode: String,
        onClick: () -> Unit
    ): ICDialogRenderModel<*> {
        // Close, dismiss and the add-address button all run the same onClick, so every exit path
        // behaves alike.
        return ICDialogRenderModel.Shown(
            ICWarningRenderModel(
                body = (dialogFactory.zaa as Context).getString(
                    R.string.ic__account_text_partialzip_subtitle,
                    postalCode
                ),
                buttonConfig = ICDialogButtonRenderModel(
                    (dialogFactory.zaa as Context).getString(R.string.ic__account_title_addaddress),
                    onClick
                ),
                onCloseClicked = onClick
            ),
            onDismiss = onClick
        )
    }
}
