package com.instacart.client.containeritem.modules.items.inline

import com.instacart.client.api.modules.ICModule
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

    override fun getItems(): Observable<List<Any>> {
        // Latency tracking runs on every emitted state, including Error, before the state is
        // mapped or thrown.
        return dataManager.state().doOnNext { n ->
            // trigger item latency tracking for all item modules
            sectionFactoryInput.rowFactory.dispatchPreRenderDataObserver(module as ICContainerModule, n)
        }.map { state ->
            when (state) {
                is ICDataManagerState.Error -> throw state.throwable
                is ICDataManagerState.Input -> throw IllegalStateException()
                is ICDataManagerState.LocallyLoaded -> {
                    // Each locally loaded state replaces the callback, so prefetch always loads
                    // the page after the latest one shown.
                    prefetchCallback = state.loadNextPage
                    sectionRowFactory.createRows(sectionFactoryInput, module.id, header, state.renderModel.items, state.withUpdatedItems)
                }
                is ICDataManagerState.Loading -> {
                    // While loading, the last rendered items stay on screen; with no earlier
                    // render the section is empty.
                    sectionRowFactory.createRows(sectionFactoryInput, module.id, header, state.lastRenderModel?.items ?: emptyList(), state.lastLoadedState)
                }
                is ICDataManagerState.Perf -> throw IllegalStateException()
            }
        }
    }

    /**
     * Calls the logging no-op if no page has loaded yet.
     */
    override fun prefetch() {
        prefetchCallback.invoke()
    }
}
