package app.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import app.binding.DialogGenericAlertBinding;
import app.core2.BaseDialogFragment;
import it.nornevel.move.R;

/**
 * The app's error dialog: a title, a message, a primary button and an optional secondary one.
 * Each button goes to the listener with the dialog's code as an int (0 when the code is not a
 * number); with no listener a button only closes the dialog.
 */
public final class GenericErrorDialog extends BaseDialogFragment<DialogGenericAlertBinding> {

    public static final String TAG = "GenericErrorDialog";
    public static final Companion Companion = new Companion();

    private static final String ARG_CODE = "ARG_DIALOG_CODE";
    private static final String ARG_TITLE = "ARG_GENERIC_DIALOG_TITLE";
    private static final String ARG_MSG = "ARG_GENERIC_DIALOG_MSG";
    private static final String ARG_BUTTON = "ARG_GENERIC_DIALOG_BUTTON_TEXT";
    private static final String ARG_SECONDARY = "ARG_GENERIC_DIALOG_SECONDARY_BUTTON_TEXT";
    private static final String ARG_IMAGE = "ARG_GENERIC_DIALOG_IMAGE_RES";
    private static final String ARG_CANCELABLE = "ARG_GENERIC_DIALOG_CANCELABLE";

    public Listener listener;

    public interface Listener {
        void onPrimaryClick(int requestCode, @NonNull DialogFragment dialog);

        void onSecondaryClick(int requestCode, @NonNull DialogFragment dialog);
    }

    public static GenericErrorDialog newInstance(String dialogCode, String title, String msg, String buttonText) {
        return newInstance(dialogCode, title, msg, buttonText, null, null, null);
    }

    /** A null cancelable leaves back and outside taps closing the dialog. */
    public static GenericErrorDialog newInstance(String dialogCode, String title, String msg, String buttonText,
            String secondaryButtonText, Integer image, Boolean cancelable) {
        GenericErrorDialog dialog = new GenericErrorDialog();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, dialogCode);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MSG, msg);
        args.putString(ARG_BUTTON, buttonText);
        if (!TextUtils.isEmpty(secondaryButtonText)) {
            args.putString(ARG_SECONDARY, secondaryButtonText);
        }
        if (image != null) {
            args.putInt(ARG_IMAGE, image);
        }
        args.putBoolean(ARG_CANCELABLE, cancelable == null || cancelable);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The Java callers' form of newInstance with defaulted arguments: bits 4, 5 and 6 of the mask
     * leave the secondary text, the image and cancelable at their defaults.
     */
    public static final class Companion {
        public GenericErrorDialog newInstance(String dialogCode, String title, String msg, String buttonText) {
            return GenericErrorDialog.newInstance(dialogCode, title, msg, buttonText);
        }

        public static GenericErrorDialog newInstance(Companion companion, String dialogCode, String title, String msg,
                String buttonText, String secondaryButtonText, Integer image, Boolean cancelable, int mask) {
            return GenericErrorDialog.newInstance(dialogCode, title, msg, buttonText,
                    (mask & 16) != 0 ? null : secondaryButtonText,
                    (mask & 32) != 0 ? null : image,
                    (mask & 64) != 0 ? null : cancelable);
        }

        public static GenericErrorDialog newInstance$default(Companion companion, String dialogCode, String title,
                String msg, String buttonText, String secondaryButtonText, Integer image, Boolean cancelable, int mask) {
            return newInstance(companion, dialogCode, title, msg, buttonText, secondaryButtonText, image, cancelable, mask);
        }
    }

    public GenericErrorDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public Listener getListener() {
        return listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        setCancelable(args == null || args.getBoolean(ARG_CANCELABLE, true));
        setStyle(STYLE_NO_FRAME, R.style.dialog_theme);
    }

    @NonNull
    @Override
    public DialogGenericAlertBinding inflateBinding(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container,
            boolean attach) {
        return DialogGenericAlertBinding.inflate(layoutInflater, container, attach);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DialogGenericAlertBinding binding = getBinding();
        Bundle args = getArguments();
        if (binding == null || args == null) {
            return;
        }
        int requestCode = requestCodeOf(args.getString(ARG_CODE));
        String title = args.getString(ARG_TITLE);
        binding.dialogTitle.setText(title);
        binding.dialogTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        String msg = args.getString(ARG_MSG);
        binding.dialogText.setText(TextUtils.isEmpty(msg) ? getString(R.string.errore_sconosciuto) : msg);
        binding.buttonRight.setText(args.getString(ARG_BUTTON, ""));
        binding.buttonRight.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPrimaryClick(requestCode, this);
            } else {
                dismiss();
            }
        });
        String secondary = args.getString(ARG_SECONDARY);
        if (secondary != null) {
            binding.buttonLeft.setText(secondary);
            binding.buttonLeft.setVisibility(View.VISIBLE);
            binding.buttonLeft.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onSecondaryClick(requestCode, this);
                } else {
                    dismiss();
                }
            });
        } else {
            binding.buttonLeft.setVisibility(View.GONE);
        }
        int image = args.getInt(ARG_IMAGE, -1);
        if (image > 0) {
            binding.dialogImage.setImageResource(image);
        }
    }

    static int requestCodeOf(String dialogCode) {
        if (dialogCode == null) {
            return 0;
        }
        try {
            return Integer.parseInt(dialogCode.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
