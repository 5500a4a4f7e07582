/*
 * Handles the buttons of the IBAN change dialog. Cases 0, 1, 3 and default dismiss the dialog;
 * case 0 also tells the listener to cancel and case 3 tells it to go back. Case 2 asks the IBAN
 * view model to send an OTP, and case 4 verifies the code typed into the OTP view. The request key
 * comes from the dialog's flowType and the IBAN_SECONDARIO_KEY argument: flowType 0 selects a
 * RICHIESTA key and any other value a CONFERMA key. Business accounts are identified by partita
 * IVA, the others by codice fiscale.
 */
package app.torledor.ui2;

import android.os.Bundle;
import android.view.View;

import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVContattiModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVSendOtpModel;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVVerifyOtpModel;
import it.nornevel.move.widget.OTP;
import torledor.offers.ModifyIbanViewModel;

/**
 * Click handler of the IBAN change dialog: closing, OTP request and OTP verification, chosen by caseId.
 */
public final class IbanOtpClickListener implements View.OnClickListener
{

   public final TelepedaggiModifyIbanDialogFragment otpFragment;
   /**
    * Selects the branch in onClick. Values 0 to 4 have their own case, and anything else only
    * dismisses.
    */
   public final int caseId;

   public IbanOtpClickListener(TelepedaggiModifyIbanDialogFragment otpFragment, int caseId)
   {
      this.caseId = caseId;
      this.otpFragment = otpFragment;

   }


   @Override
   public void onClick(View view)
   {

      switch (caseId)
      {

         case 0:
            otpFragment.dismiss();
            TelepedaggiModifyIbanDialogFragment.Listener listener1 = otpFragment.listener;
            // The dialog is dismissed even when no listener is attached.
            if (listener1 != null)
               listener1.onCancel();
            break;

         case 1:
            otpFragment.dismiss();

            break;

         case 2:

            // The key starts as the secondary request key. With flowType 0 and the flag set it
            // stays IBAN_SECONDARIO_RICHIESTA, and without the flag it becomes IBAN_RICHIESTA.
            // With flowType 1 and the flag set it becomes IBAN_SECONDARIO_CONFERMA, otherwise
            // IBAN_CONFERMA. Missing arguments count as the flag not being set.
            String requestKeyOtp = "IBAN_SECONDARIO_RICHIESTA";
            if (otpFragment.flowType == 0)
            {
               Bundle arguments = otpFragment.getArguments();
               if (!(arguments != null && arguments.getBoolean("IBAN_SECONDARIO_KEY")))
               {
                  requestKeyOtp = "IBAN_RICHIESTA";
               }

            }
            else
            {
               Bundle arguments = otpFragment.getArguments();
               requestKeyOtp = (arguments != null && arguments.getBoolean("IBAN_SECONDARIO_KEY")) ? "IBAN_SECONDARIO_CONFERMA" : "IBAN_CONFERMA";
            }

            // Business accounts send the referente's mobile and the business partita IVA. Other
            // accounts send the dialog's userData mobile and codice fiscale. A null anywhere in
            // these chains yields a null field rather than an exception.
            if (otpFragment.getSharedViewModel().isBusinessAccount)
            {
               otpFragment.getIbanViewModel()
                       .sendOtp(new TelepedaggiPVSendOtpModel(otpFragment.getSharedViewModel().referente == null ? null : otpFragment.getSharedViewModel().referente.getCellulare(), otpFragment.getSharedViewModel().profile == null ? null : otpFragment.getSharedViewModel().profile.getUserBusinessData() == null ? null : otpFragment.getSharedViewModel().profile.getUserBusinessData().getPartitaIva(), otpFragment.getSharedViewModel().activeContract, null), requestKeyOtp, ((BaseActivity) otpFragment.requireActivity()).getNavigableFragment());
            }
            else
            {
               otpFragment.getIbanViewModel().sendOtp(new TelepedaggiPVSendOtpModel(otpFragment.userData == null ? null : otpFragment.userData.getCellulare(), otpFragment.userData == null ? null : otpFragment.userData.getCodiceFiscale(), otpFragment.getSharedViewModel().activeContract, null), requestKeyOtp, ((BaseActivity) otpFragment.requireActivity()).getNavigableFragment());
            }
            break;

         case 3:
            otpFragment.dismiss();

            TelepedaggiModifyIbanDialogFragment.Listener listener2 = otpFragment.listener;
            if (listener2 != null)
               listener2.onBack();

            break;

         case 4:
            String requestKey = "";

            ModifyIbanViewModel viewModel = otpFragment.getIbanViewModel();
            // The code is read from the OTP view at click time. No length or emptiness check is
            // made here before verifying.
            String otp = ((OTP) otpFragment.binding.layoutUnipassModifyIbanOtp.otpView).getOtp();

            // The inner if/else belongs to flowType 0, and the else-if below runs for every other
            // flowType.
            if (otpFragment.flowType == 0)
               if (otpFragment.getSharedViewModel().isBusinessAccount)
               {
                  Bundle arguments = otpFragment.getArguments();
                  requestKey = "IBAN_RICHIESTA";
                  if (arguments != null && arguments.getBoolean("IBAN_SECONDARIO_KEY"))
                  {
                     requestKey = "IBAN_SECONDARIO_RICHIESTA";
                  }

                  // contact model left to its default value
                  ModifyIbanViewModel.verifyOtp$default(viewModel, new TelepedaggiPVVerifyOtpModel(otpFragment.phoneNumber, otpFragment.getSharedViewModel().profile == null ? null : otpFragment.getSharedViewModel().profile.getUserBusinessData() == null ? null : otpFragment.getSharedViewModel().profile.getUserBusinessData().getPartitaIva(), otpFragment.getSharedViewModel().activeContract, otp, null, null), requestKey, ((BaseActivity) otpFragment.requireActivity()).getNavigableFragment(), otpFragment.getSharedViewModel().invoiceLiveData, null, 16);
               }
               else
               {
                  // This non-business request branch passes IBAN_RICHIESTA directly and does not
                  // read IBAN_SECONDARIO_KEY.
                  ModifyIbanViewModel.verifyOtp$default(viewModel, new TelepedaggiPVVerifyOtpModel(otpFragment.phoneNumber, otpFragment.userData == null ? null : otpFragment.userData.getCodiceFiscale(), otpFragment.getSharedViewModel().activeContract, otp, null, null), "IBAN_RICHIESTA", ((BaseActivity) otpFragment.requireActivity()).getNavigableFragment(), otpFragment.getSharedViewModel().invoiceLiveData, null, 16);
               }
            else if (otpFragment.getSharedViewModel().isBusinessAccount)
            {
               Bundle arguments = otpFragment.getArguments();
               TelepedaggiPVContattiModel contattiModel;

               // For a secondary IBAN, the contact model is the parcelable passed in the
               // arguments. When it is absent, an all-null model is used instead.
               if (arguments != null && arguments.getBoolean("IBAN_SECONDARIO_KEY"))
               {
                  requestKey = "IBAN_SECONDARIO_CONFERMA";

                  contattiModel = new TelepedaggiPVContattiModel(null, null, null, null, null, null, null, null);
                  Bundle bundle = otpFragment.getArguments();
                  if (bundle != null)
                  {
                     TelepedaggiPVContattiModel secondaryIban = bundle.getParcelable("IBAN_SECONDARIO_MODEL_KEY");
                     contattiModel = secondaryIban != null ? secondaryIban : contattiModel;
                  }

               }
               else
               {

                  Bundle arguments1 = otpFragment.getArguments();
                  requestKey = "IBAN_CONFERMA";

                  // The primary IBAN arrives as a string argument and goes into the contact model
                  // along with the referente's codice fiscale.
                  String iban = arguments1 == null ? null : arguments1.getString("BUNDLE_KEY_IBAN");

                  String codiceFiscale = otpFragment.getSharedViewModel().referente == null ? null : otpFragment.getSharedViewModel().referente.getCodiceFiscale();

                  contattiModel = new TelepedaggiPVContattiModel(null, null, iban, null, null, null, codiceFiscale, null);

               }

               // The confirmation step calls the full verifyOtp with the contact model built
               // above. The request steps use verifyOtp$default and leave the contact model to its
               // default.
               viewModel.verifyOtp(new TelepedaggiPVVerifyOtpModel(otpFragment.phoneNumber, otpFragment.getSharedViewModel().profile == null ? null : otpFragment.getSharedViewModel().profile.getUserBusinessData() == null ? null : otpFragment.getSharedViewModel().profile.getUserBusinessData().getPartitaIva(), otpFragment.getSharedViewModel().activeContract, otp, null, null), requestKey, ((BaseActivity) otpFragment.requireActivity()).getNavigableFragment(), otpFragment.getSharedViewModel().invoiceLiveData, contattiModel);
            }
            else
            {
               Bundle arguments = otpFragment.getArguments();
               String iban = arguments == null ? null : arguments.getString("BUNDLE_KEY_IBAN");

               // Non-business confirmation sends only the IBAN in the contact model and always
               // uses IBAN_CONFERMA.
               TelepedaggiPVContattiModel contattiModel = new TelepedaggiPVContattiModel(null, null, iban, null, null, null, null, null);
               requestKey = "IBAN_CONFERMA";

               viewModel.verifyOtp(new TelepedaggiPVVerifyOtpModel(otpFragment.phoneNumber, otpFragment.userData == null ? null : otpFragment.userData.getCodiceFiscale(), otpFragment.getSharedViewModel().activeContract, otp, null, null), requestKey, ((BaseActivity) otpFragment.requireActivity()).getNavigableFragment(), otpFragment.getSharedViewModel().invoiceLiveData, contattiModel);
            }
            break;
         default:
            // Unknown caseId values behave like case 1 and dismiss without notifying the listener.
            otpFragment.dismiss();

            break;
      }
   }
}
