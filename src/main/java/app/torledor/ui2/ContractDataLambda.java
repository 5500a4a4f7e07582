package app.torledor.ui2;

import torledor.pagination.TelepedaggiInvoiceDataSource;

/**
 * Re-runs the pending request of the current invoice data source, if any.
 */
public final class ContractDataLambda extends ij.i_2 implements hj.a_2 {
    public final TelepedaggiInvoicesFragment fragment;

    public ContractDataLambda(final TelepedaggiInvoicesFragment telepedaggiInvoicesFragment) {
        super(0);
        fragment = telepedaggiInvoicesFragment;
    }

    @Override
    public Object invoke() {
        final TelepedaggiInvoiceDataSource dataSource = fragment.getMovementsViewModel().dataSourceFactory.sourceLiveData.d();
        // Both the data source and its stored request may be absent, in which case nothing is
        // retried.
        if (dataSource != null) {
            final tc.a_2 request = dataSource.request;
            if (request != null) {
                vc.a_2 disposable = dataSource.disposable;
                a6.l0_2.c(request);
                // Work runs on the rd.a_2.c scheduler and results come back on uc.a_2; the
                // subscription is added to the source's disposable so it is released with it.
                disposable.b(request.r(rd.a_2.c).m(uc.a_2.a()).o());
            }
        }
        return yi.p_2.a;
    }
}
