/*
 * Orders billing addresses by their isDefault flag. Because false compares below true, an
 * ascending sort puts default addresses last.
 */
package app.user;


import kotlin.comparisons.ComparisonsKt;
import it.nornevel.move.core.common.user.model.BillingAddress;

import java.util.Comparator;

public final class BillingAddressComparator<T> implements Comparator {
	public final int compare(Object obj, Object obj2) {
		return ComparisonsKt.compareValues(((BillingAddress) obj).isDefault(), ((BillingAddress) obj2).isDefault());
	}
}
