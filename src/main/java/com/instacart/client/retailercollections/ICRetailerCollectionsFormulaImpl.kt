/*
 * Builds the rows of a retailer list: an optional header, a store row, a carousel of collection
 * cards and a divider for each retailer, or placeholder loading rows while data is missing.
 * evaluate first renders these rows from State alone. It then declares two Rx streams in
 * context.updates. The first loads retailer services and turns them into tracked sections, ordered
 * by the requested ids. Once retailers are in State, the second loads each retailer's collections,
 * in batches when specific ids were requested, and merges them into a map keyed by retailer id.
 * onInputChanged raises filtersChanged when filters differ, which forces loading rows until a
 * collections Content event clears the flag.
 */
package com.instacart.client.retailercollections

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.graphql.core.empty
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.toColor
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.logging.ICLog
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.starmarket.R
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.client.ui.carouselcard.ICCarouselRenderModel
import com.instacart.client.ui.recyclerview.ICCarouselStateRenderModel
import com.instacart.design.atoms.Dimension
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.molecules.DividerView
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.StoreRow
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.instacart.client.lce.utils.ICRetryableException
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

/**
 * Combines three collaborators: the retailer services repo supplies the list of retailers, the
 * collections repo supplies each retailer's collections, and the builder draws the store rows, the
 * loading rows and the per-carousel child formula.
 */
class ICRetailerCollectionsFormulaImpl(
  val retailerCollectionsRepo: ICRetailerCollectionsRepo,
  val retailerCollectionBuilder: ICRetailerCollectionsBuilder,
  val retailersRepo: ICAvailableRetailerServicesRepo
) : Formula<ICRetailerCollectionsFormula.Input, ICRetailerCollectionsFormulaImpl.State, List<Any>>(), ICRetailerCollectionsFormula {
  /**
   * retailers is null while retailers are loading or after a failed load, and evaluate treats null
   * as the cue to show loading rows. retailerCollections is keyed by retailer id, and a retailer
   * with no entry counts as still unloaded.
   */
  data class State(
    val retailerCollections: Map<String, ICRetailerCategoryCollections> = emptyMap(),
    val retailers: List<ICSection.Single<ICRetailerServices>>? = null,
    val title: String = "",
    val filtersChanged: Boolean = false
  )

  /**
   * An empty State makes the first evaluation render only loading rows until the retailer stream
   * emits.
   */
  override fun initialState(input: ICRetailerCollectionsFormula.Input): State {
    return State()
  }

  /**
   * The flag is sticky: it is OR-ed with its previous value, so later input changes cannot clear
   * it. Only a collections Content event resets it to false.
   */
  override fun onInputChanged(oldInput: ICRetailerCollectionsFormula.Input, input: ICRetailerCollectionsFormula.Input, state: State): State {
    return state.copy(
      filtersChanged = state.filtersChanged || oldInput.filters != input.filters
    )
  }

  override fun Snapshot<ICRetailerCollectionsFormula.Input, State>.evaluate(): Evaluation<List<Any>> {
    val output = mutableListOf<Any>()
    val retailers = state.retailers

    // Delegates to the builder, which appends the placeholder rows straight into the shared output
    // list.
    fun renderLoadingRows(numberOfCards: Int) {
      with(retailerCollectionBuilder) {
        renderLoadingRows(input, numberOfCards, output)
      }
    }

    // The !! holds because this is only called in the branch where retailers is non-null. It
    // returns true if any retailer id still lacks an entry in retailerCollections.
    fun hasUnloadedRetailers(): Boolean = retailers!!.any { !state.retailerCollections.containsKey(it.element.data.id) }
    // A changed filter hides stale content behind loaders, the same as a first load does. Ten
    // placeholder cards are shown when collections are hidden and three otherwise.
    if (retailers == null || state.filtersChanged) {
      renderLoadingRows(numberOfCards = if (input.hideCollections) 10 else 3)
    } else {
      // Exclude retailers that have empty collections
      val validRetailers = if (input.hideCollections) {
        retailers
      } else {
        // Keeps a retailer whose loaded collections have at least one element, and drops one whose
        // loaded collections are empty. A not-yet-loaded retailer is kept only when no retailer
        // ids were requested. Example: with retailerIds = [a], an unloaded retailer a is dropped
        // until its collections arrive.
        retailers
          .filter {
            val collections = state.retailerCollections[it.element.data.id]
            val isValidSection = collections != null && collections.collections.elements.any()
            if (isValidSection) {
              true
            } else {
              collections == null && input.retailerIds.isEmpty()
            }
          }
      }

      // For each retailer, rows are appended in this order: header, store row, carousel, divider.
      validRetailers.forEachIndexed { retailerIndex: Int, retailerSection: ICSection.Single<ICRetailerServices> ->
        val retailer = retailerSection.element.data
        val retailerCollections = state.retailerCollections[retailer.id]
        // Headers appear only for loaded retailers in an unfiltered list. hasSaleCollections must
        // be exactly true to pick the sale header, so null falls back to the regular header.
        if (retailerCollections != null && input.retailerIds.isEmpty()) {
          val headerString = if (retailerCollections.hasSaleCollections == true) {
            input.saleHeaderString
          } else {
            input.headerString
          }
          if (!headerString.isNullOrEmpty()) {
            output.add(
              Section(
                title = headerString,
                titleTextStyle = R.style.ds_title_medium,
                id = headerString,
                spacing = Section.Spacing.CLASSIC
              )
            )
          }
        }

        // Three cases decide the store row. Unloaded retailers get a row only when collections are
        // hidden. Loaded retailers with at least one collection always get a row. Loaded retailers
        // with no collections get none.
        val storeRow: ICTrackableRow<StoreRow>? = when {
          retailerCollections == null -> {
            if (input.hideCollections) {
              with(retailerCollectionBuilder) { createStoreRow(input, retailerSection, this@evaluate.context) }
            } else {
              null
            }
          }
          retailerCollections.collections.elements.isNotEmpty() -> {
            with(retailerCollectionBuilder) { createStoreRow(input, retailerSection, this@evaluate.context) }
          }
          else -> null
        }

        storeRow?.let { output.add(it) }

        // context.child is keyed by retailer id, so each retailer's carousel keeps its own state
        // across evaluations.
        if (!input.hideCollections && retailerCollections != null) {
          val carouselFormula: ICCarouselStateRenderModel = context.child(retailerCollectionBuilder.carouselStateFormula, retailerCollections.retailerId)
          output.add(
            ICCarouselRenderModel(
              id = "retailer-collection-card-carousel-${retailerCollections.retailerId}",
              cards = retailerCollections.collections.elements.map { element: ICElement<ICRetailerCollection> ->
                val collection = element.data
                // A collection with fewer than three images is padded with empty image models. The
                // click callback is keyed by retailerId/slug, so collections sharing both values
                // share a key.
                ICCarouselCard(
                  id = collection.name,
                  typeModel = ICRetailerCollectionCardRenderModel(
                    id = collection.name,
                    heading = collection.header,
                    subheading = collection.subheader,
                    subheadingColor = collection.subheaderColor,
                    image1 = collection.images.getOrElse(0) { ImageModel.empty() },
                    image2 = collection.images.getOrElse(1) { ImageModel.empty() },
                    image3 = collection.images.getOrElse(2) { ImageModel.empty() },
                    onSelected = context.callback(
                      "${collection.retailerId}/${collection.slug}",
                      ICRetailerCollectionCardClickTransition(input, retailerCollections, element, collection)
                    )
                  )
                ).let { card ->
                  with(input.viewAnalyticsTracker) {
                    // Wraps each card so its view is tracked against this retailer's collections
                    // section and the card's own element.
                    trackableRow(context = this@evaluate.context, section = retailerCollections.collections, element = element, event = input.collectionsViewTrackingEvent, model = card)
                  }
                }
              },
              edgeToCardWithoutPeekDp = Dimension.Dp(16),
              edgeToCardWithPeekDp = Dimension.Dp(16),
              carouselState = carouselFormula
            )
          )
        }

        val retailerId = retailer.id
        // A divider is skipped after the last valid retailer and after any retailer that produced
        // no store row.
        if (input.showDividers && retailerIndex != validRetailers.lastIndex && storeRow != null) {
          output.add(
            ICDividerRenderModel.CustomStyleSection(
              id = "retailer-divider-$retailerId",
              style = DividerView.Style.VisionSmall
            )
          )
        }
      }

      // While some retailers still lack collections, one extra placeholder card is appended below
      // the content already shown.
      if (input.showLoadingRows && !input.hideCollections && hasUnloadedRetailers()) {
        renderLoadingRows(numberOfCards = 1)
      }
    }

    // Stream keys are built from the inputs each fetch uses, so a change in any of those inputs
    // gives the stream a different key.
    return context.updates {
      /**
       * Requests the retailers to show
       */
      val fetchRetailers = RxStream.fromObservable(
        key = "${input.cacheKey}-${input.postalCode}-${input.retailerIds}-${input.pickupOnly}"
      ) {
        // Each repo response is mapped inside its LCE wrapper, so loading and error states pass
        // through and only content lists are filtered, sorted and wrapped.
        retailersRepo.fetch(
          cacheKey = input.cacheKey,
          postalCode = input.postalCode,
          retailerIds = input.retailerIds,
          pickupOnly = input.pickupOnly
        )
          .map { response: UCE<List<ICRetailerServices>, ICRetryableException> ->
            response.asLceType().map { servicesList: List<ICRetailerServices> ->
              servicesList
                .filter {
                  // When specific ids are requested, only those retailers are kept. An empty id
                  // list keeps everything.
                  input.retailerIds.isEmpty() || input.retailerIds.contains(it.id)
                }
                .sortedBy {
                  // sortedBy is stable, so an empty id list (every index -1) keeps the repo order.
                  // Example: retailerIds [b, a] and a response [a, b, c] are filtered to [a, b],
                  // then sorted to [b, a].
                  input.retailerIds.indexOf(it.id)
                }
                .mapIndexed { index, services: ICRetailerServices ->
                  ICSection.Single(
                    props = ICSectionProps(
                      pageLoadId = input.pageLoadId,
                      contentType = input.sectionType,
                      type = input.sectionType,
                      format = ICFormat.VERTICAL_SCROLL,
                      loadTracking = input.retailerLoadTrackingEvent
                    ),
                    element = ICElement(
                      elementLoadId = "${input.pageElementLoadIdPrefix}_${input.sectionType}_${services.id}",
                      data = services,
                      additionalProperties = buildMap {
                        // These properties are later copied onto every collection element of this
                        // retailer.
                        put("retailer_id", services.id)
                        if (input.retailerIds.isNotEmpty()) {
                          // The rank is 1-based and is only added when explicit ids were
                          // requested, matching the order produced by the sort above.
                          put("retailer_rank", index + 1)
                        }
                      }
                    )
                  )
                }
            }.asUCT()
          }
      }

      onEvent(fetchRetailers) { event: UCT<List<ICSection.Single<ICRetailerServices>>> ->
        when (val type = event.asLceType()) {
          is Type.Loading.UnitType -> {
            // Clearing retailers sends evaluate back to showing loading rows.
            transition(
              state.copy(
                retailers = null
              )
            )
          }
          is Type.Content -> {
            // Retailer load events fire here only for explicit id requests. Otherwise the only
            // retailer load event comes from the collections handler below, when a Content result
            // holds exactly one retailer.
            transition(
              state.copy(
                retailers = type.value
              ),
              effects = {
                if (input.retailerIds.isNotEmpty()) {
                  type.value.forEach { retailer ->
                    input.analytics.trackRetailerLoad(
                      section = retailer,
                      event = input.retailerLoadTrackingEvent,
                      additionalProperties = input.additionalTrackingProperties
                    )
                  }
                }
              }
            )
          }
          is Type.Error.ThrowableType -> {
            // An error resets to the same state as loading, so the loading rows stay on screen.
            // This handler triggers no retry.
            transition(
              state.copy(
                retailers = null
              )
            )
          }
          else -> throw IllegalStateException("this should not happen: $type")
        }
      }

      // The collections stream exists only when collections are shown or filters are involved, and
      // only after retailers are in State.
      if (input.hideCollections.not() || input.filters.isNotEmpty() || state.filtersChanged) {
        state.retailers?.let { availableRetailers ->
          val retailerIds = availableRetailers.map { it.element.data.id }
          // These are the loaded retailers that were explicitly requested, in loaded order. The
          // list is empty when no ids were requested.
          val filterParamRetailerIds = retailerIds.filter { input.retailerIds.contains(it) }
          /**
           * Requests the collections for each of the retailers to show
           */
          val fetchCollections = RxStream.fromObservable(
            key = "${input.cacheKey}-${input.postalCode}-${input.category}-${input.filters}-$filterParamRetailerIds"
          ) {
            // Ids are grouped batchSize at a time, and all requests run at once with unbounded
            // concurrency. toList waits for every batch before emitting one flattened list.
            // Example: five ids with batchSize 2 give three requests, [a, b], [c, d] and [e].
            if (filterParamRetailerIds.isNotEmpty()) {
              Observable.fromIterable(filterParamRetailerIds)
                .buffer(input.batchSize)
                .flatMap({ batch ->
                  retailerCollectionsRepo.fetch(
                    cacheKey = input.cacheKey,
                    category = input.category,
                    postalCode = input.postalCode,
                    filters = input.filters,
                    retailerIds = batch
                  )
                }, false, Int.MAX_VALUE)
                .toList()
                .map { it.flatten() }
                .toObservable()
            } else {
              // Without explicit ids, a single request is made with the empty id list.
              retailerCollectionsRepo.fetch(
                cacheKey = input.cacheKey,
                category = input.category,
                postalCode = input.postalCode,
                filters = input.filters,
                retailerIds = filterParamRetailerIds
              )
            }
              .toUCT()
              .distinctUntilChanged()
              .map { response: UCT<List<RetailerRecommendationCollectionsQuery.CategoryCollection>> ->
                response.asLceType().map { collections: List<RetailerRecommendationCollectionsQuery.CategoryCollection> ->
                  collections
                    .map { collection ->
                      val retailer = availableRetailers.find { it.element.data.id == collection.retailerId }
                      // A collection whose retailer is missing from the loaded list gets no
                      // retailer properties.
                      val retailerProperties = retailer?.element?.additionalProperties ?: emptyMap()
                      ICRetailerCategoryCollections(
                        retailerId = collection.retailerId,
                        hasSaleCollections = collection.hasSaleCollections,
                        collections = ICSection.List(
                          props = ICSectionProps(
                            pageLoadId = input.pageLoadId,
                            contentType = input.sectionType,
                            type = input.sectionType,
                            format = ICFormat.HORIZONTAL_SCROLL,
                            loadTracking = input.collectionsLoadTrackingEvent
                          ),
                          elements = collection.collections.mapIndexed { index, element: RetailerRecommendationCollectionsQuery.Collection ->
                            ICElement(
                              elementLoadId = "${input.pageElementLoadIdPrefix}_${input.sectionType}_${collection.retailerId}_${element.id}",
                              data = ICRetailerCollection(
                                retailerId = collection.retailerId,
                                id = element.id,
                                name = element.name,
                                slug = element.navigateToCollection?.slug ?: "",
                                header = element.viewSection.headerString,
                                subheader = element.viewSection.subheaderString,
                                subheaderColor = element.viewSection.subheaderColor.toColor(),
                                images = element.viewSection.itemsImages.map { image ->
                                  ImageModel(
                                    altText = image.altText,
                                    height = null,
                                    width = null,
                                    templateUrl = image.templateUrl,
                                    url = image.url
                                  )
                                },
                                clickTrackingEvent = element.viewSection.clickTrackingEvent?.fragments?.trackingEvent,
                                trackingProperties = element.viewSection.trackingProperties.value
                              ),
                              elementDetails = element.viewSection.trackingProperties.value.toMutableMap().apply {
                                // Works on a copy of the tracking properties. Any is_sale value is
                                // moved under the retailer_collection_sale key, and the map is
                                // unchanged when is_sale is absent.
                                remove("is_sale")?.let { put("retailer_collection_sale", it) }
                              },
                              additionalProperties = buildMap {
                                // The rank is the 1-based position of the collection within its
                                // retailer's list.
                                put("department_rank", index + 1)
                                // Added after the rank, so a retailer property with the same key
                                // would overwrite it.
                                putAll(retailerProperties)
                              }
                            )
                          }
                        )
                      )
                    }
                    .associateBy {
                      // If two entries share a retailer id, the last one wins in the resulting
                      // map.
                      it.retailerId
                    }
                }.asUCT()
              }
          }

          onEvent(fetchCollections) { event: UCT<Map<String, ICRetailerCategoryCollections>> ->
            when (val type = event.asLceType()) {
              is Type.Loading.UnitType -> {
                // Emptying the map makes every retailer count as unloaded, so rows fall back to
                // the unloaded rules in evaluate.
                transition(
                  state.copy(
                    retailerCollections = emptyMap()
                  )
                )
              }
              is Type.Content -> {
                // New entries replace old ones for the same retailer id, and retailers absent from
                // the new result keep their previous entries. Clearing filtersChanged lets content
                // render again.
                transition(
                  state.copy(
                    retailerCollections = state.retailerCollections + type.value,
                    filtersChanged = false
                  ),
                  effects = {
                    if (input.retailerIds.isEmpty() && type.value.size == 1) {
                      // With no explicit ids, a retailer load is tracked only when the result
                      // holds exactly one retailer, and it is that retailer.
                      val firstRetailer = type.value.keys.first()
                      availableRetailers
                        .find { it.element.data.id == firstRetailer }
                        ?.let { retailer ->
                          input.analytics.trackRetailerLoad(
                            section = retailer,
                            event = input.retailerLoadTrackingEvent,
                            additionalProperties = input.additionalTrackingProperties
                          )
                        }
                    }

                    type.value.values.forEach { collection ->
                      input.analytics.trackCollectionLoad(
                        section = collection.collections,
                        event = input.collectionsLoadTrackingEvent,
                        additionalProperties = input.additionalTrackingProperties
                      )
                    }
                  }
                )
              }
              is Type.Error.ThrowableType -> {
                // State is unchanged and only a warning is logged, so a pending filtersChanged
                // keeps the loading rows in place.
                transition(effects = {
                  ICLog.w(type.value)
                })
              }
              else -> throw IllegalStateException("this should not happen: $type")
            }
          }
        }
      }
    }.let {
      // Pairs the rows rendered above with the stream updates declared for this evaluation.
      Evaluation(output, it)
    }
  }
}
