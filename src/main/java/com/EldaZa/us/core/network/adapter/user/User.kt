/*
 * Holds a user's account data in mutable holders: contact info, a policy group, and a profile
 * carrying a list of policy details, plus a version and a label. The Parcelable types share one
 * pattern. Their writeToParcel writes a single int, and each CREATOR reads that int back and
 * builds a new instance. An object rebuilt from a parcel therefore has its constructor defaults.
 */
package com.EldaZa.us.core.network.adapter.user

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

class User {
    class ContactInfo {
        var firstValue: String? = null
        var secondValue: String? = null
    }

    class Policies {
        @Keep
        private var policyUiType = PolicyUIType.STANDARD
    }

    class Policy : Parcelable {
        var sequence = 0
        var title: String? = null

        /**
         * 0 means the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        // Only a marker int is parceled; the fields are not carried over.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Policy> = object : Parcelable.Creator<Policy> {
                override fun createFromParcel(parcel: Parcel): Policy {
                    // Consumes the int written by writeToParcel so reads and writes stay in step;
                    // the value is dropped and a default Policy is returned.
                    parcel.readInt()
                    return Policy()
                }

                override fun newArray(size: Int): Array<Policy?> {
                    // Array slots start as null, which is why the element type is nullable.
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class PolicyDetails : Parcelable {
        var policyNumber: String? = null
        var productName: String? = null
        var status: String? = null
        var startDate: String? = null
        /**
         * Starts at 0, like the four strings start at null, until assigned.
         */
        var premiumCode = 0

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same one-int format as Policy, so none of the five properties goes into the parcel.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PolicyDetails> = object : Parcelable.Creator<PolicyDetails> {
                override fun createFromParcel(parcel: Parcel): PolicyDetails {
                    parcel.readInt()
                    return PolicyDetails()
                }

                override fun newArray(size: Int): Array<PolicyDetails?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class PolicyGroup {
        /**
         * Stays null until assigned, a state distinct from an empty list.
         */
        var policies: List<Policy>? = null
    }

    @Keep
    enum class PolicyUIType {
        STANDARD,
        ALL
    }

    /**
     * Has no fields; its whole parcel form is the one int.
     */
    class PlaceholderParcel : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PlaceholderParcel> = object : Parcelable.Creator<PlaceholderParcel> {
                override fun createFromParcel(parcel: Parcel): PlaceholderParcel {
                    parcel.readInt()
                    return PlaceholderParcel()
                }

                override fun newArray(size: Int): Array<PlaceholderParcel?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    class UserProfile : Parcelable {
        /**
         * Starts unverified; every other property, including policyDetails, is null until
         * assigned.
         */
        var verified = false
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var fiscalCode: String? = null
        var address: String? = null
        var city: String? = null
        var zipCode: String? = null
        var policyDetails: List<PolicyDetails>? = null

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Same marker-only format, so the matching createFromParcel gives a profile with
            // verified false and everything else null.
            out.writeInt(1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UserProfile> = object : Parcelable.Creator<UserProfile> {
                override fun createFromParcel(parcel: Parcel): UserProfile {
                    parcel.readInt()
                    return UserProfile()
                }

                override fun newArray(size: Int): Array<UserProfile?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    var contactInfo: ContactInfo? = null
    /**
     * Unlike contactInfo and policyGroup, which start null, profile starts as an empty
     * UserProfile, so its fields can be read without a null check on profile itself.
     */
    var profile = UserProfile()
    var policyGroup: PolicyGroup? = null
    /**
     * Starts at 0, and label starts null, until assigned.
     */
    var version = 0
    var label: String? = null
}
