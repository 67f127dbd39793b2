/*
 * Wraps a resolution option as a radio-group entry whose label is the option's text and whose
 * equality and hash come only from the wrapped option.
 */
package com.instacart.client.receipt.rate.selfservice;

import com.instacart.client.api.receipt.rate.ICResolutionOption;
import com.instacart.client.core.views.radiogroup.ICRadioRenderModel;

public class ICIssueResolutionRenderModel implements ICRadioRenderModel {

    public final ICResolutionOption mOption;

    public ICIssueResolutionRenderModel(ICResolutionOption option) {
        mOption = option;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // The exact class match means a subclass instance never equals this one, even with the
        // same option.
        if (obj == null || ICIssueResolutionRenderModel.class != obj.getClass()) {
            return false;
        }

        ICIssueResolutionRenderModel other = (ICIssueResolutionRenderModel) obj;
        // mOption must be non-null, since both equals and hashCode call methods on it.
        return mOption.equals(other.mOption);
    }

    @Override
    public int hashCode() {
        return mOption.hashCode();
    }

    @Override
    public String getLabel() {
        return mOption.getText();
    }
}
