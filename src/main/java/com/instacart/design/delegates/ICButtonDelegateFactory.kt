package com.instacart.design.delegates

import com.instacart.client.adapterdelegates.ICItemDelegate
import com.instacart.client.core.recycler.diff.ICDiffer

/**
 * The views of button rows, for delegates built elsewhere.
 */
internal typealias ICButtonViewFactory = ICButtonRowViewFactory

object ICButtonDelegateFactory {
    fun createDelegate(differ: ICDiffer<in ICButtonRenderModel>? = null): ICItemDelegate<ICButtonRenderModel> =
        ICButtonRenderModel.Delegate(differ)
}
