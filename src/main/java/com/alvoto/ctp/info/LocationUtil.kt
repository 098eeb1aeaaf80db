/*
 * Returns the device position as a "longitude,latitude" string with three decimals, or an empty
 * string when permission, the location service, an enabled provider or any fix is missing.
 * getLocationString seeds a shared holder with a cached fix, then starts a looper thread whose
 * LastLocationListener overwrites it with live updates. The calling thread sleeps two seconds,
 * stops the updates and the looper, then formats whatever the holder contains, so each call blocks
 * for about two seconds.
 */
package com.alvoto.ctp.info

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlin.jvm.internal.Ref

object LocationUtil {
    private const val TAG = "LocationUtil"

    fun getLocationString(context: Context): String {
        // Either fine or coarse permission is enough; the method gives up with an empty string
        // only when both are missing.
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
            && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
        ) {
            DebugLog.logError(TAG, "Can not get location,does not have required permission.")
            return ""
        }
        var location = ""
        val locationManagerTemp =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManagerTemp != null) {
            val locationManager = locationManagerTemp
            // Preference is network, then GPS, then passive; a null or empty name goes straight to
            // the no-provider log and the empty result.
            val mEnabledProvider = getEnabledProvider(locationManager)
            DebugLog.logError(TAG, "Get the enable provider:$mEnabledProvider")
            if (mEnabledProvider != null && mEnabledProvider.isNotEmpty()) {
                // A mutable holder shared with the listener, so fixes delivered on the worker
                // thread replace the value read here after the wait.
                val lastLocation = Ref.ObjectRef<Location?>()
                lastLocation.element = getLastKnownLocation(context)
                DebugLog.logError(TAG, "getLastKnownLocation:${lastLocation.element}")
                val locationListener = LastLocationListener(lastLocation)
                var looper: Looper? = null
                // Location updates are delivered on a separate looper thread
                Thread(object : Runnable {
                    override fun run() {
                        try {
                            Looper.prepare()
                            looper = Looper.myLooper()
                            // Updates come at most every 1000 ms or after 1 metre of movement, and
                            // are delivered on this thread's own looper to the shared listener.
                            locationManager.requestLocationUpdates(
                                mEnabledProvider,
                                1000L,
                                1.0f,
                                locationListener,
                                looper
                            )
                            DebugLog.logError(
                                TAG,
                                "Start request location update:$mEnabledProvider"
                            )
                            // Blocks here dispatching listener callbacks until quit() is called on
                            // this looper from the waiting thread.
                            Looper.loop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }).start()
                try {
                    // wait 2 s
                    Thread.sleep(2000)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Thread.interrupted()
                }
                // Updates are removed before the looper is quit, so no further callbacks target a
                // stopped loop.
                locationManager.removeUpdates(locationListener)
                looper?.quit()
                if (lastLocation.element != null) {
                    // Locale.US keeps '.' as the decimal mark so the comma separator stays
                    // unambiguous; e.g. longitude 116.40739 and latitude 39.9042 give
                    // "116.407,39.904", and 0.5 gives ".500" because '#' drops a lone zero.
                    val df = DecimalFormat("#.000", DecimalFormatSymbols(Locale.US))
                    location =
                        df.format(lastLocation.element?.longitude) + "," + df.format(lastLocation.element?.latitude)
                }
            } else {
                DebugLog.logError(TAG, "Can not get location causes :No provider enabled.")
            }
        }
        return location
    }

    /**
     * getProviders(true) lists only enabled providers; the first match in network, GPS, passive
     * order is returned, or null when there is no match or the list is null.
     */
    private fun getEnabledProvider(locationManager: LocationManager): String? {
        val providers = locationManager.getProviders(true)
        return if (providers != null) {
            if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
                LocationManager.NETWORK_PROVIDER
            } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
                LocationManager.GPS_PROVIDER
            } else if (providers.contains(LocationManager.PASSIVE_PROVIDER)) {
                LocationManager.PASSIVE_PROVIDER
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * Stores every non-null fix into the shared holder, so the latest one wins; the other
     * callbacks only log.
     */
    class LastLocationListener(private val ref: Ref.ObjectRef<Location?>) : LocationListener {
        override fun onLocationChanged(location: Location?) {
            if (location != null) {
                DebugLog.logError(TAG, "onLocationChanged->$location")
                ref.element = location
            } else {
                DebugLog.logError(TAG, "onLocationChanged->the new location is null.")
            }
        }

        override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}

        override fun onProviderEnabled(provider: String?) {
            if (provider != null) {
                DebugLog.logError(TAG, "onProviderEnabled->$provider")
            }
        }

        override fun onProviderDisabled(provider: String?) {
            if (provider != null) {
                DebugLog.logError(TAG, "onProviderDisabled->$provider")
            }
        }
    }

    /**
     * Checks cached fixes in network, GPS, passive order, asking a provider only if it is enabled
     * and the previous one gave null; returns null when there is no location service.
     */
    private fun getLastKnownLocation(context: Context): Location? {
        var location: Location? = null
        val locationManagerTemp =
            context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        if (locationManagerTemp != null) {
            if (locationManagerTemp.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                location = locationManagerTemp.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
            }
            if (location == null) {
                if (locationManagerTemp.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    location = locationManagerTemp.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                }
                if (location == null) {
                    if (locationManagerTemp.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                        location =
                            locationManagerTemp.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                    }
                }
            }
        }
        return location
    }
}
