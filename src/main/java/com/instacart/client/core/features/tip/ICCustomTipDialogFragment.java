/*
 * Shows a dialog where the user types a custom tip, checks it against the minimum and maximum of
 * the configured tip step, and returns the rounded amount as the dialog result. onCreate reads the
 * configuration from the arguments. onViewCreated then wires the input view, the validator and the
 * keyboard action, and prefills any nonzero existing amount. isInputValid is shared by the view's
 * validator and the editor action, and it writes its error text straight into the input view. A
 * successful save stores the value and tip step in the result bundle and dismisses the dialog; a
 * failed conversion shows a toast and leaves the dialog open.
 */
package com.instacart.client.core.features.tip;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewKt;

import com.google.android.material.textfield.TextInputLayout;
import com.instacart.client.api.checkout.v2.tip.ICTipStep;
import com.instacart.client.core.ICBaseDialogFragment;
import com.instacart.client.core.ICCurrency;
import com.instacart.client.core.dialog.ICEditTextDialogView;
import com.instacart.client.core.views.text.ICTextInputEditText;
import com.instacart.client.logging.ICLog;
import com.instacart.client.starmarket.R;
import com.instacart.library.util.ILBigDecimalUtil;
import com.instacart.library.util.ILDisplayUtils;
import com.instacart.library.util.ILT;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public class ICCustomTipDialogFragment extends ICBaseDialogFragment
        implements ICEditTextDialogView.Listener {
    public ICEditTextDialogView mCustomTipView;
    public TextView mTitleView;
    /**
     * Set in onCreate and read throughout onViewCreated and isInputValid, so the view setup
     * depends on onCreate having run first.
     */
    public ICCustomTipDialogConfiguration mConfiguration;

    @Override
    public int getFragmentLayoutId() {
        return R.layout.ic__checkout_dialog_custom_tip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the configuration under this key; if there are no arguments,
        // getArguments() returns null and this line throws.
        mConfiguration = getArguments().getParcelable("dialog configuration");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are released here, so isInputValid, which writes to mCustomTipView,
        // must not run after the view is destroyed.
        mCustomTipView = null;
        mTitleView = null;
    }

    @Override
    public void onDialogCancelSelected() {
        dismiss();
    }

    @Override
    public void onDialogSaveSelected(final CharSequence saveData) {
        Activity activity = getActivity();

        try {
            // Saving converts the text through ICCurrency's localized conversion, while
            // isInputValid parses with US number format.
            BigDecimal value = ICCurrency.localizedStringToBigDecimal(saveData.toString());
            // Round the value to at most two decimal places
            value = value.setScale(Math.min(2, value.scale()),
                    RoundingMode.HALF_EVEN);
            // Rounding example: "12.345" has scale 3 and becomes 12.34 under HALF_EVEN, "12.355"
            // becomes 12.36, and "5" keeps scale 0.
            ICTipStep customTipStep = mConfiguration.getCustomTipStep();
            Bundle bundle = getResultBundle();
            bundle.putSerializable("tip value", value);
            bundle.putParcelable("selected tip step", customTipStep);
            // The result code and bundle are set before dismiss() so that they are in place when
            // the dialog closes.
            setResult(Activity.RESULT_OK);
            dismiss();
        } catch (Exception e) {
            ICLog.e(e);
            Toast.makeText(activity, R.string.ic__checkout_text_validnumber, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mCustomTipView =
                (ICEditTextDialogView) view.findViewById(R.id.ic__checkout_view_customtip);
        mTitleView = (TextView) view.findViewById(R.id.ic__core_text_dialogtitle);

        mCustomTipView.setListener(this);
        mCustomTipView.setValidationEnabled(true);
        // Show the tinted money icon at the start of the input
        Drawable tintedDollar =
                AppCompatResources.getDrawable(requireContext(), R.drawable.snacks_money);
        tintedDollar.setTint(
                ResourcesCompat.getColor(getResources(), R.color.ic__text_primary, null));
        TextInputLayout inputView = mCustomTipView.getInputView();
        EditText editText = inputView.getEditText();
        editText.setCompoundDrawablesWithIntrinsicBounds(tintedDollar, null, null, null);
        editText.setCompoundDrawablePadding(ILDisplayUtils.dpToPx(8));

        mTitleView.setText(mConfiguration.getTitle());
        ViewKt.setVisible(mTitleView, true);

        final ICTipStep customTipStep = mConfiguration.getCustomTipStep();
        // The view calls this with its current text. isInputValid both returns validity and
        // updates the error message that is shown.
        mCustomTipView.setValidator(
                new Function1<CharSequence, Boolean>() {
                    @Override
                    public Boolean invoke(CharSequence input) {
                        return isInputValid(input.toString(), customTipStep);
                    }
                });

        inputView.setHint(getString(R.string.ic__checkout_text_tiphint));
        // Restricts the keyboard to digits with an optional decimal separator. Any other character
        // that reaches the field is rejected later by parsing.
        editText.setInputType(
                InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // If the field is some other EditText type, the mismatch is only logged and the dialog
        // keeps working without enableLocaleDigits.
        if (editText instanceof ICTextInputEditText) {
            ICTextInputEditText textInputEditText = (ICTextInputEditText) editText;
            textInputEditText.enableLocaleDigits();
        } else {
            ICLog.e(
                    "Was expecting editText to be an instance of ICTextInputEditText but found "
                            + editText.getClass().getName());
        }
        inputView.getEditText()
                .setOnEditorActionListener(
                        new TextView.OnEditorActionListener() {
                            @Override
                            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                                // Returns true only after a valid value has been saved. Invalid
                                // input returns false, so the editor action falls back to its
                                // default handling.
                                boolean handled = false;

                                CharSequence text = v.getText();
                                String customTipInput = text.toString();
                                boolean isValid = isInputValid(customTipInput, customTipStep);
                                if (isValid) {
                                    onDialogSaveSelected(customTipInput);
                                    handled = true;
                                }

                                return handled;
                            }
                        });

        mCustomTipView.setSaveButtonTitle(mConfiguration.getPositiveButton());
        BigDecimal tipAmount = mConfiguration.getTipAmount();

        // A null or zero existing tip leaves the field empty so the hint shows; for example, an
        // amount of 7.50 is prefilled in ILBigDecimalUtil's shorter string form.
        if (null != tipAmount && !ILBigDecimalUtil.isZero(tipAmount)) {
            String customTipString = ILBigDecimalUtil.getShorterString(tipAmount);
            mCustomTipView.setInputText(customTipString);
        }
    }

    public final boolean isInputValid(String customTipInput, ICTipStep customTipStep) {
        boolean isValid = true;

        // Empty input is invalid and is given an empty error message rather than the min, max or
        // number error text.
        if (ILT.isEmpty(customTipInput)) {
            mCustomTipView.setErrorMessage("");
            isValid = false;
        } else {
            try {
                // Validate against non-localized input, default to US number format
                Number number =
                        NumberFormat.getNumberInstance(Locale.US).parse(customTipInput);
                // parse returns a Long or Double and stops at the first character it cannot read,
                // so "12abc" is read as 12; the number's string form then becomes a BigDecimal.
                BigDecimal value = new BigDecimal(number.toString());
                // Round the value to at most two decimal places
                value = value.setScale(
                        Math.min(2, value.scale()),
                        RoundingMode.HALF_EVEN
                );

                BigDecimal maxAmount = customTipStep.getMaxAmount();
                BigDecimal minAmount = customTipStep.getMinAmount();
                String errorMessageMax =
                        getString(R.string.ic__checkout_text_maxtip,
                                ICCurrency.format(maxAmount));
                String errorMessageLess =
                        getString(R.string.ic__checkout_text_mintip,
                                ICCurrency.format(minAmount));

                // Both bounds are inclusive, and max is checked first. With min 1 and max 100, the
                // input "100.004" rounds to 100.00, compares equal and passes, while 100.01 fails
                // with the max message.
                if (maxAmount.compareTo(value) < 0) {
                    mCustomTipView.setErrorMessage(errorMessageMax);
                    isValid = false;
                }
                else if (minAmount.compareTo(value) > 0) {
                    mCustomTipView.setErrorMessage(errorMessageLess);
                    isValid = false;
                }
            } catch (Exception e) {
                mCustomTipView.setErrorMessage(
                        getString(R.string.ic__checkout_text_validnumber));
                // A ParseException is the expected result of non-numeric text, so only other
                // exceptions are logged; every exception makes the input invalid.
                if (!(e instanceof ParseException))
                    ICLog.e(e);
                isValid = false;
            }
        }

        return isValid;
    }
}
