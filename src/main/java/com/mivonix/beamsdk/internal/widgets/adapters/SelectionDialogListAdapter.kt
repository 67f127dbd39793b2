/*
 * Shows nonprofits as selectable tiles in a RecyclerView and keeps at most one tile highlighted.
 * Binding fills each tile's texts, rounded image and progress bar. If a tile matches
 * data.last_nonprofit, binding also highlights it and reports it through successAction. A click
 * either clears the highlight or moves it from lastCheckedTile to the clicked tile, and reports
 * the new state the same way. Binding and clicks share lastCheckedTile and
 * selectedCarbonTileNonprofitId, and both force-unwrap mContext, so it must be set before either
 * runs.
 */
package com.mivonix.beamsdk.internal.widgets.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.internal.extensions.loadImageRounded
import com.mivonix.beamsdk.internal.extensions.setCustomProgressBarColor
import com.mivonix.beamsdk.internal.networking.models.NonProfit
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView
import com.instacart.client.starmarket.R
import timber.log.Timber

/**
 * successAction receives (nonprofit id, name, selected), with nulls and false on deselection.
 * errorAction receives any exception caught while binding.
 */
internal class SelectionDialogListAdapter(
    var mContext: Context?,
    var glide: RequestManager?,
    val data: NonProfitDto,
    val successAction: (Int?, String?, Boolean) -> Unit,
    val errorAction: (Throwable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every position, item count, bind and click, indexes this list, which starts as
     * data.nonProfits.
     */
    var nonProfitList: List<NonProfit> = data.nonProfits

    /**
     * The card currently drawn as selected, kept so its styling can be reset when the selection
     * moves or clears.
     */
    var lastCheckedTile: MaterialCardView? = null
    /**
     * Id of the selected nonprofit, or null when no tile is selected.
     */
    var selectedCarbonTileNonprofitId: Int? = null

    override fun getItemCount(): Int = nonProfitList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as  SelectionDialogViewHolder
        try {
            // selectedColor marks a selected tile's stroke, and onClick compares against it to
            // decide whether a tile is already selected.
            val selectedColor = ContextCompat.getColor(mContext!!, R.color.instacart_light_grey_beam)
            val greenColor = ContextCompat.getColor(mContext!!, R.color.instacart_green_beam)

            // Runs only when data names a last nonprofit. For example, with last_nonprofit 7 and
            // id 7 at position 3, binding position 3 highlights that tile.
            data.last_nonprofit?.let {
                if (nonProfitList[position].id == it) {
                    selectedCarbonTileNonprofitId = it

                    // Resets any earlier highlight first, so the preselected tile ends up as the
                    // only highlighted one.
                    lastCheckedTile?.apply {
                        setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(mContext!!, R.color.divider_grey)))
                        strokeWidth = 2
                        background.setTint(ContextCompat.getColor(mContext!!, android.R.color.transparent))
                        elevation = 0F
                        lastCheckedTile = null
                    }

                    itemViewHolder.itemView.findViewById<MaterialCardView>(R.id.selection_dialog_rv_item_parent_cardview).apply {
                        setStrokeColor(ColorStateList.valueOf(selectedColor))
                        strokeWidth = 6
                        background.setTint(ContextCompat.getColor(mContext!!, R.color.overlay_light_grey))
                        elevation = 0F
                        lastCheckedTile = this
                    }

                    // Fires each time the matching item is bound. A null name throws here, and the
                    // catch below forwards that to errorAction.
                    successAction.invoke(selectedCarbonTileNonprofitId!!,nonProfitList[position].name!!,true)
                }
            }

            // A missing impact or percentage falls back to 0. For example, percentage 45 shows
            // "45%" with progress 45, and none shows "0%" with an empty bar.
            val impact = nonProfitList[position].impact
            val progress = impact?.percentage ?: 0
            val percentage = impact?.percentage ?: 0

            itemViewHolder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_rv_item_goal_tv).text =
                nonProfitList[position].badge
            itemViewHolder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_rv_item_cause_tv).text =
                nonProfitList[position].causeName
            itemViewHolder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_rv_item_nonprofit_tv).text =
                nonProfitList[position].name
            itemViewHolder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_rv_item_goal_desc_tv).text =
                nonProfitList[position].impact_desc
            itemViewHolder.itemView.findViewById<AppCompatImageView>(R.id.selection_dialog_rv_item_iv)
                .loadImageRounded(glide, nonProfitList[position].image)
            itemViewHolder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_rv_item_percentage).text =
                "$percentage%"

            itemViewHolder.itemView.findViewById<ProgressBar>(R.id.selection_dialog_rv_item_horizontal_pb).apply {
                setProgress(progress)
                this.setCustomProgressBarColor(greenColor)
            }
        } catch (e: Exception) {
            // A failure anywhere in binding, including a null context, is logged and handed to
            // errorAction instead of propagating.
            Timber.e(e)
            errorAction.invoke(e)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val view = LayoutInflater.from(mContext).inflate(R.layout.selection_dialog_rv_item, parent, false)
        val holder = SelectionDialogViewHolder(view)
        return holder
    }

    inner class SelectionDialogViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView),
        View.OnClickListener{

        init {
            // Clicks are taken on the inner layout, while selection styling is applied to the card
            // view.
            view.findViewById<ConstraintLayout>(R.id.selection_dialog_rv_item_parent).setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // Selection is read from the card's current stroke color, not from
            // selectedCarbonTileNonprofitId.
            val clickedView = itemView.findViewById<MaterialCardView>(R.id.selection_dialog_rv_item_parent_cardview)
            val selectedColor = ContextCompat.getColor(mContext!!, R.color.instacart_light_grey_beam)
            // Tapping the already selected tile clears the selection
            if (clickedView.strokeColorStateList == ColorStateList.valueOf(selectedColor)) {

                // Deselect path: resets the remembered tile, then clears the id and reports (null,
                // null, false).
                lastCheckedTile?.apply {
                    setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(mContext!!, R.color.divider_grey)))
                    strokeWidth = 2
                    background.setTint(ContextCompat.getColor(mContext!!, android.R.color.transparent))
                    elevation = 0F
                }

                selectedCarbonTileNonprofitId = null

                successAction.invoke(null,null, false)

                // Also resets the clicked card, in case it is not the one held in lastCheckedTile.
                clickedView.apply {
                    setStrokeColor(ColorStateList.valueOf(ContextCompat.getColor(mContext!!, R.color.divider_grey)))
                    strokeWidth = 2
                    background.setTint(ContextCompat.getColor(mContext!!, android.R.color.transparent))
                    elevation = 0F
                }

                lastCheckedTile = null

            } else {

                // Select path: the previously highlighted card returns to the divider stroke,
                // width 2 and a transparent tint.
                lastCheckedTile?.let {
                    it.apply {
                        setStrokeColor(when(mContext){
                            null -> null
                            else -> ColorStateList.valueOf(ContextCompat.getColor(mContext!!,  R.color.divider_grey))
                        })
                        strokeWidth = 2
                        background.setTint(ContextCompat.getColor(mContext!!, android.R.color.transparent))
                        elevation = 0F
                    }
                }

                clickedView.apply {
                    setStrokeColor(ColorStateList.valueOf(selectedColor))
                    strokeWidth = 6
                    background.setTint(ContextCompat.getColor(mContext!!, R.color.overlay_light_grey))
                    elevation = 0F
                }

                // Remembers this card so the next selection or deselection can reset it.
                lastCheckedTile = clickedView

                // adapterPosition gives the item's current position in the adapter at click time.
                selectedCarbonTileNonprofitId = nonProfitList[adapterPosition].id

                nonProfitList[adapterPosition].name

                // Reports the new selection with true, passing an empty name when the nonprofit
                // has none.
                successAction.invoke(
                    selectedCarbonTileNonprofitId ?: nonProfitList[adapterPosition].id,
                    nonProfitList[adapterPosition].name ?: "",
                    true
                )

            }
        }
    }
}
