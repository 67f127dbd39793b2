/*
 * Builds the data for a collection hub screen as a Formula that starts several repository fetches
 * and emits Loading until every piece has arrived. The current location fetch runs first, and its
 * content unlocks the hub fetch, which yields both the retailer-services collection and the list
 * of tab sections. The hub then decides whether a banner fetch runs or the banner is set to empty.
 * Retailers are fetched in parallel from the retailer repo, and evaluate joins the five state
 * fields into one ICCollectionHubData, mapping server enums and variant strings to client types.
 */
package com.instacart.client.collectionhub.data

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.collectionhub.CurrentLocationQuery
import com.instacart.client.collectionhub.GetBannerDataQuery
import com.instacart.client.collectionhub.GetCollectionHubQuery
import com.instacart.client.collectionhub.ICCollectionHubRepo
import com.instacart.client.collectionhub.fragment.CollectionHubTrackingEvents
import com.instacart.client.collectionhub.rendermodel.ICCollectionHubHeaderRenderModel
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.graphql.core.fragment.Coordinates
import com.instacart.client.graphql.core.type.CollectionsNavigationSubType
import com.instacart.client.graphql.core.type.CollectionsNavigationType
import com.instacart.client.graphql.core.type.ContentManagementBannerVariant
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.item.cards.ICItemQuickAddAndPriceVisibility
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.design.atoms.Color
import com.instacart.design.atoms.ValueColor
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT

/**
 * Holds no state of its own beyond the two repos; all progress lives in State and is advanced by
 * the streams declared in evaluate.
 */
class ICCollectionHubDataFormula(
  val collectionHubRepo: ICCollectionHubRepo,
  val availableRetailersRepo: ICAvailableRetailerServicesRepo,
) : Formula<ICCollectionHubDataFormula.Input, ICCollectionHubDataFormula.State, ICCollectionHubDataFormula.Output>() {

  /**
   * Fetch parameters; cacheKey is passed to every repo call, and addressId also keys the location
   * stream.
   */
  data class Input(
    val cacheKey: String,
    val collectionHubCategory: String,
    val postalCode: String,
    val zoneId: String,
    val addressId: String?,
  )

  /**
   * Starts as Loading so the first output, before any fetch answers, is already well formed.
   */
  data class Output(
    val data: UCT<ICCollectionHubData> = Type.Loading.UnitType
  )

  /**
   * Each field starts empty or Loading and is filled by its own stream; evaluate only produces
   * content once all five hold content.
   */
  data class State(
    val currentLocationEvent: UCE<CurrentLocationQuery.Data, ICRetryableException> = Type.Loading.UnitType,
    val availableRetailerServicesCollection: GetCollectionHubQuery.AvailableRetailerServicesCollection? = null,
    val collections: ICSection.List<CollectionHubCollection>? = null,
    val retailersEvent: UCE<List<ICSection.Single<ICRetailerServices>>, ICRetryableException> = Type.Loading.UnitType,
    val bannerDataEvent: UCE<ICElement<GetBannerDataQuery.Data>, ICRetryableException> = Type.Loading.UnitType,
  )

  /**
   * Input is not used here; it only shapes the fetches started in evaluate.
   */
  override fun initialState(input: Input): State = State()

  override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> {
    val snapshot = this
    val availableRetailerServicesCollection = snapshot.state.availableRetailerServicesCollection
    val collections = snapshot.state.collections
    val retailersEvent = snapshot.state.retailersEvent.contentOrNull()
    val currentLocationData = snapshot.state.currentLocationEvent.contentOrNull()
    val bannerDataRes = snapshot.state.bannerDataEvent.contentOrNull()

    /**
     * All five parts are required, so an error kept in currentLocationEvent or retailersEvent, or
     * a hub fetch that never reaches content, leaves the output at Loading.
     */
    val result: UCT<ICCollectionHubData> = if (
      availableRetailerServicesCollection != null &&
      collections != null &&
      retailersEvent != null &&
      currentLocationData != null &&
      bannerDataRes != null
    ) {
      // Wraps the assembled hub; an absent collection gives an empty title rather than null.
      Type.Content(
        value = availableRetailerServicesCollection.collectionHub.let { collectionHubData ->
          ICCollectionHubData(
            id = collectionHubData.id,
            title = collectionHubData.collection?.name ?: "",
            bannerData = bannerDataRes.data.bannerData.let { bannerData ->
              if (bannerData == null) {
                // No banner on the response gives no banner section; the banner error path and the
                // no-bannerId path both land here, because they store Data(null).
                null
              } else {
                // Passed into element_details below as element_id, so banner tracking can be tied
                // to this load.
                val elementLoadId = bannerDataRes.elementLoadId
                ICCollectionBannerData(
                  variant = when (bannerData.variant) {
                    // Only the two known banner variants map directly; any other value falls back
                    // to Category.
                    ContentManagementBannerVariant.CATEGORYHUB -> ICCollectionHubHeaderRenderModel.BannerVariant.Category
                    ContentManagementBannerVariant.OCCASIONHUB -> ICCollectionHubHeaderRenderModel.BannerVariant.Occasion
                    else -> ICCollectionHubHeaderRenderModel.BannerVariant.Category
                  },
                  title = bannerData.title ?: "",
                  titleColor = bannerData.titleColorHex.parseColor(),
                  subtitle = bannerData.subTitle,
                  subtitleColor = bannerData.subTitleColorHex.parseColor(),
                  imageUrl = bannerData.imageMobileUrl,
                  backgroundColor = bannerData.backgroundColorHex?.let { ICColorUtils.parse(it) }?.toInt()?.let { ValueColor(it) },
                  textGradientEnabled = bannerData.textGradient ?: false,
                  modalData = bannerData.ctaAction?.asContentManagementActionsOpenModal?.let { modalData ->
                    ICCollectionBannerData.ModalData(
                      title = modalData.title,
                      body = modalData.body ?: "",
                      secondaryCta = modalData.secondaryCta ?: "",
                    )
                  },
                  trackingProperties = bannerData.viewSection.trackingProperties.value.toMutableMap().also {
                    // putElementDetail only writes when element_details already exists as a map;
                    // the nulls left afterwards are then dropped so the result can be non-null
                    // values only.
                    it.putElementDetail("element_id", elementLoadId)
                  }.filterValues { it != null }.mapValues { it.value!! },
                )
              }
            },
            collections = collections,
            retailers = availableRetailerServicesCollection.retailerServices
              .filterNotNull()
              .filter { retailerService ->
                collectionHubData.retailerIds.contains(retailerService.retailerId)
              }
              .mapNotNull { retailer ->
                retailersEvent.firstOrNull { section ->
                  section.element.data.id == retailer.retailerId
                }
              }
              .sortedBy { section ->
                collectionHubData.retailerIds.indexOf(section.element.data.id)
              },
            currentLocation = currentLocationData,
            navigationType = when (collectionHubData.navigationType) {
              // Unknown navigation types fall back to Storefront, the same as STOREFRONT.
              CollectionsNavigationType.STOREFRONT -> ICCollectionHubNavigationType.Storefront
              CollectionsNavigationType.COLLECTION -> ICCollectionHubNavigationType.Collection
              else -> ICCollectionHubNavigationType.Storefront
            },
            navigationSubType = collectionHubData.takeIf {
              // Any sub type other than MEALSTAB gives a null navigationSubType.
              it.navigationSubType == CollectionsNavigationSubType.MEALSTAB
            }?.let { ICCollectionHubNavigationSubType.MealsTab },
            quickAddPriceVisibility = collectionHubData.viewSection.priceQuickAddVisibilityVariant.let {
              // Matched as exact strings; anything else, including different casing, falls back to
              // ItemVariant.
              when (it) {
                "alwaysHide" -> ICItemQuickAddAndPriceVisibility.AlwaysHide
                "alwaysShow" -> ICItemQuickAddAndPriceVisibility.AlwaysShow
                else -> ICItemQuickAddAndPriceVisibility.ItemVariant
              }
            },
            showOverviewTab = collectionHubData.viewSection.overviewTabVariant == "show",
            overviewTabImage = collectionHubData.viewSection.overviewTabIllustrationImage?.fragments?.imageModel,
            itemLayout = collectionHubData.viewSection.itemLayoutVariant.let {
              // Unknown layout strings fall back to Carousel.
              when (it) {
                "carousel" -> ICCollectionHubItemLayout.Carousel
                "grid" -> ICCollectionHubItemLayout.Grid
                else -> ICCollectionHubItemLayout.Carousel
              }
            },
            tabLayout = collectionHubData.viewSection.tabLayoutVariant.let {
              // The server string "normal" maps to Text and "illustrations" to Images; any other
              // value gives Text.
              when (it) {
                "normal" -> ICCollectionHubTabLayout.Text
                "illustrations" -> ICCollectionHubTabLayout.Images
                else -> ICCollectionHubTabLayout.Text
              }
            },
          )
        }
      )
    } else {
      // Kept as Loading while any part is missing, not as an error.
      Type.Loading.UnitType
    }

    /**
     * Streams are declared on every evaluation; the hub and banner streams are declared only once
     * the state they depend on exists.
     */
    return Evaluation(
      output = Output(data = result),
      updates = snapshot.context.updates {
        // Keyed by addressId, so a new address gives the stream a new key and the current location
        // is fetched again.
        onEvent(
          RxStream.fromObservable(key = input.addressId) {
            ICLceUtils.fetchUCE { collectionHubRepo.fetchCurrentLocation(input.cacheKey) }
          }
        ) {
          // Loading, content and errors are all stored, but evaluate only uses the content.
          transition(state.copy(currentLocationEvent = it))
        }

        // The hub fetch needs the location result, so it is not declared until location content is
        // in state.
        state.currentLocationEvent.contentOrNull()?.let { locationData ->
          onEvent(
            RxStream.fromObservable {
              // If the location has no coordinates, latitude and longitude of -1.0 are passed in
              // their place. The response is mapped into a pair of the raw collection and the tab
              // sections, so the handler below can store both at once.
              collectionHubRepo.fetchCollectionHub(
                input.cacheKey,
                input.postalCode,
                coordinates = locationData.currentLocation?.coordinates?.fragments?.coordinates ?: Coordinates(
                  latitude = -1.0,
                  longitude = -1.0,
                ),
                zoneId = input.zoneId,
                addressId = input.addressId,
                collectionHubCategory = input.collectionHubCategory
              ).map<UCE<Pair<GetCollectionHubQuery.AvailableRetailerServicesCollection, ICSection.List<CollectionHubCollection>>, ICRetryableException>> { event ->
                when (val type = event.asLceType()) {
                  is Type.Loading.UnitType -> type
                  is Type.Content -> {
                    // The raw collection is kept whole in the pair because evaluate still reads
                    // its retailerServices, retailerIds and view settings.
                    val collectionHub: GetCollectionHubQuery.AvailableRetailerServicesCollection = type.value
                    val parentCollection = collectionHub.collectionHub.collection
                    // The parent always becomes the first tab, even when the parent collection is
                    // null; its name and id then fall back to empty strings.
                    val collectionHubCollections = mutableListOf<ICElement<CollectionHubCollection>>().also {
                      it.add(
                        ICElement(
                          data = CollectionHubCollection.ParentCollection(
                            name = parentCollection?.name ?: "",
                            id = parentCollection?.id ?: "",
                            trackingEvents = parentCollection?.viewSection?.fragments?.collectionHubTrackingEvents?.toTrackingEvents(1),
                            slug = parentCollection?.slug,
                            tabImage = parentCollection?.viewSection?.hubIllustrationsImage?.fragments?.imageModel
                          )
                        )
                      )
                    }
                    // Null children are skipped, but index still counts them, so ranks follow each
                    // child's position in the server list.
                    parentCollection?.childCollections?.forEachIndexed { index, childCollection ->
                      if (childCollection == null) return@forEachIndexed
                      // Each child's item count and retailer summaries come from the hub summary
                      // whose collectionId matches the child id.
                      val hubSummary = collectionHub.collectionHub.hubSummaries.find {
                        it?.collectionId == childCollection.id
                      }
                      // A child with no matching summary counts as 0 and, like any child with no
                      // items, gets no tab. For example, children with counts 4, 0, 2 give tabs at
                      // ranks 2 and 4.
                      val count = hubSummary?.itemCount ?: 0
                      if (count > 0) {
                        // The parent collection takes rank 1; children are ranked by their position after it.
                        val inSectionRank = index + 2
                        // Each retailer's item count is keyed by retailerId; if two summaries
                        // share an id, associate keeps the later one.
                        collectionHubCollections.add(
                          ICElement(
                            data = CollectionHubCollection.ChildCollection(
                              name = childCollection.name ?: "",
                              slug = childCollection.slug,
                              id = childCollection.id,
                              retailerSummaries = hubSummary?.retailerSummaries?.filterNotNull() ?: emptyList(),
                              retailerItemCounts = hubSummary?.retailerSummaries?.filterNotNull()?.associate {
                                it.retailerId to it.itemCount
                              } ?: emptyMap(),
                              tabImage = childCollection.viewSection.hubIllustrationsImage?.fragments?.imageModel,
                              trackingEvents = childCollection.viewSection.fragments.collectionHubTrackingEvents.toTrackingEvents(inSectionRank)
                            )
                          )
                        )
                      }
                    }
                    // The section props carry no page load id and empty type strings; only the
                    // horizontal scroll format is set.
                    Type.Content(
                      Pair(
                        collectionHub,
                        ICSection.List(
                          props = ICSectionProps(
                            pageLoadId = ICAnalyticsParameter.EMPTY,
                            type = "",
                            contentType = "",
                            format = ICFormat.HORIZONTAL_SCROLL,
                            loadTracking = null
                          ),
                          elements = collectionHubCollections
                        )
                      )
                    )
                  }
                  is Type.Error -> type
                  else -> throw IllegalStateException("this should not happen: $type")
                }
              }
            }
          ) {
            // Loading and error events leave state unchanged, so the collection fields stay null
            // and the output stays Loading.
            when (val type = it.asLceType()) {
              is Type.Loading.UnitType -> none()
              is Type.Content -> {
                // Both fields are set in one transition, so evaluate never sees the collection
                // without its sections.
                val (retailerServicesCollection, hubCollections) = type.value
                transition(
                  state.copy(
                    availableRetailerServicesCollection = retailerServicesCollection,
                    collections = hubCollections
                  )
                )
              }
              is Type.Error -> none()
              else -> throw IllegalStateException("this should not happen: $type")
            }
          }
        }

        // Independent of location and hub, so it runs at the same time as them.
        onEvent(
          RxStream.fromObservable {
            // Each retailer becomes its own single section of type retailer_header, with its
            // attributes cleared before it is stored.
            ICLceUtils.fetchUCE<List<ICSection.Single<ICRetailerServices>>> {
              availableRetailersRepo.fetchSingle(
                cacheKey = input.cacheKey,
                postalCode = input.postalCode,
              ).map { retailers ->
                retailers.map { retailer ->
                  ICSection.Single(
                    props = ICSectionProps(
                      pageLoadId = ICAnalyticsParameter.EMPTY,
                      type = "retailer_header",
                      contentType = "retailer_header",
                      loadTracking = null
                    ),
                    element = ICElement(data = retailer.copy(attributes = emptyList()))
                  )
                }
              }
            }
          }
        ) {
          // Stored as the full event; evaluate reads only the content.
          transition(state.copy(retailersEvent = it))
        }
        // Both values come from the hub response, so nothing banner-related starts before the hub
        // fetch has stored content.
        val bannerId = state.availableRetailerServicesCollection?.collectionHub?.bannerId
        val variables = state.availableRetailerServicesCollection?.collectionHub
        if (variables != null) {
          // With a bannerId, the banner is fetched. An error is stored as content with Data(null),
          // so a failed banner still lets the hub show, only without a banner.
          if (bannerId != null) {
            onEvent(
              RxStream.fromObservable {
                collectionHubRepo.fetchBannerData(
                  cacheKey = input.cacheKey,
                  bannerId = bannerId
                )
              }
            ) { event ->
              when (val type = event.asLceType()) {
                is Type.Loading.UnitType -> none()
                is Type.Content -> transition(state.copy(bannerDataEvent = Type.Content(value = ICElement(data = type.value))))
                is Type.Error -> transition(state.copy(bannerDataEvent = Type.Content(ICElement(data = GetBannerDataQuery.Data(null)))))
                else -> throw IllegalStateException("this should not happen: $type")
              }
            }
          } else {
            // Without a bannerId, StartEventStream emits the hub once, keyed by it, and the banner
            // is set to empty content so the output can leave Loading.
            onEvent(StartEventStream(variables)) {
              transition(state.copy(bannerDataEvent = Type.Content(ICElement(data = GetBannerDataQuery.Data(null)))))
            }
          }
        }
      }
    )
  }

  /**
   * Null input or a string ICColorUtils cannot parse gives null rather than a color.
   */
  fun String?.parseColor(): Color? {
    return ICColorUtils.parse(this)?.toInt()?.let { ValueColor(it) }
  }

  /**
   * The hub load event is used three ways: unchanged as hubRender, and copied under the names
   * hub.display and hub.engagement. Only the category click event gets the rank, which it writes
   * into its element_details as in_section_rank.
   */
  private fun CollectionHubTrackingEvents.toTrackingEvents(section: Int): ICCollectionHubTrackingEvents {
    return ICCollectionHubTrackingEvents(
      hubView = hubViewTrackingEvent?.fragments?.trackingEvent,
      hubDisplay = hubLoadTrackingEvent?.fragments?.trackingEvent?.copy(name = "hub.display"),
      hubRender = hubLoadTrackingEvent?.fragments?.trackingEvent,
      hubEngagement = hubLoadTrackingEvent?.fragments?.trackingEvent?.copy(name = "hub.engagement"),
      hubAddItem = hubAddItemTrackingEvent?.fragments?.trackingEvent,
      hubItemDetails = hubViewItemDetailsTrackingEvent?.fragments?.trackingEvent,
      hubNavCategoryClick = hubCategoryClickTrackingEvent?.fragments?.trackingEvent?.let { event ->
        event.copy(
          properties = event.properties.copy(
            value = event.properties.value.toMutableMap().also { properties ->
              properties.putElementDetail("in_section_rank", section)
            }
          )
        )
      }
    )
  }

  /**
   * Adds one entry to the nested element_details map, for example {"element_details": {"a": 1}}
   * becomes {"element_details": {"a": 1, "element_id": id}}. If element_details is missing or not
   * a map, nothing is written.
   */
  fun MutableMap<String, Any?>.putElementDetail(
    key: String,
    value: Any?,
  ) {
    (get("element_details") as? Map<String, Any?>)?.let { originalElementDetails ->
      val newElementDetails = originalElementDetails.toMutableMap() + (key to value)
      // A new map replaces the old entry, so the original nested map is not changed.
      put("element_details", newElementDetails)
    }
  }
}
