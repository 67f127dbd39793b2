package com.instacart.client.orderchanges.v3

import com.instacart.client.orderchanges.changes.ICChangeItemFormula
import com.instacart.client.orderchanges.chatprompt.ICChatPromptFormula
import com.instacart.client.orderchanges.header.ICHeaderFormula
import com.instacart.client.orderchanges.itemlist.ICItemListFormula
import com.instacart.client.orderchanges.statusbanner.ICStatusBannerFormula

/**
 * Groups the five row formulas in one constructor argument. Each formula renders a single module
 * type: header, chat prompt, status banner, item list or change item.
 */
class ICOrderChangesRowFactory(
    val headerFormula: ICHeaderFormula,
    val chatPromptFormula: ICChatPromptFormula,
    val statusBanner: ICStatusBannerFormula,
    val itemListFormula: ICItemListFormula,
    val changeItemFormula: ICChangeItemFormula
)
