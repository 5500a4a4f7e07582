/*
 * Zero-argument Kotlin function that reads the wrapped contract item's selected field on each
 * invoke, so it returns the value current at call time.
 */
package torledor.postvendita.ui;

import app.torledor.ui2.LanroTorMonitoringFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueProvider extends Lambda implements Function0 {
    public final LanroTorMonitoringFragment.ContractListItem source;

    public ValueProvider(LanroTorMonitoringFragment.ContractListItem source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        return this.source.selected;
    }
}
