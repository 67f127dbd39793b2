/*
 * Abstract module data giving account section rows under an optional header; subclasses supply
 * both.
 */
package com.instacart.client.api.express.modules

import com.instacart.client.api.modules.ICModule

abstract class ICAccountSectionsModuleData : ICModule.Data {
    abstract val header: ICStringOrFormattedText?
    abstract val sections: List<ICAccountSectionRow>
}
