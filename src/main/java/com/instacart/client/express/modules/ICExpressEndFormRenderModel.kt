/*
 * Holds end-form module data, a three-argument selection callback, and mutable reason and details
 * strings, both starting empty.
 */
package com.instacart.client.express.modules

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.express.modules.ICExpressEndFormData

class ICExpressEndFormRenderModel(
    val moduleData: ICExpressEndFormData,
    val onSelect: (ICAction, String, String) -> Unit
) {
    var reason: String = ""
    var details: String = ""
}
