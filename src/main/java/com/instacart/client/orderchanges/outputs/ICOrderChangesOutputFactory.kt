/*
 * Turns the order-changes data output into a render model whose content is an ordered list of row
 * models for a recycler. The data load state is first held at loading while any replacement-choice
 * request is pending in the snapshot state. The content is then filled in a fixed order. A header
 * and an optional chat prompt come first, then an optional status banner and a spacer. The
 * injected factories append item changes, refunds and adjustments, and two item sections built
 * here follow. The row order in the list is the screen order, so any reordering of calls changes
 * what the user sees.
 */
package com.instacart.client.orderchanges.outputs

import com.instacart.client.compose.graphql.text.FormattedStringRichTextSpec
import com.instacart.client.compose.graphql.text.ICSimpleSectionMapper
import com.instacart.client.core.randomUUID
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.graphql.core.type.OrdersOrderAction
import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.fragment.ItemChange
import com.instacart.client.orderchanges.ICOrderChangesFormula
import com.instacart.client.orderchanges.ICOrderChangesRenderModel
import com.instacart.client.orderchanges.itemSpacer
import com.instacart.client.orderchanges.chatprompt.ICChatPromptAdapterDelegate
import com.instacart.client.orderchanges.data.ICOrderChangesDataFormula
import com.instacart.client.orderchanges.header.ICHeaderAdapterDelegate
import com.instacart.client.orderchanges.itemlist.ICItemHeaderSpec
import com.instacart.client.orderchanges.statusbanner.ICStatusBannerSpec
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.icon.Icon
import com.instacart.formula.Snapshot
import com.pelvora.lce.Type

class ICOrderChangesOutputFactory(
    private val headersOutputFactory: ICHeadersOutputFactory,
    private val itemChangeOutputFactory: ICItemChangeOutputFactory,
    private val itemAdjustmentOutputFactory: ICItemAdjustmentOutputFactory,
    private val itemRefundOutputFactory: ICItemRefundOutputFactory,
    private val itemSpecFactory: ICItemSpecFactory
) {
    /**
     * Splits item changes into those still waiting for a reply and those already answered, so each
     * group can be appended as its own block.
     */
    enum class ItemType {
        ToApprove,
        Approved;

        companion object {
            /**
             * An item counts as answered only when its confirmation string has text; a null or
             * empty string gives ToApprove.
             */
            fun fromItem(item: ItemChange) = when {
                !item.viewSection.responseConfirmationString.isNullOrEmpty() -> Approved
                else -> ToApprove
            }
        }
    }

    fun toOutput(
        snapshot: Snapshot<ICOrderChangesFormula.Input, ICOrderChangesFormula.State>,
        output: ICOrderChangesDataFormula.Output,
        functions: ICOrderChangesFormula.Functions
    ): ICOrderChangesRenderModel {
        // Any content result is turned back into loading while the state holds at least one
        // replacement-choices request, so the list is not built from data about to change.
        val dataLce = output.data.asLceType().flatMap {
            when {
                // keep showing loading while replacement choices are still pending
                snapshot.state.replacementChoicesRequests.isNotEmpty() -> Type.Loading.UnitType
                else -> Type.Content(it)
            }
        }

        val lce = dataLce.asLceType().flatMap {
            // The order of add calls below is the display order, top to bottom.
            Type.Content(buildList<Any> {
                add(
                    ICHeaderAdapterDelegate.RenderModel(
                        title = it.orderDelivery.viewSection.orderChanges?.headerTitleString ?: "",
                        subtitle = it.orderDelivery.orderItemCollection.viewSection.shoppingProgressString
                    )
                )

                val prompt: ICChatPromptAdapterDelegate.RenderModel? = it.orderDelivery.run {
                    // Chat is offered when the permitted actions include either CHAT or VIEWCHAT.
                    val canChat = actions.permittedActions.intersect(listOf(OrdersOrderAction.CHAT, OrdersOrderAction.VIEWCHAT)).isNotEmpty()
                    val chatUrl = viewSection.orderChanges?.chatEntryStringFormatted

                    when {
                        // The prompt needs both chat permission and a chat entry string; if either
                        // is missing, no prompt row is added.
                        canChat && chatUrl != null -> {
                            // named sections are replaced by their values, others keep their content
                            val sectionValues = mapOf("shopper_name" to (viewSection.currentShopperNameString ?: ""))
                            // The title joins all sections with no separator, putting the shopper
                            // name in place of any "shopper_name" section. For example, sections
                            // "Message " and shopper_name with name Sam give "Message Sam"; a null
                            // shopper name inserts an empty string.
                            ICChatPromptAdapterDelegate.RenderModel(
                                title = chatUrl.fragments.formattedString.sections.joinToString(separator = "") { section ->
                                    sectionValues[section.name] ?: section.content
                                },
                                icon = Icon.CHAT,
                                showUnreadMessagesBadge = unreadShopperMessagesSummary?.viewSection?.messageCountString == null && (unreadShopperMessagesSummary?.messageCount ?: 0) > 0,
                                unreadMessagesStringBadge = unreadShopperMessagesSummary?.viewSection?.messageCountString,
                                onClick = ChatPromptAction(it, functions)
                            )
                        }
                        else -> null
                    }
                }

                if (prompt != null) {
                    add(prompt)
                }

                val statusBanner = it.orderDelivery.run {
                    // The banner exists only when the formatted status string is present, with its
                    // "shopper_name" section rendered from the current shopper name or an empty
                    // string.
                    val statusBannerSpec = viewSection.orderChanges?.statusBannerStringFormatted?.fragments?.formattedString?.run {
                        FormattedStringRichTextSpec(
                            mapOf(
                                "shopper_name" to ICSimpleSectionMapper(viewSection.currentShopperNameString ?: "")
                            ),
                            this
                        )
                    }

                    statusBannerSpec?.let {
                        ICStatusBannerSpec(
                            title = it,
                            image = viewSection.orderChanges?.statusBannerImage?.fragments?.imageModel
                                ?.takeIf { !it.url.contains("in-progress-bubbles") }
                                ?.let {
                                    headersOutputFactory.imageFactory.image(
                                        model = it,
                                        placeholderSpec = ICHeadersOutputFactory.IconPlaceholderSlot
                                    )
                                }
                        )
                    }
                }
                if (statusBanner != null) {
                    add(statusBanner)
                }

                // Adds a 23 dp transparent gap before the item blocks, with a fresh random key on
                // every build.
                add(ICSpaceAdapterDelegate.RenderModel(
                    randomUUID(),
                    Dimension.Dp(0),
                    Dimension.Dp(23),
                    R.color.ic__transparent
                ))

                // All to-approve rows go before any approved rows, and within each group changes
                // go before refunds; adjustments follow both groups.
                itemChangeOutputFactory.addItems(snapshot, this, it, functions, type = ItemType.ToApprove)
                itemRefundOutputFactory.addItems(snapshot, this, it, functions, type = ItemType.ToApprove)

                itemChangeOutputFactory.addItems(snapshot, this, it, functions, type = ItemType.Approved)
                itemRefundOutputFactory.addItems(snapshot, this, it, functions, type = ItemType.Approved)

                itemAdjustmentOutputFactory.addItems(snapshot, this, it, functions)

                it.orderDelivery.run {
                    // Item ids in the unshopped and shopped lists are resolved against this full
                    // item list by a linear search.
                    val allItems = orderItems

                    val unshoppedItems = orderItemCollection.orderChanges?.unshopped ?: emptyList()
                    // The header and trailing spacer are added whenever the id list is non-empty,
                    // even if none of its ids resolve.
                    if (unshoppedItems.isNotEmpty()) {
                        val unshoppedHeader = it.orderDelivery.viewSection.orderChanges?.unshoppedHeaderString ?: ""

                        add(ICItemHeaderSpec(
                            text = ValueText(unshoppedHeader),
                            key = "not yet shopped items header"
                        ))
                        // An id with no matching order item is logged and skipped, so the rest of
                        // the section still renders.
                        unshoppedItems.forEach { id ->
                            val orderItem = allItems.firstOrNull { item -> item.id == id }

                            if (orderItem == null) {
                                ICLog.e("missing item $id")
                            } else {
                                add(
                                    with(itemSpecFactory) { snapshot.item(
                                        output = it,
                                        item = orderItem.currentItem.fragments.orderItem,
                                        renderModelKey = "${id}- not yet shopped",
                                        shoppedIsSeen = false,
                                        shoppedTitle = null,
                                        obfuscatedItemId = orderItem.legacyObfuscatedId,
                                        functions = functions
                                    ) }
                                )
                            }
                        }
                        add(itemSpacer("not yet shopped items spacer"))
                    }

                    // Same layout as the unshopped block, but rows are built with shoppedIsSeen
                    // set to true and keys ending in "- shopped".
                    val shoppedItems = orderItemCollection.orderChanges?.shopped ?: emptyList()
                    if (shoppedItems.isNotEmpty()) {
                        val shoppedHeader = it.orderDelivery.viewSection.orderChanges?.shoppedHeaderString ?: ""

                        add(ICItemHeaderSpec(
                            text = ValueText(shoppedHeader),
                            key = "shopped items header"
                        ))
                        shoppedItems.forEach { id ->
                            val orderItem = allItems.firstOrNull { it.id == id }

                            if (orderItem == null) {
                                ICLog.e("missing item $id")
                            } else {
                                add(with(itemSpecFactory) { snapshot.item(
                                    output = it,
                                    item = orderItem.currentItem.fragments.orderItem,
                                    renderModelKey = "${id}- shopped",
                                    shoppedIsSeen = true,
                                    shoppedTitle = null,
                                    obfuscatedItemId = orderItem.legacyObfuscatedId,
                                    functions = functions
                                ) })
                            }
                        }
                        add(itemSpacer("shopped items spacer"))
                    }
                }
            })
        }

        // The display and appearance callbacks pass straight through from functions; only lce is
        // computed here.
        return ICOrderChangesRenderModel(
            lce = lce,
            onDisplayed = functions.onDisplayed,
            onViewAppeared = functions.onViewAppeared
        )
    }
}
