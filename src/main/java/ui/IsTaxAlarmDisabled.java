/*
 * Reports true only when the alarm key is stored in the KEY_VEHICLE_TAX_EXPIRES_ALARMS map with
 * the value false. A missing key or a true value gives false.
 */
package ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import com.google.gson.Gson;

import java.util.HashMap;

public final class IsTaxAlarmDisabled extends Lambda<Boolean> implements Function0<Boolean> {
    public final String alarmKey;
    public final Context context;

    public IsTaxAlarmDisabled(Context context, String str) {
        super(0);
        this.context = context;
        this.alarmKey = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Boolean invoke() {
        String json = PreferencesHelper.INSTANCE.getPreferences(this.context).getString("KEY_VEHICLE_TAX_EXPIRES_ALARMS", "{}");
        HashMap map = (HashMap) new Gson().fromJson(json, new AlarmFlagTypeToken().getType());
        boolean z = false;
        // Example: {"a":false} gives true for "a", while {"a":true} and {} both give false. A key
        // mapped to JSON null fails the non-null check below.
        if (map.containsKey(this.alarmKey)) {
            Object obj = map.get(this.alarmKey);
            Intrinsics.checkNotNull(obj);
            if (!((Boolean) obj).booleanValue()) {
                z = true;
            }
        }
        return Boolean.valueOf(z);
    }
}
