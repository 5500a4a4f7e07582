/*
 * Supplies a no-argument Kotlin lambda that reports whether a charge-balance detail carries a
 * date. It returns true only when the held detail is non-null and its getDate() value is non-null.
 */
package app.torledor.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiPVChargeBalanceDetailModel;

public final class ChargeDateCheck extends Lambda<Boolean> implements Function0<Boolean> {
    public final TelepedaggiPVChargeBalanceDetailModel chargeDetail;

    public ChargeDateCheck(TelepedaggiPVChargeBalanceDetailModel telepedaggiPVChargeBalanceDetailModell) {
        super(0);
        this.chargeDetail = telepedaggiPVChargeBalanceDetailModell;
    }

    @Override
    public Boolean invoke() {
        String str;
        TelepedaggiPVChargeBalanceDetailModel telepedaggiPVChargeBalanceDetailModel = this.chargeDetail;
        if (telepedaggiPVChargeBalanceDetailModel == null) {
            str = null;
        } else {
            str = telepedaggiPVChargeBalanceDetailModel.getDate();
        }
        // An empty date string still counts as present; only null gives false.
        return Boolean.valueOf(str != null);
    }
}
