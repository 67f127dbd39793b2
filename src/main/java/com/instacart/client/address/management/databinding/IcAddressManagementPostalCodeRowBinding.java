/*
 * Inflates or binds the postal code row layout, whose root is a LinearLayout, and exposes the root
 * and its locality text view. Both inflate methods end in bind, which looks up the required child
 * views, so a layout missing one of them fails as soon as it is inflated.
 */
package com.instacart.client.address.management.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.instacart.client.starmarket.R;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.instacart.design.inputs.Input;

public final class IcAddressManagementPostalCodeRowBinding implements ViewBinding {
    public final LinearLayout rootView;

    /**
     * Found by bind under R.id.locality_text inside the root.
     */
    public final AppCompatTextView localityText;

    public IcAddressManagementPostalCodeRowBinding(LinearLayout rootView,
            AppCompatTextView localityText, Input postalCodeInput) {
        this.rootView = rootView;
        this.localityText = localityText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds the views of an inflated ic__address_management_postal_code_row layout; throws NullPointerException naming the first
     * missing ID.
     */
    public static IcAddressManagementPostalCodeRowBinding bind(View rootView) {
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException here.
        return new IcAddressManagementPostalCodeRowBinding(
            (android.widget.LinearLayout) rootView,
            BindingViews.<androidx.appcompat.widget.AppCompatTextView>require(rootView, R.id.locality_text),
            BindingViews.<com.instacart.design.inputs.Input>require(rootView, R.id.postal_code_input));
    }

    public static IcAddressManagementPostalCodeRowBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself.
        return inflate(inflater, null, false);
    }

    public static IcAddressManagementPostalCodeRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true the view is added below by
        // addView, so parent must then be non-null.
        View root = inflater.inflate(R.layout.ic__address_management_postal_code_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
