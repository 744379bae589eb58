/*
 * Turns a needle image so it keeps pointing along a fixed bearing while the device rotates; the
 * bearing is worked out once from the coordinate constants. onResume registers for accelerometer
 * and magnetometer readings, and onPause drops both. Each reading updates its own saved vector,
 * and once the pair yields a rotation matrix the needle is set to the bearing minus the device's
 * azimuth. The same bearing, rounded, fills the qibla_direction text.
 */
package com.dalroza.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalroza.R

/**
 * Qibla compass: the needle turns with the device's orientation sensors so that it points to the
 * Kaaba from the city the app serves. It listens only while the screen is resumed.
 */
class QuiblaCompassFragment : Fragment(), SensorEventListener {

    private lateinit var sensorManager: SensorManager
    private lateinit var needle: AppCompatImageView
    /**
     * Computed once per instance from the constants; with the values below it comes to about 274
     * degrees, i.e. a little north of due west.
     */
    private val bearing = qiblaBearing()
    private val gravity = FloatArray(3)
    private val geomagnetic = FloatArray(3)

    companion object {
        // Bhopal, the city of the prayer-times call, and the Kaaba
        const val CITY_LATITUDE = 23.2599
        const val CITY_LONGITUDE = 77.4126
        const val KAABA_LATITUDE = 21.4225
        const val KAABA_LONGITUDE = 39.8262

        fun newInstance(): Fragment {
            val args = Bundle()
            val fragment = QuiblaCompassFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Initial great-circle bearing from the city to the Kaaba, in degrees clockwise from north.
         */
        fun qiblaBearing(): Float {
            val fromLatitude = Math.toRadians(CITY_LATITUDE)
            val toLatitude = Math.toRadians(KAABA_LATITUDE)
            val deltaLongitude = Math.toRadians(KAABA_LONGITUDE - CITY_LONGITUDE)
            val y = Math.sin(deltaLongitude) * Math.cos(toLatitude)
            val x = Math.cos(fromLatitude) * Math.sin(toLatitude) -
                    Math.sin(fromLatitude) * Math.cos(toLatitude) * Math.cos(deltaLongitude)
            // atan2 gives -180 to 180; adding 360 and taking the remainder maps that into 0 to
            // 360, so the -85.5 these constants give becomes 274.5.
            return ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360).toFloat()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_quibla_compass, container, false)
        needle = v.findViewById(R.id.compass_needle)
        v.findViewById<AppCompatTextView>(R.id.qibla_direction).text =
                getString(R.string.qibla_direction, Math.round(bearing))
        // Kept for onResume and onPause, which rely on the view having been created first.
        sensorManager = context!!.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        return v
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI)
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        super.onPause()
        // One call removes this listener from both sensors.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, gravity, 0, 3)
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3)
        }
        val rotation = FloatArray(9)
        // Returns false, leaving the needle where it is, while the two vectors give no usable
        // frame, for example before both sensors have reported and one array still holds zeros.
        if (SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            val orientation = FloatArray(3)
            SensorManager.getOrientation(rotation, orientation)
            val azimuth = Math.toDegrees(orientation[0].toDouble()).toFloat()
            // getOrientation gives the azimuth in radians, -π to π, converted here to degrees;
            // facing north (azimuth 0) the needle gets 274, and facing east (azimuth 90) it gets
            // 184.
            needle.rotation = bearing - azimuth
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
    }
}
