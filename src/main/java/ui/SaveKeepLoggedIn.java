/*
 * Writes the given string under "keep_me_logged" in the encrypted preferences, commits it and
 * returns Unit. The commit result is discarded, unlike in SaveTenantMove, which returns it.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import app.core2.EncryptedSharedPreferences;

public final class SaveKeepLoggedIn extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final String value;

    /**
     * The context and value are only held here; the write happens when invoke runs, on whatever
     * thread runs the block.
     */
    public SaveKeepLoggedIn(Context context, String str) {
        super(0);
        this.context = context;
        this.value = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        SharedPreferences.Editor edit = PreferencesHelper.INSTANCE.getPreferences(this.context).edit();
        String value = this.value;
        EncryptedSharedPreferences.EncryptedEditor encryptedEditor = (EncryptedSharedPreferences.EncryptedEditor) edit;
        encryptedEditor.putString("keep_me_logged", value);
        encryptedEditor.commit();
        return Unit.INSTANCE;
    }
}
