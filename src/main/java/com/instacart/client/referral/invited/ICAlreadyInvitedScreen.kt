/*
 * Shows the already-invited list inside a collapsing top bar. Each render model's event goes to an
 * LCE renderer built on the top bar and list. For content, that renderer maps invitees to rows, or
 * to a single Nobody row when the list is empty, and hands them to the shared adapter.
 */
package com.instacart.client.referral.invited

import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.instacart.client.core.ICViewProvider
import com.instacart.client.core.recycler.ICSimpleDelegatingAdapter
import com.instacart.client.referral.contact.ICContactDefaultAvatarMapper
import com.instacart.client.referral.impl.databinding.IcScreenAlreadyInvitedBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.createLceRenderer
import com.instacart.formula.RenderView
import com.instacart.formula.Renderer
import com.instacart.library.widgets.recylerview.ICLinearLayoutManager
import com.instacart.client.api.referral.ICAlreadyInvitedData
import kotlin.math.abs

internal class ICAlreadyInvitedScreen(binding: IcScreenAlreadyInvitedBinding) : ICViewProvider, RenderView<ICAlreadyInvitedRenderModel> {
  override val rootView: ViewGroup = binding.typedRoot

  private val renderLce = binding.topBar.createLceRenderer(binding.list).build<ICAlreadyInvitedData> { content ->
    if (content.invitees.isNotEmpty()) {
      adapter.applyChanges(content.invitees.map { invitee ->
        ICInviteeRow(
            firstLine = invitee.header,
            secondLine = invitee.body,
            firstCharacter = invitee.header.firstOrNull()?.uppercaseChar()?.toString() ?: "#",
            // Stable default avatar chosen from the header text.
            avatarIcon = ICContactDefaultAvatarMapper.RES_ARRAY[abs(invitee.header.hashCode()) % ICContactDefaultAvatarMapper.RES_ARRAY.size]
        )
      }, true)
    } else {
      adapter.applyChanges(listOf(Nobody), false)
    }
  }

  /**
   * The content lambda above reads this adapter only when a model is rendered, after the
   * constructor has run.
   */
  private val adapter = ICSimpleDelegatingAdapter().apply {
    registerDelegate(ICAlreadyInvitedDelegate())
    registerDelegate(ICNobodyInvitedDelegate())
  }

  override val render: Renderer<ICAlreadyInvitedRenderModel> = Renderer.create { model ->
    TransitionManager.beginDelayedTransition(rootView, null)
    renderLce(model.contentEvent)
  }

  init {
    binding.topBar.setTitle(R.string.ic__referral_title_invited)
    binding.topBar.setCollapsed(true)

    binding.list.setHasFixedSize(true)
    binding.list.layoutManager = ICLinearLayoutManager(rootView.context)
    binding.list.adapter = adapter
  }
}
