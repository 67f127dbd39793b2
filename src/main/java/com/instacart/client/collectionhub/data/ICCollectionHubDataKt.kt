/*
 * Converts banner modal data into a design-system InformationSheet.
 */
package com.instacart.client.collectionhub.data

import com.instacart.client.core.func.noOp
import com.instacart.design.atoms.Text
import com.instacart.design.sheet.Label
import com.instacart.design.sheet.information.InformationSheet

fun ICCollectionBannerData.ModalData.toInformationSheet(): InformationSheet {
    // Title, body and secondaryCta become title, description and close label, and both actions are
    // set to noOp().
    return InformationSheet(
        title = Label(Text.value(title)),
        description = Label(Text.value(body)),
        closeLabel = Label(Text.value(secondaryCta)),
        closeAction = noOp(),
        linkAction = noOp()
    )
}
