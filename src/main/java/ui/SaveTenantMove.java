/*
 * Stores the tenant id under KEY_TENANT_MOVE in the encrypted preferences when invoked and returns
 * the commit's Boolean result. A runner such as BlockRunner's Single path can therefore emit
 * whether the write succeeded.
 */
package ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.content.Context;
import android.content.SharedPreferences;
import app.core2.EncryptedSharedPreferences;

public final class SaveTenantMove extends Lambda<Boolean> implements Function0<Boolean> {
    public final Context context;
    public final String tenantId;

    /**
     * Nothing is written at construction; the context and id are held until invoke runs.
     */
    public SaveTenantMove(Context context, String str) {
        super(0);
        this.context = context;
        this.tenantId = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Boolean invoke() {
        SharedPreferences.Editor edit = PreferencesHelper.INSTANCE.getPreferences(this.context).edit();
        String id = this.tenantId;
        EncryptedSharedPreferences.EncryptedEditor encryptedEditor = (EncryptedSharedPreferences.EncryptedEditor) edit;
        encryptedEditor.putString("KEY_TENANT_MOVE", id);
        return Boolean.valueOf(encryptedEditor.commit());
    }
}
