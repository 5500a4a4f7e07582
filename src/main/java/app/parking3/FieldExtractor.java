/*
 * A shared set of small mapping functions chosen by kind: kind 0 turns an hour count into a flag,
 * and kinds 1 to 4 read the load state of a paginated data source.
 */
package app.parking3;

import androidx.arch.core.util.Function;

import torledor.pagination.TelepedaggiMovimentDataSource;
import torledor.pagination.TelepedaggiInvoiceDataSource;
import torledor.pagination.TelepedaggiMovementSummaryDataSource;
import torledor.pagination.TelepedaggiDocumentDataSource;

public final class FieldExtractor implements Function {
    public FieldExtractor(int kind) {
        this.kind = kind;
    }
    /**
     * Shared instances, one per kind; CalculatorViewModel uses INSTANCE_0 for its hour mapping.
     */
    public static final FieldExtractor INSTANCE_0 = new FieldExtractor(0);
    public static final FieldExtractor INSTANCE_1 = new FieldExtractor(1);
    public static final FieldExtractor INSTANCE_2 = new FieldExtractor(2);
    public static final FieldExtractor INSTANCE_3 = new FieldExtractor(3);
    public static final FieldExtractor INSTANCE_4 = new FieldExtractor(4);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case  0: {
                // true unless the hour value is exactly zero
                Integer hours = (Integer) obj;
                // Example: 0 gives false, 3 gives true, and a null hour also gives true.
                return hours == null || hours.intValue() != 0;
            }
            case 1: {
                return ((TelepedaggiMovimentDataSource) obj).loadState;
            }
            case 2: {
                return ((TelepedaggiInvoiceDataSource) obj).loadState;
            }
            case 3: {
                return ((TelepedaggiMovementSummaryDataSource) obj).loadState;
            }
            // Any kind other than 0 to 3, not only 4, reads a TelepedaggiDocumentDataSource.
            default:{
                return ((TelepedaggiDocumentDataSource) obj).loadState;
            }
        }
    }

}
