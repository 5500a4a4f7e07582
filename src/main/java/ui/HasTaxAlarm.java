/*
 * Reports whether an alarm key has any entry, enabled or disabled, in the JSON map under
 * KEY_VEHICLE_TAX_EXPIRES_ALARMS; with no stored map, the "{}" default yields false. Nothing is
 * written.
 */
package ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import com.google.gson.Gson;

import java.util.HashMap;

public final class HasTaxAlarm extends Lambda<Boolean> implements Function0<Boolean> {
    public final String alarmKey;
    public final Context context;

    public HasTaxAlarm(Context context, String str) {
        super(0);
        this.context = context;
        this.alarmKey = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Boolean invoke() {
        String json = PreferencesHelper.INSTANCE.getPreferences(this.context).getString("KEY_VEHICLE_TAX_EXPIRES_ALARMS", "{}");
        HashMap alarmMap = (HashMap) new Gson().fromJson(json, new AlarmLookupTypeToken().getType());
        // A key set to false by DisableTaxAlarm still counts as present here.
        return Boolean.valueOf(alarmMap.containsKey(this.alarmKey));
    }
}
