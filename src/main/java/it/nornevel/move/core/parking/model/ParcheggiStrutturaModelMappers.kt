/*
 * Converts the parking service's network responses into the app's own models, and builds the
 * requests for entering and leaving a car park. Selector functions first pick one record out of a
 * list: the active booking, the current stop or the booking behind a debt. The status mappers then
 * wrap the picked record, together with a Parking, into a UserParkingStatus variant. Date strings
 * in "dd/MM/yyyy HH:mm" form are parsed to millis through DateUtils, and a missing date becomes
 * 0L. Many required fields are force-unwrapped, so an incomplete response throws a
 * NullPointerException instead of producing a partial model.
 */
package it.nornevel.move.core.parking.model

import app.resource.DateUtils
import app.resource.SequenceHolder
import com.EldaZa.us.mobility.network.model.BookingParkingDetail
import com.EldaZa.us.mobility.network.model.BookingParkingListResponse
import com.EldaZa.us.mobility.network.model.BookingParkingPriceResponse
import com.EldaZa.us.mobility.network.model.BookingParkingResponse
import com.EldaZa.us.mobility.network.model.BookingParkingStatus
import com.EldaZa.us.mobility.network.model.ParkingAccessDetailRequest
import com.EldaZa.us.mobility.network.model.ParkingAccessOrderDetailRequest
import com.EldaZa.us.mobility.network.model.ParkingAccessRequest
import com.EldaZa.us.mobility.network.model.ParkingAccessResponse
import com.EldaZa.us.mobility.network.model.ParkingDetailResponse
import com.EldaZa.us.mobility.network.model.ParkingListResponse
import com.EldaZa.us.mobility.network.model.ParkingPaymentResponse
import com.EldaZa.us.mobility.network.model.ParkingResponse
import com.EldaZa.us.mobility.network.model.ParkingStopListResponse
import com.EldaZa.us.mobility.network.model.ParkingStopResponse
import com.EldaZa.us.mobility.network.model.ParkingStopStatus
import com.EldaZa.us.mobility.network.model.UndoBookingParkingResponse
import text.StringUtils
import it.nornevel.move.core.common.user.model.PaymentMethods

/**
 * Throws a NullPointerException when bookings is null and a NoSuchElementException when no booking
 * is ACTIVE. Callers must already know that an active booking exists. If several bookings are
 * ACTIVE, the first in list order is returned.
 */
fun getActiveBooking(response: BookingParkingListResponse): BookingParkingDetail {
    return response.bookings!!.first { it.status == BookingParkingStatus.ACTIVE }
}

/**
 * With a null stopId it looks for the first IN_PROGRESS stop; otherwise it matches on
 * parkingStopId. In both cases the first stop of the list is the fallback.
 */
fun getActiveStop(response: ParkingStopListResponse, stopId: Long?): ParkingStopResponse {
    val parkingStopList = response.parkingStopList!!
    val parkingStop = if (stopId == null) {
        parkingStopList.firstOrNull { it.status == ParkingStopStatus.IN_PROGRESS }
    } else {
        parkingStopList.firstOrNull { it.parkingStopId == stopId }
    }
    // The fallback means a missing id never yields null. For example, stopId 42 against stops [7,
    // 9] returns stop 7. An empty list throws an IndexOutOfBoundsException here.
    return parkingStop ?: parkingStopList[0]
}

/**
 * Only the first correlationEntity entry is treated as the booking id. The result is null when the
 * debit, that entry, the bookings list or a matching booking is missing.
 */
fun getDebtSourceBooking(response: BookingParkingListResponse, debit: Debit?): BookingParkingDetail? {
    val debtBookingId = debit?.correlationEntity?.firstOrNull() ?: return null
    // Only EXPIRED or CANCELED bookings can be the debt source, so an ACTIVE booking with the same
    // id is skipped.
    return response.bookings?.firstOrNull { booking ->
        (booking.status == BookingParkingStatus.EXPIRED ||
                booking.status == BookingParkingStatus.CANCELED) &&
                booking.bookingId == debtBookingId
    }
}

/**
 * The parkingId and both dates fall back to 0L, but body and license are force-unwrapped. A
 * response without a body therefore throws, even though the earlier fields use safe calls.
 */
fun mapParcheggiStrutturaActiveBookingItemMapper(response: BookingParkingResponse): ActiveBookingItem {
    return ActiveBookingItem(
        parkingId = response.body?.parkingId ?: 0L,
        bookingEndTimeMillis = response.body?.endDate?.let { DateUtils.parseToMillis(it, "dd/MM/yyyy HH:mm") } ?: 0L,
        bookingStartTimeMillis = response.body?.startDate?.let { DateUtils.parseToMillis(it, "dd/MM/yyyy HH:mm") } ?: 0L,
        bookingId = response.body?.bookingId,
        vehiclePlate = response.body!!.license!!,
    )
}

/**
 * The parking, its stop, parkingId and license are required. Only the amount has a 0L default.
 * secondsNextPayment and expireTime are always 0L from this mapper.
 */
fun mapParcheggiStrutturaActiveStopItemMapper(response: ParkingAccessResponse): ActiveStopItem {
    return ActiveStopItem(
        parkingId = response.parking!!.stop!!.parkingId!!,
        stopParkingStartTimeMillis = response.parking!!.stop!!.stopStartDate?.let { DateUtils.parseToMillis(it, "dd/MM/yyyy HH:mm") }
            ?: 0L,
        cost = ActiveStopCost(
            amount = response.parking!!.stop!!.amount ?: 0L,
            secondsNextPayment = 0L,
            expireTime = 0L
        ),
        bookingId = response.parking!!.stop!!.bookingId,
        stopId = response.parking!!.stop!!.stopId,
        vehiclePlate = response.parking!!.stop!!.license!!
    )
}

/**
 * A null parking leaves parkingId, latitude and longitude null in the request. Coordinates are
 * sent as strings through toString.
 */
fun mapParkingAccessRequest(
    parking: Parking?,
    qboxUserId: String,
    qboxToken: String,
    vehiclePlate: String,
    paymentMethod: PaymentMethods,
): ParkingAccessRequest {
    return ParkingAccessRequest().apply {
        this.parking = ParkingAccessDetailRequest().apply {
            this.idUtenteQBox = qboxUserId
            this.parkingId = parking?.parkingId
            this.tokenAccessoQBox = qboxToken
            this.latitude = parking?.parkingLat?.toString()
            this.longitude = parking?.parkingLon?.toString()
        }
        this.license = vehiclePlate
        this.order = ParkingAccessOrderDetailRequest().apply {
            // A payment method without a token sends an empty string rather than null.
            this.paymentMethodId = paymentMethod.token ?: ""
        }
    }
}

/**
 * Uses the same empty-string rule for a missing token as the access request.
 */
fun mapParkingExitRequest(paymentMethod: PaymentMethods): ParkingAccessOrderDetailRequest {
    return ParkingAccessOrderDetailRequest().apply {
        this.paymentMethodId = paymentMethod.token ?: ""
    }
}

/**
 * Parkings with status NEXT_OPENING are dropped before conversion, and a null list gives an empty
 * list. Each remaining entry needs a parkingId, or the conversion throws.
 */
fun mapParkingList(response: ParkingListResponse): List<Parking> {
    return response.parkings?.filter {
        it.status != com.EldaZa.us.mobility.network.model.ParkingStatus.NEXT_OPENING
    }?.map {
        parkingDetailResponseToParking(it)
    } ?: emptyList()
}

/**
 * stopId and bookingId come from the caller, not from the response. The license plate is the value
 * of the first orderData entry.
 */
fun mapParkingPaymentModel(
    parkingPaymentResponse: ParkingPaymentResponse,
    stopId: Long,
    bookingId: String? = null
): ParkingPaymentModel {
    // Without parking data, parkingId and parkingEndDate become 0L and exitToken becomes an empty
    // string. The order-derived fields stay null when the order is missing.
    return ParkingPaymentModel(
        totalAmount = parkingPaymentResponse.order?.orderSummary?.totalAmount,
        creationDate = parkingPaymentResponse.order?.creationDate,
        licensePlate = parkingPaymentResponse.order?.orderData?.firstOrNull()?.value,
        paymentId = parkingPaymentResponse.order?.orderId,
        parkingId = parkingPaymentResponse.parking?.parkingId ?: 0L,
        stopId = stopId,
        parkingEndDate = parkingPaymentResponse.parking?.endDate ?: 0L,
        exitToken = parkingPaymentResponse.parking?.exitPin ?: "",
        bookingId = bookingId
    )
}

fun mapParkingPrice(response: BookingParkingPriceResponse): ParkingPrice {
    return ParkingPrice(
        parkingId = response.parking?.estimate?.parkingId,
        price = response.parking?.estimate?.totalAmount
    )
}

/**
 * Unlike mapParcheggiStrutturaActiveBookingItemMapper, this mapper requires parkingId, bookingId
 * and license to be non-null and throws otherwise.
 */
fun mapParkingStatusBooked(
    parking: Parking,
    bookingItem: BookingParkingDetail,
): UserParkingStatus.Booked {
    return UserParkingStatus.Booked(
        parking,
        ActiveBookingItem(
            parkingId = bookingItem.parkingId!!,
            bookingEndTimeMillis = bookingItem.endDate?.let { DateUtils.parseToMillis(it, "dd/MM/yyyy HH:mm") } ?: 0L,
            bookingStartTimeMillis = bookingItem.startDate?.let { DateUtils.parseToMillis(it, "dd/MM/yyyy HH:mm") } ?: 0L,
            bookingId = bookingItem.bookingId!!,
            vehiclePlate = bookingItem.license!!,
        )
    )
}

/**
 * A null secondsNextPayment counts as 0 both for the stored value and for the expireTime
 * calculation.
 */
fun mapParkingStatusPaid(
    parking: Parking,
    stopItem: ParkingStopResponse,
    exitPin: String?,
    secondsNextPayment: Long?,
    parkingPayment: ParkingPaymentModel? = null
): UserParkingStatus.Paid {
    // expireTime is secondsNextPayment in millis plus the current time minus
    // SequenceHolder.sequence. For example, 300 seconds with a difference of 1,000,000 gives
    // 300,000 + 1,000,000 = 1,300,000.
    return UserParkingStatus.Paid(
        parking = parking,
        exit = ActiveExitItem(
            parkingId = stopItem.parkingId!!,
            vehiclePlate = stopItem.license!!,
            stopId = stopItem.parkingStopId!!,
            exitToken = exitPin,
            paidParkingTimeMillis = stopItem.parkingStartDate?.let { DateUtils.parseToMillis(it, "dd/MM/yyyy HH:mm") } ?: 0L,
            amount = stopItem.amount?.toLong() ?: 0L,
            secondsNextPayment = secondsNextPayment ?: 0L,
            expireTime = (secondsNextPayment ?: 0L) * 1000 +
                    (System.currentTimeMillis() - SequenceHolder.sequence)
        ),
        payment = parkingPayment
    )
}

/**
 * The running cost comes from the caller, not from stopItem. parkingId, parkingStopId and license
 * must be present.
 */
fun mapParkingStatusStop(
    parking: Parking,
    activeCost: ActiveStopCost,
    stopItem: ParkingStopResponse,
): UserParkingStatus.Parked {
    return UserParkingStatus.Parked(
        parking = parking,
        stop = ActiveStopItem(
            parkingId = stopItem.parkingId!!,
            stopParkingStartTimeMillis = stopItem.parkingStartDate?.let {
                DateUtils.parseToMillis(
                    text = it,
                    pattern = "dd/MM/yyyy HH:mm"
                )
            } ?: 0L,
            cost = activeCost,
            bookingId = stopItem.bookingId,
            stopId = stopItem.parkingStopId!!,
            vehiclePlate = stopItem.license!!
        )
    )
}

/**
 * Both fields are null when the response carries no order.
 */
fun mapUndoBookingParkingResponse(response: UndoBookingParkingResponse): UndoBookingActionItem {
    return UndoBookingActionItem(
        orderId = response.order?.orderId,
        orderType = response.order?.orderType
    )
}

/**
 * parkingId must be present. Status, segment, day, service and access-type enums are converted by
 * name with valueOf. A network constant without a domain constant of the same name therefore
 * throws an IllegalArgumentException.
 */
fun parkingDetailResponseToParking(
    parkingDetailResponse: ParkingDetailResponse
): Parking {
    return Parking(
        parkingId = parkingDetailResponse.parkingId!!,
        name = parkingDetailResponse.parkingName,
        address = StringUtils.concat(
            parkingDetailResponse.parkingAddress?.streetName,
            " ",
            parkingDetailResponse.parkingAddress?.city
        ),
        parkingPhoneNumber = parkingDetailResponse.parkingPhoneNumber,
        parkingLat = parkingDetailResponse.latitude,
        parkingLon = parkingDetailResponse.longitude,
        parkingStatus = parkingDetailResponse.status?.let { ParkingStatus.valueOf(it.name) },
        rates = parkingDetailResponse.rates?.let {
            // The nested rates are copied level by level. A null list or value at any level stays
            // null instead of becoming empty.
            RatesResponse(
                segment = it.segment?.let { segment -> Segment.valueOf(segment.name) },
                timeSchedule = it.timeSchedule?.map { timeSchedule ->
                    TimeSchedule(
                        day = timeSchedule.day?.let { day -> Day.valueOf(day.name) },
                        timeRanges = timeSchedule.timeRanges?.map { timeRange ->
                            TimeRange(
                                startingHour = timeRange.startingHour,
                                endingHour = timeRange.endingHour,
                                parkingPrices = timeRange.parkingPrices?.map { price ->
                                    ParkingPriceTag(
                                        hour = price.hour,
                                        price = price.price,
                                    )
                                }
                            )
                        },
                        open24Hours = timeSchedule.open24Hours,
                        closed = timeSchedule.closed,
                    )
                },
                maxDailyPrice = it.maxDailyPrice,
            )
        },
        secondsToClosing = parkingDetailResponse.secondsToClosing,
        additionalServices = parkingDetailResponse.additionalServices?.map { service ->
            ParkingAdditionalService.valueOf(service.name)
        },
        parkingType = parkingDetailResponse.accessControlType?.let { ParkingControlAccess.valueOf(it.name) },
        requestTime = parkingDetailResponse.requestTime,
        // Closing time in millis, only while seconds to closing are still positive
        parkingCloseTime = parkingDetailResponse.secondsToClosing?.takeIf { it > 0 }?.let {
            // For example, 3,600 seconds to closing with a requestTime of 1,000,000 gives
            // 3,600,000 + 1,000,000 = 4,600,000.
            it * 1000L + parkingDetailResponse.requestTime
        }
    )
}

fun parkingResponseToParking(parkingResponse: ParkingResponse): Parking {
    // A ParkingResponse without a parking throws a NullPointerException before any conversion.
    val parkingDetail = parkingResponse.parking!!
    return parkingDetailResponseToParking(parkingDetail)
}
