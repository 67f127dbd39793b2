/*
 * Turns a departments module into a flat list of rows: 40dp of top padding, a bold 24sp header,
 * the subheader, then one department row per department with 8dp after each, and a final 16dp.
 * Each department row carries a click intent holding the module's retailerId and that department's
 * path, which is handed to onRetailerSelected.
 */
package com.instacart.client.winddown.section

import com.instacart.client.api.winddown.modules.ICWindDownRetailerDepartmentsData
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.core.func.into
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.winddown.ICWindDownIntent
import com.instacart.client.winddown.delegate.ICDepartmentRowAdapterDelegate
import com.instacart.client.winddown.delegate.ICSimpleTextAdapterDelegate

class ICWindDownDepartmentsSectionProvider(
    private val generalRowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICWindDownRetailerDepartmentsData> {
    /**
     * Must be assigned before createType runs, because building the department rows reads it and
     * an unset lateinit throws.
     */
    lateinit var onRetailerSelected: (ICWindDownIntent.RetailerClickIntent) -> Unit

    override fun createType(module: ICComputedModule<ICWindDownRetailerDepartmentsData>): ICModuleSection {
        val data = module.data
        return ICModuleSection.fromList(rows = ArrayList<Any>().apply {
            add(generalRowFactory.createPaddingOfDp(40f))
            add(ICSimpleTextAdapterDelegate.RenderModel(
                id = "header${module.module.id}",
                text = data.header,
                textSizeSp = 24f,
                isBold = true,
                textColorId = R.color.ic__text_title,
                backgroundColorId = R.color.ic__wind_down_surface
            ))
            add(generalRowFactory.createPaddingOfDp(16f))
            add(ICSimpleTextAdapterDelegate.RenderModel(
                id = "subheader${module.module.id}",
                text = data.subHeader,
                textSizeSp = 18f,
                textColorId = R.color.ic__text_subtitle,
                backgroundColorId = R.color.ic__wind_down_surface
            ))
            add(generalRowFactory.createPaddingOfDp(24f))

            data.departments.mapIndexed { index, container ->
                ICDepartmentRowAdapterDelegate.RenderModel(
                    id = "department row$index${module.module.id}",
                    imageUrl = container.images[0].url,
                    title = container.title,
                    backgroundColorId = R.color.ic__wind_down_surface,
                    functions = ICDepartmentRowAdapterDelegate.Functions(onClick = ICWindDownIntent.RetailerClickIntent(data.retailerId, container.path).into(onRetailerSelected))
                )
            }.forEach {
                add(it)
                add(generalRowFactory.createPaddingOfDp(8f))
            }

            // Together with the last department's 8dp, this leaves 24dp below the list. For
            // example, three departments add six rows before this one.
            add(generalRowFactory.createPaddingOfDp(16f))
        })
    }
}
