package it.nornevel.move.core.menu

import account.AccountDetailsFragment
import app.account2.AccountFragment
import account.AccountSettingsFragment
import account.BillingAddressesFragment
import account.GuideFragment
import app.billing.AddCreditCardFragment
import cards.CardsFragment
import consent.ConsentDetailFragment
import consent.ConsentFragment
import consent.ConsentListFragment
import contracts.ContractsFragment
import details.DataDetailDialog
import info.InfoFragment
import it.nornevel.move.core.home.HomeActivity
import it.nornevel.move.core.privacy.PrivacyActivity
import navigation.BolloPayment
import pagopa.PagoPaFragment
import pagopa.PagoPaStep2Fragment
import paytipper.PayTipperWebViewFragment
import services.ServicesFragment
import wallet.TopUpFragment
import wallet.WalletFragment
import app.nav.event.NavEventBundleKt.createForwardBundle
import app.nav.event.NavEventBundleKt.getForwardBundle
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.user.UserRepository as BillingAddressCache
import it.nornevel.move.R
import it.nornevel.move.core.payments.model.BolloModel
import app.nav.event.NavigationEvent
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * A second navigator of the menu (kind 25 of app.mapping.CallbackDispatcher, moved here). Its events
 * (ShowWallet, ShowTopUp, ShowGuide, ShowContracts...) and most of its screens stand nowhere in the app,
 * and nothing posts them; the menu's built navigator is MenuActivity.navigate (CallbackDispatcher no
 * longer has kind 25: nothing constructed it). This copy stays on pending.txt (README).
 */
class MenuNavigator(val payload: Any?) : Consumer<Any?> {

    override fun accept(item: Any?) {
          val activity = payload as MenuActivity
          val event = item as NavigationEvent
          if (event is NavigationEvent.ShowDataDetail) {
            val fragmentManager = activity.supportFragmentManager
            val data = event.data
            val dialog = DataDetailDialog()
            val bundle = Bundle()
            bundle.putParcelable("DATA_KEY", data)
            dialog.arguments = bundle
            dialog.show(fragmentManager, DataDetailDialog.TAG)
          } else {
            // The first chain covers fragment and activity events. The account events are handled
            // by a second, separate if-chain, so each event must belong to only one of the two
            // chains.
            if (event is NavigationEvent.ShowBillingAddresses) {
              // The billing cache is cleared before the list opens so that it reloads fresh data,
              // which pairs with the guarded cache update in kind 20.
              BillingAddressCache.reset()
              val fragmentManager = activity.supportFragmentManager
              val fragment = BillingAddressesFragment()
              val tag = BillingAddressesFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                // Each screen pops its own tag inclusively before the replace. Reopening the same
                // screen therefore never stacks duplicates.
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.GoHome) {
              val extraInfoBundle = createForwardBundle(activity, "NAV_ACTION_HOME", null)
              val intentForHomeActivity = Intent(activity, HomeActivity::class.java)
              // NEW_TASK together with CLEAR_TASK makes Home the only activity in the task, which
              // discards this menu.
              intentForHomeActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
              val forwardBundle = getForwardBundle(activity)
              if (forwardBundle != null) {
                intentForHomeActivity.putExtra("BUNDLE_FORWARD_KEY", forwardBundle)
              }
              intentForHomeActivity.putExtras(extraInfoBundle)
              activity.startActivity(intentForHomeActivity)
            } else if (event is NavigationEvent.ShowConsent) {
              val fragmentManager = activity.supportFragmentManager
              val origin = event.data.origin
              val fragment = ConsentFragment()
              fragment.origin = origin
              val tag = ConsentFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowConsentDetail) {
              val fragmentManager = activity.supportFragmentManager
              val request = event.request
              val origin = request.origin
              val path = request.path
              val fragment = ConsentDetailFragment()
              fragment.origin = origin
              fragment.path = path ?: ""
              val tag = ConsentDetailFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.CloseWithResult) {
              // Result code 2 tells the caller that the menu closed with a result. The intent
              // carries no extras.
              activity.setResult(2, Intent())
              activity.finish()
            } else if (event is NavigationEvent.ShowConsentList) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = ConsentListFragment()
              val tag = ConsentListFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowServices) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = ServicesFragment()
              val tag = ServicesFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowCards) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = CardsFragment()
              val tag = CardsFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowContracts) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = ContractsFragment()
              val tag = ContractsFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowInfo) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = InfoFragment()
              val tag = InfoFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.OpenPrivacy) {
              val extraInfoBundle = createForwardBundle(activity, "NAV_ACTION_PRIVACY", null)
              val intentForPrivacyActivity = Intent(activity, PrivacyActivity::class.java)
              val forwardBundle = getForwardBundle(activity)
              if (forwardBundle != null) {
                intentForPrivacyActivity.putExtra("BUNDLE_FORWARD_KEY", forwardBundle)
              }
              intentForPrivacyActivity.putExtras(extraInfoBundle)
              activity.startActivity(intentForPrivacyActivity)
              // Unlike GoHome, this finishes the menu explicitly because no task-clearing flags
              // are set.
              activity.finish()
            } else if (event is NavigationEvent.AddCreditCard) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = AddCreditCardFragment.newInstance(event.data.value)
              try {
                val transaction = fragmentManager.beginTransaction()
                // This screen is added on top rather than replacing, so the underlying screen
                // remains and is not popped first.
                transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out)
                transaction.add(R.id.mobContainer, fragment, "AddCreditCardFragment")
                transaction.addToBackStack("AddCreditCardFragment")
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.StartPayment) {
              val payment = event.payment
              // Only BolloPayment starts a payment screen. Other payment types are ignored.
              if (payment is BolloPayment) {
                val fragmentManager = activity.supportFragmentManager
                val bolloModel: BolloModel = payment.bolloModel
                val fragment = PayTipperWebViewFragment()
                val bundle = Bundle()
                bundle.putParcelable("argBolloModel", bolloModel)
                fragment.arguments = bundle
                fragment.show(fragmentManager, "PayTipperWebViewFr")
              }
            } else if (event is NavigationEvent.ShowTopUp) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = TopUpFragment.newInstance(event.data.value)
              val tag = TopUpFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowPagoPaStep2) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = PagoPaStep2Fragment.newInstance(event.data.value)
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate("PagoPAStep2Fr", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, "PagoPAStep2Fr")
                transaction.addToBackStack("PagoPAStep2Fr")
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowWallet) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = WalletFragment()
              val tag = WalletFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowPagoPa) {
              val fragmentManager = activity.supportFragmentManager
              val fragment: Fragment = PagoPaFragment()
              fragment.arguments = Bundle()
              val tag = PagoPaFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            }
            if (event is NavigationEvent.ShowAccount) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = AccountFragment()
              val tag = AccountFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowAccountSettings) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = AccountSettingsFragment()
              val tag = AccountSettingsFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowAccountDetails) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = AccountDetailsFragment()
              val tag = AccountDetailsFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            } else if (event is NavigationEvent.ShowGuide) {
              val fragmentManager = activity.supportFragmentManager
              val fragment = GuideFragment.newInstance(false, null, null)
              val tag = GuideFragment.TAG
              try {
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                transaction.replace(R.id.mobContainer, fragment, tag)
                transaction.addToBackStack(tag)
                transaction.commit()
              } catch (e: Exception) {
                Timber.e(e)
              }
            }
          }
    }
}
