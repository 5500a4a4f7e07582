/*
 * Marks one vehicle-tax alarm as enabled when invoked. It reads the JSON map of alarm keys to
 * Boolean flags stored under KEY_VEHICLE_TAX_EXPIRES_ALARMS, sets the given key to true and writes
 * the whole map back through the encrypted editor.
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

public final class AddTaxAlarm extends Lambda<Unit> implements Function0<Unit> {
    public final String alarmKey;
    public final Context context;

    public AddTaxAlarm(Context context, String str) {
        super(0);
        this.context = context;
        this.alarmKey = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        PreferencesHelper prefs = PreferencesHelper.INSTANCE;
        // If nothing is stored yet, the "{}" default makes the first alarm start from an empty
        // map; a key that is already present is overwritten with true.
        String json = prefs.getPreferences(this.context).getString("KEY_VEHICLE_TAX_EXPIRES_ALARMS", "{}");
        Intrinsics.checkNotNull(json);
        // Gson builds a HashMap of String to Boolean from the type token; a stored JSON null
        // literal yields null, which the next check rejects.
        HashMap map = (HashMap) new Gson().fromJson(json, new AlarmMapTypeToken().getType());
        Intrinsics.checkNotNullExpressionValue(map, "gson");
        map.put(this.alarmKey, Boolean.TRUE);
        SharedPreferences.Editor edit = prefs.getPreferences(this.context).edit();
        String serialized = new Gson().toJson(map);
        EncryptedSharedPreferences.EncryptedEditor encryptedEditor = (EncryptedSharedPreferences.EncryptedEditor) edit;
        encryptedEditor.putString("KEY_VEHICLE_TAX_EXPIRES_ALARMS", serialized);
        encryptedEditor.commit();
        return Unit.INSTANCE;
    }
}
