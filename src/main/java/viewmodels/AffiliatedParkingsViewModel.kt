package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import it.nornevel.move.core.torledorPostVendita.model.AffiliatedParking

/** The affiliated car parks' list screen: the parkings loaded and the requests it started. */
class AffiliatedParkingsViewModel : ViewModel() {
    @JvmField
    val disposables = CompositeDisposable()

    /** The affiliated parkings, once loaded (TorledorCallback kind 5). */
    @JvmField
    val parkings = MutableLiveData<List<AffiliatedParking>>()

    /** The list as the screen reads it (parkingsData.get()). */
    val parkingsData get() = this::parkings

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
