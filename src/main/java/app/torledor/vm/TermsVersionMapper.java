/*
 * Used as an androidx.arch Function. It turns a payment-terms model into a one-shot pair of a flag
 * and a version, posts that pair to TermsViewModel.termsLiveData and returns the same holder. A
 * null model or a null version field counts as 0.
 */
package app.torledor.vm;

import kotlin.Pair;
import androidx.lifecycle.MutableLiveData;


import app.core2.SingleEvent;

import it.nornevel.move.core.privacy.model.CondizioniMobilityPayment;

import androidx.arch.core.util.Function;

public final class TermsVersionMapper<I, O> implements Function {
    /**
     * The view model whose termsLiveData receives every event this mapper builds.
     */
    public final TermsViewModel termsViewModel;

    public TermsVersionMapper(TermsViewModel termsViewModel) {
        this.termsViewModel = termsViewModel;
    }

    // Emits whether the accepted terms are older than the minimum required, with the version to show.
    @Override
    public Object apply(Object obj) {
        CondizioniMobilityPayment payment = (CondizioniMobilityPayment) obj;
        MutableLiveData<SingleEvent<Pair<Boolean, Integer>>> termsLiveData = this.termsViewModel.termsLiveData;
        int version = 0;
        Integer currentTermsVersion;
        int currentVersion;
        // With both values missing, 0 < 0 is false, so the pair is (false, 0).
        if (payment != null && (currentTermsVersion = payment.getVersioneTerminiCondizioni()) != null) {
            currentVersion = currentTermsVersion;
        } else {
            currentVersion = 0;
        }
        Integer minimumTermsVersion;
        int minimumVersion;
        if (payment != null && (minimumTermsVersion = payment.getVersioneMinimaTerminiCondizioni()) != null) {
            minimumVersion = minimumTermsVersion;
        } else {
            minimumVersion = 0;
        }
        SingleEvent event;
        // Example: accepted version 2 and minimum 3 give (true, 3); accepted 3 and minimum 3 give
        // (false, 3).
        if (currentVersion < minimumVersion) {
            if (payment != null) {
                Integer requiredVersion = payment.getVersioneMinimaTerminiCondizioni();
                if (requiredVersion != null) {
                    version = requiredVersion;
                }
            }
            Integer shownVersion = version;
            Pair pair = new Pair<>(Boolean.TRUE, shownVersion);
            event = new SingleEvent<>(pair);
        } else {
            if (payment != null) {
                Integer acceptedVersion = payment.getVersioneTerminiCondizioni();
                if (acceptedVersion != null) {
                    version = acceptedVersion;
                }
            }
            Integer shownVersion = version;
            Pair pair = new Pair<>(Boolean.FALSE, shownVersion);
            event = new SingleEvent<>(pair);
        }
        // postValue lets the mapper run off the main thread; observers get the event later.
        termsLiveData.postValue(event);
        // Returns the holder itself, not the event.
        return this.termsViewModel.termsLiveData;
    }
}
