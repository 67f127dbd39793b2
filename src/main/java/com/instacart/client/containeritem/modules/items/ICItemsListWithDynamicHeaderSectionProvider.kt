/*
 * Builds the section for an item list module whose header can be reloaded: a paginated item
 * carousel plus a header row fed by a stream. createType assembles the request key, restores or
 * creates the list configuration, creates the async data manager and carousel, and picks either a
 * fixed header or one refetched from the dynamic header path. buildSection then combines that
 * header stream with the carousel's emptiness to emit the section's rows. The header row's attach
 * callback feeds the same relay that gates refetches, so reloads only follow a true attach event.
 */
package com.instacart.client.containeritem.modules.items

import com.instacart.client.actions.ICActionRouter
import com.instacart.client.api.modules.items.ICItemsListWithDynamicHeaderModuleData
import com.instacart.client.api.modules.nav.ICNavigationLink
import com.instacart.client.containeritem.modules.ICModuleDataRequestKey
import com.instacart.client.containeritem.modules.items.carousel.ICItemCarouselRenderModel
import com.instacart.client.containeritem.modules.items.core.ICItemManagerFactory
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.ICModuleActionRouterFactory
import com.instacart.client.core.views.ICActionable
import com.instacart.client.modules.ICModuleSavedStates
import com.instacart.client.modules.network.ICAsyncDataResponseType
import com.instacart.client.modules.network.ICModuleDataService
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.modules.sections.ICPrefetchable
import com.instacart.client.modules.views.ICGeneralRowFactory
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import java.util.concurrent.TimeUnit

class ICItemsListWithDynamicHeaderSectionProvider(
  private val moduleDataService: ICModuleDataService,
  private val routerGenerator: ICModuleActionRouterFactory,
  private val dataManagerFactory: ICItemManagerFactory,
  private val cartUpdatedAtObserver: ICCartUpdatedAtObserver,
  private val rowFactory: ICGeneralRowFactory
) : ICModuleSectionProvider<ICItemsListWithDynamicHeaderModuleData> {

  /**
   * One object serves as both the module section and the prefetchable by delegating each interface
   * to the given instance; buildSection passes the carousel as the prefetchable.
   */
  class Section internal constructor(
    section: ICModuleSection,
    prefetchable: ICPrefetchable
  ) : ICModuleSection by section, ICPrefetchable by prefetchable

  override fun createType(module: ICComputedModule<ICItemsListWithDynamicHeaderModuleData>): ICModuleSection {
    // Receives the header row's attach state through onAttach; it is always handed to the row, but
    // only the dynamic-header path reads it.
    val firestoreRelay = PublishRelay.create<Boolean>()

    val moduleData: ICItemsListWithDynamicHeaderModuleData = module.data
    // createType requires the module to have an async data path; the non-null assertion throws if
    // it is absent.
    val asyncDataPath: String = module.module.asyncDataPath!!
    val cacheKey = module.cacheKey
    val moduleId = module.module.id
    // Joins header label and cache key, e.g. label "Deals" and cache key "abc" give the key
    // "Deals-abc".
    val carouselId = "${module.data.header.label}-${module.cacheKey}"
    // Pages hold 10 items; this key also decides whether saved state can be reused below.
    val moduleKey = ICModuleDataRequestKey(
        dataPath = asyncDataPath,
        cacheKey = cacheKey,
        itemsPerRequest = 10,
        queryParams = moduleData.queryParams
    )

    // Saved state is kept only if its request key equals the one just built, so a changed path,
    // cache key or query params starts fresh.
    val configuration = ICModuleSavedStates.EMPTY.getSavedModuleState(
        key = moduleId,
        stateClass = ICItemListConfiguration::class.java
    )?.takeIf { it.data.requestKey == moduleKey }

    // Without matching saved state, the list starts from fresh collection data for this key and a
    // null view state, so no list state is restored.
    val startingConfiguration = configuration ?: ICItemListConfiguration(
        ICItemCollectionData(
            requestKey = moduleKey
        ),
        null
    )
    val dataManager = dataManagerFactory.async(
        module = module,
        data = startingConfiguration.data,
        isPaginationEnabled = moduleData.isPaginationEnabled()
    )
    val carousel = ICItemCarouselRenderModel(
        key = carouselId,
        manager = dataManager,
        listState = startingConfiguration.viewState
    )

    val router = routerGenerator.createRouter(module)
    // combineLatest emits only after both the attach relay and the cart stream have emitted once,
    // and debounce collapses bursts within 200 ms into one event; a later false attach value
    // filters out further cart updates.
    if (moduleData.dynamicHeaderPath != null) {
      // Reload the header after cart updates while the header is attached.
      val uiUpdateEvent = Observables.combineLatest(
          firestoreRelay,
          cartUpdatedAtObserver.cartUpdatedStream()
      )
          .debounce(200, TimeUnit.MILLISECONDS)
          .filter { (firestoreEvent, _) -> firestoreEvent }

      // switchMap drops an in-flight header fetch when a newer event arrives, so only the latest
      // response is emitted; startWithItem shows the module's own header until the first fetch
      // returns.
      val header = uiUpdateEvent.switchMap {
        moduleDataService.fetchModuleData(
            type = ICAsyncDataResponseType.ModuleData(ICItemsListWithDynamicHeaderModuleData.ICItemsListDynamicHeader::class),
            path = moduleData.dynamicHeaderPath,
            cacheKey = cacheKey,
            queryParams = moduleData.queryParams
        ).toObservable()
      }
          .startWithItem(moduleData.header)

      return buildSection(module.id, router, moduleData.navigationLinks, header, carousel, firestoreRelay)
    } else {
      // With no dynamic path the header never changes, so the rows change only with the carousel's
      // emptiness.
      return buildSection(module.id, router, moduleData.navigationLinks, Observable.just(moduleData.header), carousel, firestoreRelay)
    }
  }

  fun buildSection(
      moduleId: String,
      actionRouter: ICActionRouter,
      navigationLinks: List<ICNavigationLink>,
      observable: Observable<ICItemsListWithDynamicHeaderModuleData.ICItemsListDynamicHeader>,
      carousel: ICItemCarouselRenderModel,
      onAttachRelay: PublishRelay<Boolean>
  ): Section {
    // Rows are rebuilt whenever the header or the carousel's isEmpty value changes; an empty
    // carousel hides the whole section, header included.
    return Section(ICModuleSection.fromObservable(Observables
        .combineLatest(observable, carousel.isEmpty()) { header, isEmpty ->
          if (!isEmpty) {
            // Only the first link whose action the router supports becomes the header action; with
            // none supported the header gets no actionable.
            val link = navigationLinks.firstOrNull { actionRouter.isSupported(it.action) }
            // progressBar is scaled to a whole percent, e.g. 0.42 becomes 42 and 0.999 truncates
            // to 99; null stays null.
            listOf<Any>(
                rowFactory.createMarginOfDp(moduleId),
                rowFactory.createTopCardShadow(),
                ICItemsListDynamicHeaderRenderModel(
                    id = moduleId,
                    actionable = link?.let { supportedLink ->
                      ICActionable(
                          actionTitle = supportedLink.label,
                          action = { actionRouter.route(supportedLink.action) }
                      )
                    },
                    label = header.label,
                    leftImage = header.leftImage,
                    progressBar = header.progressBar?.times(100)?.toInt(),
                    onAttach = { onAttachRelay.accept(it) },
                ),
                carousel,
                rowFactory.createBottomCardShadow()
            )
          } else {
            emptyList()
          }
        }
        .onErrorReturn {
          // Any error from the header fetch or the emptiness stream ends the stream with no rows
          // instead of propagating.
          emptyList()
        },
    ),
        carousel
    )
  }
}
