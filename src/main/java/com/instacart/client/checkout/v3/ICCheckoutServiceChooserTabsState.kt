/*
 * Describes a tab row that is hidden and has no tab model unless these are set. It can be used
 * wherever an identifiable row with a custom payload is expected.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable

data class ICCheckoutServiceChooserTabsState(
    val isVisible: Boolean = false,
    val model: ICTabRenderModel? = null,
    override val id: String = ""
) : ICIdentifiable, ICUsesCustomPayload
