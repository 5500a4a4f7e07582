/*
 * Plays both roles in PostSaleViewModel.loadContracts. As the flatMap function, apply records the
 * logged-in flag on the view model and turns it into one Single that zips five status sources. As
 * the subscriber, accept posts the combined list into activeServices. Four sources recover from
 * their own errors. The push-settings source has no fallback of its own, so if it fails the zip
 * fails and the whole result comes from CommonLambdas.EMPTY_ON_ERROR.
 */
package app.torledor.vm;

import kotlin.collections.EmptyList;
import app.parking.ParkingChain;

import androidx.lifecycle.LiveData;



import common.CommonLambdas;

import app.dispatch.ParkingStatusRepository;
import dispatch.StatusResponseMapper;

import functions.FunctionAdapters;

import it.nornevel.move.core.home.model.LiveItemTorledorValidation;
import it.nornevel.move.core.home.model.LiveModelsKt;

import java.util.List;
import java.util.UUID;

import mappers.FallbackLambdas;
import mappers.ResponseLambdas;
import mappers.ResultLambdas;
import mappers.ServiceLambdas;
import mappers.StatusLambdas;

import apis.ServicesApi;
import torledor.init.TorledorInitializer;



import app.torledor.TorledorRepository;

import app.user.UserRepository;

import validation.TelepedaggioValidationMapper;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class ActiveServicesLoader implements Function, Consumer {
    /**
     * apply reads the application and the contract list from this view model and writes logged on
     * it; accept publishes into it.
     */
    public final PostSaleViewModel viewModel;

    // Combines the status of every active service once the user is known to be logged in.
    @Override
    public Object apply(Object obj) {
        PostSaleViewModel postSaleViewModel = this.viewModel;
        Boolean isLogged = (Boolean) obj;
        // Recorded whichever branch follows, so anonymous loads also leave logged set to false.
        postSaleViewModel.logged = isLogged;
        Single result;
        if (isLogged) {
            ParkingStatusRepository repository = ParkingStatusRepository.INSTANCE;
            // Refuelling status from the service-status call; unlike the other sources it has no
            // error fallback in its chain, so an empty list is put in for a failure just below.
            Single refuelingStatus = repository.getUserState().map(StatusResponseMapper.INSTANCE)
                    .map(LiveModelsKt.mapRefuelingActiveService()).flatMap(ResultLambdas.REFUELING_FLAT_MAPPER);
            refuelingStatus = refuelingStatus.onErrorReturnItem(EmptyList.INSTANCE);
            // The parking-status call needs the application passed in.
            Single parkingStatus = repository.getParkingStatus(postSaleViewModel.app)
                    .map(StatusLambdas.PARKING_STATUS_MAPPER).onErrorReturn(ServiceLambdas.PARKING_FALLBACK);
            // A second getUserState call, sent through ParkingChain this time. Its own
            // onErrorReturn keeps a failure from reaching the zip.
            Single serviceStatus = repository.getUserState().map(StatusLambdas.STATUS_MAPPER)
                    .flatMap(new ParkingChain(postSaleViewModel.app, 2)).map(CommonLambdas.LIST_MAPPER)
                    .onErrorReturn(FallbackLambdas.STATUS_FALLBACK);
            // The value is read once per load through the property reference. It is null until
            // something has set the contract list, and null is treated as an empty list.
            List list = (List) ((LiveData) postSaleViewModel.activeDetailContractListProperty.get()).getValue();
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            // Passed to TelepedaggioValidationMapper together with the contract list for every
            // widget lookup in this load.
            LiveItemTorledorValidation validation = new LiveItemTorledorValidation("-1", false, false);
            Single torledorStatus;
            // Widgets are fetched only when there is at least one contract. Otherwise an empty
            // list is emitted without a network call.
            if (!list.isEmpty()) {
                torledorStatus = TorledorRepository.getWidgets()
                        .flatMap(new TelepedaggioValidationMapper(list, validation))
                        .onErrorReturnItem(EmptyList.INSTANCE);
            } else {
                torledorStatus = Single.just(EmptyList.INSTANCE);
            }
            // A fresh random UUID is the first argument on every load.
            Single pushStatus = ((ServicesApi) TorledorInitializer.apiServices.api)
                    .loadPushSettings(UUID.randomUUID().toString(), Boolean.FALSE, "push")
                    .map(ResponseLambdas.PUSH_RESULT_MAPPER);
            ServiceLambdas combiner = ServiceLambdas.SERVICES_COMBINER;
            // zipArray waits for all five sources and hands their values to SERVICES_COMBINER in
            // this order, through the five-argument adapter. Reordering them would feed values to
            // the wrong parameters.
            result = Single.zipArray(new FunctionAdapters.FiveArgsAdapter<>(combiner), refuelingStatus, parkingStatus,
                    serviceStatus, torledorStatus, pushStatus).onErrorReturn(CommonLambdas.EMPTY_ON_ERROR);
        } else {
            // Anonymous users make no network calls and get an empty list at once.
            result = Single.just(EmptyList.INSTANCE);
        }
        return result;
    }

    /**
     * Consumer role: publishes the combined list. j is called directly, so the thread it needs
     * depends on MutableLiveData and on the main-thread observeOn in loadContracts.
     */
    @Override
    public void accept(Object obj) {
        PostSaleViewModel postSaleViewModel = this.viewModel;
        List list = (List) obj;
        postSaleViewModel.activeServices.postValue(list);
    }

    public ActiveServicesLoader(PostSaleViewModel viewModel, int variant) {
        this.viewModel = viewModel;
    }
}
