/*
 * Binds the member relaunch benefits section: a title and a RecyclerView under a ConstraintLayout
 * root, with a divider view also required. Here inflate does the lookup itself and has no separate
 * bind method. It finds the divider, the recycler and the title in that order, and it throws on
 * the first one missing, naming the id it could not find.
 */
package com.instacart.client.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.starmarket.R;

public final class IcExpressMemberAccountRelaunchBenefitsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView benefitsRelaunchRecycler;

    @NonNull
    public final ICTextView benefitsRelaunchTitle;

    public IcExpressMemberAccountRelaunchBenefitsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View benefitsRelaunchDivider,
            @NonNull RecyclerView benefitsRelaunchRecycler,
            @NonNull ICTextView benefitsRelaunchTitle) {
        this.rootView = rootView;
        this.benefitsRelaunchRecycler = benefitsRelaunchRecycler;
        this.benefitsRelaunchTitle = benefitsRelaunchTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcExpressMemberAccountRelaunchBenefitsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching; addView follows only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.ic__express_member_account_relaunch_benefits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id keeps the id of the current lookup, so a break out of the labeled block leaves the
        // missing view's id for the error message.
        int id;
        missingId: {
            // The divider must be present for inflate to succeed, even though the binding keeps
            // only the recycler and the title as fields; a missing divider stops the search before
            // either is looked up.
            id = R.id.benefits_relaunch_divider;
            View benefitsRelaunchDivider = ViewBindings.findChildViewById(root, id);
            if (benefitsRelaunchDivider == null) {
                break missingId;
            }

            id = R.id.benefits_relaunch_recycler;
            RecyclerView benefitsRelaunchRecycler = ViewBindings.findChildViewById(root, id);
            if (benefitsRelaunchRecycler == null) {
                break missingId;
            }

            id = R.id.benefits_relaunch_title;
            ICTextView benefitsRelaunchTitle = ViewBindings.findChildViewById(root, id);
            if (benefitsRelaunchTitle == null) {
                break missingId;
            }

            // All three views were found; the root is cast to ConstraintLayout, and this throws if
            // the layout's root is another type.
            return new IcExpressMemberAccountRelaunchBenefitsBinding((ConstraintLayout) root,
                    benefitsRelaunchDivider, benefitsRelaunchRecycler, benefitsRelaunchTitle);
        }
        // For example, a layout without benefits_relaunch_title passes the first two lookups, then
        // breaks with id set to the title id; its full resource name ends the NullPointerException
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
