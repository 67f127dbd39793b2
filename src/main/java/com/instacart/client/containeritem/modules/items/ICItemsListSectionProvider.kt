/*
 * Narrows ICModuleSectionProvider to ICItemModuleData, giving item-list section providers a single
 * named type.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.api.modules.items.ICItemModuleData
import com.instacart.client.modules.sections.ICModuleSectionProvider

interface ICItemsListSectionProvider : ICModuleSectionProvider<ICItemModuleData>
