package app.qbox;

import android.content.Context;

import gd.m_2;

import app.mapping.ResultMapper;

import tc.q_2;

public final class EnterGateSource extends QboxGateSource {
    /**
     * Shared instance; it passes no token, so entry scans carry no lease token into the
     * continuation.
     */
    public static final EnterGateSource INSTANCE = new EnterGateSource();
    @Override
    public q_2<GateEvent> observe(Context context) {
        return new m_2<>(QboxScanner.INSTANCE.observeGate(context, GateType.ENTER, (String)null), ResultMapper.INSTANCE).j();
    }
    public EnterGateSource() { super((ij.e_2)null); }
}
