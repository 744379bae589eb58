/*
 * Holds one masjid parsed from JSON through Gson key mappings, and is Serializable so it can be
 * passed whole. Every timing getter searches namazTimes for a name without regard to case. It
 * returns the first matching time string, or null when no entry matches.
 */
package com.dalroza.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Masjid : Serializable {
    /**
     * The SerializedName value must match the JSON key, not the property name, so renaming the
     * property is harmless but editing the string breaks parsing.
     */
    @SerializedName(value = "id")
    var masjidId: String = ""

    @SerializedName(value = "name")
    var masjidName: String = ""

    @SerializedName(value = "fav")
    var isFavourite: Boolean = false


    @SerializedName(value = "address")
    var masjidAddress: String = ""

    /**
     * The lateinit fields (city, coordinates, admin id, landmark and namazTimes) throw
     * UninitializedPropertyAccessException if read before they are set, for example when the JSON
     * lacks the key.
     */
    @SerializedName(value = "city")
    lateinit var masjidCity: String

    @SerializedName(value = "contact_number")
    var contactNumber: String = ""

    @SerializedName(value = "info")
    var description: String = ""

    /**
     * Coordinates are kept as strings, so any numeric use needs parsing first.
     */
    @SerializedName(value = "latitude")
    lateinit var masjidLatitude: String

    @SerializedName(value = "longitude")
    lateinit var masjidLongitude: String


    @SerializedName(value = "admin_id")
    lateinit var masjidAdminId: String

    /**
     * This is an Int, not a Boolean, and it stays 0 when the key is missing.
     */
    @SerializedName(value = "has_admin")
    var hasAdmin: Int = 0

    @SerializedName(value = "landmark")
    lateinit var landmark: String

    @SerializedName(value = "updated_at")
    var lastUpdateDate: String = ""

    /**
     * Every timing getter below reads this list, so it must be assigned before any of them is
     * called.
     */
    @SerializedName(value = "namaz_time")
    lateinit var namazTimes: List<NamazTime>


    //    Juma,Fajir,Zohar,Asir,Magrib,Isha

    val zumaTime: String?
        get() {
            // Both sides are lower-cased, so "JUMAH" and "jumah" both match; if a name appears
            // twice, the earlier list entry wins.
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Jumah".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }
            }
            // Null here means no entry is named Jumah, not that a time is empty.
            return null
        }

    val fazirTime: String?
        get() {
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Fajir".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }
            }
            return null
        }

    val duhurTime: String?
        get() {
            for (masjidNamazTime in namazTimes) {
                // Example: an entry with namaz_name "zohar" and namaz_time "13:30" makes duhurTime
                // return "13:30".
                if (masjidNamazTime.namazName.toLowerCase() == "Zohar".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null
        }

    val asirTime: String?
        get() {
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Asir".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null
        }

    val maghribTime: String?
        get() {
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Magrib".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null
        }

    val ishaTime: String?
        get() {
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Isha".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null
        }

//    Sunrise,Gurob aftab,tulob aftab,zawaal

    val sunriseTime: String?
        get() {
            // This matches the entry named Subah Sadiq, not one named Sunrise.
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Subah Sadiq".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null
        }


    val gurrobAaltab: String?
        get() {
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Guroob Aftab".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null
        }


    val turrobAaltab: String?
        get() {
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Tuloob Aftab".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null

        }

    val zawal: String?
        get() {
            // An empty namazTimes list makes this and every other getter return null.
            for (masjidNamazTime in namazTimes) {
                if (masjidNamazTime.namazName.toLowerCase() == "Zawaal".toLowerCase()) {
                    return masjidNamazTime.namazTime
                }

            }
            return null
        }
}
