package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.country.map
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.starmarket.R

/**
 * The flag of the current country at the top of an auth screen; a tap lists the countries and a
 * pick of another one reports it, as the postal code row's country picker does.
 */
class ICCountryChooserDelegate : ICAdapterDelegate<ICCountryChooserDelegate.ViewHolder, ICCountryChooserDelegate.RenderModel>() {

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_country_selector))
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        // With no country marked current, ICCountry.EMPTY supplies the flag.
        val currentCountry = model.countries.find { it.isCurrent } ?: ICCountry.EMPTY
        holder.countryIcon.setImageResource(currentCountry.map(R.drawable.ds_country_canada, R.drawable.ds_country_usa, R.drawable.ds_country_australia))
        holder.itemView.contentDescription = holder.itemView.resources.getString(R.string.ic__auth_select_country_description, currentCountry.name)
        holder.itemView.setOnClickListener {
            val dialog = AlertDialog.Builder(it.context)
                .setItems(model.countries.map { country -> country.name }.toTypedArray()) { _, which ->
                    val newSelection = model.countries[which]
                    if (newSelection.name != currentCountry.name) {
                        model.onCountryChanged(newSelection)
                    }
                }
                .create()
            dialog.show()
            it.post(AlertDialogButtonColorRunnable(it, dialog, it.context))
        }
    }

    data class RenderModel(
        val countries: List<ICCountry>,
        val onCountryChanged: (ICCountry) -> Unit
    )

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val countryIcon: ImageView = itemView.findViewById(R.id.country_icon)
    }
}
