/*
 * Reads the initialState field of a paging data source, using kind to decide which data source
 * class the input is cast to; the three shared instances cover kinds 0, 1 and 2. An input whose
 * class does not match its kind makes apply throw ClassCastException.
 */
package torledor.offers;

import torledor.pagination.TelepedaggiInvoiceDataSource;
import torledor.pagination.TelepedaggiDocumentDataSource;
import torledor.pagination.TelepedaggiMovimentDataSource;
import androidx.arch.core.util.Function;

public final class FieldSelector implements Function
{
    /**
     * Shared instances are enough because apply reads nothing but the immutable kind.
     */
    public static final FieldSelector firstSelector = new FieldSelector(0);
    public static final FieldSelector secondSelector = new FieldSelector(1);
    public static final FieldSelector thirdSelector = new FieldSelector(2);

    // Selects which data source type the input is read as.
    public final int kind;

    public FieldSelector(int kind)
    {
        this.kind = kind;
    }


    @Override
    public final Object apply(Object input)
    {
        switch (this.kind)
        {
            case 0:
                return ((TelepedaggiMovimentDataSource)input).initialState;
            case 1:
                return ((TelepedaggiInvoiceDataSource)input).initialState;
            // Any kind other than 0 or 1 reads the input as TelepedaggiDocumentDataSource.
            default:
                return ((TelepedaggiDocumentDataSource)input).initialState;
        }
    }
}
