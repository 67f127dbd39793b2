package com.instacart.client.minibrowse.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.instacart.client.barcodescanner.databinding.IcScannerBinding;
import com.instacart.client.core.views.text.ICNonActionTextView;
import com.instacart.client.core.views.text.ICTextView;
import com.instacart.client.expresspartnershiptoolkit.databinding.IcExpressPartnershipToolkitPaymentDetailsScreenBinding;
import com.instacart.client.inspirationtab.databinding.IcInspirationTabScreenBinding;
import com.instacart.client.recipes.ui.databinding.IcImageRecipeCardLockupBinding;
import com.instacart.client.starmarket.R;
import com.instacart.client.storefront.impl.databinding.IcStorefrontTextSwitchBinding;
import com.instacart.design.molecules.Button;
import com.instacart.design.molecules.StepperView;
import com.instacart.design.organisms.ICTopNavigationLayout;
import com.instacart.design.organisms.loading.ShimmerFrameLayout;
import com.instacart.design.row.RowView;

/**
 * One binding class that wraps several different layouts, each with its own constructor. The
 * classId chosen by the constructor records which layout it is, and the shared Object fields hold
 * different view types per layout.
 */
public final class IcMiniBrowseCardBinding implements ViewBinding {
    // Identifies which layout this binding wraps; getRoot casts the root view accordingly
    public final int classId;
    /**
     * The field names fit only the classId 0 card layout. For the other layouts they hold whatever
     * the matching constructor argument is, so cast according to classId.
     */
    public final Object icMiniBrowseCard;
    public final Object image1;
    public final Object image2;
    public final Object image3;
    public final Object image4;
    public final Object guideline;
    public final Object rootView;
    public final Object title;
    public final Object titleLoading;
    public final Object carrot;

    /**
     * Layout with classId 4: a ConstraintLayout root holding a LottieAnimationView, a Button and
     * three ICNonActionTextViews. getRoot falls through to its default branch and casts the root
     * to ConstraintLayout.
     */
    public IcMiniBrowseCardBinding(
            ConstraintLayout rootView,
            LottieAnimationView icMiniBrowseCard,
            View guideline,
            Button image1,
            ConstraintLayout image2,
            ImageView carrot,
            View image3,
            ICNonActionTextView title,
            ICNonActionTextView titleLoading,
            ICNonActionTextView image4) {
        // getRoot has no case for 4 and relies on the default ConstraintLayout cast. A
        // non-ConstraintLayout root would fail there with ClassCastException.
        this.classId = 4;
        this.rootView = rootView;
        this.icMiniBrowseCard = icMiniBrowseCard;
        this.guideline = guideline;
        this.image1 = image1;
        this.image2 = image2;
        this.carrot = carrot;
        this.image3 = image3;
        this.title = title;
        this.titleLoading = titleLoading;
        this.image4 = image4;
    }

    /**
     * Layout with classId 0 is the card proper: a CardView root, four ShapeableImageView slots, a
     * guideline and the title plus its loading text. It is the only layout whose fields match
     * their names.
     */
    public IcMiniBrowseCardBinding(CardView rootView, ImageView carrot, Guideline guideline, CardView icMiniBrowseCard,
                                   ShapeableImageView image1, ShapeableImageView image2,
                                   ShapeableImageView image3, ShapeableImageView image4,
                                   ICNonActionTextView title,
                                   ICNonActionTextView titleLoading) {
        this.classId = 0;
        this.rootView = rootView;
        this.carrot = carrot;
        this.guideline = guideline;
        this.icMiniBrowseCard = icMiniBrowseCard;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.title = title;
        this.titleLoading = titleLoading;
    }

    /**
     * Layout with classId 2, built only by bind(). The same ICTopNavigationLayout goes in as both
     * rootView and icMiniBrowseCard. The last five fields hold nested bindings or buttons, not
     * images or text.
     */
    public IcMiniBrowseCardBinding(ICTopNavigationLayout iCTopNavigationLayout, ICTopNavigationLayout iCTopNavigationLayout2, Button button, ConstraintLayout constraintLayout, View view, IcScannerBinding icScannerBinding, Button button2, IcExpressPartnershipToolkitPaymentDetailsScreenBinding icExpressPartnershipToolkitPaymentDetailsScreenBinding, IcImageRecipeCardLockupBinding icImageRecipeCardLockupBinding, IcStorefrontTextSwitchBinding icStorefrontTextSwitchBinding) {
        this.classId = 2;
        this.rootView = iCTopNavigationLayout;
        this.icMiniBrowseCard = iCTopNavigationLayout2;
        this.carrot = button;
        this.guideline = constraintLayout;
        this.image1 = view;
        this.image2 = icScannerBinding;
        this.image3 = button2;
        this.image4 = icExpressPartnershipToolkitPaymentDetailsScreenBinding;
        this.title = icImageRecipeCardLockupBinding;
        this.titleLoading = icStorefrontTextSwitchBinding;
    }

    /**
     * Layout with classId 3: a ConstraintLayout root with text views, an image, a shimmer, a
     * checkbox and a stepper. getRoot reaches it through the default branch.
     */
    public IcMiniBrowseCardBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ShapeableImageView shapeableImageView, AppCompatTextView appCompatTextView2, Barrier barrier, ShimmerFrameLayout shimmerFrameLayout, AppCompatTextView appCompatTextView3, CheckBox checkBox, StepperView stepperView, AppCompatTextView appCompatTextView4) {
        this.classId = 3;
        this.rootView = constraintLayout;
        this.icMiniBrowseCard = appCompatTextView;
        this.image1 = shapeableImageView;
        this.carrot = appCompatTextView2;
        this.guideline = barrier;
        this.image2 = shimmerFrameLayout;
        this.image3 = appCompatTextView3;
        this.image4 = checkBox;
        this.title = stepperView;
        this.titleLoading = appCompatTextView4;
    }

    /**
     * Binds the classId 2 layout. Every required child is looked up in nesting order, and the
     * first one missing ends the bind with a NullPointerException naming that view's resource ID.
     * There is never a partial binding and never a null return.
     */
    public static IcMiniBrowseCardBinding bind(View view) {
        // The passed view must itself be the ICTopNavigationLayout. Any other root fails this cast
        // with ClassCastException before any lookup.
        ICTopNavigationLayout iCTopNavigationLayout = (ICTopNavigationLayout) view;
        // id always holds the ID of the direct child of view being looked up. The final throw uses
        // it to name whichever top-level view was absent.
        int id = R.id.footer_button;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        // Leaving this block reports the top-level view ID held in id
        missingView:
        {
            // Each nested check only advances when the previous view was found. Reordering the
            // lookups changes which ID a failure reports, not whether it fails.
            if (button != null) {
                id = R.id.footer_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (constraintLayout != null) {
                    id = R.id.footer_divider;
                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                    if (findChildViewById != null) {
                        id = R.id.landing_screen_container;
                        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                        if (findChildViewById2 != null) {
                            // Children of landing_screen_container are searched inside that
                            // container, and their IDs are tracked in landingChildId. This lets a miss report
                            // the inner view rather than the container.
                            int landingChildId = R.id.header;
                            ICTextView iCTextView = (ICTextView) ViewBindings.findChildViewById(findChildViewById2, landingChildId);
                            if (iCTextView != null) {
                                landingChildId = R.id.intro_disclaimer;
                                ICTextView iCTextView2 = (ICTextView) ViewBindings.findChildViewById(findChildViewById2, landingChildId);
                                if (iCTextView2 != null) {
                                    landingChildId = R.id.intro_disclaimer_header;
                                    ICTextView iCTextView3 = (ICTextView) ViewBindings.findChildViewById(findChildViewById2, landingChildId);
                                    if (iCTextView3 != null) {
                                        // The container is cast only after three of its children
                                        // were found. It is passed twice to IcScannerBinding, as
                                        // root and as the scroll view.
                                        NestedScrollView nestedScrollView = (NestedScrollView) findChildViewById2;
                                        landingChildId = R.id.landing_divider;
                                        View findChildViewById3 = ViewBindings.findChildViewById(findChildViewById2, landingChildId);
                                        if (findChildViewById3 != null) {
                                            landingChildId = R.id.landing_image;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(findChildViewById2, landingChildId);
                                            if (imageView != null) {
                                                landingChildId = R.id.subheader;
                                                ICTextView iCTextView4 = (ICTextView) ViewBindings.findChildViewById(findChildViewById2, landingChildId);
                                                if (iCTextView4 != null) {
                                                    landingChildId = R.id.subheader_recycler;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(findChildViewById2, landingChildId);
                                                    if (recyclerView != null) {
                                                        // All landing children were found. From here a later
                                                        // miss jumps out with break, and id is reset before
                                                        // each top-level lookup so the outer throw still
                                                        // reports the right view.
                                                        IcScannerBinding icScannerBinding = new IcScannerBinding(nestedScrollView, iCTextView, iCTextView2, iCTextView3, nestedScrollView, findChildViewById3, imageView, iCTextView4, recyclerView);
                                                        id = R.id.negative_cta_button;
                                                        Button button2 = (Button) ViewBindings.findChildViewById(view, id);
                                                        if (button2 != null) {
                                                            id = R.id.payment_details_container;
                                                            View findChildViewById4 = ViewBindings.findChildViewById(view, id);
                                                            if (findChildViewById4 != null) {
                                                                // The payment details subtree uses its own tracker,
                                                                // paymentDetailsChildId. A miss inside it is thrown right below with
                                                                // the container's resources, not the top-level
                                                                // view's.
                                                                int paymentDetailsChildId = R.id.body;
                                                                ICTextView iCTextView5 = (ICTextView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                // Leaving this block reports the payment details view ID held in paymentDetailsChildId
                                                                missingPaymentDetail:
                                                                {
                                                                    if (iCTextView5 != null) {
                                                                        paymentDetailsChildId = R.id.charge_text;
                                                                        ICTextView iCTextView6 = (ICTextView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                        if (iCTextView6 != null) {
                                                                            NestedScrollView nestedScrollView2 = (NestedScrollView) findChildViewById4;
                                                                            paymentDetailsChildId = R.id.disclaimer;
                                                                            ICTextView iCTextView7 = (ICTextView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                            if (iCTextView7 != null) {
                                                                                paymentDetailsChildId = R.id.divider;
                                                                                View findChildViewById5 = ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                if (findChildViewById5 != null) {
                                                                                    paymentDetailsChildId = R.id.existing_payment_method_group;
                                                                                    Group group = (Group) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                    if (group != null) {
                                                                                        // This ID and the later title ID come from the
                                                                                        // Stripe library's R class, not the app's. Renaming
                                                                                        // the views in the layout would require matching
                                                                                        // Stripe resource names.
                                                                                        paymentDetailsChildId = com.stripe.android.R.id.image;
                                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                        if (imageView2 != null) {
                                                                                            paymentDetailsChildId = R.id.invalid_card_type_message;
                                                                                            ICNonActionTextView iCNonActionTextView = (ICNonActionTextView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                            if (iCNonActionTextView != null) {
                                                                                                paymentDetailsChildId = R.id.modify_payment_button;
                                                                                                RowView rowView = (RowView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                                if (rowView != null) {
                                                                                                    paymentDetailsChildId = R.id.payment_method_barrier;
                                                                                                    Barrier barrier = (Barrier) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                                    if (barrier != null) {
                                                                                                        paymentDetailsChildId = R.id.payment_method_image;
                                                                                                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                                        if (imageView3 != null) {
                                                                                                            paymentDetailsChildId = R.id.payment_method_name;
                                                                                                            ICNonActionTextView iCNonActionTextView2 = (ICNonActionTextView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                                            if (iCNonActionTextView2 != null) {
                                                                                                                paymentDetailsChildId = R.id.payment_method_title;
                                                                                                                ICTextView iCTextView8 = (ICTextView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                                                if (iCTextView8 != null) {
                                                                                                                    paymentDetailsChildId = R.id.price_container;
                                                                                                                    View findChildViewById6 = ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                                                    if (findChildViewById6 != null) {
                                                                                                                        // price_container is a third nesting level, tracked
                                                                                                                        // in priceChildId, and is bound into its own
                                                                                                                        // IcInspirationTabScreenBinding. The cast assumes
                                                                                                                        // its root is a ConstraintLayout.
                                                                                                                        int priceChildId = R.id.priceLabel;
                                                                                                                        ICNonActionTextView iCNonActionTextView3 = (ICNonActionTextView) ViewBindings.findChildViewById(findChildViewById6, priceChildId);
                                                                                                                        if (iCNonActionTextView3 != null) {
                                                                                                                            priceChildId = R.id.subtitleLabel;
                                                                                                                            ICNonActionTextView iCNonActionTextView4 = (ICNonActionTextView) ViewBindings.findChildViewById(findChildViewById6, priceChildId);
                                                                                                                            if (iCNonActionTextView4 != null) {
                                                                                                                                priceChildId = R.id.titleLabel;
                                                                                                                                ICNonActionTextView iCNonActionTextView5 = (ICNonActionTextView) ViewBindings.findChildViewById(findChildViewById6, priceChildId);
                                                                                                                                if (iCNonActionTextView5 != null) {
                                                                                                                                    IcInspirationTabScreenBinding icInspirationTabScreenBinding = new IcInspirationTabScreenBinding((ConstraintLayout) findChildViewById6, iCNonActionTextView3, iCNonActionTextView4, iCNonActionTextView5);
                                                                                                                                    // The title is looked up after the nested price
                                                                                                                                    // binding. If it is missing, the break to
                                                                                                                                    // missingPaymentDetail reports paymentDetailsChildId, which now holds
                                                                                                                                    // this ID.
                                                                                                                                    paymentDetailsChildId = com.stripe.android.R.id.title;
                                                                                                                                    ICTextView iCTextView9 = (ICTextView) ViewBindings.findChildViewById(findChildViewById4, paymentDetailsChildId);
                                                                                                                                    if (iCTextView9 != null) {
                                                                                                                                        // nestedScrollView2 appears twice because the
                                                                                                                                        // payment screen binding takes its root and the
                                                                                                                                        // scroll view as separate arguments.
                                                                                                                                        IcExpressPartnershipToolkitPaymentDetailsScreenBinding icExpressPartnershipToolkitPaymentDetailsScreenBinding = new IcExpressPartnershipToolkitPaymentDetailsScreenBinding(nestedScrollView2, iCTextView5, iCTextView6, nestedScrollView2, iCTextView7, findChildViewById5, group, imageView2, iCNonActionTextView, rowView, barrier, imageView3, iCNonActionTextView2, iCTextView8, icInspirationTabScreenBinding, iCTextView9);
                                                                                                                                        id = R.id.plan_chooser_container;
                                                                                                                                        View findChildViewById7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (findChildViewById7 != null) {
                                                                                                                                            // Plan chooser children are tracked in planChooserChildId and
                                                                                                                                            // reported against findChildViewById7 when missing.
                                                                                                                                            int planChooserChildId = R.id.plan_chooser_divider;
                                                                                                                                            View findChildViewById8 = ViewBindings.findChildViewById(findChildViewById7, planChooserChildId);
                                                                                                                                            if (findChildViewById8 != null) {
                                                                                                                                                planChooserChildId = R.id.plan_chooser_plans_recycler;
                                                                                                                                                RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(findChildViewById7, planChooserChildId);
                                                                                                                                                if (recyclerView2 != null) {
                                                                                                                                                    planChooserChildId = R.id.plan_chooser_promotions_group;
                                                                                                                                                    Group group2 = (Group) ViewBindings.findChildViewById(findChildViewById7, planChooserChildId);
                                                                                                                                                    if (group2 != null) {
                                                                                                                                                        planChooserChildId = R.id.plan_chooser_promotions_header;
                                                                                                                                                        ICTextView iCTextView10 = (ICTextView) ViewBindings.findChildViewById(findChildViewById7, planChooserChildId);
                                                                                                                                                        if (iCTextView10 != null) {
                                                                                                                                                            planChooserChildId = R.id.plan_chooser_promotions_recycler;
                                                                                                                                                            RecyclerView recyclerView3 = (RecyclerView) ViewBindings.findChildViewById(findChildViewById7, planChooserChildId);
                                                                                                                                                            if (recyclerView3 != null) {
                                                                                                                                                                planChooserChildId = R.id.plan_chooser_title;
                                                                                                                                                                ICTextView iCTextView11 = (ICTextView) ViewBindings.findChildViewById(findChildViewById7, planChooserChildId);
                                                                                                                                                                if (iCTextView11 != null) {
                                                                                                                                                                    IcImageRecipeCardLockupBinding icImageRecipeCardLockupBinding = new IcImageRecipeCardLockupBinding((ConstraintLayout) findChildViewById7, findChildViewById8, recyclerView2, group2, iCTextView10, recyclerView3, iCTextView11);
                                                                                                                                                                    id = R.id.welcome_container;
                                                                                                                                                                    View findChildViewById9 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (findChildViewById9 != null) {
                                                                                                                                                                        // Welcome container children are tracked in welcomeChildId. This
                                                                                                                                                                        // container is passed twice as a ConstraintLayout to
                                                                                                                                                                        // IcStorefrontTextSwitchBinding, once as its root
                                                                                                                                                                        // and once as an inner field.
                                                                                                                                                                        int welcomeChildId = R.id.cta_button;
                                                                                                                                                                        Button button3 = (Button) ViewBindings.findChildViewById(findChildViewById9, welcomeChildId);
                                                                                                                                                                        if (button3 != null) {
                                                                                                                                                                            welcomeChildId = R.id.image_welcome_logo;
                                                                                                                                                                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(findChildViewById9, welcomeChildId);
                                                                                                                                                                            if (imageView4 != null) {
                                                                                                                                                                                welcomeChildId = R.id.subtitle;
                                                                                                                                                                                ICTextView iCTextView12 = (ICTextView) ViewBindings.findChildViewById(findChildViewById9, welcomeChildId);
                                                                                                                                                                                if (iCTextView12 != null) {
                                                                                                                                                                                    welcomeChildId = R.id.title_welcome_screen;
                                                                                                                                                                                    ICTextView iCTextView13 = (ICTextView) ViewBindings.findChildViewById(findChildViewById9, welcomeChildId);
                                                                                                                                                                                    if (iCTextView13 != null) {
                                                                                                                                                                                        welcomeChildId = R.id.top_space;
                                                                                                                                                                                        Space space = (Space) ViewBindings.findChildViewById(findChildViewById9, welcomeChildId);
                                                                                                                                                                                        if (space != null) {
                                                                                                                                                                                            // The navigation layout fills both rootView and
                                                                                                                                                                                            // icMiniBrowseCard. The resulting classId is 2, so
                                                                                                                                                                                            // getRoot casts back to ICTopNavigationLayout.
                                                                                                                                                                                            return new IcMiniBrowseCardBinding(iCTopNavigationLayout, iCTopNavigationLayout, button, constraintLayout, findChildViewById, icScannerBinding, button2, icExpressPartnershipToolkitPaymentDetailsScreenBinding, icImageRecipeCardLockupBinding, new IcStorefrontTextSwitchBinding((ConstraintLayout) findChildViewById9, button3, imageView4, iCTextView12, iCTextView13, space, (ConstraintLayout) findChildViewById9));
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                        // Reached when a welcome child is missing. The name
                                                                                                                                                                        // is resolved from that child's own ID in welcomeChildId.
                                                                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById9.getResources().getResourceName(welcomeChildId)));
                                                                                                                                                                    }
                                                                                                                                                                    // Reached when welcome_container itself is missing.
                                                                                                                                                                    // Leaving the block lets the final throw report id,
                                                                                                                                                                    // which holds that container's ID.
                                                                                                                                                                    break missingView;
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById7.getResources().getResourceName(planChooserChildId)));
                                                                                                                                        }
                                                                                                                                        // Reached when plan_chooser_container is missing,
                                                                                                                                        // with id holding its ID for the final throw.
                                                                                                                                        break missingView;
                                                                                                                                    }
                                                                                                                                    // Reached when the Stripe title is missing. The
                                                                                                                                    // throw after this block reports paymentDetailsChildId against the
                                                                                                                                    // payment details container.
                                                                                                                                    break missingPaymentDetail;
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                        // A missing price label, subtitle or title is
                                                                                                                        // reported with price_container's resources and the
                                                                                                                        // ID in priceChildId.
                                                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById6.getResources().getResourceName(priceChildId)));
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                                // Covers every miss inside
                                                                // payment_details_container, including the title
                                                                // that broke out of missingPaymentDetail.
                                                                throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById4.getResources().getResourceName(paymentDetailsChildId)));
                                                            }
                                                        }
                                                        // Reached when negative_cta_button or
                                                        // payment_details_container is missing. id already
                                                        // names which one.
                                                        break missingView;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // A missing landing child is reported by landingChildId against the landing
                            // container.
                            throw new NullPointerException("Missing required view with ID: ".concat(findChildViewById2.getResources().getResourceName(landingChildId)));
                        }
                    }
                }
            }
        }
        // Single exit for missing direct children of view. getResourceName runs on the ID last
        // assigned to id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Returns the root cast to the type its constructor received, chosen by classId. Ids 3 and 4
     * share the default ConstraintLayout branch.
     */
    @Override
    public final View getRoot() {
        switch (this.classId) {
            case 0:
                return (CardView) this.rootView;
            case 1:
                // No constructor shown sets classId to 1, so this branch is unreachable from these
                // constructors.
                return (ShimmerFrameLayout) this.rootView;
            case 2:
                return (ICTopNavigationLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }
}
