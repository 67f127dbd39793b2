/*
 * Fans analytics events out to Segment, a Firebase event handler, Facebook, Branch, Forter and
 * Appboy. Every named track call ends in trackProperties, which drops blank names, lets the
 * current global-parameter decorator fill in the properties, optionally logs them, and hands them
 * to each event handler and then to Segment. The decorator is reassigned whenever logged-out
 * tracking params, a registered user's bundle or the cart item count change, so later events carry
 * the newest values. The Segment client is built lazily, but init touches it at once, and it is
 * identified with platform and visitor token before any user registers. View-port events are
 * deduplicated per eligible id through two sets that live as long as the instance.
 */
package com.instacart.client.api.analytics

import android.content.Context
import androidx.collection.ArrayMap
import com.appboy.Appboy
import com.forter.mobile.fortersdk.ForterSDK
import com.forter.mobile.fortersdk.models.TrackType
import com.instacart.client.ICAppInfo
import com.instacart.client.analytics.engagement.ICViewPortEvent
import com.instacart.client.api.action.analytics.ICAnalyticsAction
import com.instacart.client.api.analytics.ahoy.ICAhoyService
import com.instacart.client.api.analytics.ahoy.UtmUtil
import com.instacart.client.api.analytics.branch.ICBranchAnalyticsService
import com.instacart.client.api.callout.ICCalloutTrackingParams
import com.instacart.client.api.items.ICItemPrice
import com.instacart.client.api.items.ICLegacyItemId
import com.instacart.client.api.popup.ICTracking
import com.instacart.client.core.accessibility.ICAccessibilityService
import com.instacart.client.core.randomUUID
import com.instacart.client.forter.ICForterSdkDelegate
import com.instacart.client.items.ICItemQuantity
import com.instacart.client.logging.ICLog
import com.instacart.client.models.util.putNotNull
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.BehaviorRelay
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.reactivex.rxjava3.core.Observable
import java.math.BigDecimal
import java.util.Currency
import java.util.TreeMap

/**
 * The globalParametersDecorator argument only seeds the mutable field of the same name, while
 * appInfo and connectionFactory are read only while building the Segment client.
 */
class ICAnalyticsServiceImpl(
    private val application: Context,
    private val accessibilityService: ICAccessibilityService,
    private val ahoyService: ICAhoyService,
    private val firebaseAnalytics: ICFirebaseAnalyticsIntegration,
    private val facebookAnalytics: ICFacebookAnalyticsIntegration,
    private val branchAnalyticsService: ICBranchAnalyticsService,
    globalParametersDecorator: ICGlobalParametersDecorator,
    private val forterDelegate: ICForterSdkDelegate,
    appInfo: ICAppInfo,
    connectionFactory: ICAnalyticsConnectionFactory
): ICAnalyticsService {
  /**
   * Built on first access, which in practice is the trackSuperProperty call in init; the
   * production or development token resource is picked by appInfo.analyticsProduction.
   */
  private val segmentAnalytics: Analytics by lazy {
    val token = application.getString(when(appInfo.analyticsProduction) {
      true -> R.string.ic__segment_token_production
      false -> R.string.ic__segment_token_development
    })

    val builder = Analytics.Builder(application, token).connectionFactory(connectionFactory)

    // Random tag so that a new client never clashes with an existing one
    builder.tag(randomUUID())

    // Identifying right after build means anonymous events already carry platform and visitor
    // token before registerUser supplies a user id.
    builder.build().also { analytics ->
        val traits = Traits().putValue(PARAM_PLATFORM, VALUE_ANDROID)
            .putValue(PARAM_ANALYTICS_VISITOR_TOKEN, ahoyService.visitorToken)
        analytics.identify(traits)
    }
  }
  /**
   * Each handler receives every event that passes trackProperties, before Segment does; the list
   * holds only the Firebase handler.
   */
  private val eventHandlers: List<ICEventHandler> = listOf(ICFirebaseEventHandler(firebaseAnalytics),)
  /**
   * Reassigned by applyLoggedOutTrackingParams, registerUser and setCartItemCount through the with
   * methods; trackProperties reads whichever instance is current when each event is sent.
   */
  private var globalParametersDecorator: ICGlobalParametersDecorator = globalParametersDecorator
  /**
   * Eligible ids already reported as first-pixel events; nothing here clears it, so each id yields
   * that event at most once per instance.
   */
  private val firstPixelEligibleIds = mutableSetOf<String>()
  /**
   * Same as firstPixelEligibleIds, but for viewable events; an id can appear in both sets
   * independently.
   */
  private val halfViewVisibleEligibleIds = mutableSetOf<String>()
  /**
   * Replays the latest log list to each new subscriber of debugLogs().
   */
  private val logRelay = BehaviorRelay.create<List<ICAnalyticsLog>>()
  /**
   * Grows by one entry per event only while verbose logging is on; the same list object is passed
   * to logRelay each time.
   */
  private val debugLogs = mutableListOf<ICAnalyticsLog>()

  init {
    // Runs after the field initializers, so this is the call that builds and identifies the
    // Segment client.
    trackSuperProperty("visit_token", ahoyService.visit)
  }

  /**
   * Always writes the event name to debug output; the sorted property dump and the debug log entry
   * are produced only when verbose logging is enabled.
   */
  private fun logProperties(name: String?, properties: Properties) {
    ICLog.d("🥕 Event Name \"$name\"")

    if (ICAnalyticsFlags.VERBOSE_LOGGING_ENABLED) {
      val logs = mutableListOf<ICAnalyticsLog.LogProperty>()
      val message = StringBuilder(String.format("🥕 Event Properties \"%s\"", name))
      // Keys in LOG_PROPERTIES_PRIORITIES sort first, alphabetically among themselves, then all
      // other keys alphabetically. For a mixed pair the priority key always sorts first; a key is
      // never reported equal to a different key, so no property is dropped.
      val sortedProperties = TreeMap<String, Any?> { o1, o2 ->
        val o1HasPriority = LOG_PROPERTIES_PRIORITIES.contains(o1)
        val o2HasPriority = LOG_PROPERTIES_PRIORITIES.contains(o2)
        when {
          o1HasPriority && o2HasPriority -> o1.compareTo(o2)
          !o1HasPriority && !o2HasPriority -> o1.compareTo(o2)
          o1HasPriority -> -1
          else -> 1
        }
      }.apply {
        // Copies every property into the ordered map so the dump and the debug entry list keys in
        // priority order.
        putAll(properties)
      }
      sortedProperties.forEach { (key, property) ->
        val propertyAsString = property.toLoggedValue()
        // Each property becomes a new line "key: value" appended to the single message logged
        // below.
        logProperty(message, logKey = key, logValue = propertyAsString)
        logs.add(ICAnalyticsLog.LogProperty(key, propertyAsString))
      }
      ICLog.d(message.toString())

      // A null event name is stored as an empty string in the debug entry.
      val log = ICAnalyticsLog(name.orEmpty(), logs)
      debugLogs.add(log)
      // Publishes the whole accumulated list, not just the new entry.
      logRelay.accept(debugLogs)
    }
  }

  private fun logProperty(message: StringBuilder, logKey: String, logValue: String) {
    message.append("\n$logKey: $logValue")
  }

  /**
   * Null values render as "null", and every percent sign is doubled, so "50%" is logged as "50%%".
   */
  private fun Any?.toLoggedValue(): String {
    return (this?.toString() ?: "null")
        .replace(PROPERTY_VALUE_PLACEHOLDER_REGEX, "%%")
  }

  /**
   * Branch is enabled or disabled on every call, even when there are no split tests.
   */
  override fun applyLoggedOutBundle(branchEnabled: Boolean, splitTests: Map<String, String>) {
    branchAnalyticsService.setEnabled(branchEnabled)

    if (splitTests.isNotEmpty()) {
      val traits = Traits()
      splitTests.forEach {
        // Each test becomes a trait with the science__ prefix, so key "checkout" with value "b"
        // becomes science__checkout = "b".
        traits["$PARAM_SPLIT_TEST_PREFIX${it.key}"] = it.value
      }
      segmentAnalytics.identify(traits)
    }
  }

  /**
   * Replaces the decorator with one holding these params; events already sent are unaffected.
   */
  override fun applyLoggedOutTrackingParams(params: ICTrackingParams) {
    val value = ICGlobalAnalyticsParams.create(params)
    globalParametersDecorator = globalParametersDecorator.withGlobalParams(value)
  }

  override fun debugLogs(): Observable<List<ICAnalyticsLog>> = logRelay

  override fun flush() {
    // Sends anything queued in Segment and Facebook instead of waiting for their own schedules.
    segmentAnalytics.flush()
    facebookAnalytics.flush()
  }

  override fun itemRemovedFromCart(itemId: ICLegacyItemId) {
    with(forterDelegate) {
      // Forter is skipped entirely until the delegate reports it initialized.
      if (initialized) {
        with(ForterSDK.getInstance()) {
          trackAction(TrackType.REMOVE_FROM_CART, itemId.value)
        }
      }
    }
  }

  /**
   * Order matters: globals are updated first so events fired from here carry the logged-in bundle,
   * Branch gets its feature flag before the user identity, and Segment is aliased and identified
   * before the full trait set is sent.
   */
  override fun registerUser(data: ICAnalyticsUserData) {
    val loggedInAppConfiguration = data.loggedInAppConfiguration
    val bundle = data.loggedInAppConfiguration.bundle
    val ahoyParams = ahoyService.utmParams()
    val value = ICGlobalAnalyticsParams.create(bundle)
    globalParametersDecorator = globalParametersDecorator.withGlobalParams(value)

    val user = bundle.currentUser
    // The region id comes from the bundle's tracking params rather than from legacyAttributes.
    val regionId = bundle.trackingParams.getObject(PARAM_REGION_ID)
    val userId = data.userId

    // Ensure feature flags are set
    branchAnalyticsService.setEnabled(loggedInAppConfiguration.featureFlagsV3.branchEnabled)

    branchAnalyticsService.setUserIdentity(
        userId = userId,
        visitToken = ahoyService.visit,
        visitorToken = ahoyService.visitorToken,
    )

    // Update segment to add the user_id tracking metadata
    with(segmentAnalytics) {
      // Links the current Segment identity to userId, then identifies and flushes so that link is
      // sent before the traits below.
      alias(userId)
      identify(userId)
      flush()
    }

    val bra = Appboy.getInstance(application)
    bra.changeUser(userId)

    with(Traits()) {
      putValue(PARAM_ACTIVE_ZONE, bundle.zipCode)
      putValue(PARAM_PLATFORM, VALUE_ANDROID)
      putValue(PARAM_REGION_ID, regionId)
      putValue(PARAM_ZONE_ID, bundle.legacyAttributes.activeZoneId)
      putValue(PARAM_WAREHOUSE_ID, bundle.legacyAttributes.activeWarehouseId)
      putValue(PARAM_SPOKEN_FEEDBACK, accessibilityService.isSpokenFeedbackEnabled())
      putValue(PARAM_TOUCH_EXPLORATION, accessibilityService.isTouchExplorationEnabled())
      putValue(PARAM_SEARCH_V4, true)
      putValue("firstName", user.firstName)
      putValue("lastName", user.lastName)
      putValue("email", user.email)

      ahoyParams?.let {
        // UTM params are added last, so any matching key overwrites a value set above.
        putAll(it)
      }

      // Sends the traits under userId with no extra options, then flushes so they are not held in
      // the queue.
      segmentAnalytics.identify(userId, this, null)
      segmentAnalytics.flush()
    }
  }

  override fun reset() {
    // Flushing first sends events queued under the old identity before Segment's reset clears it.
    flush()
    segmentAnalytics.reset()
  }

  override fun setCartItemCount(cartItemCount: Int) {
    globalParametersDecorator = globalParametersDecorator.withCartItemCount(cartItemCount)
  }

  /**
   * Sent as a Segment trait through identify, not as a per-event property.
   */
  override fun setInstallReferrer(referrer: String) {
    trackSuperProperty(PARAM_REFERRER, referrer)
  }

  override fun track(events: List<ICAnalyticsAction>) {
    trackAnalyticsEvents(events)
  }

  override fun trackApplyCouponClick(
      analytics: ICItemAnalytics,
      pricingAnalytics: ICItemPriceAnalytics
  ) {
    track(
      name = "store.click_apply_coupon",
      eventProperties = ICItemPropertyUtils.getItemProperties(analytics, pricingAnalytics)
    )
  }

  override fun trackBackendTrackable(trackable: ICTracking.Trackable) {
    // An empty override makes the other overload fall back to the trackable's own event name.
    trackBackendTrackable(trackable = trackable, eventNameOverride = "")
  }

  override fun trackBranchEvent(name: String, eventProperties: Map<String, *>) {
    // The cast only widens key nullability for the Branch API; values pass through unchanged.
    @Suppress("UNCHECKED_CAST")
    branchAnalyticsService.track(name, eventProperties as Map<String?, Any?>)
  }

  override fun trackCalloutEvent(tracking: ICCalloutTrackingParams, eventKey: String) {
    if (tracking == null || eventKey == null) return
    // Old-style callouts send nothing here.
    if (tracking.isOldEventType) return

    tracking.getProductFlow()?.let { productFlow ->
      val eventName = tracking.trackingEventNames[eventKey] ?: return
      // The name joins product flow and the mapped event name, so "store" and "view" give
      // "store.view"; a null product flow or an unmapped eventKey sends nothing.
      track(
          name = "$productFlow.$eventName",
          eventProperties = Properties().apply {
            putAll(tracking.trackingParams.all)
          },
      )
    }
  }

  override fun trackCancelOrder(orderUuid: String) {
    track("order_status.cancel_order", Properties().also {
      it[PARAM_SOURCE_TYPE] = "order_uuid"
      it[PARAM_SOURCE_VALUE] = orderUuid
    })
  }

  override fun trackCartAddItem(
      isOrderDeliveryShoppingContext: Boolean,
      analytics: ICItemAnalytics,
      pricingAnalytics: ICItemPriceAnalytics?,
      quantity: ICItemQuantity,
      productId: String,
  ) {
    // A missing source_type is only warned about; the event is still tracked.
    if (analytics.params.get(PARAM_SOURCE_TYPE) == null) {
      ICLog.w("Cart add source_type is null. params: ${analytics.params}")
    }

    val eventName = if (isOrderDeliveryShoppingContext) "post_order.add_item" else "cart.add_item"
    val properties = ICItemPropertyUtils
        .getItemProperties(analytics, pricingAnalytics)
        .also {
          it[PARAM_QTY] = quantity.value.toString()
          // The measure is added as source3 only when its text is non-blank.
          quantity.measure.toString().takeIf { s -> s.isNotBlank() }?.let { s -> it["source3"] = s }
        }

    // Facebook gets the product id from the properties only when it is stored as an Int; otherwise
    // it gets the productId argument.
    val numericProductId = properties[PARAM_PRODUCT_ID] as? Int

    // The same properties go to Segment here, then to Facebook, Firebase, Branch, Forter and the
    // featured-item event below.
    track(eventName, properties)

    facebookAnalytics.trackAddItemToCart(numericProductId?.toString() ?: productId)

    firebaseAnalytics.trackAddItemToCart(analytics, quantity.value, pricingAnalytics)
    trackConversionEvent(eventName, properties)

    with(forterDelegate) {
      if (initialized) {
        with(ForterSDK.getInstance()) {
          trackAction(TrackType.ADD_TO_CART, analytics.itemId.value)
        }
      }
    }
    // Specific event for tracking featured item tab related stuff
    trackFeaturedItemEvent(ICFeaturedItemTrackingEvent.AddToCart(properties))
  }

  override fun trackClickedLogout() {
    track(EVENT_CLICKED_LOGOUT)
  }

  /**
   * Conversion events go only to Branch; blank names are logged as errors and dropped.
   */
  override fun trackConversionEvent(name: String, eventProperties: Map<String, *>) {
    if (name.isNullOrBlank()) {
      ICLog.e("Conversion event missing event name.")
      return
    }

    trackBranchEvent(name, eventProperties)
  }

  override fun trackExistingOrderAddItem(source: String) {
    val properties = Properties().apply {
      this[PARAM_SOURCE] = source
    }
    track("existing_order.add_item", properties)
  }

  override fun trackFacebookEvent(name: String, eventProperties: Map<String, *>) {
    facebookAnalytics.trackFacebookEvent(name, eventProperties)
  }

  override fun trackFacebookPurchase(
      subtotal: BigDecimal,
      currency: Currency?,
      eventProperties: Map<String, *>
  ) {
    // Facebook gets the raw values, and a Segment fb_purchase event mirrors them with the amount
    // as text, no currency key when currency is null, and the original properties nested under
    // fb_properties.
    facebookAnalytics.trackFacebookPurchase(subtotal, currency, eventProperties)
    track(
        name = "fb_purchase",
        eventProperties = ArrayMap<String, Any?>().also {
          it["fb_amount"] = subtotal.toString()
          it.putNotNull("fb_currency", currency?.toString())
          it["fb_properties"] = eventProperties
        },
    )
  }

  override fun trackFeaturedItemEvent(event: ICFeaturedItemTrackingEvent) {
    // Tracked only when the properties contain a featured_item key; a null or empty map sends
    // nothing.
    if (event.eventProperties?.containsKey("featured_item") == true) {
      track(event.eventName, event.eventProperties.orEmpty())
    }
  }

  override fun trackFirebaseEvent(name: String, eventProperties: Map<String, *>) {
    firebaseAnalytics.trackFirebaseEvent(name, eventProperties)
  }

  override fun trackStorePageView(pageName: String) {
    val eventProperties = mapOf(
        "product_flow" to "store",
        "source_type" to "page_view",
        "source_value" to pageName)
    // Segment gets a Properties copy while Branch receives the same plain map.
    track("store.page_view", eventProperties.toProperties())
    trackConversionEvent("store.page_view", eventProperties)
  }

  override fun trackStoreView() {
    // No Segment event here; only Firebase and Branch receive the store view.
    firebaseAnalytics.trackStoreView()
    trackConversionEvent("store.view", mapOf("product_flow" to "store"))
  }

  override fun trackStoreViewItem(analytics: ICItemAnalytics, pricing: ICItemPrice) {
    val itemPriceAnalytics = ICItemPriceAnalytics.fromItemPrice(pricing)
    track("store.view_item", ICItemPropertyUtils.getItemProperties(analytics, itemPriceAnalytics))
    facebookAnalytics.trackStoreViewItem(analytics)
  }

  override fun trackSuperProperty(property: String, value: Any) {
    // Each call sends one trait; values persist in Segment rather than being added to the track
    // calls in this class.
    segmentAnalytics.identify(Traits().apply {
      putValue(property, value)
    })
  }

  override fun trackTabClick(params: ICTrackingParams) {
    track("browse.view_tab", params.all)
  }

  override fun trackV3Event(event: ICV3AnalyticsEvent) {
    // Names follow productFlow.eventName, for example "browse" and "click" give "browse.click".
    track("${event.productFlow}.${event.eventName}", event.params.all)
  }

  override fun trackViewPortEvent(event: ICViewPortEvent) {
    val params = event.params
    // eligible_id wins over candidate_id; an event with neither is dropped.
    val eligibleId = params.getString(PARAM_KEY_ELIGIBLE_ID)
        ?: params.getString(PARAM_KEY_CANDIDATE_ID)
        ?: return

    // Map view port event type to the internal "event key" which is used to get the event name
    val eventKey = event.type.eventKey
    // An event whose key has no name configured is dropped before any deduplication.
    val eventName = event.eventNames[eventKey] ?: return
 
    when (event.type) {
      ICViewPortEvent.TYPE.FIRST_PIXEL -> {
        // The first event for an id is tracked and the id remembered, so a repeat with the same id
        // is ignored.
        if (!firstPixelEligibleIds.contains(eligibleId)) {
          firstPixelEligibleIds.add(eligibleId)
          track(eventName, params.all)
        }
      }
      ICViewPortEvent.TYPE.VIEWABLE -> {
        if (!halfViewVisibleEligibleIds.contains(eligibleId)) {
          halfViewVisibleEligibleIds.add(eligibleId)
          track(eventName, params.all)
        }
      }
      // Featured product events are tracked every time, with no deduplication.
      ICViewPortEvent.TYPE.FEATURED_PRODUCT_CLICK,
      ICViewPortEvent.TYPE.FEATURED_PRODUCT_ADD,
      ICViewPortEvent.TYPE.FEATURED_PRODUCT_OUT_OF_STOCK -> track(eventName, params.all)
      else -> {}
    }
  }

  override fun track(name: String) {
    // trackProperties substitutes an empty Properties, so global parameters are still added.
    trackProperties(name, null)
  }

  override fun trackBackendTrackable(trackable: ICTracking.Trackable, eventNameOverride: String) {
    trackable ?: return
    val trackingEvent = trackable.tracking ?: return
    val event = eventNameOverride.takeIf { it.isNotBlank() } ?: trackingEvent.event
    // When both the override and the trackable's event are blank, nothing is tracked.
    if (event.isBlank()) return
    track(event, trackingEvent.params)
  }

  fun trackProperties(name: String?, eventProperties: Properties?) {
    // Blank or null names are logged as errors and never reach any handler or Segment.
    if (name.isNullOrBlank()) {
      ICLog.e("Analytics missing event name.")
      return
    }

    // The passed Properties object itself is decorated, so a caller that keeps it will see the
    // global keys afterwards.
    val propertiesWithGlobalParametersIfAbsent  = (eventProperties ?: Properties()).apply {
      globalParametersDecorator.decorate(this)
    }

    // Logging runs after decoration, so the logged properties match what handlers and Segment
    // receive.
    if (ICAnalyticsFlags.LOGGING_ENABLED) {
        logProperties(name, propertiesWithGlobalParametersIfAbsent)
    }

    // Handlers and Segment share one Properties instance.
    eventHandlers.forEach {
      it.handleEvent(name, propertiesWithGlobalParametersIfAbsent)
    }

    segmentAnalytics.track(name, propertiesWithGlobalParametersIfAbsent)
  }

  override fun track(name: String, eventProperties: Map<String, *>) {
    val nonNullProperties = eventProperties ?: emptyMap<String, Any?>()
    // Copying into a fresh Properties keeps the decorator from writing into the caller's map.
    val properties = Properties(nonNullProperties.size).apply {
      putAll(nonNullProperties)
    }
    trackProperties(name, properties)
  }

  companion object {
    private const val PARAM_ACTIVE_ZONE = "active_code"
    private const val PARAM_AHOY_VISIT_TOKEN = "ahoy_visit_token"
    const val PARAM_ANALYTICS_USER_ID = "user_id"
    const val PARAM_ANALYTICS_VISITOR_TOKEN = "visitor_token"
    const val PARAM_ANALYTICS_VISIT_TOKEN = "visit_token"
    private const val PARAM_INVENTORY_AREA_ID = "inventory_area_id"
    private const val PARAM_KEY_CANDIDATE_ID = "candidate_id"
    private const val PARAM_KEY_ELIGIBLE_ID = "eligible_id"
    private const val PARAM_PLATFORM = "platform"
    private const val PARAM_PRODUCT_FLOW = "product_flow"
    private const val PARAM_PRODUCT_ID = "product_id"
    private const val PARAM_QTY = "qty"
    private const val PARAM_REFERRER = "referrer"
    private const val PARAM_REGION_ID = "region_id"
    private const val PARAM_SEARCH_V4 = "search_v4"
    private const val PARAM_SOURCE = "source"
    private const val PARAM_SOURCE_TYPE = "source_type"
    private const val PARAM_SOURCE_VALUE = "source_value"
    /**
     * Prefix used to turn each split test name into a Segment trait key in applyLoggedOutBundle.
     */
    private const val PARAM_SPLIT_TEST_PREFIX = "science__"
    private const val PARAM_SPOKEN_FEEDBACK = "spoken_feedback"
    private const val PARAM_TOUCH_EXPLORATION = "touch_exploration"
    private const val PARAM_WAREHOUSE_ID = "warehouse_id"
    private const val PARAM_ZONE_ID = "zone_id"
    private const val VALUE_ANDROID = "android"
    private const val EVENT_CLICKED_LOGOUT = "Clicked logout"

    /**
     * Keys listed here sort ahead of all others in the verbose property dump: the UTM params
     * followed by five tracking keys.
     */
    private val LOG_PROPERTIES_PRIORITIES = UtmUtil.UTM_PARAMS + listOf(
        PARAM_AHOY_VISIT_TOKEN,
        PARAM_INVENTORY_AREA_ID,
        PARAM_WAREHOUSE_ID,
        PARAM_SOURCE_TYPE,
        PARAM_SOURCE_VALUE
    )

    /**
     * Matches each literal percent sign so toLoggedValue can double it.
     */
    private val PROPERTY_VALUE_PLACEHOLDER_REGEX = Regex("%")
  }
}
