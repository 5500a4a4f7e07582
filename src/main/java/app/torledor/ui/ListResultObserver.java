/*
 * Receives a list of vehicle service models, hands it to the fragment's agreement view model
 * through buildObnovia, then asks the hosting activity to perform back navigation. Every branch of
 * the switch runs the same three steps, so the result does not depend on kind.
 */
package app.torledor.ui;

import androidx.lifecycle.Observer;

import it.nornevel.move.core.torledorPostVendita.model.TlpdVehicleServiceModel;

import java.util.List;

import torledor.offers.TelepedaggiAfterSalesViewModel;

public final class ListResultObserver implements Observer<List<TlpdVehicleServiceModel>> {
  public final TeemAgreementFragment fragment;

  /**
   * Set to 0, 1 or 2 by the cancellation, green and best-price requests in
   * TeemActionClickListener; any other value falls to the default branch.
   */
  public final int kind;

  public ListResultObserver(TeemAgreementFragment fragment, int kind) {
   this.kind=kind;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(List<TlpdVehicleServiceModel> it) {
    switch (this.kind)
    {
    case 0:
        {
        TeemAgreementFragment fragment = this.fragment;
        TelepedaggiAfterSalesViewModel viewModel = fragment.getAgreementViewModel();
        viewModel.buildObnovia(it);
        fragment.requireActivity().onBackPressed();

            }
        break;
    case 1:{
            TeemAgreementFragment fragment = this.fragment;
            TelepedaggiAfterSalesViewModel viewModel = fragment.getAgreementViewModel();
            viewModel.buildObnovia(it);
            fragment.requireActivity().onBackPressed();
          }
        break;
    default:
        {
            TeemAgreementFragment fragment = this.fragment;
            TelepedaggiAfterSalesViewModel viewModel = fragment.getAgreementViewModel();
            viewModel.buildObnovia(it);
            fragment.requireActivity().onBackPressed();
        }


    }

  }

}
