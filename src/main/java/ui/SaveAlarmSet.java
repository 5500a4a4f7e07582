/*
 * Stores a set of string maps under a key the caller chooses. Each map is serialized to JSON with
 * Gson, and the resulting strings are saved together as one string set through the encrypted
 * editor, replacing any earlier set under that key.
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
import java.util.HashSet;
import java.util.Set;

public final class SaveAlarmSet extends Lambda<Unit> implements Function0<Unit> {
    public final Context context;
    public final Set<HashMap<String, String>> listMp;
    public final String prefKey;

    public SaveAlarmSet(Set<? extends HashMap<String, String>> maps, Context context, String str) {
        super(0);
        this.listMp = (Set<HashMap<String, String>>) (Set) maps;
        this.context = context;
        this.prefKey = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // Maps whose JSON text is identical collapse to one entry because the target is a HashSet,
        // and an empty input stores an empty set.
        HashSet<String> set2 = new HashSet<>();
        for (HashMap<String, String> map : this.listMp) {
            String json = new Gson().toJson(map);
            Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(data)");
            set2.add(json);
        }
        SharedPreferences.Editor edit = PreferencesHelper.INSTANCE.getPreferences(this.context).edit();
        String key = this.prefKey;
        ((EncryptedSharedPreferences.EncryptedEditor) edit).putStringSet(key, set2).commit();
        return Unit.INSTANCE;
    }
}
