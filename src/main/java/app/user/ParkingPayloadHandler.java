/*
 * Holds a file name and a base64 payload and serves two stream roles. As an Observable source, it
 * decodes the payload into that file in the public Downloads directory and emits the File. As a
 * mapping function, it turns a start-parking response into a BluLinesActiveParkingItem that
 * carries both values along.
 */
package app.user;

import kotlin.jvm.internal.Intrinsics;
import android.os.Environment;
import android.util.Base64;

import com.EldaZa.us.mobility.network.model.BluLinesStartParkingDetailResponse;
import com.EldaZa.us.mobility.network.model.BluLinesStartParkingResponse;

import it.nornevel.move.core.parking.model.BluLinesActiveParkingItem;
import it.nornevel.move.core.parking.model.BluLinesActiveParkingStatus;
import it.nornevel.move.core.parking.model.BluLinesModelMappersKt;

import java.io.File;
import java.io.FileOutputStream;




import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public final class ParkingPayloadHandler implements ObservableOnSubscribe, Function {
	public final String base64Data;
	public final String fileName;

	public ParkingPayloadHandler(String fileName, String base64Data, int classId) {
		this.fileName = fileName;
		this.base64Data = base64Data;
	}

	@Override
	public void subscribe(ObservableEmitter emitter) {
		String fileName = this.fileName;
		String base64Data = this.base64Data;
		Intrinsics.checkNotNullParameter(fileName, "$fileName");
		Intrinsics.checkNotNullParameter(base64Data, "$base64");
		FileOutputStream fileOutputStream = null;
		try {
			// The path is the public Downloads directory joined with fileName.
			File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
			// Flag 0 is Base64.DEFAULT. Input that is not valid base64 throws
			// IllegalArgumentException, which the catch turns into onError before any file is
			// opened.
			byte[] decode = Base64.decode(base64Data, 0);
			// Append false truncates any existing file of the same name, so the file holds only
			// this payload.
			fileOutputStream = new FileOutputStream(file, false);
			fileOutputStream.write(decode);
			fileOutputStream.flush();
			fileOutputStream.close();
			// A disposed emitter gets no value, but onComplete is still called after it.
			if (!emitter.isDisposed()) {
				emitter.onNext(file);
			}
			emitter.onComplete();
		} catch (Exception e) {
			// Any decoding or I/O failure ends the stream with onError, and no File is emitted.
			emitter.onError(e);
		} finally {
			// Closes the stream if an exception left it open; an error from this close is dropped
			// because the outcome was already signalled.
			if (fileOutputStream != null) {
				try {
					fileOutputStream.close();
				} catch (Exception ignored) {
				}
			}
		}
	}

	@Override
	public Object apply(Object obj) {
		String fileName = this.fileName;
		String base64Data = this.base64Data;
		BluLinesStartParkingResponse bluLinesStartParkingResponse = (BluLinesStartParkingResponse) obj;
		Intrinsics.checkNotNullParameter(bluLinesStartParkingResponse, "resp");
		BluLinesStartParkingDetailResponse activeParking = bluLinesStartParkingResponse.getActiveParking();
		String parkingName = null;
		String activeParkingId = activeParking == null ? null : activeParking.getActiveParkingId();
		// activeParkingId and parkingId are required: if the activeParking block or either id is
		// missing, checkNotNull throws and no item is built.
		Intrinsics.checkNotNull(activeParkingId);
		BluLinesStartParkingDetailResponse activeParking2 = bluLinesStartParkingResponse.getActiveParking();
		String activeParkingStatus = activeParking2 == null ? null : activeParking2.getActiveParkingStatus();
		// Optional text fields fall back to "" and numbers to 0. For example, a response without
		// endDate gives an item whose end time is 0.
		if (activeParkingStatus == null) {
			activeParkingStatus = "";
		}
		BluLinesActiveParkingStatus activeParkingStatusFromString = BluLinesModelMappersKt.getActiveParkingStatusFromString(activeParkingStatus);
		BluLinesStartParkingDetailResponse activeParking3 = bluLinesStartParkingResponse.getActiveParking();
		String parkingId = activeParking3 == null ? null : activeParking3.getParkingId();
		Intrinsics.checkNotNull(parkingId);
		BluLinesStartParkingDetailResponse activeParking4 = bluLinesStartParkingResponse.getActiveParking();
		String licensePlate = activeParking4 == null ? null : activeParking4.getLicensePlate();
		if (licensePlate == null) {
			licensePlate = "";
		}
		BluLinesStartParkingDetailResponse activeParking5 = bluLinesStartParkingResponse.getActiveParking();
		String stalloCode = activeParking5 == null ? null : activeParking5.getStalloCode();
		if (stalloCode == null) {
			stalloCode = "";
		}
		BluLinesStartParkingDetailResponse activeParking6 = bluLinesStartParkingResponse.getActiveParking();
		Long startDate = activeParking6 != null ? activeParking6.getStartDate() : null;
		long longValue = startDate == null ? 0L : startDate.longValue();
		BluLinesStartParkingDetailResponse activeParking7 = bluLinesStartParkingResponse.getActiveParking();
		Long endDate = activeParking7 != null ? activeParking7.getEndDate() : null;
		long longValue2 = endDate == null ? 0L : endDate.longValue();
		BluLinesStartParkingDetailResponse activeParking8 = bluLinesStartParkingResponse.getActiveParking();
		Integer totalAmount = activeParking8 != null ? activeParking8.getTotalAmount() : null;
		int intValue = totalAmount == null ? 0 : totalAmount.intValue();
		BluLinesStartParkingDetailResponse activeParking9 = bluLinesStartParkingResponse.getActiveParking();
		// parkingName alone stays null when it is missing.
		if (activeParking9 != null) {
			parkingName = activeParking9.getParkingName();
		}
		// The payload fields fileName and base64Data take the last two places.
		return new BluLinesActiveParkingItem(activeParkingId, activeParkingStatusFromString, parkingId, licensePlate, stalloCode, longValue, longValue2, intValue, parkingName, null, null, null, null, false, fileName, base64Data);
	}
}
