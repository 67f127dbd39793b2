/*
 * Binds the trial relaunch value proposition layout to an icon, a subtitle and a title under a
 * ConstraintLayout root. Here inflate does the lookup itself and has no separate bind method. Each
 * child must exist or inflate throws, and it names the first id that was missing.
 */
package com.instacart.client.express.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.starmarket.R;

public final class IcExpressAccountTrialRelaunchValuePropBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ICTextView subtitle;

    @NonNull
    public final ICTextView title;

    public IcExpressAccountTrialRelaunchValuePropBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView icon, @NonNull ICTextView subtitle,
            @NonNull ICTextView title) {
        this.rootView = rootView;
        this.icon = icon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IcExpressAccountTrialRelaunchValuePropBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent can still supply layout params; the view is
        // added afterwards only when asked.
        View root = inflater.inflate(R.layout.ic__express_account_trial_relaunch_value_prop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        int id;
        // Each lookup sets id before searching, so on a break the id points to the view that was
        // absent, and later views are not searched.
        missingId: {
            // The icon and title ids come from other packages' R classes rather than this module's
            // R, so the layout must declare its views under those ids for the lookups to find
            // them.
            id = com.google.android.material.R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(root, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.subtitle;
            ICTextView subtitle = ViewBindings.findChildViewById(root, id);
            if (subtitle == null) {
                break missingId;
            }

            id = com.stripe.android.R.id.title;
            ICTextView title = ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            // All three lookups succeeded, so the inflated root is cast to ConstraintLayout and
            // wrapped along with its children.
            return new IcExpressAccountTrialRelaunchValuePropBinding((ConstraintLayout) root,
                    icon, subtitle, title);
        }
        // Reached after the first failed lookup; for example, a missing subtitle gives a message
        // ending with the full resource name of the subtitle id, thrown as NullPointerException.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
