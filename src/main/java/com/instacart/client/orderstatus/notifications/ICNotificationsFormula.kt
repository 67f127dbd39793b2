/*
 * Loads order delivery notifications through a GraphQL query stream and turns each one into a
 * carousel card row. The query stream is keyed by the input cache key, and each content or error
 * emission replaces the State. Each evaluation reads the notifications section from that State and
 * picks a card builder by the notification's body variant. It wraps every built card as a
 * trackable view row, then lays the rows out as one carousel per card or as a single shared
 * carousel. Load analytics run as an effect only when at least one loaded node carries a
 * notification.
 */
package com.instacart.client.orderstatus.notifications

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.logging.ICLog
import com.instacart.client.order.appeasement.ICOrderAppeasementRedeemableRenderModel
import com.instacart.client.orderstatus.notifications.fragment.OrderDeliveryNotificationData
import com.instacart.client.orderstatus.notifications.orderstatus.ICOrderStatusCard
import com.instacart.client.orderstatus.notifications.orderstatus.ICOrderStatusMenuItemAdapterDelegate
import com.instacart.client.orderstatus.notifications.postdelivery.ICPostDeliveryCard
import com.instacart.client.orderstatus.notifications.postdelivery.ICPostDeliveryImageAdapterDelegate
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICFormat
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.page.analytics.ICTrackableRowManager
import com.instacart.client.ui.carouselcard.ICCarouselCard
import com.instacart.client.ui.carouselcard.ICCarouselRenderModel
import com.instacart.client.ui.recyclerview.ICCarouselStateFormula
import com.instacart.design.atoms.Dimension
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.FormulaContext
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.apollographql.apollo.api.Input as ApolloInput
import com.instacart.client.apollo.ICApolloApi
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

/**
 * The builder supplies the action factory, text and image helpers and appeasement tracking, and
 * the repository serves the query. The carousel state formula runs as a child only when the rows
 * share one carousel.
 */
class ICNotificationsFormula(
    private val pageAnalytics: ICPageAnalytics,
    private val notificationRepo: ICApolloApi,
    private val notificationsBuilder: ICNotificationsBuilder,
    private val carouselStateFormula: ICCarouselStateFormula,
) : Formula<ICNotificationsFormula.Input, ICNotificationsFormula.State, ICNotificationsFormula.RenderModel>() {

    /**
     * cacheKey is both the stream key and the cache key given to the repository, so changing it
     * restarts the query. stacked picks the carousel layout.
     */
    data class Input(
        val stacked: Boolean,
        val cacheKey: String,
        val analytics: ICOrderNotificationFormula.Analytics,
        val pageLoadId: ICAnalyticsParameter,
        val loadTracking: TrackingEvent?,
        val viewTracking: TrackingEvent?,
        val viewAnalyticsTracker: ICTrackableRowManager,
        val openUrl: (String) -> Unit,
        val onNavigate: (Navigation) -> Unit,
    )

    /**
     * notifications stays null until a content emission with at least one node arrives. An empty
     * page or an error sets it back to null, and a null section renders no rows.
     */
    data class State(
        val notifications: ICSection.List<OrderDeliveryNotificationsQuery.Node>? = null
    )

    /**
     * rows holds ICCarouselRenderModel values. It is empty when no card could be built.
     */
    data class RenderModel(
        val rows: List<Any>
    )

    /**
     * Destinations handed to input.onNavigate. Of these, the code here builds only Order, from a
     * coupon banner click.
     */
    sealed class Navigation {
        data class Order(val orderId: String, val deliveryId: String, val isPickup: Boolean, val isMulti: Boolean, val couponCodeToRedeem: String) : Navigation()
        data class OrderChanges(val deliveryId: String, val obfuscatedDeliveryId: String, val v4: Boolean) : Navigation()
        data class Chat(val deliveryId: String, val obfuscatedDeliveryId: String, val v4: Boolean) : Navigation()
        data class OrderIssues(val orderId: String) : Navigation()
        object Cart : Navigation()
        data class Receipt(val url: String) : Navigation()
        data class RateOrder(val orderId: String, val newFlow: Boolean) : Navigation()
        data class AddItems(val path: String, val orderId: String, val orderDeliveryId: String, val addToOrderSearchV4Variant: String) : Navigation()
        data class Deeplink(val path: String) : Navigation()
        data class SignForDelivery(val deliveryId: String) : Navigation()
    }

    /**
     * Input is ignored, so the first evaluation renders an empty row list until the stream emits
     * content.
     */
    override fun initialState(input: Input) = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<RenderModel> {
        // Rows keep the element order of the section. A skipped element leaves no row but still
        // uses up its index, so the indices passed to action payloads can have gaps.
        val rows = mutableListOf<ICTrackableRow<ICCarouselCard<*>>>()
        notificationsBuilder.run {
            // One action factory is created per evaluation and shared by every card and button
            // built below.
            val createAction = contentRowsCreateAction(context = context, input = input)

            // The body variant chooses the card type. A missing notification gives a null variant
            // and falls to the null branch.
            state.notifications?.elements.orEmpty().forEachIndexed { index, componentCardSection: ICElement<OrderDeliveryNotificationsQuery.Node> ->
                val card: ICCarouselCard<*>? = when (componentCardSection.data.fragments.orderDeliveryNotificationData.viewSection.notification?.bodyVariant) {
                    "standard" -> {
                        val node = componentCardSection.data
                        val orderDeliveryNotificationData = componentCardSection.data.fragments.orderDeliveryNotificationData

                        // A card without a notification is a bad payload and is skipped.
                        orderDeliveryNotificationData.viewSection.notification?.let { notification: OrderDeliveryNotificationData.Notification ->
                            val action = createAction(
                                ICNotificationsBuilder.ActionPayload(
                                    cardType = ICTrackNotificationAction.CardType.MANAGE_ORDER,
                                    variant = "seeOrder",
                                    label = "",
                                    node = node,
                                    tracking = notification.chevronClickTrackingEvent?.fragments?.trackingEvent,
                                    index = index,
                                    isContainerAction = true
                                )
                            )
                            // Primary and then secondary actions are appended only when the
                            // factory returns a non-null action, so a card shows zero, one or two
                            // menu items.
                            val actions = mutableListOf<ICOrderStatusMenuItemAdapterDelegate.RenderModel>()

                            createAction(
                                ICNotificationsBuilder.ActionPayload(
                                    cardType = ICTrackNotificationAction.CardType.MANAGE_ORDER,
                                    variant = notification.primaryActionVariant,
                                    label = notification.primaryActionLabelString,
                                    node = node,
                                    tracking = notification.primaryActionClickTrackingEvent?.fragments?.trackingEvent,
                                    index = index,
                                    isContainerAction = false
                                )
                            )?.let { actions.add(ICOrderStatusMenuItemAdapterDelegate.RenderModel(it.icon, it.label, it.counter, it.onSelected)) }
                            createAction(
                                ICNotificationsBuilder.ActionPayload(
                                    cardType = ICTrackNotificationAction.CardType.MANAGE_ORDER,
                                    variant = notification.secondaryActionVariant,
                                    label = notification.secondaryActionLabelString,
                                    node = node,
                                    tracking = notification.secondaryActionClickTrackingEvent?.fragments?.trackingEvent,
                                    index = index,
                                    isContainerAction = false
                                )
                            )?.let { actions.add(ICOrderStatusMenuItemAdapterDelegate.RenderModel(it.icon, it.label, it.counter, it.onSelected)) }

                            // Only the first appeasement is read. When it has no redeemable
                            // banner, the card gets no coupon banner.
                            val premiumAppeasementRedeemable = orderDeliveryNotificationData.deliveryAppeasements.firstOrNull()?.viewSection?.redeemableBanner
                            val appeasementType = orderDeliveryNotificationData.deliveryAppeasements.firstOrNull()?.viewSection?.appeasementTypeString.orEmpty()

                            // Header and body text pass their alternate strings to asText, and the
                            // subheader has none. Only the first header image is used, and the
                            // body image is always empty.
                            val model = ICOrderStatusCard(
                                id = orderDeliveryNotificationData.id,
                                action = action,
                                headerTitle = asText(notification.headerString, notification.headerAltString),
                                headerText = asText(notification.subheaderString, null),
                                headerImage = toImageModel(notification.headerImages.firstOrNull()),
                                bodyText = asText(notification.bodyString, notification.bodyAltString),
                                bodyImage = ICImageModel.EMPTY,
                                primaryActions = actions,
                                couponBanner = premiumAppeasementRedeemable?.let { redeemableBanner: OrderDeliveryNotificationData.RedeemableBanner ->
                                    val trackingProperties = orderDeliveryNotificationData.viewSection.trackingProperties
                                    // Callback keys join the event name, coupon code and delivery
                                    // id, so each card and coupon pair gets its own callback
                                    // within one evaluation.
                                    ICOrderAppeasementRedeemableRenderModel(
                                        image = redeemableBanner.iconImage.fragments.imageModel,
                                        title = redeemableBanner.titleString,
                                        description = redeemableBanner.descriptionString,
                                        acceptButtonString = redeemableBanner.acceptButtonString,
                                        isLoading = false,
                                        onViewed = context.callback("onViewed" + redeemableBanner.couponCodeString + orderDeliveryNotificationData.id) {
                                            // A transition with only an effect keeps State as it
                                            // is and runs the viewed tracking after the
                                            // transition.
                                            transition {
                                                trackAppeasementViewed(redeemableBanner, appeasementType, trackingProperties)
                                            }
                                        },
                                        onClick = context.callback("onClick" + redeemableBanner.couponCodeString + orderDeliveryNotificationData.id) {
                                            transition {
                                                // isPickup compares serviceType to "pickup" without
                                                // regard to case, so "PICKUP" gives true and
                                                // "delivery" gives false. The banner's coupon code
                                                // rides along to be redeemed.
                                                input.onNavigate(
                                                    Navigation.Order(
                                                        orderId = orderDeliveryNotificationData.legacyOrderId,
                                                        deliveryId = orderDeliveryNotificationData.id,
                                                        isPickup = orderDeliveryNotificationData.serviceType.equals("pickup", ignoreCase = true),
                                                        isMulti = orderDeliveryNotificationData.isMulti,
                                                        couponCodeToRedeem = redeemableBanner.couponCodeString
                                                    )
                                                )
                                            }
                                        },
                                    )
                                }
                            )
                            // The carousel card id is the delivery id, which is also the order
                            // status card id.
                            ICCarouselCard(componentCardSection.data.fragments.orderDeliveryNotificationData.id, model)
                        }
                    }
                    "rating" -> {
                        // Rating cards follow the same notification check as standard cards but
                        // carry no menu actions.
                        val node = componentCardSection.data
                        val orderDeliveryNotificationData = componentCardSection.data.fragments.orderDeliveryNotificationData

                        // A card without a notification is a bad payload and is skipped.
                        orderDeliveryNotificationData.viewSection.notification?.let { notification: OrderDeliveryNotificationData.Notification ->
                            val payload = ICNotificationsBuilder.ActionPayload(
                                cardType = ICTrackNotificationAction.CardType.RATE_ORDER,
                                variant = "rateOrder",
                                label = notification.ratingAriaLabelString,
                                node = node,
                                tracking = notification.chevronClickTrackingEvent?.fragments?.trackingEvent,
                                index = index,
                                isContainerAction = true
                            )
                            // Only the container action is created. Its label is the rating
                            // accessibility label, not a button label.
                            val action = createAction(payload)
                            // The subheader falls back to an empty string when null. Every header
                            // image becomes a post-delivery image row through the builder's
                            // toImageModel.
                            val model = ICPostDeliveryCard(
                                id = orderDeliveryNotificationData.id,
                                action = action,
                                title = notification.headerString,
                                titleAlt = notification.headerAltString,
                                text = notification.subheaderString ?: "",
                                footer = notification.bodyString,
                                footerAlt = notification.bodyAltString,
                                images = notification.headerImages.map { imageModel -> ICPostDeliveryImageAdapterDelegate.RenderModel(notificationsBuilder.toImageModel(imageModel)) },
                                ratingAlt = notification.ratingAriaLabelString
                            )
                            ICCarouselCard(orderDeliveryNotificationData.id, model)
                        }
                    }
                    // A null variant yields no card and logs nothing.
                    null -> null
                    else -> {
                        // Any other variant is logged and skipped. For example, a variant of
                        // "promo" produces a log line and no row.
                        ICLog.e("unknown card type : ${componentCardSection.data.fragments.orderDeliveryNotificationData.viewSection.notification?.bodyVariant}")
                        null
                    }
                }
                // Only elements that produced a card become rows, each carrying that
                // notification's view tracking event when present.
                if (card != null) {
                    val trackingEvent = componentCardSection.data.fragments.orderDeliveryNotificationData.viewSection.notification?.viewTrackingEvent?.fragments?.trackingEvent
                    // The non-null assertion relies on this loop running only over the elements of
                    // a non-null state.notifications.
                    val trackableRow = input.viewAnalyticsTracker.trackableRow(context = context, section = state.notifications!!, element = componentCardSection, event = trackingEvent, model = card)
                    rows.add(trackableRow)
                }
            }
        }
        val model = RenderModel(
            rows = when {
                // With no rows, no carousel is emitted and the carousel state child formula is not
                // started.
                rows.isEmpty() -> emptyList()
                // Stacked layout gives each row its own single-card carousel, reusing the card id.
                // Its carouselState is null, so no scroll state is kept.
                input.stacked -> rows.map { card ->
                    val carouselCard = card.type
                    ICCarouselRenderModel(
                        id = carouselCard.id,
                        cards = listOf(card),
                        edgeToCardWithoutPeekDp = Dimension.Dp(16),
                        edgeToCardWithPeekDp = Dimension.Dp(28),
                        carouselState = null
                    )
                }
                else -> {
                    // Unstacked layout puts all rows in one carousel whose id includes the page
                    // load id. The child formula holds that carousel's state across evaluations.
                    listOf(
                        ICCarouselRenderModel(
                            id = "notification-card-carousel-${input.pageLoadId}",
                            cards = rows,
                            edgeToCardWithoutPeekDp = Dimension.Dp(16),
                            edgeToCardWithPeekDp = Dimension.Dp(28),
                            carouselState = context.child(carouselStateFormula, Unit)
                        )
                    )
                }
            }
        )
        // The render model is built from the current State, while the updates below feed new State
        // in for the next evaluation.
        return Evaluation(
            renderModel = model,
            updates = context.updates {
                // The stream key is input.cacheKey, so the query subscription lives as long as the
                // key stays the same.
                events(object : RxStream<UCT<OrderDeliveryNotificationsQuery.Data>> {
                    override fun key(): String {
                        return input.cacheKey
                    }

                    override fun observable(): Observable<UCT<OrderDeliveryNotificationsQuery.Data>> {
                        val query = OrderDeliveryNotificationsQuery(10, ApolloInput.absent(), ApolloInput.absent(), ApolloInput.optional(true))
                        // The repository result is converted to a UCT stream, which is then
                        // handled by its LCE type.
                        return notificationRepo.query(input.cacheKey, query).toUCT()
                    }
                }) { uct ->
                    when (val type = uct.asLceType()) {
                        is Type.Loading.UnitType -> {
                            // Loading emissions leave State and the rendered cards unchanged.
                            none()
                        }

                        is Type.Content -> {
                            val page = type.value.orderDeliveriesConnection
                            // An empty page becomes a null section, which renders no rows and
                            // skips load tracking. Otherwise every node becomes an element of a
                            // horizontally scrolled notifications section.
                            val deliveries = if (page.nodes.isEmpty()) null
                            else ICSection.List(
                                props = ICSectionProps(
                                    pageLoadId = input.pageLoadId,
                                    type = "notifications",
                                    contentType = "notification_card",
                                    format = ICFormat.HORIZONTAL_SCROLL,
                                    loadTracking = input.loadTracking
                                ),
                                elements = page.nodes.map { data ->
                                    ICElement(
                                        data = data
                                    )
                                }
                            )
                            // State is replaced wholesale by the new section, and the load
                            // tracking effect runs after the transition.
                            transition(
                                state = State(deliveries),
                                effects = {
                                    deliveries?.takeIf { it.elements.any { c -> c.data.fragments.orderDeliveryNotificationData.viewSection.notification != null } }?.let {
                                        // Loads are tracked only if some element has a
                                        // notification. For example, three nodes that all lack one
                                        // update State but send no load event.
                                        pageAnalytics.trackLoad(it)
                                    }
                                }
                            )
                        }

                        is Type.Error.ThrowableType -> {
                            // An error resets State to empty, which drops any cards shown from
                            // earlier content.
                            transition(State())
                        }

                        else -> throw IllegalStateException("this should not happen: $type")
                    }
                }
            }
        )
    }
}

/**
 * The action factory shared by every card and button of one evaluation.
 */
private fun ICNotificationsBuilder.contentRowsCreateAction(
    context: FormulaContext<ICNotificationsFormula.Input, ICNotificationsFormula.State>,
    input: ICNotificationsFormula.Input
): (ICNotificationsBuilder.ActionPayload) -> ICCarouselCard.Action? = ICNotificationsBuilderCreateAction(this, context, input)
