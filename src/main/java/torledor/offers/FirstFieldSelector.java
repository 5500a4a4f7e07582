/*
 * Reads the networkState field of a paging data source, casting the input to the movement,
 * reporting or document data source class according to kind; the three shared instances cover
 * kinds 0, 1 and 2. An input whose class does not match its kind throws ClassCastException.
 */
package torledor.offers;

import torledor.pagination.TelepedaggiMovimentDataSource;
import torledor.pagination.TelepedaggiDocumentDataSource;
import torledor.pagination.TelepedaggiReportingDataSource;
import androidx.arch.core.util.Function;

public final class FirstFieldSelector implements Function
{
    /**
     * Shared instances work because apply reads only the immutable kind.
     */
    public static final FirstFieldSelector firstSelector = new FirstFieldSelector(0);
    public static final FirstFieldSelector secondSelector = new FirstFieldSelector(1);
    public static final FirstFieldSelector thirdSelector = new FirstFieldSelector(2);

    // Selects which data source type the input is read as.
    public final int kind;

    public FirstFieldSelector(int kind)
    {
        this.kind = kind;
    }


    @Override
    public final Object apply(Object input)
    {
        switch (this.kind)
        {
            case 0:
                return ((TelepedaggiMovimentDataSource)input).networkState;
            case 1:
                return ((TelepedaggiReportingDataSource)input).networkState;
            // Any kind other than 0 or 1 reads the input as TelepedaggiDocumentDataSource.
            default:
                return ((TelepedaggiDocumentDataSource)input).networkState;
        }
    }
}
