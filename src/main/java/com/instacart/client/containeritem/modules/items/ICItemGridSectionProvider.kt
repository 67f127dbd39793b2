/*
 * Narrows the generic module section provider to item module data; ICItemGridSectionProviderImpl
 * implements it.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.modules.sections.ICModuleSectionProvider

interface ICItemGridSectionProvider : ICModuleSectionProvider<ICItemModuleData>
