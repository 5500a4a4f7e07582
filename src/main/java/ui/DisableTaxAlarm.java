/*
 * Turns off one vehicle-tax alarm when invoked. It reads the JSON alarm map from
 * KEY_VEHICLE_TAX_EXPIRES_ALARMS, using "{}" if nothing is stored, and sets the key to false only
 * if the key is already present. The map is written back and committed even when the key was
 * unknown and nothing changed.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import app.core2.EncryptedSharedPreferences;
import com.google.gson.Gson;

import java.util.HashMap;

public final class DisableTaxAlarm extends Lambda<Unit> implements Function0<Unit> {
    public final String alarmKey;
    public final Context context;

    public DisableTaxAlarm(Context context, String str) {
        super(0);
        this.context = context;
        this.alarmKey = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        PreferencesHelper prefs = PreferencesHelper.INSTANCE;
        String json = prefs.getPreferences(this.context).getString("KEY_VEHICLE_TAX_EXPIRES_ALARMS", "{}");
        Intrinsics.checkNotNull(json);
        HashMap map = (HashMap) new Gson().fromJson(json, new AlarmResetTypeToken().getType());
        // The key is kept with false rather than removed, so HasTaxAlarm still reports it as
        // present while IsTaxAlarmDisabled reports true.
        if (map.containsKey(this.alarmKey)) {
            map.put(this.alarmKey, Boolean.FALSE);
        }
        SharedPreferences.Editor edit = prefs.getPreferences(this.context).edit();
        String map2 = new Gson().toJson(map);
        EncryptedSharedPreferences.EncryptedEditor encryptedEditor = (EncryptedSharedPreferences.EncryptedEditor) edit;
        encryptedEditor.putString("KEY_VEHICLE_TAX_EXPIRES_ALARMS", map2);
        encryptedEditor.commit();
        return Unit.INSTANCE;
    }
}
