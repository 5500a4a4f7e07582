/*
 * Dialog listener for the profile screen. Its showPhoneEditor call switches the screen into an
 * editing form: it shows the side and form layouts, hides the tabs and card, and prepares the
 * email field's text box for single-line, upper-case input. It also fills a caption with the
 * business holder's first and last name, and attaches a text watcher and three
 * ProfileActionClickListener instances to the form's controls. onDismiss does nothing.
 */
package app.torledor.ui2;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import android.text.InputFilter;
import android.widget.EditText;

import app.binding.ScreenBinding2;
import app.validation.EmailValidator;
import text.StringUtils;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVUserBusinessDataModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiProfileModel;
import it.nornevel.move.widget.TextField;

public final class FormSetupCallback implements ConfirmDialog.Listener {
    public final TelepedaggiPvProfileFragment fragment;

    public FormSetupCallback(final TelepedaggiPvProfileFragment telepedaggiPvProfileFragment) {
        fragment = telepedaggiPvProfileFragment;
    }

    @Override
    public void onDismiss() {
    }

    @Override
    public void showPhoneEditor() {
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the tabs and card take no space
        // while the form is shown.
        final TelepedaggiPvProfileFragment fragment = this.fragment;
        ((ScreenBinding2) fragment.getBinding()).sideLayout.setVisibility(0);
        ((ScreenBinding2) fragment.getBinding()).formLayout.setVisibility(0);
        ((ScreenBinding2) fragment.getBinding()).tabsLayout.setVisibility(8);
        ((ScreenBinding2) fragment.getBinding()).cardLayout.setVisibility(8);
        ((ScreenBinding2) fragment.getBinding()).commentOne.setValue(fragment.ibanAziendale);
        final TextField field = ((ScreenBinding2) fragment.getBinding()).emailField;
        final KProperty[] properties = TelepedaggiPvProfileFragment.delegatedProperties;
        // The EditText is obtained through the field's property delegate, using the fourth entry
        // of the fragment's delegated property array.
        final EditText value = field.getValue(null, properties[3]);
        value.requestFocus();
        value.setFocusableInTouchMode(true);
        EmailValidator.setMaxLength(value, 32);
        value.setMaxLines(1);
        // 4097 combines InputType.TYPE_CLASS_TEXT with TYPE_TEXT_FLAG_CAP_CHARACTERS, so the
        // keyboard is asked for capitals.
        value.setInputType(4097);
        final InputFilter[] filters = value.getFilters();
        Intrinsics.checkNotNullExpressionValue(filters, "filters");
        // The filter array is extended rather than replaced, so filters already on the view stay
        // in effect and AllCaps is added after them.
        value.setFilters(ArraysKt.plus(filters, new InputFilter.AllCaps[] { new InputFilter.AllCaps() }));
        final TelepedaggiProfileModel profile = fragment.getViewModel().profile;
        TelepedaggiPVUserBusinessDataModel userBusinessData;
        String nomeIntestatario;
        // Each name part falls back to null when the profile or its business data is missing. The
        // two lookups repeat the same null-safe chain.
        if (profile != null && (userBusinessData = profile.getUserBusinessData()) != null) {
            nomeIntestatario = userBusinessData.getNomeIntestatario();
        } else {
            nomeIntestatario = null;
        }
        final TelepedaggiProfileModel profile2 = fragment.getViewModel().profile;
        TelepedaggiPVUserBusinessDataModel userBusinessData2;
        String cognomeIntestatario;
        if (profile2 != null && (userBusinessData2 = profile2.getUserBusinessData()) != null) {
            cognomeIntestatario = userBusinessData2.getCognomeIntestatario();
        } else {
            cognomeIntestatario = null;
        }
        final String fullName = StringUtils.concat(nomeIntestatario, " ", cognomeIntestatario);
        ((ScreenBinding2) fragment.getBinding()).captionText.setText(fullName);
        field.getValue(null, properties[3]).addTextChangedListener(new ProfileTextWatcher(fragment));
        ((ScreenBinding2) fragment.getBinding()).helpButton.setOnClickListener(new ProfileActionClickListener(fragment, 8));
        ((ScreenBinding2) fragment.getBinding()).openButton.setOnClickListener(new ProfileActionClickListener(fragment, 9));
        ((ScreenBinding2) fragment.getBinding()).leftIcon.setOnClickListener(new ProfileActionClickListener(fragment, 10));
    }
}
