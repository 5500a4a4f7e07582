package app.parking.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.EventDispatcher
import app.parking.SessionManager
import app.parking.ui2.ParkingMapFragment
import app.resource.ResourceManager
import app.user.UserRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import it.nornevel.move.core.common.user.model.MobUser
import it.nornevel.move.core.parking.model.ParcheggiStrutturaUserViabilityState

/**
 * The user as the parking screens see it: whether someone is signed in, and whether that user may
 * use the car parks now (NOT_LOGGED without a session, else the outcome of the user requirement
 * checks, which EventDispatcher runs).
 */
class ParkingViabilityViewModel(application: Application) : AndroidViewModel(application) {
    private val logged = MutableLiveData<Boolean>()
    val userViability = MutableLiveData<ParcheggiStrutturaUserViabilityState>()
    private val disposables = CompositeDisposable()

    /** The user the app holds now. */
    val user: MobUser get() = UserRepository.mobUser

    fun loginStatus(): LiveData<Boolean> = logged

    /**
     * Reads again whether a session is stored, and what the user may do in the car parks (the car-park
     * map's login, missing-data and debt layouts, and its gate scan), for a screen that comes back to the front.
     */
    fun checkLogin(resourceManager: ResourceManager) {
        disposables.add(
            SessionManager.INSTANCE.hasToken(getApplication())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ logged.value = it }, { resourceManager.showError(it) })
        )
        load(resourceManager)
    }

    /** The car-park map came back inside the parking tabs: its login state and viability are read again. */
    fun bindFragment(fragment: ParkingMapFragment) = checkLogin(fragment)

    fun load(resourceManager: ResourceManager) {
        disposables.add(
            SessionManager.INSTANCE.hasToken(getApplication())
                .flatMap { isLogged ->
                    @Suppress("UNCHECKED_CAST")
                    EventDispatcher(viewModel = this).apply(isLogged) as Single<ParcheggiStrutturaUserViabilityState>
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ userViability.value = it }, { resourceManager.showError(it) })
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
