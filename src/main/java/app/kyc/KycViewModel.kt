package app.kyc

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.core2.SingleEvent
import app.mapping.ApiServices
import app.network2.PlacesConfig
import app.resource.ResourceManager
import extensions.toLiveData
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.nornevel.move.network.model.RiconoscimentoDocumentoResponse
import mobilityapis.KycServiceApi

/**
 * The identity check (strong authentication): the server gives the page of the document
 * recognition, which the screen opens; userParams is what the user is reloaded with at the end.
 */
class KycViewModel(application: Application) : AndroidViewModel(application) {

    @JvmField
    val userParams: Context = application

    private val services = ApiServices(PlacesConfig.getInstance().apiConfig, 6)

    fun startRecognition(resourceManager: ResourceManager): LiveData<SingleEvent<RiconoscimentoDocumentoResponse>> =
        (services.api as KycServiceApi).startDocumentRecognition()
            .map { SingleEvent(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .toLiveData(resourceManager)
}
