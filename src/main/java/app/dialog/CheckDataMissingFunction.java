package app.dialog;

import a6.l0_2;

import android.content.Context;

import app.missingdata.AuthEvent;

public final class CheckDataMissingFunction extends ij.h_2 implements hj.l_2 {
    @Override
    public Object invoke(Object obj) {
        Context p0 = (Context) obj;
        l0_2.e(p0, "p0");
        return ((AuthEvent) this.receiver).checkIsDataMissing(p0);
    }

    public CheckDataMissingFunction(AuthEvent returnType) {
        super(1, returnType, AuthEvent.class, "checkIsDataMissing", "checkIsDataMissing(Landroid/content/Context;)Lio/reactivex/Single;", 0);
    }
}
