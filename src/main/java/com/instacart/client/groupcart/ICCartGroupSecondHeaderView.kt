/*
 * Binds a group cart header that shows the cart name and a horizontal row of collaborator avatars,
 * capped at six and followed by a "+N" count cell. It also builds an accessibility description.
 * bind stores the render model, rebuilds the adapter list and sets the header click. Every avatar
 * and the count cell route taps through one onClick lambda. The adapter picks a delegate by item
 * type: ICCartCollaboratorV3 items go to Delegate and Int items go to OtherCollaboratorsDelegate.
 * The layout manager and adapter are attached once, in onFinishInflate.
 */
package com.instacart.client.groupcart

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.Transformation
import com.instacart.client.api.cart.ICCartCollaboratorV3
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.bindView
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.modules.cart.ICGroupCartSecondHeaderRenderModel
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation
import com.instacart.library.widgets.ILForegroundLinearLayout
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager

class ICCartGroupSecondHeaderView constructor(
    context: Context, attrs: AttributeSet?
) : ILForegroundLinearLayout(context, attrs), ICBindableView<ICGroupCartSecondHeaderRenderModel> {

    private val groupCartName by bindView<TextView>(R.id.ic__cart_text_group_cart_name)
    private val collaborators by bindView<RecyclerView>(R.id.ic__cart_view_collaborators)

    var renderModel: ICGroupCartSecondHeaderRenderModel? = null

    /**
     * Reads renderModel at tap time rather than at creation, so holders created before a later
     * bind still call the newest callback. Before the first bind it does nothing.
     */
    private val onClick: () -> Unit = {
        renderModel?.onGroupCartSelected?.invoke()
    }

    /**
     * A single round cut-out transformation instance is shared by every avatar holder.
     */
    private val collaboratorsAdapter = ICSimpleDelegatingAdapter().apply {
        registerDelegate(Delegate(onClick, ICRoundCutOutTransformation(context, 1, Color.BLACK)))
        registerDelegate(OtherCollaboratorsDelegate(onClick))
    }

    override fun bind(renderModel: ICGroupCartSecondHeaderRenderModel) {
        this.renderModel = renderModel
        ICTextViews.showOrHide(groupCartName, renderModel.name)

        // Example: 9 collaborators give six avatars plus the Int 3, shown as "+3". With six or
        // fewer collaborators, remainingCount is zero or negative and no count item is added.
        collaboratorsAdapter.setItems(mutableListOf<Any>().apply {
            addAll(renderModel.collaborators.take(AVATAR_LIMIT))
            val remainingCount = renderModel.collaborators.size - AVATAR_LIMIT
            if (remainingCount > 0) {
                add(remainingCount)
            }
        })
        // The list is rebuilt on every bind and fully refreshed, with no item diffing.
        collaboratorsAdapter.notifyDataSetChanged()

        // The StringBuilder itself becomes the content description. The collaborator sentence is
        // appended only when the list is non-empty.
        contentDescription = StringBuilder().apply {
            append(context.getString(R.string.ic__group_cart_header_1, renderModel.name))
            val names = renderModel.collaborators
                .asSequence()
                .map {
                    it.name
                }
                .joinToString()
            // The avatar row's description lists every name, including those folded into the count
            // cell.
            collaborators.contentDescription = names
            if (renderModel.collaborators.isNotEmpty()) {
                append(context.getString(R.string.ic__group_cart_header_2, names))
            }
        }

        // Tapping the header anywhere triggers onGroupCartSelected, the same callback the avatars
        // use.
        setOnClickListener(renderModel.onGroupCartSelected)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        collaborators.layoutManager = ICLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        collaborators.adapter = collaboratorsAdapter
        foreground = ICRippleUtils.rounded(this)
    }

    class CollaboratorViewHolder(
        val imageView: ImageView,
        val transformation: Transformation
    ) : RecyclerView.ViewHolder(imageView)

    /**
     * Creates image holders that carry the shared transformation, then loads each avatarUrl
     * through Coil with that transformation applied.
     */
    class Delegate(val onClick: () -> Unit, val transformation: Transformation) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
        override fun isForObject(item: Any): Boolean {
            return item is ICCartCollaboratorV3
        }

        override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
            // These casts rely on the adapter pairing items matched by isForObject with holders
            // made by this delegate's onCreate.
            val collaborator = holder as CollaboratorViewHolder
            val renderModel = item as ICCartCollaboratorV3
            collaborator.imageView.load(renderModel.avatarUrl) {
                transformations(collaborator.transformation)
            }
        }

        override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
            return CollaboratorViewHolder(parent.inflate(R.layout.ic__cart_view_collaborator) as ImageView, transformation)
                .also {
                    // The listener is attached once, when the holder is created, not on each bind.
                    it.itemView.setOnClickListener(onClick)
                }
        }
    }

    class OtherCollaboratorsViewHolder(
        val textView: TextView
    ) : RecyclerView.ViewHolder(textView)

    /**
     * Renders the overflow Int as a "+N" label. Any Int item in the list is routed here.
     */
    class OtherCollaboratorsDelegate(private val onClick: () -> Unit) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
        override fun isForObject(item: Any): Boolean {
            return item is Int
        }

        override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
            (holder as OtherCollaboratorsViewHolder)
                .textView
                .text =
                "+" + (item as Int)
        }

        override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
            return OtherCollaboratorsViewHolder(parent.inflate(R.layout.ic__cart_view_view_other_collaborators) as TextView)
                .also {
                    it.itemView.setOnClickListener(onClick)
                }
        }

    }

    companion object {
        /**
         * The maximum number of avatars shown before the remaining collaborators are folded into
         * the count cell.
         */
        private const val AVATAR_LIMIT = 6
    }

}
