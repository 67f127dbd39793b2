/*
 * Single-method interface that builds a section from a computed module of data type T.
 */
package com.instacart.client.modules.sections

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containers.ICComputedModule

fun interface ICModuleSectionProvider<T: ICModule.Data> {
    fun createType(module: ICComputedModule<T>): ICModuleSection
}
