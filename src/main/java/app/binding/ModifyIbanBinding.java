/*
 * Serves the modify-IBAN flow's screens through one binding class. Two five-view constructors bind
 * a success-style step, with title, description, close button and icon, and the variant they
 * record follows from the order of their arguments. bindDialog finds the four included steps of
 * the whole dialog, binds each with its own binder, and passes the results to a private
 * constructor that leaves the single-step fields null. bindOtpSuccess also fills the IBAN and
 * phone number texts after construction, so those fields are set only on the bindings it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.nornevel.move.R;
import it.nornevel.move.widget.Button;

public final class ModifyIbanBinding implements ViewBinding {
    // Selects the wrapped layout: 0 for the OTP success screen, 1 for the modify IBAN screen
    public final int variant;
    /**
     * Null in the dialog binding, whose root is dialogRoot instead; getRootLayout returns this
     * field as is, so it gives null there.
     */
    public final ConstraintLayout root;
    public final TextView description;
    public final Button closeButton;
    public final TextView title;
    /** Same view as closeButton (IbanModifyObserver's otpSuccessSection/ibanValidatedSection). */
    public final Button confirmButton;
    /** The OTP success step's IBAN and phone number (TelepedaggiModifyIbanDialogFragment); set by bindOtpSuccess. */
    public TextView iban;
    /**
     * Non-final, like iban, because withOtpSuccessViews assigns both after the constructor has
     * run; they stay null on bindings not made by bindOtpSuccess.
     */
    public TextView phoneNumber;

    /*
     * Variant 2, the whole modify-IBAN dialog (layout/dialog_unipass_modify_iban.xml): its four steps under the
     * names TelepedaggiModifyIbanDialogFragment and the Java observers read.
     */
    public FrameLayout dialogRoot;
    /**
     * The SMS step's root as a plain View, alongside smsSection, which is that step's binding
     * built by TicketItemBinding.bindIban.
     */
    public View layoutUnipassModifyIbanSms;
    public TicketItemBinding smsSection;
    /**
     * These three names hold the same CardItemBinding for the OTP step, and each of the next two
     * pairs holds one ModifyIbanBinding for its step.
     */
    public CardItemBinding layoutUnipassModifyIbanOtp;
    public CardItemBinding otpSection;
    public CardItemBinding confirmContainer;
    public ModifyIbanBinding layoutUnipassModifyIbanOtpSuccess;
    public ModifyIbanBinding otpSuccessSection;
    public ModifyIbanBinding layoutUnipassModifyIbanSuccess;
    public ModifyIbanBinding ibanValidatedSection;

    /**
     * Its argument order, description before closeButton, is what separates it from the variant 0
     * constructor; Java picks between the two by the static types of the second and third
     * arguments.
     */
    public ModifyIbanBinding(ConstraintLayout root, TextView description, Button closeButton, ImageView icon,
            TextView title) {
        variant = 1;
        this.root = root;
        this.description = description;
        this.closeButton = closeButton;
        this.confirmButton = closeButton;
        this.title = title;
        this.descriptionText = description;
    }

    /** The description under the name StateObserver2 reads (the secondary IBAN removal's success step). */
    public TextView descriptionText;

    /**
     * Looks up the close button, description, icon and title of the OTP success layout, builds
     * variant 0, then adds the IBAN and phone texts. The four-view stage is checked first, so a
     * layout lacking both the icon and the IBAN text reports the icon.
     */
    public static ModifyIbanBinding bindOtpSuccess(View view) {
        int id = R.id.unipassModifyIbanOtpSuccessCloseButton;
        Button closeButton = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanOtpSuccessCloseButton);
        if (closeButton != null) {
            id = R.id.unipassModifyIbanOtpSuccessDescription;
            TextView description = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanOtpSuccessDescription);
            if (description != null) {
                id = R.id.unipassModifyIbanOtpSuccessIcon;
                ImageView icon = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanOtpSuccessIcon);
                if (icon != null) {
                    id = R.id.unipassModifyIbanOtpSuccessTitle;
                    TextView title = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanOtpSuccessTitle);
                    if (title != null) {
                        // Passing closeButton second selects the variant 0 constructor.
                        return withOtpSuccessViews(new ModifyIbanBinding((ConstraintLayout) view, closeButton, description, icon, title), view);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Same four-view check for the final modify-IBAN step, but with description looked up first
     * and passed second, which selects variant 1; no IBAN or phone texts are read here.
     */
    public static ModifyIbanBinding bindModifyIban(View view) {
        int id = R.id.unipassModifyIbanDescription;
        TextView description = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanDescription);
        if (description != null) {
            id = R.id.unipassModifyIbanSuccessCloseButton;
            Button closeButton = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanSuccessCloseButton);
            if (closeButton != null) {
                id = R.id.unipassModifyIbanSuccessIcon;
                ImageView icon = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanSuccessIcon);
                if (icon != null) {
                    id = R.id.unipassModifyIbanTitle;
                    TextView title = ViewBindings.findChildViewById(view, R.id.unipassModifyIbanTitle);
                    if (title != null) {
                        return new ModifyIbanBinding((ConstraintLayout) view, description, closeButton, icon, title);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        // Variant 2 answers with the dialog's FrameLayout; variants 0 and 1 both go through
        // getRootLayout to the ConstraintLayout root.
        switch (variant) {
            case 2:
                return dialogRoot;
            case 0:
                return getRootLayout();
            default:
                return getRootLayout();
        }
    }

    public ConstraintLayout getRootLayout() {
        switch (variant) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public ModifyIbanBinding(ConstraintLayout root, Button closeButton, TextView description, ImageView icon,
            TextView title) {
        variant = 0;
        this.root = root;
        this.closeButton = closeButton;
        this.confirmButton = closeButton;
        this.description = description;
        this.title = title;
        this.descriptionText = description;
    }

    public static ModifyIbanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the whole modify-IBAN dialog (variant 2); its last step is the layout bindModifyIban reads.
     */
    public static ModifyIbanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates the full dialog layout, so this inflate yields a variant 2 binding,
        // never a single step.
        View root = inflater.inflate(R.layout.dialog_unipass_modify_iban, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindDialog(root);
    }

    /** Looks up the OTP success step's IBAN and phone number texts. */
    private static ModifyIbanBinding withOtpSuccessViews(ModifyIbanBinding binding, View view) {
        // Runs on the view already bound by bindOtpSuccess; the binding is returned only after
        // both texts are found and stored.
        int id = R.id.unipassModifyIbanOtpSuccessIban;
        TextView iban = ViewBindings.findChildViewById(view, id);
        if (iban != null) {
            id = R.id.unipassModifyIbanOtpSuccessPhoneNumber;
            TextView phoneNumber = ViewBindings.findChildViewById(view, id);
            if (phoneNumber != null) {
                binding.iban = iban;
                binding.phoneNumber = phoneNumber;
                return binding;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ModifyIbanBinding(FrameLayout dialogRoot, View smsRoot, TicketItemBinding sms, CardItemBinding otp,
            ModifyIbanBinding otpSuccess, ModifyIbanBinding success) {
        variant = 2;
        // The single-step fields are final, so Java requires this constructor to assign them; null
        // marks that they do not apply to the dialog binding.
        this.root = null;
        this.description = null;
        this.closeButton = null;
        this.confirmButton = null;
        this.title = null;
        this.dialogRoot = dialogRoot;
        this.layoutUnipassModifyIbanSms = smsRoot;
        this.smsSection = sms;
        this.layoutUnipassModifyIbanOtp = otp;
        this.otpSection = otp;
        this.confirmContainer = otp;
        this.layoutUnipassModifyIbanOtpSuccess = otpSuccess;
        this.otpSuccessSection = otpSuccess;
        this.layoutUnipassModifyIbanSuccess = success;
        this.ibanValidatedSection = success;
    }

    /** Binds layout/dialog_unipass_modify_iban.xml: each included step through its own binder. */
    public static ModifyIbanBinding bindDialog(View view) {
        // Each step is first located by its include id; the step binders run only after all four
        // are found, and each may then throw its own missing-id error for a view inside its step.
        int id = R.id.layoutUnipassModifyIbanSms;
        View sms = ViewBindings.findChildViewById(view, id);
        if (sms != null) {
            id = R.id.layoutUnipassModifyIbanOtp;
            View otp = ViewBindings.findChildViewById(view, id);
            if (otp != null) {
                id = R.id.layoutUnipassModifyIbanOtpSuccess;
                View otpSuccess = ViewBindings.findChildViewById(view, id);
                if (otpSuccess != null) {
                    id = R.id.layoutUnipassModifyIbanSuccess;
                    View success = ViewBindings.findChildViewById(view, id);
                    if (success != null) {
                        // Java evaluates these arguments left to right, so the FrameLayout cast is
                        // checked first, then the SMS, OTP, OTP success and final-step binders in
                        // turn; the first one that throws ends the bind.
                        return new ModifyIbanBinding((FrameLayout) view, sms, TicketItemBinding.bindIban(sms),
                                CardItemBinding.bindIbanOtp(otp), bindOtpSuccess(otpSuccess), bindModifyIban(success));
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
