/*
 * Routes the missing-mandatory-data flow of MissingMandatoryDataActivity as an RxJava Consumer,
 * and the kind fixed at construction picks one of two behaviours for every item. Kind 0 takes a
 * MandatoryStepList, stores its steps in the activity's MandatoryDataHolder, and then starts the
 * first step's pending NavigationEvent through activity.postNavEvent, or falls back to
 * navigateToRoot or reloadAndFinish. Any other kind takes a NavigationEvent and maps its concrete
 * subtype to one outcome: a fragment added or swapped into R.id.mobContainer, a dialog, a callback
 * scheduled on the activity, another posted event, or a new activity. Many branches first set the
 * activity's pending flag and record the new screen's tag in the holder. Both kinds reach that
 * holder through the activity: kind 0 reads its steps and resets it, and the other kind writes its
 * current tag and reads its fragment tags.
 */
package missing.data.actions;

import kotlin.collections.EmptyList;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.account2.ChangePasswordFragment;
import app.auth.CfAlreadyPresentFragment;
import app.auth.CredentialRecoveryStep1Fragment;
import app.auth.EmailAlreadyPresentModalFragment;
import app.auth.LoginFragment;
import app.auth.WaitPgFragment;
import app.auth.WrongCredentialsModalFragment;
import app.core2.SingleEvent;
import app.fragments.tabs.DataEnrichmentCompletedFragment;
import app.fragments.tabs.DataEnrichmentPrivacyFragment;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.CreditCardAddedNavEventData;
import app.nav.event.MandatoryStepList;
import app.nav.event.MissingMandatoryDataFlowNavEventData;
import app.nav.event.NavEventBundleKt;
import app.nav.event.NavigationEvent;
import flow.OriginFlow;
import app.registration.ConsensiFragment;
import app.registration.ConsentsStepFragment;
import app.registration.RegistrationCompletedFragment;
import app.registration.RegistrationStep2Fragment;
import app.registration.RegistrationStep3Fragment;
import app.registration.RegistrationStep4Fragment;
import app.registration.RegistrationStep5Fragment;
import app.registration.ResidentialAddressFragment;
import app.auth.AuthEvent;
import ui.registration.DetailFragment;
import ui.registration.ScreenFragment;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;
import app.enrichment.MandatoryDataHolder;
import otp.ProfileFragment;
import otp.RegistrationBusinessStep2Fragment;
import otp.ReviewFragment;
import transition.ModalGenericSuccessFragment;
import transition.PaymentMethodAddedFragment;

import it.nornevel.move.R;
import it.nornevel.move.core.BaseActivity;
import it.nornevel.move.core.home.HomeActivity;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.core.missing.mandatory.data.MissingMandatoryDataActivity;

import java.util.Collection;
import java.util.List;
import io.reactivex.functions.Consumer;
import androidx.fragment.app.FragmentTransaction;

/**
 * Observer for MissingMandatoryDataActivity: kind 0 handles mandatory step list updates,
 * any other kind handles navigation events.
 */
public final class MandatoryDataNavigator implements Consumer {
    /**
     * Selects what accept does with each item: 0 casts it to MandatoryStepList and every other
     * value casts it to NavigationEvent. The cast is unchecked, so a navigator built with the
     * wrong kind for its stream fails with a ClassCastException on the first item it receives. The
     * field is final, so one instance never switches behaviour.
     */
    public final int kind;
    /**
     * The activity every action goes through: its viewModel holder, fragment manager, pending
     * flag, scheduleDelayedCallback, postNavEvent and startActivity are all reached through this
     * reference. The navigator keeps a strong reference to it for as long as the navigator itself
     * is referenced.
     */
    public final MissingMandatoryDataActivity activity;
    /**
     * Stores both values as given without checking them. The kind alone then decides which item
     * type accept casts to, so the caller must pair kind 0 with the step-list stream and any other
     * kind with the navigation-event stream.
     */
    public MandatoryDataNavigator(MissingMandatoryDataActivity missingMandatoryDataActivity, int kind) {
        this.kind = kind;
        this.activity = missingMandatoryDataActivity;
    }

    @Override
    public final void accept(Object obj) {
        // The switch runs for every item, and only case 0 is special. Every other kind value falls
        // into default, so kinds 1, 2 or any other number behave the same way.
        switch (this.kind) {
            case 0: {
                MissingMandatoryDataActivity activity = this.activity;
                MandatoryStepList mandatoryStepList = (MandatoryStepList) obj;
                int noResult = MissingMandatoryDataActivity.NO_RESULT;
                // Kotlin's parameter check throws at once when the activity reference is null,
                // naming it this$0. Every later call on the activity therefore runs on a non-null
                // reference, although its viewModel can still be null.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                List<AuthEvent> list = mandatoryStepList.mandatoryStepList;
                // A null list skips setSteps, and the holder keeps whatever steps it held before,
                // so the checks below run on the earlier list. A non-null list is passed on even
                // when it is empty, and an empty one later ends the flow through reloadAndFinish.
                if (list != null) {
                    Object[] args = new Object[0];
                    Timber.d("updating mandatory step list with " + list, args);
                    MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                    // When the activity has no holder yet, the new step list is logged and then
                    // dropped. The next check then sees no holder and ends the flow with
                    // reloadAndFinish.
                    if (mandatoryDataHolder != null) {
                        mandatoryDataHolder.setSteps(mandatoryStepList.mandatoryStepList);
                    }
                }
                Object[] args2 = new Object[0];
                Timber.Forest logger = Timber.Forest;
                logger.d("checking next auth event...", args2);
                MandatoryDataHolder mandatoryDataHolder2 = activity.viewModel;
                List<AuthEvent> currentSteps;
                // The inner expression is true only when the holder exists, its steps are non-null
                // and the list is empty. After the negation, a missing holder, a null list or a
                // non-empty list enter this block. An existing empty list skips it and reaches the
                // reloadAndFinish at the end of case 0.
                if (!((mandatoryDataHolder2 == null || (currentSteps = mandatoryDataHolder2.steps) == null || !currentSteps.isEmpty()) ? false : true)) {
                    MandatoryDataHolder mandatoryDataHolder3 = activity.viewModel;
                    logger.d("mandatorySteps: " + String.valueOf(mandatoryDataHolder3 == null ? null : mandatoryDataHolder3.steps));
                    MandatoryDataHolder mandatoryDataHolder4 = activity.viewModel;
                    Collection mandatorySteps = mandatoryDataHolder4 == null ? null : mandatoryDataHolder4.steps;
                    // Inside the block, a missing holder or a null list also end the flow with
                    // reloadAndFinish. Taken together with the empty-list path below, any state
                    // without a first step finishes the activity, and the only difference between
                    // the two paths is the log line.
                    if ((mandatorySteps == null || mandatorySteps.isEmpty()) != false) {
                        logger.d("finish missing mandatory data flow, call null");
                        activity.reloadAndFinish();
                        return;
                    }
                    MandatoryDataHolder mandatoryDataHolder5 = activity.viewModel;
                    List<AuthEvent> pendingSteps;
                    AuthEvent authEvent;
                    // Reads the first step without removing it from the list. For example, steps
                    // [A, B] yield A's SingleEvent, and B stays untouched. The result is null when
                    // the list is empty, when A is null or when A.getEvent() returns null, and
                    // each of those cases leads to navigateToRoot below.
                    SingleEvent event = (mandatoryDataHolder5 == null || (pendingSteps = mandatoryDataHolder5.steps) == null || (authEvent = (AuthEvent) CollectionsKt.firstOrNull(pendingSteps)) == null) ? null : authEvent.getEvent();
                    logger.d("Event to start = " + String.valueOf(event == null ? "not found" : (Object) event));
                    if (event != null) {
                        // The content is read through getContentIfNotHandled. Any result that is
                        // not a NavigationEvent, null included, fails the instanceof test and is
                        // treated as if the step had no event, so the flow goes to the root
                        // instead of posting anything.
                        Object content = event.getContentIfNotHandled();
                        NavigationEvent navigationEvent = content instanceof NavigationEvent ? (NavigationEvent) content : null;
                        if (navigationEvent == null) {
                            navigationEvent = null;
                        } else {
                            // The holder is reset before the event is posted, so whatever reset
                            // clears is already cleared by the time the posted event is handled.
                            // If this order were swapped, the reset could run after the handling
                            // of the new event had begun.
                            MandatoryDataHolder mandatoryDataHolder6 = activity.viewModel;
                            if (mandatoryDataHolder6 != null) {
                                mandatoryDataHolder6.reset();
                            }
                            // The event goes back through the activity's navigation-event stream
                            // instead of being shown here. It is therefore handled by the
                            // navigation branch of accept like any other event, with the same
                            // pending-flag and tag bookkeeping.
                            activity.postNavEvent(navigationEvent);
                        }
                        // Reached when the step had a SingleEvent whose content was not a usable
                        // NavigationEvent. The holder is reset and the activity goes to its root
                        // screen, the same outcome as when the step has no event at all.
                        if (navigationEvent == null) {
                            MandatoryDataHolder mandatoryDataHolder7 = activity.viewModel;
                            if (mandatoryDataHolder7 != null) {
                                mandatoryDataHolder7.reset();
                            }
                            activity.navigateToRoot();
                        }
                    }
                    // Example: steps [A] where A.getEvent() is null. The reset and navigateToRoot
                    // run here, and the non-null branch above is skipped. When the event was
                    // non-null, the code above has already posted an event or gone to the root,
                    // and the next return ends accept.
                    if (event == null) {
                        MandatoryDataHolder mandatoryDataHolder8 = activity.viewModel;
                        if (mandatoryDataHolder8 != null) {
                            mandatoryDataHolder8.reset();
                        }
                        activity.navigateToRoot();
                        return;
                    }
                    return;
                }
                // Reached only when the holder exists and holds an empty list, because the negated
                // check above sends every other state into the block. This is the normal end of
                // the flow once every mandatory step has been removed from the list.
                logger.d("auth event not found, navigate to null or finish");
                activity.reloadAndFinish();
                return;
            }
            default: {
                MissingMandatoryDataActivity activity = this.activity;
                // Every subtype check below runs against this one reference. Only the first
                // matching branch runs, and an event type without a branch reaches the final
                // "Skip" log.
                NavigationEvent navigationEvent = (NavigationEvent) obj;
                int noResult = MissingMandatoryDataActivity.NO_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The wall is handled by the activity first through handleEvent with its flow
                // data. The screen shown next then depends on whether that data marks the user as
                // logged in.
                if (navigationEvent instanceof NavigationEvent.AuthDisambiguationWall) {
                    NavigationEvent.AuthDisambiguationWall authDisambiguationWall = (NavigationEvent.AuthDisambiguationWall) navigationEvent;
                    activity.handleEvent(authDisambiguationWall.data);
                    // A logged-in user gets the ScreenFragment built with the wall's data and
                    // true. Its tag is recorded in the holder before the transaction runs, so the
                    // tag is stored even when the commit later fails and is only logged.
                    if (authDisambiguationWall.data.isUserLogged) {
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            mandatoryDataHolder.setCurrentTag(ScreenFragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ScreenFragment screenFragment = ScreenFragment.Companion.newInstance(authDisambiguationWall.data, true);
                        String tag = ScreenFragment.TAG;
                        // add keeps the fragment already in R.id.mobContainer underneath, and
                        // addToBackStack lets back remove only the new screen. In
                        // setCustomAnimations, slide_in plays on enter, slide_out plays when the
                        // entry is popped, and 0 means no animation for the other two slots. Any
                        // exception from the transaction, such as the IllegalStateException that
                        // commit throws after the state is saved, is logged and swallowed, and the
                        // screen is then not shown.
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                            transaction.add(R.id.mobContainer, screenFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                            return;
                        } catch (Exception e) {
                            Timber.e(e);
                            return;
                        }
                    }
                    // A user who is not logged in gets a DetailFragment. It is built here
                    // directly, and the wall data is put in its argument bundle under
                    // DetailFragment.ARG_DATA so that the fragment can read it after recreation.
                    MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                    if (mandatoryDataHolder != null) {
                        mandatoryDataHolder.setCurrentTag(DetailFragment.TAG);
                    }
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    DetailFragment.Companion companion = DetailFragment.Companion;
                    MissingMandatoryDataFlowNavEventData missingMandatoryDataFlowNavEventData = authDisambiguationWall.data;
                    // The data is checked for null before it is parcelled, so a wall without data
                    // throws here, outside the try block, instead of creating a fragment with an
                    // empty argument.
                    Intrinsics.checkNotNullParameter(missingMandatoryDataFlowNavEventData, "data");
                    Fragment detailFragment = new DetailFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(DetailFragment.ARG_DATA, missingMandatoryDataFlowNavEventData);
                    detailFragment.setArguments(bundle);
                    String tag = DetailFragment.TAG;
                    try {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                        // Same add-and-animate pattern as the logged-in case. Back therefore
                        // returns to the screen that showed the wall, rather than to one that was
                        // popped.
                        transaction.add(R.id.mobContainer, detailFragment, tag);
                        transaction.addToBackStack(tag);
                        transaction.commit();
                        return;
                    } catch (Exception e) {
                        Timber.e(e);
                        return;
                    }
                } else if (navigationEvent instanceof NavigationEvent.MandatoryBulletsPage) {
                    // Unlike the wall, this branch never records a tag in the holder, and it
                    // decides between replace and add by the logged-in flag in the data. Both
                    // paths build the same ScreenFragment with the page's data and true.
                    NavigationEvent.MandatoryBulletsPage mandatoryBulletsPage = (NavigationEvent.MandatoryBulletsPage) navigationEvent;
                    activity.handleEvent(mandatoryBulletsPage.data);
                    // When the user is not logged in, the page replaces the current screen after
                    // any earlier ScreenFragment entry has been popped, so repeated bullets pages
                    // do not pile up on the back stack.
                    if (!mandatoryBulletsPage.data.isUserLogged) {
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ScreenFragment screenFragment = ScreenFragment.Companion.newInstance(mandatoryBulletsPage.data, true);
                        String tag = ScreenFragment.TAG;
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // With flag 1 (POP_BACK_STACK_INCLUSIVE), the newest back-stack entry
                            // named tag and every entry above it are popped at once. When no entry
                            // has that name, nothing is popped. The pop runs synchronously before
                            // commit, so the new entry is added to the stack that results from it.
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, screenFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                            return;
                        } catch (Exception e) {
                            Timber.e(e);
                            return;
                        }
                    }
                    // A logged-in user gets the page added on top with the slide animation, so
                    // back returns to whatever was already on screen.
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    ScreenFragment screenFragment = ScreenFragment.Companion.newInstance(mandatoryBulletsPage.data, true);
                    String tag = ScreenFragment.TAG;
                    try {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                        transaction.add(R.id.mobContainer, screenFragment, tag);
                        transaction.addToBackStack(tag);
                        transaction.commit();
                        return;
                    } catch (Exception e) {
                        Timber.e(e);
                        return;
                    }
                } else if (navigationEvent instanceof NavigationEvent.AuthActivityLogin) {
                    // Login clears the pending flag before anything else, including when the
                    // transaction below fails.
                    activity.setPending(false);
                    String originFlow = ((NavigationEvent.AuthActivityLogin) navigationEvent).originFlow;
                    // With an origin flow, the login screen receives
                    // MissingMandatoryDataFlowNavEventData built from
                    // OriginFlow.valueOf(originFlow), false and an empty list, stored under
                    // "BUNDLE_KEY_DATA". The holder's tag is also set to "LoginFragment".
                    if (originFlow != null) {
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            mandatoryDataHolder.setCurrentTag("LoginFragment");
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // The conversion runs outside the try block, so an exception from
                        // OriginFlow.valueOf for an unmatched string propagates out of accept
                        // instead of being logged.
                        MissingMandatoryDataFlowNavEventData loginData = new MissingMandatoryDataFlowNavEventData(OriginFlow.valueOf(originFlow), false, EmptyList.INSTANCE);
                        Fragment loginFragment = new LoginFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("BUNDLE_KEY_DATA", loginData);
                        loginFragment.setArguments(bundle);
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // Example: back stack [LoginFragment, X]. The inclusive pop removes X
                            // and LoginFragment, and the replace then pushes a fresh LoginFragment
                            // entry. At most one login entry is kept when this runs against a
                            // stack that already holds one.
                            supportFragmentManager.popBackStackImmediate("LoginFragment", 1);
                            transaction.replace(R.id.mobContainer, loginFragment, "LoginFragment");
                            transaction.addToBackStack("LoginFragment");
                            transaction.commit();
                            return;
                        } catch (Exception e) {
                            Timber.e(e);
                            return;
                        }
                    }
                    // Without an origin flow, the login screen is shown with no arguments at all,
                    // and the holder's current tag is left as it was.
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                    LoginFragment loginFragment = new LoginFragment();
                    try {
                        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                        supportFragmentManager.popBackStackImmediate("LoginFragment", 1);
                        transaction.replace(R.id.mobContainer, loginFragment, "LoginFragment");
                        transaction.addToBackStack("LoginFragment");
                        transaction.commit();
                        return;
                    } catch (Exception e) {
                        Timber.e(e);
                        return;
                    }
                } else {
                    // These steps are not shown directly: a callback is scheduled on the activity
                    // to show them later. Their tags are therefore not recorded here.
                    // The wall's private registration (DetailFragment's Registration) opens the same step.
                    if (navigationEvent instanceof NavigationEvent.FragmentRegistration1
                            || navigationEvent instanceof NavigationEvent.Registration) {
                        // Both event types get the same treatment: the pending flag is cleared,
                        // and showing the screen is handed to ShowDataFragmentAction through the
                        // activity's delayed callback.
                        activity.setPending(false);
                        activity.scheduleDelayedCallback(new ShowDataFragmentAction(activity));
                    } else if (navigationEvent instanceof NavigationEvent.FragmentRegistration1ResidentialAddress) {
                        // The canonical name is used as both the holder tag and the back-stack
                        // name. The DataEnrichmentPrivacy branch later looks for this exact string
                        // in the holder's fragment tags to decide how to show the privacy screen.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
                            mandatoryDataHolder.setCurrentTag(ResidentialAddressFragment.canonicalName);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
                        ResidentialAddressFragment residentialAddressFragment = new ResidentialAddressFragment();
                        String canonicalName = ResidentialAddressFragment.canonicalName;
                        Intrinsics.checkNotNullParameter(canonicalName, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // Popping inclusively by the canonical name first means that reopening
                            // the address step discards it and anything shown after it, instead of
                            // stacking a second copy.
                            supportFragmentManager.popBackStackImmediate(canonicalName, 1);
                            transaction.replace(R.id.mobContainer, residentialAddressFragment, canonicalName);
                            transaction.addToBackStack(canonicalName);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.RegistrationStep2) {
                        // Second registration step: the tag is
                        // RegistrationStep2Fragment.className, not a TAG constant, and that same
                        // string is used for the holder and the transaction. Example: stack [A,
                        // Step2, Step3] becomes [A] after the pop, then [A, Step2] after the
                        // commit.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            RegistrationStep2Fragment.Companion companion = RegistrationStep2Fragment.Companion;
                            mandatoryDataHolder.setCurrentTag(RegistrationStep2Fragment.className);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        RegistrationStep2Fragment.Companion companion = RegistrationStep2Fragment.Companion;
                        RegistrationStep2Fragment registrationStep2Fragment = new RegistrationStep2Fragment();
                        String tag = RegistrationStep2Fragment.className;
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, registrationStep2Fragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.RegistrationStep3) {
                        // The RegistrationStep3Fragment here is the app.registration one imported
                        // at the top. The business flow further down uses
                        // otp.RegistrationStep3Fragment, which has the same simple name and is
                        // written out in full.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                            mandatoryDataHolder.setCurrentTag(RegistrationStep3Fragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        RegistrationStep3Fragment.Companion companion = RegistrationStep3Fragment.Companion;
                        RegistrationStep3Fragment registrationStep3Fragment = new RegistrationStep3Fragment();
                        RegistrationStep3Fragment.Companion companion2 = RegistrationStep3Fragment.Companion;
                        String tag = RegistrationStep3Fragment.TAG;
                        Intrinsics.checkNotNullParameter(registrationStep3Fragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, registrationStep3Fragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.RegistrationStep4) {
                        // Same pattern as the other registration steps: clear the pending flag,
                        // record the tag when a holder exists, pop any copy of the step, and then
                        // replace. If the commit fails, the tag stays recorded even though the
                        // screen is not shown.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            RegistrationStep4Fragment.Companion companion = RegistrationStep4Fragment.Companion;
                            mandatoryDataHolder.setCurrentTag(RegistrationStep4Fragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        RegistrationStep4Fragment.Companion companion = RegistrationStep4Fragment.Companion;
                        RegistrationStep4Fragment registrationStep4Fragment = new RegistrationStep4Fragment();
                        String tag = RegistrationStep4Fragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(registrationStep4Fragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, registrationStep4Fragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.RegistrationStep5) {
                        // Fifth step: the same sequence as steps 2 to 4 with
                        // RegistrationStep5Fragment.TAG, so going back into step 5 from a later
                        // screen pops that later screen.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                            mandatoryDataHolder.setCurrentTag(RegistrationStep5Fragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        RegistrationStep5Fragment.Companion companion = RegistrationStep5Fragment.Companion;
                        RegistrationStep5Fragment registrationStep5Fragment = new RegistrationStep5Fragment();
                        RegistrationStep5Fragment.Companion companion2 = RegistrationStep5Fragment.Companion;
                        String tag = RegistrationStep5Fragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(registrationStep5Fragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, registrationStep5Fragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.ConsentsStep) {
                        // The consents step follows the registration-step pattern with
                        // ConsentsStepFragment.TAG, so it clears the pending flag and records its
                        // tag.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            ConsentsStepFragment.Companion companion = ConsentsStepFragment.Companion;
                            mandatoryDataHolder.setCurrentTag(ConsentsStepFragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ConsentsStepFragment.Companion companion = ConsentsStepFragment.Companion;
                        ConsentsStepFragment consentsStepFragment = new ConsentsStepFragment();
                        ConsentsStepFragment.Companion companion2 = ConsentsStepFragment.Companion;
                        String tag = ConsentsStepFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(consentsStepFragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, consentsStepFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.RegistrationCompleted) {
                        // The completion screen replaces the last step in the same way. Once the
                        // tag is recorded, the holder's current tag names this screen instead of a
                        // data-entry step.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            RegistrationCompletedFragment.Companion companion = RegistrationCompletedFragment.Companion;
                            mandatoryDataHolder.setCurrentTag(RegistrationCompletedFragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        RegistrationCompletedFragment.Companion companion = RegistrationCompletedFragment.Companion;
                        RegistrationCompletedFragment registrationCompletedFragment = new RegistrationCompletedFragment();
                        RegistrationCompletedFragment.Companion companion2 = RegistrationCompletedFragment.Companion;
                        String tag = RegistrationCompletedFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(registrationCompletedFragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, registrationCompletedFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.Consensi) {
                        // Unlike ConsentsStep, this branch leaves both the pending flag and the
                        // holder tag unchanged, and it only pops, replaces and pushes
                        // ConsensiFragment.
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ConsensiFragment.Companion companion = ConsensiFragment.Companion;
                        ConsensiFragment consensiFragment = new ConsensiFragment();
                        ConsensiFragment.Companion companion2 = ConsensiFragment.Companion;
                        String tag = ConsensiFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(consensiFragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, consensiFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.ShowMandatoryData) {
                        // The mandatory-data screen is not built here.
                        // ShowMandatoryDataFragmentAction shows it later through the activity's
                        // delayed callback, after the pending flag has been cleared.
                        activity.setPending(false);
                        activity.scheduleDelayedCallback(new ShowMandatoryDataFragmentAction(activity));
                    } else if (navigationEvent instanceof NavigationEvent.VehicleAdded) {
                        // A vehicle confirmation is shown as a dialog instead of a container
                        // fragment, so it is neither popped nor pushed on the back stack by this
                        // code. The holder's tag is still set to the modal's tag.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            ModalGenericSuccessFragment.Companion companion = ModalGenericSuccessFragment.Companion;
                            mandatoryDataHolder.setCurrentTag(ModalGenericSuccessFragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        String titleString = activity.getString(R.string.vehicle_added_success_label);
                        // mask 10: the second and fourth arguments take their default values
                        ModalGenericSuccessFragment successModal = ModalGenericSuccessFragment.Companion.newInstance(titleString, null, R.drawable.ic_assets_icon_xl_okay_negative, null);
                        // The listener is attached before show. The activity therefore receives
                        // the modal's callback through ActivityActionCallback from the first
                        // moment the dialog can be used.
                        successModal.listener = new ActivityActionCallback(activity);
                        String tag = ModalGenericSuccessFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(successModal, "modal");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        // DialogFragment.show commits its own transaction. This call has no try
                        // block and no isStateSaved check, so it differs from the cancel dialog
                        // below.
                        successModal.show(supportFragmentManager, tag);
                    } else if (navigationEvent instanceof NavigationEvent.PendingStep) {
                        // Pending step: the flag is cleared and ShowPendingStepAction does the
                        // showing through the activity's delayed callback.
                        activity.setPending(false);
                        activity.scheduleDelayedCallback(new ShowPendingStepAction(activity));
                    } else if (navigationEvent instanceof NavigationEvent.PaymentMethodAdded) {
                        // The card confirmation modal gets its CreditCardAddedNavEventData under
                        // "DATA_KEY". The null check on the data runs before the fragment is
                        // created, so a missing payload throws here.
                        activity.setPending(false);
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        if (mandatoryDataHolder != null) {
                            PaymentMethodAddedFragment.Companion companion = PaymentMethodAddedFragment.companion;
                            mandatoryDataHolder.setCurrentTag(PaymentMethodAddedFragment.TAG);
                        }
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        PaymentMethodAddedFragment.Companion companion = PaymentMethodAddedFragment.companion;
                        CreditCardAddedNavEventData data = ((NavigationEvent.PaymentMethodAdded) navigationEvent).data;
                        Intrinsics.checkNotNullParameter(data, "data");
                        PaymentMethodAddedFragment paymentMethodAddedFragment = new PaymentMethodAddedFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("DATA_KEY", data);
                        paymentMethodAddedFragment.setArguments(bundle);
                        String tag = PaymentMethodAddedFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(paymentMethodAddedFragment, "modal");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        paymentMethodAddedFragment.show(supportFragmentManager, tag);
                    } else if (navigationEvent instanceof NavigationEvent.PaymentManagementAddCreditCard) {
                        // The card step (AuthEvent.PaymentMethod): the card form, waited on as a payment is.
                        activity.setPending(true);
                        // This branch and ShowPayment are the only scheduled screens that set the
                        // pending flag to true, while the other scheduled branches clear it.
                        activity.scheduleDelayedCallback(new ShowAddCreditCardAction(activity));
                    } else if (navigationEvent instanceof NavigationEvent.AddBillingAddress) {
                        // The billing-address screen is shown later by
                        // ShowAddBillingAddressAction, after the pending flag has been cleared.
                        activity.setPending(false);
                        activity.scheduleDelayedCallback(new ShowAddBillingAddressAction(activity));
                    } else if (navigationEvent instanceof NavigationEvent.CancelMandatoryDataFlow) {
                        activity.setPending(false);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        // The dialog is created with setCancelable(false) and is shown only under the check on
                        // the supportFragmentManager below. When that check fails, the cancel
                        // dialog is dropped and not queued.
                        DialogFragment dialog = new SettingsDialogFragment();
                        dialog.setCancelable(false);
                        int requestCode = BluetoothPromptFragment.requestCode;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(dialog, "dialog");
                        Intrinsics.checkNotNullParameter("MandatoryDataFlowCancelDialog", "tag");
                        // Example: if the event arrives after the activity has saved its state,
                        // isStateSaved is true and no dialog appears. The dialog is not shown
                        // again when the activity resumes.
                        if (!supportFragmentManager.isStateSaved()) {
                            dialog.show(supportFragmentManager, "MandatoryDataFlowCancelDialog");
                        }
                    } else if (navigationEvent instanceof NavigationEvent.ModifyTemporaryPassword) {
                        // The change-password screen is built from the event's
                        // temporaryPwdBoolean, temporaryPwd and username in that order. This
                        // branch leaves the pending flag and the holder tag as they were.
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        ChangePasswordFragment.Companion companion = ChangePasswordFragment.companion;
                        NavigationEvent.ModifyTemporaryPassword modifyTemporaryPassword = (NavigationEvent.ModifyTemporaryPassword) navigationEvent;
                        ChangePasswordFragment changePasswordFragment = companion.newInstance(modifyTemporaryPassword.temporaryPwdBoolean, modifyTemporaryPassword.temporaryPwd, modifyTemporaryPassword.username);
                        String tag = ChangePasswordFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(changePasswordFragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, changePasswordFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.EmailAlreadyPresent) {
                        // The email conflict modal is a plain DialogFragment shown by tag. No
                        // arguments are passed, and the pending flag is not touched.
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        EmailAlreadyPresentModalFragment.Companion companion = EmailAlreadyPresentModalFragment.Companion;
                        DialogFragment emailAlreadyPresentModalFragment = new EmailAlreadyPresentModalFragment();
                        EmailAlreadyPresentModalFragment.Companion companion2 = EmailAlreadyPresentModalFragment.Companion;
                        String tag = EmailAlreadyPresentModalFragment.CANONICAL_NAME;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(emailAlreadyPresentModalFragment, "modal");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        emailAlreadyPresentModalFragment.show(supportFragmentManager, tag);
                    } else if (navigationEvent instanceof NavigationEvent.CfAlreadyPresent) {
                        // The tax-code conflict modal follows the same pattern as the email one,
                        // shown under CfAlreadyPresentFragment.TAG.
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        CfAlreadyPresentFragment.Companion companion = CfAlreadyPresentFragment.COMPANION;
                        DialogFragment cfAlreadyPresentFragment = new CfAlreadyPresentFragment();
                        CfAlreadyPresentFragment.Companion companion2 = CfAlreadyPresentFragment.COMPANION;
                        String tag = CfAlreadyPresentFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(cfAlreadyPresentFragment, "modal");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        cfAlreadyPresentFragment.show(supportFragmentManager, tag);
                    } else if (navigationEvent instanceof NavigationEvent.CredentialRecovery) {
                        // Credential recovery replaces the current screen with its first step
                        // after any earlier copy has been popped. The holder tag is not updated,
                        // so the holder still names the previous screen.
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        CredentialRecoveryStep1Fragment.Companion companion = CredentialRecoveryStep1Fragment.companion;
                        CredentialRecoveryStep1Fragment credentialRecoveryStep1Fragment = new CredentialRecoveryStep1Fragment();
                        String tag = CredentialRecoveryStep1Fragment.canonicalTag;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(credentialRecoveryStep1Fragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate(tag, 1);
                            transaction.replace(R.id.mobContainer, credentialRecoveryStep1Fragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.WrongCredentials) {
                        // The wrong-credentials modal is shown over the current screen, leaving
                        // the container and the back stack unchanged.
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        WrongCredentialsModalFragment.Companion companion = WrongCredentialsModalFragment.Companion;
                        DialogFragment wrongCredentialsModalFragment = new WrongCredentialsModalFragment();
                        WrongCredentialsModalFragment.Companion companion2 = WrongCredentialsModalFragment.Companion;
                        String tag = WrongCredentialsModalFragment.CANONICAL_NAME;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(wrongCredentialsModalFragment, "modal");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        wrongCredentialsModalFragment.show(supportFragmentManager, tag);
                    } else if (navigationEvent instanceof NavigationEvent.ShowPayment) {
                        // Payment: the pending flag is set to true, and ShowPaymentFragmentAction
                        // shows the screen later.
                        activity.setPending(true);
                        activity.scheduleDelayedCallback(new ShowPaymentFragmentAction(activity));
                    } else if (navigationEvent instanceof NavigationEvent.DataEnrichment) {
                        // Rewraps the enrichment data as a MandatoryBulletsPage and posts it
                        // through the activity. That page is then handled by the bullets branch,
                        // with its replace-or-add choice based on the logged-in flag.
                        activity.postNavEvent(new NavigationEvent.MandatoryBulletsPage(((NavigationEvent.DataEnrichment) navigationEvent).data));
                    } else if (navigationEvent instanceof NavigationEvent.DataEnrichmentPrivacy) {
                        // The pending flag is set before the lookup, so both outcomes below run
                        // with it set to true.
                        activity.setPending(true);
                        // Looks for the residential address step among the tags already shown
                        Object foundTag = null;
                        MandatoryDataHolder mandatoryDataHolder = activity.viewModel;
                        Iterable fragmentTags;
                        // With no holder or no tag list, foundTag stays null, and the privacy
                        // screen is left to ShowTabFragmentAction. Example: tags
                        // [ScreenFragment.TAG, ResidentialAddressFragment.canonicalName] stop the
                        // loop at the second entry, so the screen is shown directly.
                        if (mandatoryDataHolder != null && (fragmentTags = mandatoryDataHolder.fragmentTags) != null) {
                            for (Object candidate : fragmentTags) {
                                String it = (String) candidate;
                                ResidentialAddressFragment.Companion companion = ResidentialAddressFragment.Companion;
                                if (Intrinsics.areEqual(it, ResidentialAddressFragment.canonicalName)) {
                                    foundTag = candidate;
                                    break;
                                }
                            }
                            // The cast only restates the type of the found element. A null
                            // foundTag casts without an exception and keeps the null that means
                            // nothing was found.
                            foundTag = (String) foundTag;
                        }
                        if (foundTag == null) {
                            // The residential-address step has not been shown in this flow, so the
                            // privacy screen is not placed in the container directly and is shown
                            // by ShowTabFragmentAction.
                            activity.scheduleDelayedCallback(new ShowTabFragmentAction(activity));
                        } else {
                            // When the address step is among the tags, the privacy screen replaces
                            // the current one at once and records its tag, after any earlier copy
                            // has been popped.
                            MandatoryDataHolder currentHolder = activity.viewModel;
                            if (currentHolder != null) {
                                DataEnrichmentPrivacyFragment.Companion companion = DataEnrichmentPrivacyFragment.Companion;
                                currentHolder.setCurrentTag(DataEnrichmentPrivacyFragment.TAG);
                            }
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            DataEnrichmentPrivacyFragment.Companion companion = DataEnrichmentPrivacyFragment.Companion;
                            DataEnrichmentPrivacyFragment dataEnrichmentPrivacyFragment = new DataEnrichmentPrivacyFragment();
                            DataEnrichmentPrivacyFragment.Companion companion2 = DataEnrichmentPrivacyFragment.Companion;
                            String tag = DataEnrichmentPrivacyFragment.TAG;
                            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                            Intrinsics.checkNotNullParameter(dataEnrichmentPrivacyFragment, "fragment");
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            try {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                supportFragmentManager.popBackStackImmediate(tag, 1);
                                transaction.replace(R.id.mobContainer, dataEnrichmentPrivacyFragment, tag);
                                transaction.addToBackStack(tag);
                                transaction.commit();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    } else if (navigationEvent instanceof NavigationEvent.DataEnrichmentCompleted) {
                        // The completion screen sets the pending flag and is added with the slide
                        // animation instead of replacing. Back therefore removes it and shows the
                        // screen that was under it.
                        activity.setPending(true);
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        DataEnrichmentCompletedFragment.Companion companion = DataEnrichmentCompletedFragment.Companion;
                        DataEnrichmentCompletedFragment dataEnrichmentCompletedFragment = new DataEnrichmentCompletedFragment();
                        DataEnrichmentCompletedFragment.Companion companion2 = DataEnrichmentCompletedFragment.Companion;
                        String tag = DataEnrichmentCompletedFragment.TAG;
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(dataEnrichmentCompletedFragment, "fragment");
                        Intrinsics.checkNotNullParameter(tag, "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                            transaction.add(R.id.mobContainer, dataEnrichmentCompletedFragment, tag);
                            transaction.addToBackStack(tag);
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else if (navigationEvent instanceof NavigationEvent.ServizioAssistenza || navigationEvent instanceof NavigationEvent.ServizioAssistenzaFragment) {
                        // The assistance that the flow's screens open (the bivio's FAQ, the
                        // registration, recovery and WaitPg screens), as AuthenticationNavigator does.
                        AssistanceNavEventData data = navigationEvent instanceof NavigationEvent.ServizioAssistenza
                                ? ((NavigationEvent.ServizioAssistenza) navigationEvent).data
                                : ((NavigationEvent.ServizioAssistenzaFragment) navigationEvent).data;
                        // The assistance screen opens in MenuActivity, not in this activity's
                        // container, so the flow's back stack is left as it is.
                        Intent intent = new Intent(activity, MenuActivity.class);
                        // The activity's forward bundle, when it has one, travels under
                        // "BUNDLE_FORWARD_KEY". The extras with the
                        // "NAV_ACTION_SERVIZIO_ASSISTENZA" action and the assistance data are
                        // merged after it, so a key present in both is overwritten by the value
                        // added last.
                        Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                        if (forwardBundle != null) {
                            intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                        }
                        intent.putExtras(NavEventBundleKt.createForwardBundle(activity, "NAV_ACTION_SERVIZIO_ASSISTENZA", data));
                        activity.startActivity(intent);
                    } else if (navigationEvent instanceof NavigationEvent.CloseRegistration
                            || navigationEvent instanceof NavigationEvent.CloseMissingMandatoryData) {
                        // The registration steps' and the card form's close icon: the flow asks
                        // whether to leave, as when its card page is abandoned.
                        activity.postNavEvent(NavigationEvent.CancelMandatoryDataFlow.INSTANCE);
                    } else if (navigationEvent instanceof NavigationEvent.WaitPg) {
                        // The WaitPg screen uses the literal back-stack name "WaitPGFragment" for
                        // the pop, the replace and the push, so all three must be changed together
                        // if it is renamed.
                        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                        WaitPgFragment.Companion companion = WaitPgFragment.companion;
                        WaitPgFragment waitPgFragment = new WaitPgFragment();
                        Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                        Intrinsics.checkNotNullParameter(waitPgFragment, "fragment");
                        Intrinsics.checkNotNullParameter("WaitPGFragment", "tag");
                        try {
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            supportFragmentManager.popBackStackImmediate("WaitPGFragment", 1);
                            transaction.replace(R.id.mobContainer, waitPgFragment, "WaitPGFragment");
                            transaction.addToBackStack("WaitPGFragment");
                            transaction.commit();
                        } catch (Exception e) {
                            Timber.e(e);
                        }
                    } else {
                        // The business registration screens leave both the pending flag and the
                        // holder's current tag unchanged. Only the first one is animated. The
                        // wall's company registration opens the first; each step's end (its screens
                        // post StepNCompleted, the code step Continue once registered) opens the next.
                        if (navigationEvent instanceof NavigationEvent.FragmentRegistrationBusiness1
                                || navigationEvent instanceof NavigationEvent.RegistrationBusinessStep1) {
                            // The first business step is added on top with the slide animation
                            // instead of popping and replacing. Reopening it can therefore stack a
                            // second copy, while the later steps pop their earlier copies.
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            ReviewFragment.Companion companion = ReviewFragment.companion;
                            ReviewFragment reviewFragment = new ReviewFragment();
                            String tag = ReviewFragment.TAG;
                            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                            Intrinsics.checkNotNullParameter(reviewFragment, "fragment");
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            try {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                transaction.setCustomAnimations(R.anim.slide_in, 0, 0, R.anim.slide_out);
                                transaction.add(R.id.mobContainer, reviewFragment, tag);
                                transaction.addToBackStack(tag);
                                transaction.commit();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        } else if (navigationEvent instanceof NavigationEvent.FragmentRegistrationBusiness2
                                || navigationEvent instanceof NavigationEvent.Step1Completed) {
                            // The second business step pops any copy of itself and replaces the
                            // screen. Example: stack [Review, Step2, Step3] becomes [Review,
                            // Step2] after the commit.
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            RegistrationBusinessStep2Fragment.Companion companion = RegistrationBusinessStep2Fragment.companion;
                            RegistrationBusinessStep2Fragment registrationBusinessStep2Fragment = new RegistrationBusinessStep2Fragment();
                            String tag = RegistrationBusinessStep2Fragment.TAG;
                            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                            Intrinsics.checkNotNullParameter(registrationBusinessStep2Fragment, "fragment");
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            try {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                supportFragmentManager.popBackStackImmediate(tag, 1);
                                transaction.replace(R.id.mobContainer, registrationBusinessStep2Fragment, tag);
                                transaction.addToBackStack(tag);
                                transaction.commit();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        } else if (navigationEvent instanceof NavigationEvent.FragmentRegistrationBusiness3
                                || navigationEvent instanceof NavigationEvent.Step2Completed) {
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            // This is otp.RegistrationStep3Fragment, not the imported
                            // app.registration class of the same simple name, so its TAG keeps the
                            // business back-stack entries separate from the private ones.
                            otp.RegistrationStep3Fragment.Companion companion = otp.RegistrationStep3Fragment.Companion;
                            otp.RegistrationStep3Fragment registrationBusinessStep3Fragment = new otp.RegistrationStep3Fragment();
                            otp.RegistrationStep3Fragment.Companion companion2 = otp.RegistrationStep3Fragment.Companion;
                            String tag = otp.RegistrationStep3Fragment.TAG;
                            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                            Intrinsics.checkNotNullParameter(registrationBusinessStep3Fragment, "fragment");
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            try {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                supportFragmentManager.popBackStackImmediate(tag, 1);
                                transaction.replace(R.id.mobContainer, registrationBusinessStep3Fragment, tag);
                                transaction.addToBackStack(tag);
                                transaction.commit();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        } else if (navigationEvent instanceof NavigationEvent.FragmentRegistrationBusiness4
                                || navigationEvent instanceof NavigationEvent.Step3Completed
                                || navigationEvent instanceof NavigationEvent.Continue) {
                            // Three different events lead to the same ProfileFragment, and each of
                            // them pops any earlier profile entry before replacing.
                            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                            ProfileFragment.Companion companion = ProfileFragment.companion;
                            ProfileFragment profileFragment = new ProfileFragment();
                            ProfileFragment.Companion companion2 = ProfileFragment.companion;
                            String tag = ProfileFragment.TAG;
                            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
                            Intrinsics.checkNotNullParameter(profileFragment, "fragment");
                            Intrinsics.checkNotNullParameter(tag, "tag");
                            try {
                                FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                                supportFragmentManager.popBackStackImmediate(tag, 1);
                                transaction.replace(R.id.mobContainer, profileFragment, tag);
                                transaction.addToBackStack(tag);
                                transaction.commit();
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        } else if (navigationEvent instanceof NavigationEvent.HomeActivityStart) {
                            // mask 2: the extra argument takes its default value
                            Bundle actionBundle = NavEventBundleKt.createActionOnlyBundle(activity, "NAV_ACTION_HOME", null, 2);
                            Class<HomeActivity> activityClass = HomeActivity.class;
                            Intrinsics.checkNotNullParameter(activityClass, "activityClass");
                            Intent intent = new Intent(activity, activityClass);
                            // The flag value is added as given to the intent before the forward
                            // bundle and the action extras are attached. No finish call follows
                            // here, so the intent and its flags alone decide what happens to this
                            // activity's task.
                            intent.addFlags(268468224);
                            Bundle forwardBundle = NavEventBundleKt.getForwardBundle(activity);
                            if (forwardBundle != null) {
                                intent.putExtra("BUNDLE_FORWARD_KEY", forwardBundle);
                            }
                            // The action bundle is merged after the optional forward bundle, so a
                            // key present in both takes the value from the action bundle.
                            intent.putExtras(actionBundle);
                            activity.startActivity(intent);
                        } else {
                            Object[] args = new Object[0];
                            // Events with no branch are only logged at debug level. The pending
                            // flag, the holder and the screen all stay as they were.
                            Timber.d("Skip", args);
                            return;
                        }
                    }
                    // Every handled branch ends here, so nothing else runs after a screen, dialog,
                    // callback or activity has been requested.
                    return;
                }
            }
        }
    }
}
