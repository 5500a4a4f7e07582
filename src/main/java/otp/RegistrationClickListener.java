/*
 * Handles the step-1 business registration clicks on ReviewFragment, with kind choosing the
 * action. Kind 0 shows the frequent-questions screen inside the current activity. Kind 1 starts
 * MenuActivity headed for the assistance service. Kind 2 and above look up the customer by the
 * entered partita IVA. That lookup builds a "1|<json>|<signature>" body, sends it with a fresh
 * correlation id, and passes the reply to CustomerInfoConsumer. The subscription is held in the
 * view model's disposables.
 */
package otp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import app.assistance.FrequentQuestionFragment;
import app.auth.viewmodel.CustomerInfoConsumer;
import app.auth.viewmodel.Step1ViewModel;
import app.di.ServiceLocator;
import timber.log.Timber;
import app.origin.Origin;
import app.nav.event.AssistanceNavEventData;
import app.nav.event.NavEventBundleKt;
import app.network.ApiClient;
import app.network.RegistrationService;
import app.resource.ResourceCallback;
import it.nornevel.move.R;
import it.nornevel.move.core.authentication.model.RegistrationBusinessStep1Data;
import it.nornevel.move.core.menu.MenuActivity;
import it.nornevel.move.network.model.InfoClienteRequest;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;
import java.util.UUID;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

public final class RegistrationClickListener implements View.OnClickListener {
    /**
     * 0 = frequent questions, 1 = assistance in MenuActivity, anything else = customer lookup.
     */
    public final int kind;
    public final ReviewFragment owner;

    public RegistrationClickListener(ReviewFragment businessRegistrationFragment, int kind) {
        this.kind = kind;
        this.owner = businessRegistrationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ReviewFragment fragment = this.owner;
                ReviewFragment.Companion companion = ReviewFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // This is the activity's support fragment manager, not the fragment's parent
                // manager, so the questions screen replaces the whole mobContainer.
                FragmentManager parentFragmentManager = fragment.requireActivity().getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "requireActivity().supportFragmentManager");
                FrequentQuestionFragment newInstance = FrequentQuestionFragment.companion.newInstance(Origin.FROM_REGISTRATION, false);
                FrequentQuestionFragment.Companion questionsCompanion = FrequentQuestionFragment.companion;
                // The class-name tag is used for the pop, the replace and the back-stack entry.
                // This lets a later click find and remove the earlier copy.
                String tag = FrequentQuestionFragment.className;
                try {
                    FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                    // Flag 1 is POP_BACK_STACK_INCLUSIVE. Any earlier entry with this tag, and
                    // everything above it, is removed before the new one is added, so only one
                    // copy sits on the back stack.
                    parentFragmentManager.popBackStackImmediate(tag, 1);
                    transaction.replace(R.id.mobContainer, newInstance, tag);
                    transaction.addToBackStack(tag);
                    transaction.commit();
                    return;
                } catch (Exception e) {
                    Timber.e(e);
                    return;
                }
            }
            case 1: {
                ReviewFragment fragment = this.owner;
                ReviewFragment.Companion companion = ReviewFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.requireActivity();
                Bundle forwardBundle = NavEventBundleKt.createForwardBundle(fragment.requireActivity(), "NAV_ACTION_SERVIZIO_ASSISTENZA", new AssistanceNavEventData(Origin.FROM_MENU, null));
                if (activity != null) {
                    Intent intent = new Intent(activity, MenuActivity.class);
                    // A forward bundle the current activity already carries is passed on under
                    // BUNDLE_FORWARD_KEY, so the menu can keep the earlier target as well.
                    Bundle previousBundle = NavEventBundleKt.getForwardBundle(activity);
                    if (previousBundle != null) {
                        intent.putExtra("BUNDLE_FORWARD_KEY", previousBundle);
                    }
                    // Added after the nested bundle, so any key the new forward bundle shares with
                    // the earlier extras takes the new value.
                    intent.putExtras(forwardBundle);
                    activity.startActivity(intent);
                    return;
                }
                return;
            }
            default: {
                ReviewFragment fragment = this.owner;
                ReviewFragment.Companion companion = ReviewFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                RegistrationBusinessStep1Data data = fragment.getViewModel().step1Data.getValue();
                String partitaIva = data != null ? data.getPartitaIva() : null;
                // Without a partita IVA in step1Data the click does nothing and no request is
                // made.
                if (partitaIva != null) {
                    Step1ViewModel viewModel = fragment.getViewModel();
                    Objects.requireNonNull(viewModel);
                    CompositeDisposable compositeDisposable = viewModel.disposables;
                    ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
                    ApiClient apiClient = ServiceLocator.apiClient;
                    Objects.requireNonNull(apiClient);
                    // The request timestamp is the current time formatted with the API client's
                    // own dateFormat.
                    String timestamp = apiClient.dateFormat.format(Long.valueOf(System.currentTimeMillis()));
                    Intrinsics.checkNotNullExpressionValue(timestamp, "timestamp");
                    InfoClienteRequest infoClienteRequest = new InfoClienteRequest(partitaIva, timestamp);
                    StringBuilder builder = new StringBuilder();
                    builder.append("1");
                    builder.append("|");
                    // A Moshi instance with the Kotlin reflection adapter is built on every click
                    // to turn the request into JSON.
                    Moshi.Builder converterBuilder = new Moshi.Builder();
                    KotlinJsonAdapterFactory adapterFactory = new KotlinJsonAdapterFactory();
                    converterBuilder.add(adapterFactory);
                    Moshi jsonConverter = converterBuilder.build();
                    builder.append(jsonConverter.adapter(InfoClienteRequest.class).toJson(infoClienteRequest));
                    // At this point the body reads "1|" followed by the JSON of partita IVA and
                    // timestamp, e.g. 1|{...}.
                    String rawBody = builder.toString();
                    // the request body is followed by its signature
                    StringBuilder signedBuilder = new StringBuilder();
                    signedBuilder.append(rawBody);
                    signedBuilder.append("|");
                    // The signature is computed over rawBody, the "1|<json>" part only, not over
                    // the separator added just before it.
                    signedBuilder.append(apiClient.sign(rawBody));
                    String signedBody = signedBuilder.toString();
                    RegistrationService registrationService = apiClient.registrationService;
                    // Each lookup gets a new random UUID as its correlation id.
                    String correlationId = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(correlationId, "randomUUID().toString()");
                    Single response = registrationService.infoCliente(correlationId, signedBody).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    ResourceCallback subscribeCallback = new ResourceCallback(fragment, 17);
                    // ResourceCallback kind 17 runs when the request starts. CustomerInfoConsumer
                    // kind 0 handles the reply.
                    Single mapped = response.doOnSubscribe(subscribeCallback).doOnSuccess(new CustomerInfoConsumer(fragment, viewModel, 0));
                    CustomerInfoConsumer errorConsumer = new CustomerInfoConsumer(fragment, viewModel, 1);
                    // The success consumer is empty because doOnSuccess already handled the reply.
                    // CustomerInfoConsumer kind 1 receives any error.
                    compositeDisposable.add(mapped.subscribe(Functions.emptyConsumer(), errorConsumer));
                    return;
                }
                return;
            }
        }
    }
}
