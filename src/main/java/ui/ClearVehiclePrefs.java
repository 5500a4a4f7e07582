/*
 * When invoked, removes every entry from the encrypted preferences returned by PreferencesHelper,
 * not only vehicle keys, and commits. It returns Unit, so it fits a Function0-based runner such as
 * BlockRunner's Completable path.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import app.core2.EncryptedSharedPreferences;

public final class ClearVehiclePrefs extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;

    public ClearVehiclePrefs(Context context) {
        super(0);
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        SharedPreferences.Editor edit = PreferencesHelper.INSTANCE.getPreferences(this.context).edit();
        EncryptedSharedPreferences.EncryptedEditor encryptedEditor = (EncryptedSharedPreferences.EncryptedEditor) edit;
        encryptedEditor.clear();
        encryptedEditor.commit();
        return Unit.INSTANCE;
    }
}
