package com.instacart.client.containeritem.modules.items.inline

import com.instacart.client.api.modules.ICModule
import com.instacart.client.containeritem.modules.items.ICHasDataModel
import com.instacart.client.logging.ICLog
import com.instacart.client.modules.items.core.ICItemManager
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICPrefetchable

import io.reactivex.rxjava3.core.Observable

internal class ICInlineItemSection(
    private val sectionFactoryInput: ICInlineItemSectionFactory.Input,
    private val module: ICModule,
    private val dataManager: ICItemManager,
    private val header: Any?,
    private val sectionRowFactory: ICInlineItemSectionFactory
) : ICModuleSection, ICPrefetchable {
    /**
     * Stays a logging no-op until a LocallyLoaded state supplies the real next-page loader.
     */
    private var prefetchCallback: () -> Unit = { ICLog.e("missing prefetch callback") }

    override val items: Observable<List<Any>>
        get() = dataManager.state().map { model ->
            // Each emitted model replaces the callback, so prefetch always loads the page after
            // the latest one shown.
            prefetchCallback = model.prefetch
            // While loading with no rows yet, the data model lets the row factory show skeletons.
            val dataModel = if (model.isLoading) ICHasDataModel(key = module.id, requestData = model.prefetch) else null
            sectionRowFactory.createRows(sectionFactoryInput, module.id, header, model.items, dataModel)
        }

    /**
     * Calls the logging no-op if no page has loaded yet.
     */
    override fun prefetch() {
        prefetchCallback.invoke()
    }
}
