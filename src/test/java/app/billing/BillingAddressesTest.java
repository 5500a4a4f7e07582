package app.billing;

import static app.MainLooperWait.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;

import app.LocalApiServer;
import app.binding.BillingAddressBinding;
import app.binding.BillingAddressDetailsBinding;
import app.binding.FragmentBillingAddressBinding;
import app.dialogs.GenericAlertDialog;
import app.dialogs.GenericErrorDialog;
import app.location2.KeywordSearchViewModel;
import app.parking.ui2.AddressSearchFragmentTest;
import app.payment.DispatchingCallback;
import com.google.android.gms.maps.model.LatLng;
import it.nornevel.move.core.common.places.model.GooglePlaceAddress;
import it.nornevel.move.R;
import it.nornevel.move.core.menu.MenuActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import transition.ModalGenericSuccessFragment;

/** The billing addresses, reached from the payments menu: the saved ones are paged, none shows its title, "add" opens the form. */
@RunWith(RobolectricTestRunner.class)
public class BillingAddressesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalApiServer.start();
    }

    private static FragmentBillingAddressBinding openFromThePaymentsMenu(MenuActivity[] opened) {
        Bundle forward = new Bundle();
        forward.putString("NAV_EVENT_ACTION", "NAV_ACTION_GESTIONE_PAGAMENTI");
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class,
                new Intent().putExtra("BUNDLE_FORWARD_KEY", forward)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getCurrentFragment() instanceof PaymentManagementFragment);
        // The round button of the "billing address" entry.
        ((ViewGroup) activity.findViewById(R.id.billingAddressCardButton)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opened[0] = activity;
        return (FragmentBillingAddressBinding) ((BillingAddressFragment2) activity.getCurrentFragment()).getBinding();
    }

    private static String address(long id, String name, int favourite) {
        return "{\"idIndirizzo\":" + id + ",\"ragioneSociale\":\"" + name + "\",\"pivaFatturazione\":\"0123456789" + id + "\",\"preferito\":" + favourite
                + ",\"indirizzo\":{\"idIndirizzo\":" + id + ",\"indirizzo\":\"Via Roma 1\",\"comune\":\"Milano\","
                + "\"provincia\":\"MI\",\"cap\":\"20100\",\"nazione\":\"IT\"}}";
    }

    @Test
    public void theSavedAddressesArePagedAndAddOpensTheForm() {
        LocalApiServer.answer(200, "{\"indirizziFatturazione\":[" + address(1, "Rossi srl", 0) + ","
                + address(2, "Bianchi spa", 1) + "]}");
        MenuActivity[] activity = new MenuActivity[1];
        FragmentBillingAddressBinding binding = openFromThePaymentsMenu(activity);

        until(() -> binding.billingAddressVP.getAdapter() != null);
        assertEquals(2, binding.billingAddressVP.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, binding.billingAddressDotsIndicator.getVisibility());
        assertEquals(View.GONE, binding.billingAddressNoAddressTitle.getVisibility());

        binding.billingAddressAddButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity[0].getSupportFragmentManager().findFragmentByTag("AddBillingAddressFragment"));
    }

    /** The new address form hides the toolbar; closed by its close icon, the list shows its bar again: its back arrow and title. */
    @Test
    public void theListShowsItsBarAgainOnceTheFormCloses() {
        LocalApiServer.answer(404, "{}");
        MenuActivity[] activity = new MenuActivity[1];
        FragmentBillingAddressBinding list = openFromThePaymentsMenu(activity);
        PaymentManagementFragmentTest.tapOver(activity[0].getWindow(), list.billingAddressAddButton);
        BillingAddressFragment form = (BillingAddressFragment) activity[0].getSupportFragmentManager().findFragmentByTag("AddBillingAddressFragment");
        assertFalse(activity[0].findViewById(R.id.toolbarLeftIcon).isShown());

        PaymentManagementFragmentTest.tapOver(form.requireDialog().getWindow(), ((BillingAddressBinding) form.binding).navBar.getChildAt(2));
        assertTrue("no back arrow over the list", activity[0].findViewById(R.id.toolbarLeftIcon).isShown());
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_indirizzo_di_fatturazione_titolo),
                ((TextView) activity[0].findViewById(R.id.toolbarTitleText)).getText().toString());
    }

    /** The new address form's radio buttons, box and save show their words; its save is reached by scrolling; saved empty, it shows its error's words, opaque, with no placeholder left. */
    @Test
    public void anEmptyNewAddressIsRefusedWithItsErrorsWords() {
        LocalApiServer.answer(404, "{}");
        MenuActivity[] activity = new MenuActivity[1];
        openFromThePaymentsMenu(activity).billingAddressAddButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingAddressFragment form = (BillingAddressFragment) activity[0].getSupportFragmentManager().findFragmentByTag("AddBillingAddressFragment");
        BillingAddressBinding binding = (BillingAddressBinding) form.binding;
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_codice_fiscale), binding.fragmentAddBillingAddressRadioButtonFiscalCode.getText().toString());
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_partita_iva), binding.fragmentAddBillingAddressRadioButtonVatNumber.getText().toString());
        assertEquals(activity[0].getString(R.string.billing_address_make_default), binding.fragmentAddBillingAddressCheckBox.getText().toString());
        assertEquals(activity[0].getString(R.string.change_phone_save), binding.fragmentAddBillingAddressSaveButton.getText().toString());

        // On the 320x470 dp window the form scrolls, down to its save shown whole.
        ((NestedScrollView) form.requireView().findViewById(R.id.billing_address_scroll)).fullScroll(View.FOCUS_DOWN);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        assertTrue(binding.fragmentAddBillingAddressSaveButton.getGlobalVisibleRect(shown));
        assertEquals(binding.fragmentAddBillingAddressSaveButton.getHeight(), shown.height());
        binding.fragmentAddBillingAddressSaveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GenericErrorDialog error = (GenericErrorDialog) form.getChildFragmentManager().findFragmentByTag(GenericErrorDialog.TAG);
        // its window lets the form show through: the error's words stand on its own opaque ground
        assertEquals(Color.WHITE, ((ColorDrawable) error.requireView().getBackground()).getColor());
        String message = ((TextView) error.requireView().findViewById(R.id.dialogText)).getText().toString();
        assertFalse(message, message.isEmpty() || message.contains("%1$s"));
    }

    /** The new address form, opaque, shows its title and each field's label; filled in as they ask, with a picked place, it is sent as a company's address and confirmed, opaque. */
    @Test
    public void aNewAddressFilledInAsItsLabelsAskIsSaved() {
        LocalApiServer.answer(404, "{}");
        MenuActivity[] activity = new MenuActivity[1];
        openFromThePaymentsMenu(activity).billingAddressAddButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingAddressFragment form = (BillingAddressFragment) activity[0].getSupportFragmentManager().findFragmentByTag("AddBillingAddressFragment");
        BillingAddressBinding binding = (BillingAddressBinding) form.binding;
        // its window lets the list below show through: the form hides it
        assertEquals(Color.WHITE, ((ColorDrawable) form.requireView().getBackground()).getColor());
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_indirizzo_di_fatturazione_titolo), String.valueOf(binding.navBar.getTitle()));
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_indirizzo), String.valueOf(binding.fragmentAddBillingAddressAutocomplete.getHint()));
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_pec), String.valueOf(binding.fragmentAddBillingAddressPEC.getHint()));
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_codice_destinatario), String.valueOf(binding.fragmentAddBillingAddressDestinationCode.getHint()));

        binding.fragmentAddBillingAddressBusinessName.setText("Rossi srl");
        binding.fragmentAddBillingAddressAutocomplete.setText("Via Roma 1, Milano");
        // The Places lookup cannot be answered here: the picked place reaches the form's model as its fetch hands it on.
        GooglePlaceAddress place = new GooglePlaceAddress();
        place.setRoute("Via Roma");
        place.setStreetNumber("1");
        place.setSelectedPlaceLatLng(new LatLng(45.46, 9.19));
        new DispatchingCallback(form.getViewModel(), 2).accept(place);
        binding.fragmentAddBillingAddressVatOrFiscalCode.setText("01234567890");
        binding.fragmentAddBillingAddressPEC.setText("rossi@pec.it");
        LocalApiServer.answer(200, "{}");
        binding.fragmentAddBillingAddressSaveButton.performClick();
        until("the address was never sent", () -> LocalApiServer.received.stream()
                .anyMatch(call -> call.startsWith("POST") && call.contains("\"pivaFatturazione\":\"01234567890\"")));
        // saved, it is confirmed on an opaque screen (its window lets the form below show through)
        until("the address was never confirmed", () -> activity[0].getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG) != null);
        shadowOf(Looper.getMainLooper()).idle();
        View done = ((DialogFragment) activity[0].getSupportFragmentManager().findFragmentByTag(ModalGenericSuccessFragment.TAG)).requireView();
        assertEquals(Color.WHITE, ((ColorDrawable) done.getBackground()).getColor());
    }

    /** On the new address form, the address's search: an earlier text's search answering late leaves the latest text's places. */
    @Test
    public void anEarlierAddressSearchAnsweringLateLeavesTheLatestTextsPlaces() throws Exception {
        LocalApiServer.answer(404, "{}");
        MenuActivity[] activity = new MenuActivity[1];
        FragmentBillingAddressBinding list = openFromThePaymentsMenu(activity);
        PaymentManagementFragmentTest.tapOver(activity[0].getWindow(), list.billingAddressAddButton);
        BillingAddressFragment form = (BillingAddressFragment) activity[0].getSupportFragmentManager().findFragmentByTag("AddBillingAddressFragment");

        assertEquals("Via Roma, Milano", AddressSearchFragmentTest.placeShownAfterAnEarlierSearchAnsweredLate(
                ((BillingAddressBinding) form.binding).fragmentAddBillingAddressAutocomplete,
                AddressSearchFragmentTest.answeredByTheTest((KeywordSearchViewModel) form.viewModelDelegate.getValue())));
    }

    /** An address's details: the default box asks first (an opaque alert), and the confirmed change is sent and shown; the edit button opens the form. */
    @Test
    public void theDetailsMakeTheAddressTheDefaultAndOpenTheEditForm() {
        LocalApiServer.answer(200, "{\"indirizziFatturazione\":[" + address(1, "Rossi srl", 0) + ","
                + address(2, "Bianchi spa", 1) + "]}");
        MenuActivity[] activity = new MenuActivity[1];
        openFromThePaymentsMenu(activity);
        until(() -> activity[0].findViewById(R.id.detailsButton) != null);
        activity[0].findViewById(R.id.detailsButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingAddressDetailsFragment details = (BillingAddressDetailsFragment) activity[0].getCurrentFragment();
        BillingAddressDetailsBinding binding = (BillingAddressDetailsBinding) details.getBinding();
        assertEquals(1, details.billingAddressItem.getId());
        assertFalse(binding.checkBox.isChecked());

        binding.checkBox.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("unchanged until confirmed", binding.checkBox.isChecked());
        LocalApiServer.answer(200, "{\"idIndirizzo\":1}");
        GenericAlertDialog confirm = (GenericAlertDialog) activity[0].getSupportFragmentManager().findFragmentByTag(GenericAlertDialog.TAG);
        assertEquals(Color.WHITE, ((ColorDrawable) confirm.requireView().getBackground()).getColor());
        TextView confirmButton = confirm.requireView().findViewById(R.id.buttonLeft);
        assertEquals(activity[0].getString(R.string.gestione_pagamenti_setDefaultAlert_confirm), confirmButton.getText().toString());
        confirmButton.performClick();
        until("the new default never showed", binding.checkBox::isChecked);
        assertTrue(details.billingAddressItem.isDefault());

        binding.modButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BillingAddressFragment form = (BillingAddressFragment) activity[0].getSupportFragmentManager().findFragmentByTag("AddBillingAddressFragment");
        assertEquals("Rossi srl", ((BillingAddressBinding) form.binding).fragmentAddBillingAddressBusinessName.getText().toString());
    }

    @Test
    public void noAddressFoundShowsTheNoAddressTitle() {
        LocalApiServer.answer(404, "{}");
        FragmentBillingAddressBinding binding = openFromThePaymentsMenu(new MenuActivity[1]);

        // The layout shows the title from the start: wait for the answer to hide the pages.
        until(() -> binding.billingAddressVP.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, binding.billingAddressNoAddressTitle.getVisibility());
        assertEquals(View.GONE, binding.billingAddressVP.getVisibility());
    }
}
