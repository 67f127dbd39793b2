/*
 * Wraps ICDepartmentsIntegration as a function type: given the parent ViewGroup, it asks the
 * integration to create the departments page instance and returns it unchanged.
 */
package com.instacart.client.mainstore

import android.view.ViewGroup

import com.instacart.client.departments.ICDepartmentsRenderModel
import com.instacart.client.mainstore.integration.ICDepartmentsIntegration
import com.instacart.client.mainstore.pager.ICTabPageInstance

private class ICCurrentTabUseCaseDepartmentsRenderer(
    private val receiver: ICDepartmentsIntegration
) : Function1<ViewGroup, ICTabPageInstance<ICDepartmentsRenderModel>> {
    override fun invoke(parent: ViewGroup): ICTabPageInstance<ICDepartmentsRenderModel> {
        return receiver.createRenderer(parent)
    }
}
