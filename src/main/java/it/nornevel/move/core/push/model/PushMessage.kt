/*
 * Carries one push: its alert, sound, badge, sender and raw JSON payload string. Builder makes it
 * from an FCM data map. packToIntent and unpackIntent move it between components as a Parcelable
 * extra. deserializePayload turns the payload into a PushModel whose content class depends on the
 * notification type.
 */
package it.nornevel.move.core.push.model

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import it.nornevel.move.core.refueling.model.RefuelingPushContentModel
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class PushMessage(

    var alert: String? = null,
    var sound: String? = null,
    var rawPayload: String,
    var badge: Int = 0,
    var from: String? = null

) : Parcelable {

    /**
     * Parses twice: first with the base PushContentModel to learn type, then again with the class
     * payloadClasses maps that type to; unmapped or null types keep the first result. Moshi can
     * throw on malformed JSON, and nothing here catches it.
     */
    fun deserializePayload(): PushModel<PushContentModel>? {
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()

        var content : PushModel<PushContentModel>? =
            moshi.adapter<PushModel<PushContentModel>>(
                Types.newParameterizedType(PushModel::class.java, PushContentModel::class.java)
            )
            .fromJson(rawPayload)

        // Parse again with the content class registered for this notification type
        payloadClasses[content?.type]?.let { pushContentModelCls ->
            content =
                moshi.adapter<PushModel<PushContentModel>>(
                    Types.newParameterizedType(PushModel::class.java, pushContentModelCls)
                )
                .fromJson(rawPayload)
        }

        return content
    }

    /**
     * Never throws on bad JSON: a parse failure is logged and an empty JSONObject is returned.
     */
    fun getPayloadJson(): JSONObject {
        return try {
            JSONObject(rawPayload)
        } catch (error: JSONException) {
            Timber.e(error)
            JSONObject()
        }
    }

    class Builder {

        private var from: String? = null
        private var data: Map<String, String>? = null

        fun setData(data: Map<String, String>) = apply { this.data = data }
        fun setFrom(from: String?) = apply { this.from = from }

        @Throws(IllegalArgumentException::class)
        fun build(): PushMessage {
            if (data == null)
                throw IllegalArgumentException("Missing data on Push message")

            val payload = data?.get("payload") ?:
                throw IllegalArgumentException("Missing data.payload on Push message")

            return PushMessage(
                alert = data?.get("alert") ?: "",
                sound = data?.get("sound") ?: "",
                rawPayload = payload,
                badge = data?.get("badge")?.toIntOrNull() ?: 0,
                from = from
            )
        }

        companion object
    }

    fun packToIntent(): Intent {
        return Intent().apply {
            // This key must stay equal to the one unpackIntent reads.
            putExtra("it.nornevel.mobility.push.model.PushMessage", this@PushMessage)
        }
    }

    companion object {
        /**
         * Maps a notificationType value to the content class used in the second parse of
         * deserializePayload, e.g. "ivpRifornimenti" selects RefuelingPushContentModel.
         */
        val payloadClasses  = mapOf(
            "ivpRifornimenti" to RefuelingPushContentModel::class.java
        )

        @JvmField val CREATOR = object : Parcelable.Creator<PushMessage> {
            override fun createFromParcel(parcel: Parcel): PushMessage {
                // Reads in the exact order writeToParcel writes; rawPayload is non-null when
                // written, so the non-null read holds.
                return PushMessage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PushMessage?> {
                return arrayOfNulls(size)
            }
        }

        fun unpackIntent(intent: Intent): PushMessage? {
            return intent.getParcelableExtra("it.nornevel.mobility.push.model.PushMessage")
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alert)
        out.writeString(sound)
        out.writeString(rawPayload)
        out.writeInt(badge)
        out.writeString(from)
    }

    override fun toString(): String {
        return "PushMessage: [from:$from] [alert:$alert] [sound:$sound] [badge:$badge] \n\n $rawPayload"
    }

}
