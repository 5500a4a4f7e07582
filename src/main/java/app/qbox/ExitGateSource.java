package app.qbox;

import android.content.Context;

import gd.m_2;

import normalize.AddressNormalizer;

import tc.q_2;

public final class ExitGateSource extends QboxGateSource {
    public final String token;

    /**
     * The token is handed to the exit scan continuation; it may be null.
     */
    public ExitGateSource(String token) {
        super((ij.e_2)null);
        this.token = token;
    }

    @Override
    public q_2<GateEvent> observe(Context context) {
        return new m_2<>(QboxScanner.INSTANCE.observeGate(context, GateType.EXIT, this.token), AddressNormalizer.DEFAULT).j();
    }
}
