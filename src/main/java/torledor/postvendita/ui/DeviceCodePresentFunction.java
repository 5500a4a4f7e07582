/*
 * Wraps a reporting movement in a zero-argument Kotlin function that, when invoked, reports
 * whether that movement has a device code.
 */
package torledor.postvendita.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVReportingModel;

public final class DeviceCodePresentFunction extends Lambda implements Function0 {
    public final TelepedaggiPVReportingModel $movement;

    public DeviceCodePresentFunction(TelepedaggiPVReportingModel telepedaggiPVReportingModel) {
        super(0);
        this.$movement = telepedaggiPVReportingModel;
    }

    @Override
    public final Object invoke() {
        String deviceCode = this.$movement.getDeviceCode();
        // Null and empty codes both give false; any code with at least one character gives true,
        // boxed as a Boolean.
        return Boolean.valueOf(!(deviceCode == null || deviceCode.length() == 0));
    }
}
