package app.dialog;

import a6.l0_2;

import app.core2.SingleEvent;
import app.observer.ThrowingFunction;
import app.parking.CredentialPair;
import app.parking.CredentialStore;

import com.EldaZa.us.core.login.internal.model.UserAccount;

public final class CredentialMapper implements ThrowingFunction {

    public final int kind;

    public final UserAccount credentials;

    public CredentialMapper(UserAccount userAccount, int i10) {
        this.kind = i10;
        this.credentials = userAccount;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
                UserAccount account = this.credentials;
                String it = (String) obj;
                l0_2.e(it, "it");
                return new SingleEvent(Boolean.valueOf(account != null && !l0_2.a(account.getUsername(), it)));
            }
            case 1: {
                UserAccount account = this.credentials;
                String it = (String) obj;
                CredentialStore credentialStore = CredentialStore.INSTANCE;
                l0_2.e(it, "it");
                if (account != null && !ql.l_2.J(account.getOperation(), "L", true) && l0_2.a(account.getUsername(), it)) {
                    return new hd.c_2<>(new CredentialPair(account.getUsername(), account.getPassword()));
                }
                pm.a_2.b.a("No valid credential", new Object[0]);
                return new hd.c_2<>(new CredentialPair("", ""));
            }
            default: {
                UserAccount account = this.credentials;
                String it2 = (String) obj;
                l0_2.e(it2, "it");
                return new SingleEvent(Boolean.valueOf(account != null && !l0_2.a(account.getUsername(), it2)));
            }
        }
    }
}
