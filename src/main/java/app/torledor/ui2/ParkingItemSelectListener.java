/*
 * Forwards each filter chosen in the invoice filter dialog to the host's invoices view model. It
 * sets the view model's string LiveData, so its observers receive the new value.
 */
package app.torledor.ui2;

import torledor.offers.TelepedaggiAfterSalesViewModel;

public final class ParkingItemSelectListener implements InvoiceFilterFragment.FilterListener
{
   public final TelepedaggiInvoicesFragment host;

   public ParkingItemSelectListener(TelepedaggiInvoicesFragment host)
   {
      this.host = host;
   }

   @Override
   public void onFilterSelected(String s) {
      TelepedaggiAfterSalesViewModel invoicesViewModel = host.getInvoicesViewModel();
      invoicesViewModel.stringLiveData.setValue(s);
   }
}
