package com.instacart.client.orderchanges

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.brandpages.databinding.IcBrandPagesScreenBinding
import com.instacart.client.orderchanges.data.ICOrderChangesDataFormula
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.formula.android.FragmentLifecycleCallback

/**
 * Shows the order changes rows; the list is visible only while content is present. Start and stop
 * are reported through the latest model's onDisplayed.
 */
class ICOrderChangesScreen(
    adapterFactory: ICOrderChangesAdapterFactory,
    binding: IcBrandPagesScreenBinding,
) : RenderView<ICOrderChangesRenderModel>, FragmentLifecycleCallback {
    private val recyclerView = binding.list as RecyclerView
    private val adapter = adapterFactory.create()
    private var state: ICOrderChangesRenderModel? = null

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    override val render = Renderer<ICOrderChangesRenderModel> { model ->
        state = model
        val rows = model.lce.contentOrNull()
        recyclerView.visibility = if (rows != null) View.VISIBLE else View.GONE
        if (rows != null) {
            adapter.applyChanges(rows)
            model.onViewAppeared()
        }
    }

    override fun onStart() {
        state?.onDisplayed?.invoke(ICOrderChangesDataFormula.LifecycleEvent.Start)
    }

    override fun onStop() {
        state?.onDisplayed?.invoke(ICOrderChangesDataFormula.LifecycleEvent.Stop)
    }
}
