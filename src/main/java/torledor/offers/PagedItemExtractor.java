/*
 * Provides four ready-made androidx Function instances that map a paging data source to its
 * hasError field. Each constant fixes a kind. FIRST reads TelepedaggiReportingDataSource, SECOND
 * reads TelepedaggiDeviceReportingDataSource, THIRD reads TelepedaggiDocumentDataSource and FOURTH
 * reads TelepedaggiInvoiceDataSource.
 */
package torledor.offers;

import torledor.pagination.TelepedaggiDocumentDataSource;
import torledor.pagination.TelepedaggiReportingDataSource;
import torledor.pagination.TelepedaggiDeviceReportingDataSource;
import torledor.pagination.TelepedaggiInvoiceDataSource;
import androidx.arch.core.util.Function;

// Reads the paged items of one of the paging data sources; kind picks which source type
public final class PagedItemExtractor implements Function {
    public static final PagedItemExtractor FIRST;
    public static final PagedItemExtractor SECOND;
    public static final PagedItemExtractor THIRD;
    public static final PagedItemExtractor FOURTH;
    public final int kind;
    
    @Override
    public final Object apply(final Object it) {
        // Kind 2 has no case of its own and falls to default; an argument of another type than the
        // kind expects throws ClassCastException.
        switch(kind) {
            case 0:
                final TelepedaggiReportingDataSource factory = (TelepedaggiReportingDataSource) it;
                return factory.hasError;
            case 1:
                final TelepedaggiDeviceReportingDataSource factory2 = (TelepedaggiDeviceReportingDataSource) it;
                return factory2.hasError;
            case 3:
                return ((TelepedaggiInvoiceDataSource) it).hasError;
            // Reached by THIRD and by any kind other than 0, 1 or 3.
            default:
                final TelepedaggiDocumentDataSource factory3 = (TelepedaggiDocumentDataSource) it;
                return factory3.hasError;
        }
    }

    public PagedItemExtractor(final int kind) {
        this.kind = kind;
    }

    static {
        FIRST = new PagedItemExtractor(0);
        SECOND = new PagedItemExtractor(1);
        THIRD = new PagedItemExtractor(2);
        FOURTH = new PagedItemExtractor(3);
    }
}
