/*
 * Provides four ready-made androidx Function instances that map a paging data source to its
 * loadState field. FIRST reads TelepedaggiReportingDataSource, SECOND reads
 * TelepedaggiDeviceReportingDataSource, THIRD reads TelepedaggiDocumentDataSource and FOURTH reads
 * TelepedaggiMovementSummaryDataSource.
 */
package torledor.offers;

import torledor.pagination.TelepedaggiDocumentDataSource;
import torledor.pagination.TelepedaggiReportingDataSource;
import torledor.pagination.TelepedaggiDeviceReportingDataSource;
import torledor.pagination.TelepedaggiMovementSummaryDataSource;
import androidx.arch.core.util.Function;

// Reads the load state of one of the paging data sources; kind picks which source type
public final class PagedItemFieldExtractor implements Function {
    public static final PagedItemFieldExtractor FIRST;
    public static final PagedItemFieldExtractor SECOND;
    public static final PagedItemFieldExtractor THIRD;
    public static final PagedItemFieldExtractor FOURTH;
    public final int kind;

    @Override
    public final Object apply(final Object it) {
        // Unlike PagedItemExtractor, kind 2 has its own case here and kind 3 is the default; an
        // argument of the wrong source type throws ClassCastException.
        switch(kind) {
            case 0:
                final TelepedaggiReportingDataSource test = (TelepedaggiReportingDataSource) it;
                return test.loadState;
            case 1:
                final TelepedaggiDeviceReportingDataSource test2 = (TelepedaggiDeviceReportingDataSource) it;
                return test2.loadState;
            case 2:
                final TelepedaggiDocumentDataSource test3 = (TelepedaggiDocumentDataSource) it;
                return test3.loadState;
            // Reached by FOURTH and by any kind other than 0, 1 or 2.
            default:
                final TelepedaggiMovementSummaryDataSource test4 = (TelepedaggiMovementSummaryDataSource) it;
                return test4.loadState;
        }
    }

    public PagedItemFieldExtractor(final int kind) {
        this.kind = kind;
    }

    static {
        FIRST = new PagedItemFieldExtractor(0);
        SECOND = new PagedItemFieldExtractor(1);
        THIRD = new PagedItemFieldExtractor(2);
        FOURTH = new PagedItemFieldExtractor(3);
    }
}
