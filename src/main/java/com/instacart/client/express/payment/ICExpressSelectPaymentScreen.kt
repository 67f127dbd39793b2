/*
 * Shows the Express payment screen: a toolbar and a card list whose visibility is driven by an LCE
 * renderer, which uses a shared loading and error screen for the other states. Each content render
 * rebuilds the adapter's whole item list, sets the adapter's listeners again, and then moves
 * accessibility focus to the toolbar.
 */
package com.instacart.client.express.payment

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.setUp
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.accessibility.ICAccessibilitySink
import com.instacart.client.core.views.util.toViewParent
import com.instacart.client.payment.ICLegacyCreditCardListAdapter
import com.instacart.client.ui.delegates.ICTextContainer
import com.instacart.client.ui.lce.ICLceRenderer
import com.instacart.client.ui.lce.ICLoadingErrorScreen
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.pelvora.lce.UCT

class ICExpressSelectPaymentScreen(
    override val rootView: View,
    private val accessibilitySink: ICAccessibilitySink
) : ICViewProvider, RenderView<ICExpressSelectPaymentRenderModel> {
    private val toolbar: Toolbar = rootView.findViewById(com.instacart.client.starmarket.R.id.ic__container_toolbar)
    private val recyclerView: RecyclerView = rootView.findViewById(com.instacart.client.starmarket.R.id.ic__express_list_payment)
    /**
     * The adapter is set up in the init block and is reused for every render.
     */
    private var adapter: ICLegacyCreditCardListAdapter

    init {
        rootView.setBackgroundResource(com.instacart.client.starmarket.R.color.ic__background)
        toolbar.setTitle(com.instacart.client.starmarket.R.string.ic__creditcards_fragment_title)
        toolbar.setUp()

        adapter = ICLegacyCreditCardListAdapter(com.instacart.client.starmarket.R.string.ic__checkout_text_selectpayment)
        recyclerView.layoutManager = ICLinearLayoutManager(rootView.context)
        recyclerView.adapter = adapter
    }

    /**
     * This runs after the init block, since Kotlin runs property initializers and init blocks in
     * the order they are declared.
     */
    private val loadingScreen = ICLoadingErrorScreen(rootView.toViewParent())

    val renderLce: Renderer<UCT<ICExpressSelectPaymentContentState>> = ICLceRenderer.Builder(loadingScreen) { visible: Boolean ->
        val visibility = if (visible) View.VISIBLE else View.GONE
        recyclerView.visibility = visibility
    }.build { data ->
        val title = data.errorRow?.title ?: rootView.context.getString(com.instacart.client.starmarket.R.string.ic__core_text_cardinstructions)
        val info = data.errorRow?.info ?: ""
        val cards = data.creditCards

        val items = mutableListOf<Any>()
        // Blank title or info text is left out instead of adding an empty row.
        if (title.isNotBlank()) {
            items.add(ICTextContainer(
                2,
                null,
                true,
                title
            ))
        }
        if (info.isNotBlank()) {
            items.add(ICTextContainer(
                3,
                null,
                true,
                info
            ))
        }
        // An empty card list gets the marker item 4 in place of cards. Otherwise the cards are
        // followed by the marker item 1.
        if (cards.isEmpty()) {
            items.add(4)
        } else {
            items.addAll(cards)
            items.add(1)
        }
        adapter.setItems(items)
        adapter.onAddCreditCardSelectedListener = data.onAddCreditCardSelected
        // The HSA/FSA listener and creation flag are reset on every render, so that option stays
        // off whatever state the shared adapter had before.
        adapter.onAddHsaFsaCardSelectedListener = null
        adapter.enableHsaCreation = false
        // setItems is followed by a full refresh, so the list redraws every row on each render.
        adapter.notifyDataSetChanged()

        // Focus moves to the toolbar on every content render, not only the first.
        accessibilitySink.focus(toolbar)
    }

    override val render: Renderer<ICExpressSelectPaymentRenderModel> = Renderer { renderModel ->
        renderLce(renderModel.contentEvent)
    }
}
