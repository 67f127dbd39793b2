package com.instacart.client.address.management.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;

/**
 * Binding for the postal code row; only the root and the locality text are kept.
 */
public final class IcAddressManagementPostalCodeRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final AppCompatTextView localityText;

    /**
     * The postalCodeInput argument is accepted but dropped, so it has no field on this binding.
     */
    public IcAddressManagementPostalCodeRowBinding(LinearLayout rootView,
            AppCompatTextView localityText, Input postalCodeInput) {
        this.rootView = rootView;
        this.localityText = localityText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
