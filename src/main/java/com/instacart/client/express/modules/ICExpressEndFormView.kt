/*
 * Shows the end-membership form: a header, an intro, an optional reason dropdown, an optional
 * free-text details field and a footer button section. onFinishInflate must run before bind,
 * because it creates the lateinit bold span and dropdown component that bind uses. Each bind
 * writes the user's dropdown choice and typed details back into the passed render model. The
 * button click reads those model fields at click time and passes them to model.onSelect together
 * with the section's action.
 */
package com.instacart.client.express.modules

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.instacart.client.core.ICContexts
import com.instacart.client.core.ICViewGroups
import com.instacart.client.core.bindView
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.views.text.ICTextInputLayout
import com.instacart.client.core.views.text.ICTextView
import com.instacart.client.core.views.util.ICTextViews
import com.instacart.client.starmarket.R
import com.instacart.client.ui.delegates.ICBindableView
import com.instacart.client.ui.drawable.ICBorderShape
import com.instacart.client.ui.dropdown.ICDropDownModel
import com.instacart.client.ui.dropdown.ICDropDownViewComponent
import com.instacart.library.views.ILTextWatcherStub
import com.instacart.snacks.button.SecondaryButton
import com.instacart.snacks.utils.SnacksUtils

class ICExpressEndFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ICBindableView<ICExpressEndFormRenderModel> {
    /**
     * Passed to ICDropDownViewComponent as part of this view's layout; its background is cleared
     * in onFinishInflate.
     */
    private val dropdownView by bindView<View>(R.id.ic__core_view_dropdown)
    private val buttonView by bindView<SecondaryButton>(R.id.ic__end_membership_button)
    private val buttonSectionHeaderView by bindView<ICTextView>(R.id.ic__end_membership_text_button_section_header)
    private val buttonSectionContentView by bindView<ICTextView>(R.id.ic__end_membership_text_button_section_content)
    private val detailsEditText by bindView<EditText>(R.id.ic__end_membership_text_details)
    private val headerText by bindView<TextView>(R.id.ic__end_membership_text_header)
    private val introView by bindView<ICTextView>(R.id.ic__end_membership_text_intro)
    private val reasonHeaderView by bindView<ICTextView>(R.id.ic__end_membership_text_reason_header)
    private val detailsView by bindView<View>(R.id.ic__end_membership_view_details)
    private val detailsLayoutView by bindView<ICTextInputLayout>(R.id.ic__end_membership_view_details_layout)
    private val reasonView by bindView<View>(R.id.ic__end_membership_view_reason)
    private lateinit var boldSpan: ICSpan

    /**
     * Holds the watcher added by the latest bind so that the next bind can detach it.
     */
    private var detailsWatcher: ILTextWatcherStub? = null

    /**
     * Created in onFinishInflate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var dropDownViewComponent: ICDropDownViewComponent

    override fun onFinishInflate() {
        super.onFinishInflate()

        dropdownView.background = null

        boldSpan = ICSpan(
            ICSpanStyle(
                typeface = ICContexts.getFontCompat(context, R.font.ds_bold)
            )
        )

        val backgroundColor = ContextCompat.getColor(context, R.color.ic__backdrop)

        // The bottom border uses the contour colour, and the fill uses the backdrop colour.
        background = ShapeDrawable(
            ICBorderShape(
                ICBorderShape.Border.BOTTOM.value,
                ContextCompat.getColor(context, R.color.ic__express_countour_account),
                backgroundColor
            )
        )

        // Keeps the theme's button style and only replaces its color, which the border and text
        // take.
        buttonView.setStyle(SnacksUtils.getStyle(context).let {
            it.copy(
                brandColor = ContextCompat.getColor(context, R.color.ic__contour_button_red)
            )
        })

        dropDownViewComponent = ICDropDownViewComponent(this)
    }

    override fun bind(model: ICExpressEndFormRenderModel) {
        val data = model.moduleData
        headerText.text = data.header

        ICTextViews.showText(introView, data.intro)

        // Each section is hidden when its field is absent, so a view reused for another model
        // shows no stale section.
        reasonView.visibility = if (data.reasonField != null) View.VISIBLE else View.GONE
        detailsView.visibility = if (data.detailsField != null) View.VISIBLE else View.GONE
        // The header and intro are joined with no separator between them.
        contentDescription = "${data.header}${data.intro}"

        data.reasonField?.let {
            ICTextViews.showText(reasonHeaderView, it.label)

            // options is a map from reason key to display text. A stored key shows its text, which
            // is null if the key is not in the map. An empty reason shows the hint instead, so a
            // fresh form shows the hint until the user picks an option.
            val adapterIndex = if (model.reason.isNotEmpty()) {
                it.options[model.reason]
            } else {
                it.hint
            }

            // Each map entry becomes one row in map iteration order. For example, {"a" to "Too
            // expensive"} gives ReasonOption("a", "Too expensive").
            val optionsList = it.options.map { (value, desc) -> ReasonOption(value, desc) }

            dropDownViewComponent.render(
                ICDropDownModel(
                    selectedOptionLabel = adapterIndex,
                    adapter = ReasonAdapter(context, optionsList)
                )
            )
            // A listener is set again on every bind, so selections update only the current model.
            dropDownViewComponent.setListener(object: ICDropDownViewComponent.Listener {
                override fun onDropDownItemSelected(dropDownModel: ICDropDownModel, item: Any) {
                    // This cast throws ClassCastException if the adapter ever yields something
                    // other than ReasonOption.
                    item as ReasonOption
                    // The model stores the key, not the label. The label is shown by re-rendering
                    // with the same adapter.
                    model.reason = item.reason
                    dropDownViewComponent.render(
                        ICDropDownModel(
                            selectedOptionLabel = item.description,
                            adapter = dropDownModel.adapter
                        )
                    )
                }
            })
        }

        detailsWatcher?.let { detailsEditText.removeTextChangedListener(it) }
        // Cleared so that, when this model has no details field, no watcher is left for a later
        // bind to remove.
        detailsWatcher = null
        data.detailsField?.let {
            // The label serves as both the floating hint and the accessibility text.
            detailsLayoutView.hint = it.label
            detailsEditText.contentDescription = it.label

            // The watcher from the previous bind is removed above, so each text change writes
            // only to the model passed to this bind call.
            val watcher = object : ILTextWatcherStub() {
                override fun afterTextChanged(input: Editable) {
                    model.details = input.toString()
                }
            }
            detailsWatcher = watcher
            detailsEditText.addTextChangedListener(watcher)

        }

        // Renders the footer section
        buttonView.text = data.buttonSection.cta
        // Uses the span made in onFinishInflate, so this needs inflation to have finished first.
        buttonSectionContentView.showTextObject(data.buttonSection.content, boldSpan, boldSpan, null)
        ICTextViews.showText(buttonSectionHeaderView, data.buttonSection.header)
        // model.reason and model.details are read when the click happens, not when bind runs, so
        // the latest dropdown choice and text are sent.
        buttonView.setOnClickListener {
            model.onSelect(
                data.buttonSection.action,
                model.reason,
                model.details)
        }
    }


    /**
     * reason is the options-map key written to the model; description is the text the row shows.
     */
    data class ReasonOption(val reason: String, val description: String)

    /**
     * The resource id 0 is never inflated by getView, because getView inflates its own row layout.
     */
    class ReasonAdapter(context: Context, list: List<ReasonOption>) : ArrayAdapter<ReasonOption>(
        context,
        0,
        list
    ) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // A recycled convertView is reused when present. The row layout's root must be a
            // TextView, or this cast fails.
            val view: TextView = (convertView ?: ICViewGroups.inflate(
                parent = parent,
                layoutRes = R.layout.ic__module_end_express_form_row,
                attachToRoot = false
            )) as TextView
            // getItem can return null, which leaves the row blank instead of throwing.
            view.text = getItem(position)?.description
            return view
        }
    }
}
