/*
 * Binds a row of two logo-and-text pairs, express and partnership, under a LinearLayout root. The
 * inflate overloads create the view and delegate to bind. bind finds the four children in a fixed
 * order and returns the binding only when all of them are present. It throws on the first one
 * missing, naming that id.
 */
package com.instacart.client.express.databinding;

import com.instacart.client.starmarket.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.instacart.client.core.views.text.ICTextView;

public final class IcExpressAndPartnershipLogoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView expressLogo;

    @NonNull
    public final ICTextView expressText;

    @NonNull
    public final ImageView partnershipLogo;

    @NonNull
    public final ICTextView partnershipText;

    public IcExpressAndPartnershipLogoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView expressLogo, @NonNull ICTextView expressText,
            @NonNull ImageView partnershipLogo, @NonNull ICTextView partnershipText) {
        this.rootView = rootView;
        this.expressLogo = expressLogo;
        this.expressText = expressText;
        this.partnershipLogo = partnershipLogo;
        this.partnershipText = partnershipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The short form inflates with no parent and no attaching, so the caller must add the root to
     * a hierarchy itself.
     */
    @NonNull
    public static IcExpressAndPartnershipLogoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IcExpressAndPartnershipLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is kept false at inflation even when attachToParent is true, so the parent builds
        // layout params first and addView attaches the view. A null parent with attachToParent
        // true throws.
        View root = inflater.inflate(R.layout.ic__express_and_partnership_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IcExpressAndPartnershipLogoBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block turns every failed lookup into a break to one error path; id is
        // reassigned before each search so it always names the view being looked for.
        missingId: {
            // The order here is express logo, express text, partnership logo, partnership text; a
            // missing express logo stops the search at once, before the other three are looked up.
            id = R.id.express_logo;
            ImageView expressLogo = ViewBindings.findChildViewById(rootView, id);
            if (expressLogo == null) {
                break missingId;
            }
            id = R.id.express_text;
            ICTextView expressText = ViewBindings.findChildViewById(rootView, id);
            if (expressText == null) {
                break missingId;
            }
            id = R.id.partnership_logo;
            ImageView partnershipLogo = ViewBindings.findChildViewById(rootView, id);
            if (partnershipLogo == null) {
                break missingId;
            }
            id = R.id.partnership_text;
            ICTextView partnershipText = ViewBindings.findChildViewById(rootView, id);
            if (partnershipText == null) {
                break missingId;
            }
            // Reached only when all four lookups returned views; the root must be a LinearLayout
            // or the cast throws ClassCastException.
            return new IcExpressAndPartnershipLogoBinding((LinearLayout) rootView, expressLogo, expressText, partnershipLogo, partnershipText);
        }
        // For example, if only partnership_text is missing, id still holds that id, the first
        // three views were found, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
