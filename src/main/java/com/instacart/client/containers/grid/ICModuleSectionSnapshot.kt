/*
 * Pairs a module section binding with a list of items.
 */
package com.instacart.client.containers.grid

import com.instacart.client.modules.sections.ICModuleSectionBinding

data class ICModuleSectionSnapshot(
    val binding: ICModuleSectionBinding,
    val items: List<Any>
)
