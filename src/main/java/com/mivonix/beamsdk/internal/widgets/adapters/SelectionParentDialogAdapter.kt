/*
 * Builds a three-row dialog list for choosing a nonprofit: a header, an inner list of nonprofits,
 * and a disclosure line. Each row's position is also its view type, so onCreateViewHolder inflates
 * one layout per row and onBindViewHolder casts the holder and fills it from data. Header texts
 * come from data.chainDonationType, and the header's learn-more icon and text both toggle
 * learnMoreDialog, placed relative to whichever view was tapped. The inner list's adapter is built
 * on first bind and reused afterwards.
 */
package com.mivonix.beamsdk.internal.widgets.adapters

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mivonix.beamsdk.api.BeamSelectionDialogListener
import com.mivonix.beamsdk.internal.networking.models.NonProfitDto
import com.mivonix.beamsdk.internal.widgets.BeamTextView
import com.bumptech.glide.RequestManager
import com.instacart.client.starmarket.R

class SelectionParentDialogAdapter(
    var glide: RequestManager?,
    val data: NonProfitDto,
    val dialog: Dialog,
    val learnMoreDialog: Dialog,
    val learnMoreDialogView: View,
    val selectionListener: BeamSelectionDialogListener,
    val successAction: (nonprofitId: Int?, nonprofitName: String?, isSelected: Boolean) -> Unit,
    val errorAction: (error: Throwable) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val customRvItems = arrayListOf<Any?>(data.chainDonationType, data)

    /**
     * Stays null until row 1 is first bound; after that the same instance is handed back on every
     * rebind.
     */
    private var innerListAdapter: SelectionDialogListAdapter? = null

    /**
     * Toggles the tooltip: a tap while it shows dismisses it, otherwise it is moved next to the
     * tapped view and shown.
     */
    fun launchLearnMoreToolTip(view: View) {
        if (learnMoreDialog.isShowing) {
            learnMoreDialog.dismiss()
        } else {
            // Get tooltip textview location
            val headerPosition = IntArray(2)
            learnMoreDialogView.findViewById<BeamTextView>(R.id.info_tooltip_tv)
                .getLocationInWindow(headerPosition)

            // Get learn more view location
            val learnMorePosition = IntArray(2)
            view.getLocationInWindow(learnMorePosition)

            // The tooltip uses the tapped view's window x unchanged and sits 215 px above its y,
            // e.g. a view at (40, 900) gives x=40, y=685.
            val xPos = learnMorePosition[0]

            // Place the tooltip above the Learn More view
            val yPos = learnMorePosition[1] - 215

            // Null when the dialog has no window, in which case the safe calls skip positioning
            // and the dialog shows wherever it last was.
            val wmlp = learnMoreDialog.window?.attributes

            wmlp?.x = xPos //x position
            wmlp?.y = yPos   //y position

            // With TOP|LEFT gravity the x and y offsets are measured from the window's top-left
            // corner, matching the coordinates from getLocationInWindow.
            learnMoreDialog.window?.setGravity(Gravity.TOP or Gravity.LEFT)
            // Assigning the attributes back is what makes the window apply the new x and y.
            learnMoreDialog.window?.attributes = wmlp
            learnMoreDialog.show()
        }
    }
    /** Grabs the associated nonprofit and displays the correct information */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            0 -> {
                holder as SelectionHeaderVh
                // Falls back to the bundled string when either chainDonationType or its
                // descriptionMobile is null.
                val npDesc = data.chainDonationType?.descriptionMobile ?:
                        holder.itemView.resources.getString(R.string.beam_selection_header_desc)
                holder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_header_tv)
                    .text = data.chainDonationType?.headerMobile
                holder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_learn_more_tv)
                    .text = data.chainDonationType?.complianceCta
                holder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_header_title_tv)
                    .text = data.chainDonationType?.titleMobile
                holder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_desc_tv).apply {
                    // The description may hold HTML markup, so it is parsed and stored as a
                    // spannable rather than shown as raw text.
                    setText(HtmlCompat.fromHtml(npDesc, HtmlCompat.FROM_HTML_MODE_COMPACT), TextView.BufferType.SPANNABLE)
                    setOnClickListener {
                        selectionListener.onDescriptionClick()
                    }
                }
                // Closes the whole selection dialog, not just the tooltip.
                holder.itemView.findViewById<AppCompatImageView>(R.id.selection_dialog_exit_iv).setOnClickListener{ dialog.dismiss() }
                holder.itemView.findViewById<AppCompatImageView>(R.id.selection_dialog_learn_more_icon).setOnClickListener{ launchLearnMoreToolTip(it) }
                holder.itemView.findViewById<BeamTextView>(R.id.selection_dialog_learn_more_tv).setOnClickListener{ launchLearnMoreToolTip(it) }
            }
            1 -> {
                holder as SelectionListVh

                // The inner list keeps one adapter across binds so the selection is retained.
                // Nested scrolling is turned off so the outer list does all the scrolling.
                holder.itemView.findViewById<RecyclerView>(R.id.selection_dialog_list_rv).let {
                    it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.VERTICAL, false)
                    val listAdapter = innerListAdapter
                        ?: SelectionDialogListAdapter(it.context, glide, data, successAction, errorAction)
                            .also { a -> innerListAdapter = a }
                    // Setting an adapter makes RecyclerView drop its current views, so it is only
                    // assigned when the view holds a different one.
                    if (it.adapter !== listAdapter) it.adapter = listAdapter
                    it.isNestedScrollingEnabled = false
                }
            }
            2 -> {
                holder as SelectionDisclosureVh

                // A null disclosure leaves the text view empty.
                holder.itemView.findViewById<BeamTextView>(R.id.instacart_disclosure_tv).text = data.chainDonationType?.instacartDisclosure
            }
        }
    }

    /** Inflates the layout matching the view type. */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                SelectionHeaderVh(LayoutInflater.from(parent.context).inflate(R.layout.selection_rv_header, parent, false))
            }
            1 -> {
                SelectionListVh(LayoutInflater.from(parent.context).inflate(R.layout.selection_rv_list, parent, false))
            }
            2 -> {
                SelectionDisclosureVh(LayoutInflater.from(parent.context).inflate(R.layout.instacart_rv_disclosure, parent, false))
            }
            else -> {
                // Any view type outside 0 to 2 falls back to the header layout.
                SelectionHeaderVh(LayoutInflater.from(parent.context).inflate(R.layout.selection_rv_header, parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        // Always three rows, whatever the data holds: header, list, disclosure.
        return 3
    }

    /**
     * Positions 0 to 2 map to the same view type; any other position gives -1, which no bind
     * branch handles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> 0
            1 -> 1
            2 -> 2
            else -> -1
        }
    }

    /**
     * The holders add nothing to ViewHolder; their types only let onBindViewHolder cast to the row
     * kind.
     */
    inner class SelectionHeaderVh(view: View) : RecyclerView.ViewHolder(view)
    inner class SelectionListVh(view: View) : RecyclerView.ViewHolder(view)
    inner class SelectionDisclosureVh(view: View) : RecyclerView.ViewHolder(view)
}
