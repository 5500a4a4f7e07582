package viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.core2.SingleEvent
import io.reactivex.disposables.CompositeDisposable
import it.nornevel.move.core.onboarding.model.IntroModel
import onboarding2.IntroPages

/**
 * The intro pager's state: the pages once loaded (startupState), a failed load (startupEvent) and
 * the page on show.
 */
class OnboardingViewModel(application: Application) : AndroidViewModel(application) {

    /** Where the intro pages come from. */
    val repository: IntroPages = IntroPages.companion.getInstance(application) as IntroPages

    val startupState = MutableLiveData<SingleEvent<List<IntroModel>>>()

    val startupEvent = MutableLiveData<SingleEvent<Throwable>>()

    val disposables = CompositeDisposable()

    @JvmField
    var currentPage = 0

    override fun onCleared() {
        disposables.dispose()
    }
}
