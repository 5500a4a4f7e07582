/*
 * Keeps the user's vehicles in two forms: a server list fetched through remote behind the
 * inherited ContentCache, and a locally saved set of string maps under KEY_VEHICLE_TAX_EXPIRES.
 * Each map holds a plate's license and tax-expiry fields; saveLocalVehicles writes the set and
 * loadLocalVehicles reads it back. getDefaultVehicle prefers a plate saved under a user-scoped key
 * and otherwise picks one from getVehicleList. syncVehicles overwrites the local set from a server
 * response and rebuilds the tax alarms, keeping its background subscriptions in disposables.
 */
package app.dispatch;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import app.parking.ParkingChain;
import app.repository.BookingParkingRepository;

import com.EldaZa.us.mobility.network.model.UserLicense;
import com.EldaZa.us.mobility.network.model.UserLicenseKt;
import com.EldaZa.us.mobility.network.model.UserLicenseResponse;

import app.tuples.PairCreator;

import app.network2.PlacesConfig;

import it.nornevel.move.core.MobApplication;
import it.nornevel.move.core.vehicle.model.VehicleMappersKt;
import it.nornevel.move.core.vehicle.model.VehiclePlate;
import it.nornevel.move.core.vehicle.model.VehicleType;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import android.content.SharedPreferences;
import it.nornevel.move.core.parking.model.DefaultVehicleNotFoundException;

import ui.AddTaxAlarm;
import ui.ContentCache;
import ui.DisableTaxAlarm;
import ui.HasTaxAlarm;
import ui.IsTaxAlarmDisabled;
import ui.PreferencesHelper;
import ui.RemoveTaxAlarmKeys;
import ui.SaveAlarmSet;
import ui.StringMapTypeToken;

import text.StringUtils;
import app.validation.EmailValidator;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import com.google.gson.Gson;
import timber.log.Timber;

/**
 * Repository per la gestione dei veicoli dell'utente.
 *
 * Responsabilità:
 *   - Recupero della lista veicoli dal server.
 *   - Persistenza locale di targa e dati di scadenza bollo di ogni veicolo.
 *   - Gestione degli alarm di scadenza bollo per ogni targa.
 *   - Recupero del veicolo "default".
 */
public final class VehicleRepository extends ContentCache<List<? extends VehiclePlate>> {

    public static final VehicleRepository instance = new VehicleRepository();
    public static final VehicleRepository INSTANCE = instance; // the name VehicleSelectionViewModel calls
    public static final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Created at class load from the shared PlacesConfig API settings; getVehicleList calls its
     * user-licenses endpoint.
     */
    public static final BookingParkingRepository remote =
            new BookingParkingRepository(PlacesConfig.Companion.getInstance().apiConfig);

    // Variante con parametri di default: il tipo di veicolo non viene considerato
    public static Single defaultVehicle$default(
            VehicleRepository vehicleRepository, Context context, VehicleType vehicleType, int mask) {
        // mask is not read either, so every call equals getDefaultVehicle(context, null).
        return vehicleRepository.getDefaultVehicle(context, null);
    }

    /**
     * Rebuilds plates from the saved set, each string parsed by Gson into a string map; only
     * license, tax month, tax year and stamp flag come back, and the other plate fields stay
     * empty. No saved set gives an empty list.
     */
    public final ArrayList<VehiclePlate> loadLocalVehicles(Context context) {
        Collection added;
        Set<String> vehicleData = PreferencesHelper.INSTANCE
                .getPreferences(context)
                .getStringSet("KEY_VEHICLE_TAX_EXPIRES", new HashSet());

        Intrinsics.checkNotNull(vehicleData);
        ArrayList<VehiclePlate> vehicles = new ArrayList<>();
        // A HashSet collapses strings that decode to equal maps into one plate, and the list
        // follows hash order, not saved order.
        HashSet maps = new HashSet();
        Iterator<String> it = vehicleData.iterator();
        while (it.hasNext()) {
            Type type = new StringMapTypeToken().getType();
            maps.add(new Gson().fromJson(it.next(), type));
        }
        added = new ArrayList(CollectionsKt.collectionSizeOrDefault(maps, 10));
        Iterator mapIterator = maps.iterator();
        while (mapIterator.hasNext()) {
            HashMap map = (HashMap) mapIterator.next();
            String license = (String) map.get("license");
            // A map without a license still yields a plate, with an empty license.
            if (license == null) {
                license = "";
            }
            String monthValue = (String) map.get("taxCalendarMonth");
            // A missing key gives null; a value that is not a decimal integer makes parseInt throw
            // NumberFormatException. Example: "7" becomes 7.
            Integer month = monthValue != null ? Integer.valueOf(Integer.parseInt(monthValue)) : null;
            String yearValue = (String) map.get("taxCalendarYear");
            Integer year = yearValue != null ? Integer.valueOf(Integer.parseInt(yearValue)) : null;
            String stampValue = (String) map.get("isStampChecked");
            // Only "true", in any letter case, gives true; any other stored text gives false.
            Boolean stampChecked = stampValue != null ? Boolean.valueOf(Boolean.parseBoolean(stampValue)) : null;
            added.add(vehicles.add(new VehiclePlate(null, license, null, month, year, stampChecked, null, false)));
        }
        for (VehiclePlate vehiclePlate : vehicles) {
            Timber.d(
                    "VehicleRepository - getLocalVehicleData " + vehiclePlate.getLicense() + " - " + vehiclePlate.getTaxCalendarMonth() + "/" + vehiclePlate.getTaxCalendarYear(), new Object[0]);
        }
        return vehicles;
    }

    /**
     * Emits the plate saved as JSON under the user-scoped KEY_DEFAULT_VEHICLE key when it exists
     * and either no type is asked for or its type matches.
     */
    public final Single<VehiclePlate> getDefaultVehicle(Context context, VehicleType vehicleType) {
        Intrinsics.checkNotNullParameter(context, "context");
        PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences prefs = preferencesHelper.getPreferences(context);
        VehiclePlate vehiclePlate;
        String key = preferencesHelper.getUserKey("KEY_DEFAULT_VEHICLE");
        String string = prefs.getString(key, null);
        if (string != null) {
            vehiclePlate = new Gson().fromJson(string, VehiclePlate.class);
        } else {
            vehiclePlate = null;
        }
        // Example: no saved plate, or a saved plate of type A when vehicleType is B, sends the
        // request through getVehicleList; only a plate found there passes the ParkingChain step,
        // while a saved default is emitted without it.
        return (vehiclePlate == null || (vehicleType != null && vehiclePlate.getType() != vehicleType)
                ? getVehicleList(context).flatMap(list -> {
                    // The first plate of the requested type (any plate for no type); none is an error.
                    for (VehiclePlate plate : list) {
                        if (vehicleType == null || plate.getType() == vehicleType) return Single.just(plate);
                    }
                    return Single.<VehiclePlate>error(new DefaultVehicleNotFoundException());
                }).doOnSuccess(new ParkingChain(context, 7))
                : Single.just(vehiclePlate));
    }

    /**
     * The loader given to the inherited ContentCache lookup requests the user's licenses, passes
     * that request with an empty license response to EmailValidator.withFallback, runs the
     * ParkingChain step on the response and maps it into plates with mapVehicles.
     */
    public final Single<List<VehiclePlate>> getVehicleList(final Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        return getCached$default(this, new Function0() {
            @Override
            public final Object invoke() {
                VehicleRepository vehicleRepository = instance;
                Single userLicenses = remote.api.getUserLicenses();

                Single plateModel = EmailValidator.withFallback(
                        userLicenses,
                        UserLicenseKt.buildEmptyUserLicenseResponse());

                return plateModel.doOnSuccess(new ParkingChain(context, 6)).toObservable()
                        .map(VehicleMappersKt.mapVehicles())
                        .singleOrError();
            }
        }, null, 2, null);
    }

    /**
     * Runs the HasTaxAlarm check through PreferencesHelper.runAsync; a null license throws before
     * anything is scheduled.
     */
    public final Single<Boolean> isAlarmRegistered(Context context, String str) {
        Intrinsics.checkNotNullParameter(str, "license");
        return PreferencesHelper.INSTANCE.runAsync(new HasTaxAlarm(context, str));
    }

    /**
     * Writes plates as string maps into the set that loadLocalVehicles reads, so the key names
     * here must match the ones read there.
     */
    public final void saveLocalVehicles(Context context, List<VehiclePlate> list) {
        Timber.d(StringUtils.concat("VehicleRepository - saveLocalVehicleData ", list.size(), " vehicles"), new Object[0]);
        ArrayList maps = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (VehiclePlate plate : list) {
            HashMap map = new HashMap();
            map.put("license", plate.getLicense());
            Integer taxCalendarMonth = plate.getTaxCalendarMonth();
            // Null month, year or stamp values are left out of the map, and loadLocalVehicles
            // reads a missing key back as null.
            if (taxCalendarMonth != null) {
                map.put("taxCalendarMonth", String.valueOf(taxCalendarMonth.intValue()));
            }
            Integer taxCalendarYear = plate.getTaxCalendarYear();
            if (taxCalendarYear != null) {
                map.put("taxCalendarYear", String.valueOf(taxCalendarYear.intValue()));
            }
            Boolean stampChecked = plate.isStampChecked();
            if (stampChecked != null) {
                map.put("isStampChecked", String.valueOf(stampChecked.booleanValue()));
            }
            maps.add(map);
        }
        // The set keeps one copy of plates whose maps are equal.
        Set set = CollectionsKt.toSet(maps);
        new SaveAlarmSet(set, context, "KEY_VEHICLE_TAX_EXPIRES").invoke();
    }

    /**
     * Order of steps: record which server plates have a disabled alarm, unregister alarms of the
     * plates saved before, remove the alarm keys, save the new plates, add alarms where the server
     * asks, reapply the disabled states, then start a check per saved plate.
     */
    public final void syncVehicles(Context context, UserLicenseResponse response) {
        List<VehiclePlate> plates;

        List<UserLicense> licenses = response.getTarghe();
        Timber.d("VehicleRepository - syncronizeVehicles for " + String.valueOf(licenses != null ? Integer.valueOf(licenses.size()) : null) + " vehicles ...", new Object[0]);

        ArrayList<String> disabledLicenses = new ArrayList<>();
        List<UserLicense> targhe = response.getTarghe();
        if (targhe != null) {
            Iterator<UserLicense> it = targhe.iterator();
            while (it.hasNext()) {
                String targa = it.next().getTarga();
                // Entries without a plate string are skipped, here and in the alarm step below.
                if (targa == null) continue;

                // The disabled state is read before RemoveTaxAlarmKeys runs and applied again
                // after AddTaxAlarm; the subscriber appends only plates reported as disabled.
                Single disabledCheck = PreferencesHelper.INSTANCE.runAsync(new IsTaxAlarmDisabled(context, targa));
                Disposable observer = disabledCheck.subscribe(disabled -> {
                    if ((Boolean) disabled) disabledLicenses.add(targa);
                });
                disposables.add(observer);
            }
        }

        Timber.d("VehicleRepository - unregisterAllVehicleAlarms", new Object[0]);
        // These are the plates saved by the previous sync, so plates no longer in the response
        // also have their alarms unregistered.
        for (VehiclePlate vehiclePlate : loadLocalVehicles(context)) {
            Single<Boolean> registeredCheck = isAlarmRegistered(context, vehiclePlate.getLicense());
            // The empty error consumer swallows a failed check, leaving that plate's alarm as it
            // was.
            Disposable observer = registeredCheck.subscribe(registered -> {
                if (registered) unregisterAlarm(context, vehiclePlate);
            }, Functions.emptyConsumer());
            disposables.add(observer);
        }
        PreferencesHelper preferencesHelper = PreferencesHelper.INSTANCE;
        new RemoveTaxAlarmKeys(context).invoke();
        List<UserLicense> targhe2 = response.getTarghe();
        if (targhe2 != null) {
            // With no targhe in the response, plates stays null and the saved set is not
            // overwritten.
            plates = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(targhe2, 10));
            for (UserLicense license : targhe2) {
                plates.add(VehicleMappersKt.licenseToVehicle(license));
            }
        } else {
            plates = null;
        }
        if (plates != null) {
            instance.saveLocalVehicles(context, plates);
        }
        List<UserLicense> targhe3 = response.getTarghe();
        if (targhe3 != null) {
            Iterator<UserLicense> alarmIterator = targhe3.iterator();
            while (alarmIterator.hasNext()) {
                UserLicense license = alarmIterator.next();
                Boolean allarmeNotifica = license.getAllarmeNotifica();
                // A null allarmeNotifica counts as false, so only plates the server flags true get
                // an alarm.
                if (allarmeNotifica != null ? allarmeNotifica.booleanValue() : false) {
                    String targa2 = license.getTarga();
                    if (targa2 != null) {
                        new AddTaxAlarm(context, targa2).invoke();
                    }
                }
            }
        }
        // DisableTaxAlarm runs after AddTaxAlarm, so for a plate in both lists the disable step is
        // applied last.
        Iterator<String> disabledIterator = disabledLicenses.iterator();
        while (disabledIterator.hasNext()) {
            String b = disabledIterator.next();
            Intrinsics.checkNotNullExpressionValue(b, "b");
            new DisableTaxAlarm(context, b).invoke();
        }
        MobApplication application = MobApplication.Companion.get();
        Timber.d("VehicleRepository - rescheduleVehicleAlarms", new Object[0]);
        // Reads back the set just saved, through the application context rather than the caller's.
        for (VehiclePlate vehiclePlate2 : loadLocalVehicles(application)) {
            Single combined = Single.zip(isAlarmRegistered(application, vehiclePlate2.getLicense()), preferencesHelper.runAsync(new IsTaxAlarmDisabled(application, vehiclePlate2.getLicense())), PairCreator.instance);
            // The (registered, disabled) pair only feeds a tax-expiry computation that keeps no result.
            Disposable observer = combined.subscribe(Functions.emptyConsumer(), Functions.emptyConsumer());
            disposables.add(observer);
        }
    }

    /**
     * Logs and starts removal of the plate's tax alarm; the subscription has no handlers and is
     * not added to disposables.
     */
    public final void unregisterAlarm(Context context, VehiclePlate vehiclePlate) {
        Timber.d(StringUtils.concat("VehicleRepository - unregisterForAlarm old ", vehiclePlate.getLicense()), new Object[0]);
        PreferencesHelper.INSTANCE.removeVehicleTaxAlarm(context, vehiclePlate.getLicense()).subscribe();
    }
}
