/*
 * Routes many unrelated callbacks through one class. Each constructor stores a payload and fixes
 * an integer kind, and each implemented callback method (Rx function, consumer and subscriber,
 * task continuation and success listener, activity-result callback, deferred handler, critical
 * section) switches on that kind to choose the work for that payload. The kind is a val set once
 * at construction, so an instance must be handed to a callback type whose method has a branch for
 * its kind. Methods with an else branch run it for every kind not listed, casting payload and
 * input to that branch's types, so a mismatched pairing fails with ClassCastException. Several
 * branches mutate their payload or global config instead of returning a fresh value.
 */
package app.mapping

import app.nav.event.NavEventBundleKt.createForwardBundle
import app.nav.event.NavEventBundleKt.getForwardBundle
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.database.Cursor
import android.location.Address
import android.location.Location
import android.os.Bundle
import android.net.Uri
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.network.ApiClient
import ui.SaveTenantMove as TenantRequest
import app.config.FeatureFlags as AppConfig
import app.user.UserRepository as BillingAddressCache
import com.EldaZa.us.core.network.adapter.user.User
import com.EldaZa.us.core.network.model.UserContextResponse
import com.EldaZa.us.mobility.network.model.AddUserBillingAddressResponse
import com.EldaZa.us.mobility.network.model.BookingParkingDetail
import com.EldaZa.us.mobility.network.model.BookingParkingListResponse
import com.EldaZa.us.mobility.network.model.UserBillingAddressRequest
import com.google.firebase.encoders.EncodingException
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.tealium.library.Tealium
import app.analytics.bridge.InterceptCommand as InterceptRemoteCommand
import app.analytics.bridge.ShowFormCommand as SurveyRemoteCommand
import crashreport.ReportingCoordinator
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId as SessionReport
import diagnostics.Logging
import app.dialogs.GenericErrorDialog as MessageDialog
import app.core2.SingleEvent
import app.mapping.UserContextProvider as UserFacetLoader
import app.user.facets.BaseFacetHandler as UserFacet
import normalize.NormalizeResult as GeocodeResponse
import retrofit2.HttpException
import onboarding2.IntroPages as IntroPagesProvider
import it.nornevel.move.R
import it.nornevel.move.core.MobApplication
import it.nornevel.move.core.camera.PicturePickerActivity
import it.nornevel.move.core.common.places.model.GooglePlaceAddress
import it.nornevel.move.core.common.places.model.NormalizedAddress
import it.nornevel.move.core.common.user.model.BillingAddress
import it.nornevel.move.core.home.model.LiveItem
import it.nornevel.move.core.home.model.LiveItemParkingStrisceBlu
import it.nornevel.move.core.home.model.LiveItemTorledorValidation
import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem
import it.nornevel.move.core.parking.model.Debit
import it.nornevel.move.core.parking.model.getDebtSourceBooking
import it.nornevel.move.core.payments.model.BolloModel
import it.nornevel.move.core.torledorPostVendita.model.TelepedaggiContractDetailModel
import com.google.firebase.encoders.DataEncoder as JsonEncoder
import locating.LocationListener
import timber.log.Timber
import com.google.android.datatransport.cct.internal.LogResponse
import com.google.android.datatransport.cct.internal.LogResponse as ParsedLogResponse
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent as NativeComponent
import nativecrash.NativeComponentProxy
import app.nav.event.NavigationEvent
import optional.None
import optional.Option
import optional.Some
import permissions.PermissionFragment
import persistence.ReportPersistence
import persistence.SessionFileFilter
import app.photo.PicturePreviewFragment
import app.dialog.DismissDialogListener as PreviewDismissListener
import app.dialog.NavigableFragment as ScanFragment
import scheduling.WorkInitializer
import viewmodel.OnboardingViewModel as ConfigViewModel
import persistence.SQLiteEventStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore as HealthMetricsStore
import app.analytics.InterceptRemoteCommand as InterceptCommandHandler
import app.analytics.ShowFormCommand as SurveyCommandHandler
import app.analytics.MedalliaFeedbackListener as SurveyFeedbackListener
import app.analytics.MedalliaFormListener as SurveyFormListener
import app.analytics.MedalliaInterceptListener as SurveyInterceptListener
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Tasks
import toggles.ToggleFragment
import transport.TransportBackend
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Objects
import java.util.concurrent.CountDownLatch
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import org.json.JSONObject
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler

/**
 * Shared callback object: [kind] selects which of the wrapped operations runs, [payload] is the captured value.
 */
class CallbackDispatcher private constructor(val kind: Int, val payload: Any?) :
  Function<Any?, Any?>,
  SuccessContinuation<Any?, Any?>,
  SynchronizationGuard.CriticalSection<Any?>,
  EventStore.Function<Any, Any?>,
  Deferred.DeferredHandler<Any?>,
  Continuation<Any?, Any?>,
  OnSuccessListener<Any?>,
  ActivityResultCallback<Any?>,
  Consumer<Any?>,
  SingleOnSubscribe<Any?> {

    /**
     * Kind 26 is served by accept, which binds a Boolean to this fragment's switchView.
     */
    constructor(payload: ToggleFragment) : this(26, payload)

    /**
     * Kind 17 reaches the else branch of onActivityResult, which expects the result to be a
     * permission Boolean.
     */
    constructor(payload: PermissionFragment) : this(17, payload)

    /**
     * Kind 1 is the apply branch that merges SectionResult arrays into this user.
     */
    constructor(payload: User) : this(1, payload)

    constructor(payload: UserBillingAddressRequest) : this(20, payload)

    /**
     * Kind 13 is used by then(value), which ignores its input and returns a completed task holding
     * this response.
     */
    constructor(payload: ConfigFetchHandler.FetchResponse) : this(13, payload)

    constructor(payload: NativeComponentProxy) : this(10, payload)

    internal constructor(payload: PicturePickerActivity) : this(16, payload)

    constructor(payload: GooglePlaceAddress) : this(19, payload)

    constructor(payload: LiveItemTorledorValidation) : this(22, payload)

    constructor(payload: BluLinesActiveParkingItem) : this(23, payload)

    constructor(payload: ReportingCoordinator) : this(11, payload)

    /**
     * Any payload whose compile-time type matches no more specific overload gets kind 2, the apply
     * branch that maps a 404 error to this value; Kotlin picks the overload statically, so a List
     * typed as Any? also lands here.
     */
    constructor(payload: Any?) : this(2, payload)

    constructor(payload: List<*>) : this(24, payload)

    constructor(payload: Map<*, *>) : this(9, payload)

    /**
     * Kind 12 falls into the else branch of then(task), which counts this latch down once per
     * completed task.
     */
    constructor(payload: CountDownLatch) : this(12, payload)

    /**
     * Kind 3 is used by onSuccess, which has no kind switch at all.
     */
    constructor(payload: LocationListener) : this(3, payload)

    /**
     * Kind 27 falls into the else branch of subscribe, which builds the page list from
     * IntroPagesProvider's companion members.
     */
    constructor(payload: IntroPagesProvider) : this(27, payload)

    constructor(payload: ConfigViewModel) : this(28, payload)

    constructor(payload: TransportBackend) : this(4, payload)

    constructor(payload: WorkInitializer) : this(6, payload)

    /**
     * Kind 29 is the else branch of apply, so every apply kind not listed there is treated as a
     * debit Option.
     */
    constructor(payload: Option<*>) : this(29, payload)

    /**
     * Kind 0 pairs this facet with the responses it fetched; kind 1 later reads the facet back out
     * of the SectionResult.
     */
    constructor(payload: UserFacet<*>) : this(0, payload)

    constructor(payload: HealthMetricsStore) : this(5, payload)

    constructor(payload: ScanFragment) : this(14, payload)

    constructor(payload: ByteArray) : this(18, payload)

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(emitter: SingleEmitter<Any?>) {
      // Any kind except 18 emits the intro page list.
      when (kind) {
        18 -> {
          val bytes = payload as ByteArray
          try {
            // NO_WRAP keeps the encoding on one line with no newline breaks, e.g. three bytes give
            // exactly four characters.
            val encoded = Base64.encodeToString(bytes, Base64.NO_WRAP)
            emitter.onSuccess(encoded)
          } catch (e: Throwable) {
            emitter.onError(e)
          }
        }
        else -> {
          try {
            // The four pages are emitted together as one list in this fixed order.
            val pages = ArrayList<Any?>()
            pages.add(IntroPagesProvider.welcomePage)
            pages.add(IntroPagesProvider.servicesPage)
            pages.add(IntroPagesProvider.offerPage)
            pages.add(IntroPagesProvider.tryItPage)
            emitter.onSuccess(pages)
          } catch (e: Exception) {
            Timber.d(IntroPagesProvider.canonicalName, "loadIntroPages: ${e.message}")
            emitter.onError(e)
          }
        }
      }
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(input: Any): Any? {
      when (kind) {
        0 -> {
          val facet = payload as UserFacet<UserContextResponse>
          // The incoming list is copied to an array because SectionResult takes the responses as
          // an array.
          val responses = (input as List<UserContextResponse>).toTypedArray()
          return UserFacetLoader.SectionResult(facet, responses)
        }
        1 -> {
          val user = payload as User
          val facetResults = input as Array<Any?>
          // Entries that are not SectionResult are skipped; for the others the facet first narrows
          // the responses and then hands them with the user to handleResults, and the same user
          // instance is returned.
          for (item in facetResults) {
            if (item is UserFacetLoader.SectionResult) {
              val facet: UserFacet<UserContextResponse> = item.source
              val responses = facet.selectResponses(item.responses)
              facet.handleResults(user, responses)
            }
          }
          return user
        }
        2 -> {
          val error = input as Throwable
          // a 404 falls back to the captured default item
          return if (error is HttpException && error.code() == 404) {
            // requireNonNull makes a null payload fail with a NullPointerException carrying the
            // message "item is null" when a 404 arrives; any other error, including other HTTP
            // codes, is re-emitted unchanged.
            Single.just(Objects.requireNonNull(payload, "item is null"))
          } else {
            Single.error<Any?>(error)
          }
        }
        4 -> {
          val backend = payload as TransportBackend
          val request = input as TransportBackend.HttpRequest
          Logging.debug("CctTransportBackend", "Making request to: %s", request.url)
          // openConnection does not connect yet; the connection opens when the output stream is
          // first requested inside the try below.
          val connection = request.url.openConnection() as HttpURLConnection
          // The connect timeout is fixed at 30000 ms (30 s), while the read timeout comes from the
          // backend.
          connection.connectTimeout = 30000
          connection.readTimeout = backend.readTimeout
          connection.doOutput = true
          // Redirects are not followed automatically, so 301, 302 and 307 can be handed back to
          // the caller with their Location URL below.
          connection.instanceFollowRedirects = false
          connection.requestMethod = "POST"
          connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"))
          connection.setRequestProperty("Content-Encoding", "gzip")
          connection.setRequestProperty("Content-Type", "application/json")
          connection.setRequestProperty("Accept-Encoding", "gzip")
          val apiKey = request.apiKey
          // The API key header is sent only when the request carries one.
          if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
          }
          // ConnectException and UnknownHostException are subclasses of IOException, so they must
          // be caught before it; otherwise a host or connection failure would be reported as 400
          // instead of 500.
          try {
            // The body is JSON-encoded straight into a gzip stream, matching the Content-Encoding
            // header set above; both streams are closed by use before the response is read.
            connection.outputStream.use { outputStream ->
              GZIPOutputStream(outputStream).use { stream ->
                val encoder = backend.dataEncoder
                val body = request.body
                val writer = BufferedWriter(OutputStreamWriter(stream))
                (encoder as JsonEncoder).encode(body, writer)
              }
            }
          } catch (e: ConnectException) {
            // Connection failures become a synthetic 500 with no redirect URL and zero wait, so
            // the caller sees a status code rather than an exception.
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.HttpResponse(500, null, 0L)
          } catch (e: UnknownHostException) {
            Logging.error("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return TransportBackend.HttpResponse(500, null, 0L)
          } catch (e: EncodingException) {
            // Encoding or other write failures become a synthetic 400 in the same shape.
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.HttpResponse(400, null, 0L)
          } catch (e: IOException) {
            Logging.error("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return TransportBackend.HttpResponse(400, null, 0L)
          }
          // Reading responseCode and the body happens outside the try, so IOExceptions from here
          // on propagate to the caller.
          val responseCode = connection.responseCode
          Logging.info("CctTransportBackend", "Status Code: $responseCode")
          Logging.info("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"))
          Logging.info("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"))
          val response: TransportBackend.HttpResponse
          // Trace: 200 parses the body, 301/302/307 take the else branch with the Location URL,
          // and any other code such as 503 returns at once with no URL and zero wait.
          if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
              return TransportBackend.HttpResponse(responseCode, null, 0L)
            }
            response = connection.inputStream.use { inputStream ->
              val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
              } else {
                inputStream
              }
              stream.use {
                val reader = InputStreamReader(it)
                // Only nextRequestWaitMillis from the parsed body is kept and returned to the
                // caller.
                val nextRequestMillis =
                  (LogResponse.fromJson(BufferedReader(reader)) as ParsedLogResponse).nextRequestWaitMillis
                TransportBackend.HttpResponse(responseCode, null, nextRequestMillis)
              }
            }
          } else {
            val location = connection.getHeaderField("Location")
            val url = URL(location)
            response = TransportBackend.HttpResponse(responseCode, url, 0L)
          }
          return response
        }
        9 -> {
          // The payload map is filled in place and null is returned, so the caller reads the
          // results from the map it passed in.
          val metadataIndex = payload as MutableMap<Long, MutableSet<EventStore.Metadata>>
          val cursor = input as Cursor
          // Each row is read as event id, metadata key and value in columns 0, 1 and 2; the first
          // row for an id creates its set, e.g. rows (7,a,x) and (7,b,y) yield one entry 7 ->
          // {a=x, b=y}.
          while (cursor.moveToNext()) {
            val eventId = cursor.getLong(0)
            var metadata = metadataIndex[eventId]
            if (metadata == null) {
              metadata = HashSet()
              metadataIndex[eventId] = metadata
            }
            val key = cursor.getString(1)
            val value = cursor.getString(2)
            metadata.add(EventStore.Metadata(key, value))
          }
          return null
        }
        19 -> {
          val googleAddress = payload as GooglePlaceAddress
          val response = input as GeocodeResponse
          val status = response.status
          val address: NormalizedAddress
          // A status of OK or WARNING means the normalization response supplies locality, province
          // and postal code; a null or any other status keeps every field from the Google place,
          // using its short province.
          if (status != null && (status == "WARNING" || status == "OK")) {
            val selectedPlaceLatLng = googleAddress.selectedPlaceLatLng
            val route = googleAddress.route
            val streetNumber = googleAddress.streetNumber
            val geocoded = response.address
            val locality = geocoded?.locality
            val province = geocoded?.province
            // Coordinates, route, street number and country come from the Google place in both
            // branches.
            val country = googleAddress.country
            // These fields are null when the response has no address, even when the status is
            // accepted.
            val postalCode = response.address?.postalCode
            address = NormalizedAddress(selectedPlaceLatLng, route, streetNumber, locality, province, country, postalCode)
          } else {
            val selectedPlaceLatLng = googleAddress.selectedPlaceLatLng
            val route = googleAddress.route
            val streetNumber = googleAddress.streetNumber
            val locality = googleAddress.locality
            val shortProvince = googleAddress.shortProvince
            val country = googleAddress.country
            val postalCodeAddress = googleAddress.postalCodeAddress
            address = NormalizedAddress(selectedPlaceLatLng, route, streetNumber, locality, shortProvince, country,
              postalCodeAddress)
          }
          return address
        }
        20 -> {
          val request = payload as UserBillingAddressRequest
          val response = input as AddUserBillingAddressResponse
          // Nothing is cached unless the response carries an id; the returned Boolean reports only
          // whether an id came back, not whether the cache was updated.
          val addressId = response.addressId
          if (addressId != null) {
            val longValue = addressId.toLong()
            // the cached billing address is only replaced when one is already loaded
            if (BillingAddressCache.billingAddress != null) {
              val alias = request.alias
              val street = request.userAddress?.address
              // Without a street line the address is built from city and province, e.g. city Roma
              // and province RM give ", Roma, RM"; a null part is printed as the text null by the
              // string template.
              val fullAddress = if (street == null) {
                val city = request.userAddress?.city
                val province = request.userAddress?.province
                ", $city, $province"
              } else {
                street
              }
              val vatCode = request.vatCode
              val taxCode = request.taxCode
              val recipientCode = request.recipientCode
              val pec = request.pec
              BillingAddressCache.billingAddress = BillingAddress(longValue, alias, fullAddress, true, vatCode, taxCode,
                recipientCode, pec)
            }
          }
          return Single.just(response.addressId != null)
        }
        22 -> {
          val errorValue = payload as LiveItemTorledorValidation
          val items = input as Array<Any?>
          // Items are dropped by reference identity, so only this exact validation item is
          // removed, not equal copies; every element must be a LiveItem or the cast throws.
          return items.asIterable().filter { (it as LiveItem) !== errorValue }
        }
        23 -> {
          val parking = payload as BluLinesActiveParkingItem
          val geocode = input as List<Address>
          val endDate = parking.endDate
          // The label falls back from the first geocoded address line to the parking name and then
          // to an empty string when the geocode list is empty or both values are null.
          val addressLine = geocode.firstOrNull()?.getAddressLine(0) ?: parking.bluLinesParkingName ?: ""
          return LiveItemParkingStrisceBlu(parking, endDate, addressLine)
        }
        24 -> {
          val finalList = payload as MutableList<TelepedaggiContractDetailModel>
          val model = input as TelepedaggiContractDetailModel
          // The model is appended to the shared list and add's Boolean is returned, so each call
          // grows the same list.
          return finalList.add(model)
        }
        28 -> {
          val viewModel = payload as ConfigViewModel
          val json = input as String
          // An invalid JSON string throws JSONException here, before any config field is touched.
          val jsonConfig = JSONObject(json)
          // optString returns a default instead of throwing, so missing keys still overwrite the
          // existing values.
          AppConfig.tenant = jsonConfig.optString("X_UNIPOL_TENANT")
          AppConfig.youtubeUrl = jsonConfig.optString("YOUTUBE_URL")
          AppConfig.instagramUrl = jsonConfig.optString("INSTAGRAM_URL")
          AppConfig.facebookUrl = jsonConfig.optString("FACEBOOK_URL")
          val application = viewModel.getApplication<Application>()
          // The tenant request runs inside a Single created from the callable; its Disposable is
          // kept in the view model's disposables.
          viewModel.disposables.add(
            Single.fromCallable(TenantRequest(application, jsonConfig.optString("X_UNIPOL_TENANT"))::invoke).subscribe()
          )
          // The raw JSON string, not the parsed object, is what gets stored.
          AppConfig.store(json)
          val mobApplication = MobApplication.getInstance()

          // Feedback, intercept and form listeners are each built on the application instance and
          // registered with the survey SDK.
          val feedbackListener = SurveyFeedbackListener(mobApplication)
          MedalliaDigital.setFeedbackListener(feedbackListener)
          val interceptListener = SurveyInterceptListener(mobApplication)
          MedalliaDigital.setInterceptListener(interceptListener)
          val formListener = SurveyFormListener(mobApplication)
          MedalliaDigital.setFormListener(formListener)

          val surveyCommand = SurveyRemoteCommand(SurveyCommandHandler.INSTANCE as (JSONObject) -> Unit)
          // Each remote command is added only if the instance named tealium exists at this moment;
          // the lookup is repeated for the second command.
          val tealium = Tealium.getInstance("tealium")
          if (tealium != null) {
            tealium.addRemoteCommand(surveyCommand)
          }
          val interceptCommand = InterceptRemoteCommand(InterceptCommandHandler.INSTANCE as (JSONObject) -> Unit)
          val tealiumInstance = Tealium.getInstance("tealium")
          if (tealiumInstance != null) {
            tealiumInstance.addRemoteCommand(interceptCommand)
          }
          return Unit
        }
        else -> {
          // Only a Some debit is unwrapped; None passes null to getDebtSourceBooking, and a null
          // result becomes None.
          val debit = payload as Option<*>
          val response = input as BookingParkingListResponse
          val debtSourceBooking: BookingParkingDetail? =
            getDebtSourceBooking(response, (debit as? Some<*>)?.value as Debit?)
          return if (debtSourceBooking != null) Some(debtSourceBooking) else None
        }
      }
    }

    override fun onActivityResult(result: Any?) {
      when (kind) {
        14 -> {
          val fragment = payload as ScanFragment
          val activityResult = result as ActivityResult
          // Results other than RESULT_OK are ignored; a missing requestCode extra or missing data
          // Intent defaults the code to 0.
          if (activityResult.resultCode == Activity.RESULT_OK) {
            val requestCode = activityResult.data?.getIntExtra("requestCode", 0) ?: 0
            // The picked URIs are null when the result Intent has no results list.
            fragment.onRequestPictureResult(requestCode, activityResult.data?.getParcelableArrayListExtra<Uri>("results"))
          }
        }
        16 -> {
          val activity = payload as PicturePickerActivity
          val activityResult = result as ActivityResult
          val resultCode = activityResult.resultCode
          // Only cancellation closes the picker through onBackPressed; other non-OK codes do
          // nothing.
          if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
              activity.onBackPressed()
            }
          } else {
            val data = activityResult.data?.data
            if (data != null) {
              // The MIME type is resolved through the content resolver; a null data URI or null
              // type ends here with no feedback.
              val type = activity.contentResolver.getType(data)
              if (type != null) {
                if (!TextUtils.isEmpty(type) && type.startsWith("image/")) {
                  val fragmentManager = activity.supportFragmentManager
                  val previewFragment = PicturePreviewFragment.newInstance(data, activity.extReqCode,
                    activity.extFlow, activity.isForDoc)
                  // Transaction failures are logged and swallowed, so the picker stays on screen
                  // without the preview.
                  try {
                    val transaction = fragmentManager.beginTransaction()
                    fragmentManager.popBackStackImmediate("PicturePreviewFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    transaction.replace(R.id.mobContainer, previewFragment, "PicturePreviewFragment")
                    transaction.addToBackStack(null)
                    transaction.commit()
                  } catch (e: Exception) {
                    Timber.e(e)
                  }
                } else {
                  val title = activity.getString(R.string.error_text_title)
                  val closeText = activity.getString(R.string.close_text)
                  val dialog = MessageDialog.newInstance(null, title, "Formato file non supportato", closeText)
                  dialog.listener = PreviewDismissListener()
                  dialog.show(activity.supportFragmentManager, MessageDialog.TAG)
                }
              }
            }
          }
        }
        else -> {
          // This branch runs for every kind other than 14 and 16 and assumes the result is a
          // permission Boolean.
          val isGranted = result as Boolean
          if (isGranted) {
            Timber.d("granted")
          } else {
            Timber.d("denied")
          }
        }
      }
    }

    /**
     * Runs for any kind; a null location is dropped without notifying the listener.
     */
    override fun onSuccess(result: Any?) {
      val listener = payload as LocationListener
      val location = result as Location?
      if (location != null) {
        listener.onLocation(location)
      }
    }

    /**
     * The provider's value is stored into the proxy's component holder, and the cast requires it
     * to be a NativeComponent.
     */
    override fun handle(provider: Provider<Any?>) {
      val proxy = payload as NativeComponentProxy
      if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
      }
      proxy.component.set(provider.get() as NativeComponent)
    }

    /**
     * The switch has only an else branch, so every kind treats the payload as a ToggleFragment.
     */
    override fun accept(item: Any?) {
      when (kind) {
        else -> {
          val fragment = payload as ToggleFragment
          val isChecked = item as Boolean
          ToggleBinding.bind(isChecked, fragment.switchView)
        }
      }
    }

    override fun execute(): Any? {
      when (kind) {
        // Kind 5 returns the loaded client metrics as the critical section's result.
        5 -> return (payload as HealthMetricsStore).loadClientMetrics()
        else -> {
          val initializer = payload as WorkInitializer
          // Every active context is rescheduled with the same second argument, 1; null is returned
          // because the caller needs no value.
          for (context in initializer.store.loadActiveContexts()) {
            initializer.scheduler.schedule(context, 1)
          }
          return null
        }
      }
    }

    /**
     * The incoming value is ignored; the result is an already-completed task carrying the captured
     * fetch response, so chained steps receive it without waiting.
     */
    override fun then(value: Any?): Task<Any?> {
      val fetchResponse = payload as ConfigFetchHandler.FetchResponse
      return Tasks.forResult<Any?>(fetchResponse)
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
      when (kind) {
        11 -> {
          val coordinator = payload as ReportingCoordinator
          var reportsSent = false
          // task.result is read only after isSuccessful, since reading it on a failed task throws.
          if (task.isSuccessful) {
            val report = task.result as SessionReport
            val message = "Crashlytics report successfully enqueued to DataTransport: ${report.sessionId}"
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
              Log.d("FirebaseCrashlytics", message, null)
            }
            val persistence = coordinator.persistence
            val sessionId = report.sessionId
            val filter = SessionFileFilter(sessionId)
            // Files matching the sent session id are gathered from the regular, priority and
            // native report folders and then deleted one by one.
            val filesToRemove = ReportPersistence.combine(
              ReportPersistence.listFiles(persistence.reportsDir, filter),
              ReportPersistence.listFiles(persistence.priorityReportsDir, filter),
              ReportPersistence.listFiles(persistence.nativeReportsDir, filter)
            ) as ArrayList<File>
            for (file in filesToRemove) {
              file.delete()
            }
            reportsSent = true
          } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
          }
          // The Boolean tells the caller whether this report was enqueued and its files removed.
          return reportsSent
        }
        else -> {
          // The latch is counted down whether the task succeeded or failed, so a waiting thread is
          // released in both cases.
          val latch = payload as CountDownLatch
          latch.countDown()
          return null
        }
      }
    }
}
