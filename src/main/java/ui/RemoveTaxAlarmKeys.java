/*
 * Deletes both vehicle-tax entries from the encrypted preferences: the expiry value under
 * KEY_VEHICLE_TAX_EXPIRES and the alarm map under KEY_VEHICLE_TAX_EXPIRES_ALARMS. Every other key
 * stays in place.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import app.core2.EncryptedSharedPreferences;

public final class RemoveTaxAlarmKeys extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;

    public RemoveTaxAlarmKeys(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        EncryptedSharedPreferences prefs = PreferencesHelper.INSTANCE.getPreferences(this.context);
        SharedPreferences.Editor edit = prefs.edit();
        EncryptedSharedPreferences.EncryptedEditor encryptedEditor = (EncryptedSharedPreferences.EncryptedEditor) edit;
        encryptedEditor.remove("KEY_VEHICLE_TAX_EXPIRES");
        encryptedEditor.commit();
        // Each key is removed with its own editor and commit, so the first removal is already
        // committed before the second one starts, and the two writes are not atomic together.
        SharedPreferences.Editor edit2 = prefs.edit();
        EncryptedSharedPreferences.EncryptedEditor encryptedEditor2 = (EncryptedSharedPreferences.EncryptedEditor) edit2;
        encryptedEditor2.remove("KEY_VEHICLE_TAX_EXPIRES_ALARMS");
        encryptedEditor2.commit();
        return Unit.INSTANCE;
    }
}
