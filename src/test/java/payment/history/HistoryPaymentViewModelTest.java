package payment.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import it.nornevel.move.core.paymentsManagement.model.PaymentHistory;
import it.nornevel.move.core.paymentsManagement.model.ReceiptDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The history's receipt selection (a tap selects, a second tap deselects) and the saved receipt's file type. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HistoryPaymentViewModelTest {

    @Test
    public void aSecondTapOnAPaymentTakesItOutOfTheSelection() {
        HistoryPaymentViewModel viewModel = new HistoryPaymentViewModel();
        PaymentHistory first = new PaymentHistory();
        PaymentHistory second = new PaymentHistory();

        viewModel.togglePaymentSelection(first);
        viewModel.togglePaymentSelection(second);
        assertEquals(Integer.valueOf(2), viewModel.selectedCountLive.getValue());

        viewModel.togglePaymentSelection(first);
        assertEquals(Integer.valueOf(1), viewModel.selectedCountLive.getValue());
        assertEquals(1, viewModel.selectedPayments.size());
        assertSame(second, viewModel.selectedPayments.get(0));
    }

    @Test
    public void theReceiptIsSavedAsPdfOrSpreadsheetByItsType() {
        ReceiptDocument pdf = new ReceiptDocument();
        pdf.setType(1);
        ReceiptDocument sheet = new ReceiptDocument();
        sheet.setType(2);
        ReceiptDocument unknown = new ReceiptDocument();
        unknown.setType(null);

        assertTrue(HistoryPaymentViewModel.receiptFileName(pdf).endsWith(".pdf"));
        assertEquals("application/pdf", HistoryPaymentViewModel.receiptMimeType(pdf));
        assertTrue(HistoryPaymentViewModel.receiptFileName(sheet).endsWith(".xlsx"));
        assertEquals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                HistoryPaymentViewModel.receiptMimeType(sheet));
        assertTrue(HistoryPaymentViewModel.receiptFileName(unknown).endsWith(".bin"));
        assertEquals("application/octet-stream", HistoryPaymentViewModel.receiptMimeType(unknown));
    }
}
