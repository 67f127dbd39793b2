/*
 * Backs a RecyclerView of nonprofit tiles where at most one tile is marked selected by a coloured
 * card stroke, while every other tile gets a gray stroke. Binding reads shared preferences for the
 * highlight colour and a saved nonprofit id. The saved id, or when none is saved the first row,
 * becomes the selection. Selections are reported through successAction, and a failed default pick
 * goes to errorAction. The view holder's click handler toggles selection using the same adapter
 * fields, so binding and clicking share lastCheckedTile and the selected id and position.
 */
package com.mivonix.beamsdk.internal.widgets.adapters

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.internal.exceptions.BeamGenericException
import com.mivonix.beamsdk.internal.extensions.setCustomProgressBarColor
import com.mivonix.beamsdk.internal.networking.models.NonProfit
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.RequestManager
import com.google.android.material.card.MaterialCardView
import com.mivonix.beamsdk.internal.extensions.loadImage
import com.instacart.client.starmarket.R

internal class CarbonChoiceDialogListAdapter(
    var mContext: Context?,
    var glide: RequestManager,
    val data: NonProfitDto,
    val showNonCarbonConfigs: Boolean,
    val successAction: (Int, Int, Int?) -> Unit,
    val errorAction: (Throwable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Card currently drawn with the highlight stroke. Binding and clicking reset it to gray before
     * moving the highlight elsewhere; while it is null, binding row 0 picks a default.
     */
    private var lastCheckedTile: MaterialCardView? = null
    private var selectedCarbonTileNonprofitId: Int? = null
    private var selectedCarbonTileNonprofitPosition: Int? = null
    /**
     * Rows shown and counted by getItemCount; this is separate from data.nonProfits, which is only
     * searched for the saved nonprofit.
     */
    var nonProfitList: List<NonProfit> = emptyList()

    override fun getItemCount(): Int {
        return nonProfitList.size
    }

    /**
     * With a non-null id the let block runs and returns the matching entry or null; because let
     * then yields Unit, the last_nonprofit fallback runs only when the id itself is null, not when
     * it matches nothing.
     */
    private fun getNonProfitFromList(
        dto: NonProfitDto,
        selectedNonprofit: Int?
    ): NonProfit? {
        selectedNonprofit?.let {
            for (accountNonProfit in dto.nonProfits) {
                if (it == accountNonProfit.id) {
                    return accountNonProfit
                }
            }
        } ?: run {
            for (accountNonProfit in dto.nonProfits) {
                if (dto.last_nonprofit == accountNonProfit.id) {
                    return accountNonProfit
                }
            }
        }

        return null
    }

    private fun getPreferences(): SharedPreferences {
        // Requires mContext to be non-null, since the !! throws NullPointerException otherwise.
        return mContext!!.getSharedPreferences(
            "com.mivonix.beamsdk.preferences",
            Context.MODE_PRIVATE
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CarbonChoiceDialogViewHolder

        // A stored 0 or a missing value counts as unset and falls back to sunrise_orange. If
        // mContext is null the whole bind returns early.
        var strokeColor = getPreferences().getInt(
            "beam_gradient_top_color", 0
        ).takeIf { it != 0 } ?: ContextCompat.getColor(mContext ?: return, R.color.sunrise_orange)

        // When showNonCarbonConfigs is false, the highlight is always black, whatever colour is
        // stored.
        if (!showNonCarbonConfigs) {
            strokeColor = Color.BLACK
        }

        val cardView = viewHolder.itemView.findViewById<MaterialCardView>(R.id.carbon_choice_dialog_rv_item_parent_cardview)
        // Holders are recycled, so each bind must set the stroke explicitly: highlighted for the
        // recorded position, gray for every other row.
        if (position == selectedCarbonTileNonprofitPosition) {
            cardView.setStrokeColor(ColorStateList.valueOf(strokeColor))
            lastCheckedTile = cardView
        } else {
            cardView.setStrokeColor(
                ColorStateList.valueOf(ContextCompat.getColor(mContext ?: return, android.R.color.darker_gray))
            )
        }

        // The first bind of row 0 with nothing highlighted selects that row by default and reports
        // it through successAction.
        if (position == 0 && lastCheckedTile == null) {
            selectedCarbonTileNonprofitId = nonProfitList[position].id
            selectedCarbonTileNonprofitPosition = position
            selectedCarbonTileNonprofitId?.let {
                successAction(it, position, null)
                viewHolder.itemView.findViewById<MaterialCardView>(R.id.carbon_choice_dialog_rv_item_parent_cardview)
                    .setStrokeColor(ColorStateList.valueOf(strokeColor))
                lastCheckedTile = viewHolder.itemView.findViewById(R.id.carbon_choice_dialog_rv_item_parent_cardview)
            } ?: run {
                errorAction(
                    BeamGenericException(message = "Something went wrong with setting up the Beam Carbon Choice Dialog")
                )
            }
        }

        // A missing key yields -1, which is then searched for as an id; only a stored 0 becomes
        // null and falls back to data.last_nonprofit.
        val savedNonProfit = getNonProfitFromList(
            data, getPreferences().getInt("nonprofit_id", -1).takeIf { it != 0 }
        )

        // Runs after the default pick, so a saved nonprofit in this row takes the highlight from
        // any earlier tile; unlike a click, this path does not call successAction.
        savedNonProfit?.let {
            if (nonProfitList[position].id == savedNonProfit.id) {
                selectedCarbonTileNonprofitId = savedNonProfit.id
                selectedCarbonTileNonprofitPosition = position
                if (lastCheckedTile != null) {
                    lastCheckedTile?.setStrokeColor(mContext?.let { context ->
                        ColorStateList.valueOf(
                            ContextCompat.getColor(context,
                                android.R.color.darker_gray)
                        )
                    })
                    lastCheckedTile = null
                }

                viewHolder.itemView.findViewById<MaterialCardView>(R.id.carbon_choice_dialog_rv_item_parent_cardview)
                    .setStrokeColor(ColorStateList.valueOf(strokeColor))
                lastCheckedTile = viewHolder.itemView.findViewById(R.id.carbon_choice_dialog_rv_item_parent_cardview)
            }
        }

        // Progress bar value, truncated toward zero. For example, 50 donated against a target of
        // 200 gives 25.0, so the bar shows 25.
        val nonProfitImpactAmount = nonProfitList[position].impact?.total_donated?.let {
            (((it / (nonProfitList[position].impact?.target_donation_amt
                ?: 0.0)) * 100) % 100).toInt()
        }

        // Label value: the same ratio, except a share between 0 and 1 percent is raised to 1. For
        // example, 0.5 of 100 shows "1%" while the bar stays at 0.
        val percentageOfImpactComplete: Int = nonProfitList[position].impact?.total_donated?.let { totalDonated ->
            val target = nonProfitList[position].impact?.target_donation_amt ?: 0.0
            val percentage = ((totalDonated / target) * 100) % 100

            when {
                percentage < 1.0 && percentage > 0.0 -> 1 // less than 1% but more than 0%
                percentage == 0.0 -> 0 // exactly 0%
                else -> percentage.toInt() // percentage is 1% or more
            }
        } ?: 0

        viewHolder.itemView.findViewById<BeamTextView>(R.id.carbon_choice_dialog_rv_item_goal_tv).text =
            nonProfitList[position].name
        viewHolder.itemView.findViewById<BeamTextView>(R.id.carbon_choice_dialog_rv_item_goal_desc_tv).text =
            String.format("%s %s", "Fund", nonProfitList[position].impact_desc)
        loadImage(
            viewHolder.itemView.findViewById<ImageView>(R.id.carbon_choice_dialog_rv_item_iv),
            glide, nonProfitList[position].image
        )

        viewHolder.itemView.findViewById<BeamTextView>(R.id.carbon_choice_dialog_rv_item_percentage)
            .text = buildString { append("$percentageOfImpactComplete%") }

        viewHolder.itemView.findViewById<ProgressBar>(R.id.carbon_choice_dialog_rv_item_horizontal_pb).progress =
            nonProfitImpactAmount ?: 0
        viewHolder.itemView.findViewById<ProgressBar>(R.id.carbon_choice_dialog_rv_item_horizontal_pb)
            .setCustomProgressBarColor(strokeColor)
    }

    /**
     * The item is inflated against the parent for layout params without being attached, as
     * RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView: View = LayoutInflater.from(mContext)
            .inflate(R.layout.carbon_choice_dialog_rv_item, parent, false)
        return CarbonChoiceDialogViewHolder(itemView)
    }

    /**
     * Inner class, so clicks read and update the adapter's selection fields and preferences
     * directly.
     */
    inner class CarbonChoiceDialogViewHolder(view: View) : RecyclerView.ViewHolder(view.rootView),
        View.OnClickListener {

        init {
            // The listener is attached to the inner ConstraintLayout, so only taps on that view
            // toggle the tile.
            view.findViewById<ConstraintLayout>(R.id.carbon_choice_dialog_rv_item_parent)
                .setOnClickListener(this)
        }

        /**
         * Whether the tile is selected is judged from its current stroke. The stroke is compared
         * with the highlight colour computed the same way as in onBindViewHolder.
         */
        override fun onClick(view: View) {

            val cardView = itemView.findViewById<MaterialCardView>(R.id.carbon_choice_dialog_rv_item_parent_cardview)

            var strokeColor = getPreferences().getInt(
                "beam_gradient_top_color", 0
            ).takeIf { it != 0 } ?: ContextCompat.getColor(mContext ?: return, R.color.sunrise_orange)

            if (!showNonCarbonConfigs) {
                strokeColor = Color.BLACK
            }

            // Equal stroke means a second tap on the selected tile. That tap clears the selection
            // and the saved nonprofit_id, so the next bind falls back as in getNonProfitFromList.
            if (cardView.strokeColorStateList == ColorStateList.valueOf(strokeColor)) {
                // tile is currently checked

                // reset the stroke of the last checked tile
                lastCheckedTile?.setStrokeColor(mContext?.let { context ->
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context,
                            android.R.color.darker_gray)
                    )
                })

                selectedCarbonTileNonprofitId = null
                selectedCarbonTileNonprofitPosition = null

                // clear from shared prefs
                getPreferences().edit().run {
                    remove("nonprofit_id")
                    apply()
                }

                cardView.setStrokeColor(mContext?.let { context ->
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context, android.R.color.darker_gray))
                })
                lastCheckedTile = null

            } else {
                //the tile is not currently checked
                lastCheckedTile?.setStrokeColor(mContext?.let { context ->
                    ColorStateList.valueOf(
                        ContextCompat.getColor(context,
                            android.R.color.darker_gray)
                    )
                })

                cardView.setStrokeColor(ColorStateList.valueOf(strokeColor))

                lastCheckedTile = cardView

                // adapterPosition indexes nonProfitList; the two values just assigned are
                // non-null, so the fallbacks in the successAction call are not used.
                selectedCarbonTileNonprofitId = nonProfitList[adapterPosition].id
                selectedCarbonTileNonprofitPosition = adapterPosition

                successAction(
                    selectedCarbonTileNonprofitId ?: nonProfitList[adapterPosition].id,
                    selectedCarbonTileNonprofitPosition ?: adapterPosition,
                    null
                )
            }
        }
    }
}
