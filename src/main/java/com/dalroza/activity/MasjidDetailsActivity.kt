/*
 * Shows one masjid received through the launching intent: it filters its namaz times into a list,
 * fills the text fields, and wires the share, map, direction, admin-request and suggest-time
 * buttons. The suggest-time dialog offers three paths. A photo path goes from camera permission to
 * storage permission to a camera capture and a multipart upload. A manual path arms a one-shot
 * flag so that the next row tapped opens a time picker and sends an update request. The third path
 * opens the dialer. Sharing uses the same storage-permission step, and the shared mode field
 * decides what runs once storage access is granted. The stored language is applied again on every
 * resume.
 */
package com.dalroza.activity

import android.Manifest
import android.app.ProgressDialog
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.AppCompatButton
import android.support.v7.widget.AppCompatRadioButton
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.ivdisplays.tsrds.utils.SharedPreferenceHelper
import com.dalroza.R
import com.dalroza.adapter.NamazTimeListAdapter
import com.dalroza.callback.RecyclerItemClickListener
import com.dalroza.data.getRetrofitClient
import com.dalroza.databinding.ActivityMasjidDetailsBinding
import com.dalroza.model.BaseResponse
import com.dalroza.model.Masjid
import com.dalroza.model.NamazTime
import com.dalroza.utils.changeDateFormat
import com.dalroza.utils.showToast
import com.romainpiel.shimmer.Shimmer
import java.io.ByteArrayOutputStream
import java.io.File
import java.sql.Time
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MasjidDetailsActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityMasjidDetailsBinding
    private lateinit var sharedPreferenceHelper: SharedPreferenceHelper
    private lateinit var progressDialog: ProgressDialog
    private lateinit var namazTimeListAdapter: NamazTimeListAdapter
    /**
     * One-shot switch for manual time edits. Option two sets it to true, and while it is false,
     * tapping a row does nothing. It is cleared on the first row tap and again when the update
     * call returns or fails.
     */
    private var enableManualTimeChange = false
    private lateinit var masjid: Masjid
    /**
     * Chooses what runs after storage access is granted: 1 starts the camera for the photo upload
     * and 2 shares the screenshot. It starts at 0, which matches neither case, so nothing runs
     * until one of the two paths sets it.
     */
    private var mode: Int = 0
    /**
     * Serves both as the permission request code and as the activity result code for the capture.
     * It must stay different from STORAGE_REQUEST_CODE (100 against 200) so that
     * onRequestPermissionsResult can tell the two grants apart.
     */
    private var CAMERA_REQUEST_CODE = 100
    private var STORAGE_REQUEST_CODE = 200
    private lateinit var shimmer: Shimmer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_masjid_details)
        sharedPreferenceHelper = SharedPreferenceHelper(this)
        progressDialog = ProgressDialog(this)
        progressDialog.setMessage(getString(R.string.please_wait))
        progressDialog.setCancelable(false)

        // Expects a Serializable Masjid under this key. If the extra is absent, casting null to
        // the non-null Masjid type throws and the screen cannot open.
        masjid = intent.getSerializableExtra("masjid_details") as Masjid

        val namazList = arrayListOf<NamazTime>()

        // The names are compared in lowercase, so "ZAWAAL" or "zawaal" is dropped as well. Only
        // the list shown is filtered; masjid.namazTimes keeps all entries.
        masjid.namazTimes.forEach {
            if (it.namazName.toLowerCase() != "Subah Sadiq".toLowerCase()
                && it.namazName.toLowerCase() != "Guroob Aftab".toLowerCase()
                && it.namazName.toLowerCase() != "Tuloob Aftab".toLowerCase()
                && it.namazName.toLowerCase() != "Zawaal".toLowerCase()
            ) {
                namazList.add(it)
            }
        }

        namazTimeListAdapter =
            NamazTimeListAdapter(this, namazList, object : RecyclerItemClickListener {
                override fun onClick(position: Int, view: View, item: Any) {
                    val namazTime = item as NamazTime

                    // Disarming happens as soon as the picker opens, so even a cancelled picker
                    // ends manual mode. The adapter is told to leave its update state at the same
                    // moment.
                    if (enableManualTimeChange) {
                        showTimePicker(namazTime.namazName, namazTime.namazTime)
                        enableManualTimeChange = false
                        namazTimeListAdapter.setIsUpdateNamazTime(false)
                    }
                }
            })

        binding.namazTimesList.adapter = namazTimeListAdapter

        changeBackgroundColor()

        binding.masjidName.text = masjid.masjidName

        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the
        // not_available text.
        if (TextUtils.isEmpty(masjid.masjidAddress)) {
            binding.masjidAdddress.text = getString(R.string.not_available)
        } else {
            binding.masjidAdddress.text = masjid.masjidAddress
        }
        binding.lastUpdate.text = "Last Updated At : ${changeDateFormat(masjid.lastUpdateDate)}"

        if (TextUtils.isEmpty(masjid.contactNumber)) {
            binding.contact.text = getString(R.string.not_available)
        } else {
            binding.contact.text = masjid.contactNumber
        }

        if (TextUtils.isEmpty(masjid.description)) {
            binding.info.text = getString(R.string.not_available)
        } else {
            binding.info.text = masjid.description
        }

        binding.suggestTime.setOnClickListener(this)
        binding.becomeAdminRequest.setOnClickListener(this)
        binding.back.setOnClickListener { onBackPressed() }

        // Only a hasAdmin value of 0 shows the request button, and any other value hides it.
        if (masjid.hasAdmin == 0) {
            binding.becomeAdminRequest.visibility = View.VISIBLE
        } else {
            binding.becomeAdminRequest.visibility = View.GONE
        }
        // Mode 2 must be set before the permission check. If access is already granted, the share
        // runs at once; otherwise it runs from the grant callback.
        binding.share.setOnClickListener {

            mode = 2
            checkStoragePermission()
        }

        binding.direction.setOnClickListener {
            // Builds a directions URL with the encoded address as the destination and pins it to
            // one maps activity. If no installed activity resolves, the tap does nothing and shows
            // no message.
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    "http://maps.google.com/maps?f=d&daddr=${Uri.encode(masjid.masjidAddress)}"
                )
            )
            intent.component = ComponentName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
            )
            if (intent.resolveActivity(packageManager!!) != null) {
                startActivity(intent)
            }


        }
        binding.map.setOnClickListener {
            // A geo URI at 0,0 with q= asks the maps app to search for the address text, encoded
            // so that "&" or "#" stay in it. The catch swallows the error when that package is
            // missing.
            val uri = "geo:0,0?q=${Uri.encode(masjid.masjidAddress)}"
            val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            mapIntent.`package` = "com.google.android.apps.maps"
            try {
                startActivity(mapIntent)
            } catch (ex: Exception) {
            }
        }


        // The same Shimmer instance animates both views.
        shimmer = Shimmer()

        shimmer.start(binding.incorrectTime)
        shimmer.start(binding.suggestTime)


    }

    /**
     * Hides the fab so it is not drawn into the captured image, then shows it again after the
     * attempt whether or not it succeeded. The container is rendered by getBitmap, stored in the
     * media store, and sent with the share text and a store link to one fixed package. Any
     * exception on the way, such as no app handling the intent, ends in the "App not Installed"
     * toast.
     */
    fun shareNamazTime() {

        binding.fab.visibility = View.GONE

        try {
            val container: View = binding.container
            val bmp: Bitmap = getBitmap(container)

            val bytes = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            // insertImage saves the bitmap to the shared image store and returns its content URI
            // as a string, which becomes the stream attached to the share.
            val path = MediaStore.Images.Media.insertImage(contentResolver, bmp, "Title", null)
            val uri = Uri.parse(path)
            val waIntent = Intent(Intent.ACTION_SEND)
            waIntent.type = "image/*"
            waIntent.setPackage("com.whatsapp")
            waIntent.putExtra(Intent.EXTRA_STREAM, uri)
            waIntent.putExtra(
                Intent.EXTRA_TEXT, "${getString(R.string.namaz_time_share)}\n" +
                    "http://play.google.com/store/apps/details?id=$packageName"
            )
            startActivity(Intent.createChooser(waIntent, "Share with"))
        } catch (e: Exception) {
            Toast.makeText(this, "App not Installed", Toast.LENGTH_SHORT).show()
        }
        binding.fab.visibility = View.VISIBLE
    }


    /**
     * Both buttons are gated by the stored login_status flag. A user who is not logged in gets the
     * shared toast helper and is sent to AccountActivity instead.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.become_admin_request -> {
                if (sharedPreferenceHelper.getBoolean("login_status")) {
                    showDialogToBecomeAdmin()
                } else {
                    showToast(this@MasjidDetailsActivity)
                    startActivity(Intent(this, AccountActivity::class.java))
                }
            }
            R.id.suggest_time -> {
                if (sharedPreferenceHelper.getBoolean("login_status")) {
                    showAlertDialog()
                } else {
                    showToast(this@MasjidDetailsActivity)
                    startActivity(Intent(this, AccountActivity::class.java))
                }
            }
        }
    }

    /**
     * Inflates the three-option suggestion dialog. On OK, the checked option decides the path:
     * photo upload, manual edit or dial. With nothing checked, OK only closes the dialog, and the
     * dialog is dismissed after every choice.
     */
    fun showAlertDialog() {
        val alertLayout = LayoutInflater.from(this).inflate(R.layout.suggestion_alert_dialog, null)
        val builder = AlertDialog.Builder(this).setView(alertLayout)
        var rbOne = alertLayout.findViewById<AppCompatRadioButton>(R.id.rb_one)
        var rbTwo = alertLayout.findViewById<AppCompatRadioButton>(R.id.rb_two)
        var rbThree = alertLayout.findViewById<AppCompatRadioButton>(R.id.rb_three)
        val ok = alertLayout.findViewById<AppCompatButton>(R.id.ok)

        var mAlertDialog = builder.show()

        ok.setOnClickListener {
            if (rbOne.isChecked) {
                checkPermission()
            } else if (rbTwo.isChecked) {
                // Manual mode only arms the flag and the adapter's update state; the time picker
                // opens later, on the next row tap.
                enableManualTimeChange = true
                namazTimeListAdapter.setIsUpdateNamazTime(true)
            } else if (rbThree.isChecked) {
                val callIntent = Intent(Intent.ACTION_DIAL)
                callIntent.data = Uri.parse("tel:0000000000")
                startActivity(callIntent)
            }
            mAlertDialog.dismiss()
        }
    }


    /**
     * Sets mode 1 first, so that a later storage grant launches the camera. Both branches of the
     * rationale check make the same camera request, and its result comes back in
     * onRequestPermissionsResult.
     */
    fun checkPermission() {
        mode = 1
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.CAMERA
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_REQUEST_CODE
                )
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA),
                    CAMERA_REQUEST_CODE
                )
            }
        } else {
            checkStoragePermission()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // A camera grant chains on to the storage check. A denial, or an empty result array, ends
        // the flow without any message.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                checkStoragePermission()
            }
        } else if (requestCode == STORAGE_REQUEST_CODE) {
            // The action chosen by mode runs only once storage access is granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mode == 1) {
                    cameraIntent()
                }
                if (mode == 2) {
                    shareNamazTime()
                }
            }
        }
    }

    /**
     * No output URI is passed with the capture intent, so the camera app returns only a small
     * bitmap in the result's "data" extra, which onActivityResult reads.
     */
    private fun cameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A capture that is cancelled or has any other non-OK result is ignored. Other request
        // codes are passed on to the superclass.
        if (requestCode == CAMERA_REQUEST_CODE) {
            if(resultCode == RESULT_OK){
                val bitmap = data!!.extras!!.get("data") as Bitmap
                val tempUri = getImageUri(this, bitmap)
                uploadNamazTimeImage(tempUri)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Saves the bitmap to the media store and returns the URI of the new entry. getRealPathFromURI
     * then turns that URI into a file path for the upload.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "Title", null)
        return Uri.parse(path)
    }

    /**
     * Queries the content URI and reads the DATA column of the first row as a file path. It
     * returns "" when the resolver or the cursor is null.
     */
    fun getRealPathFromURI(uri: Uri): String {
        var path = ""
        if (contentResolver != null) {
            var cursor = contentResolver.query(uri, null, null, null, null)
            if (cursor != null) {
                cursor.moveToFirst();
                var idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                path = cursor.getString(idx);
                cursor.close();
            }
        }
        return path;
    }

    /**
     * "Yes" closes the dialog and then sends the admin request with the stored user id and this
     * masjid's id, while "Cancel" only closes it.
     */
    fun showDialogToBecomeAdmin() {
        val builder = AlertDialog.Builder(this)

        builder.setPositiveButton(
            R.string.yes,
            DialogInterface.OnClickListener { dialog, which ->
                dialog.dismiss()
                requestForAdmin(sharedPreferenceHelper.getString("user_id"), masjid.masjidId)
            })

        builder.setNegativeButton(
            R.string.cancel,
            DialogInterface.OnClickListener { dialogInterface, i ->
                dialogInterface.dismiss()
            })

        builder.setMessage(R.string.become_admin_request)

        builder.create()

        builder.show()

    }

    /**
     * The picker opens at the current time in 12-hour mode. When a time is set, it is formatted
     * and sent together with the row's namaz name and its old time string.
     */
    fun showTimePicker(namazName: String, oldTime: String) {
        var cal = Calendar.getInstance()
        var setListener = TimePickerDialog.OnTimeSetListener { timePicker, hour, minute ->
            cal.set(Calendar.HOUR_OF_DAY, hour)
            cal.set(Calendar.MINUTE, minute)
            // Only hour and minute matter here. "hh:mm a" gives a 12-hour string with English
            // AM/PM on every device locale, so 13:05 becomes "01:05 PM".
            val stime = Time(hour, minute, 0)
            val format = SimpleDateFormat("hh:mm a", Locale.US).format(stime)
            //convert date into string as per format
            requestToUpdateNamazTime(format, namazName, oldTime)
        }
        var timePickerDialog = TimePickerDialog(
            this,
            setListener,
            cal.get(Calendar.HOUR_OF_DAY),
            cal.get(Calendar.MINUTE),
            false
        )

        timePickerDialog.show()

    }


    /**
     * Uses its own local wait dialog rather than the shared progressDialog. Any HTTP reply,
     * whatever its status or body, shows request_submitted, while only a network failure shows
     * something_went_wrong.
     */
    fun requestForAdmin(userId: String, masjidId: String) {

        val waitDialog = ProgressDialog(this)
        waitDialog.setMessage("Please Wait..")
        waitDialog.show()

        var userName = sharedPreferenceHelper.getString("name")
        var phone = sharedPreferenceHelper.getString("phone")
        var masjidName = masjid.masjidName;

        getRetrofitClient()
            .requestToAdmin(masjidId, userId, masjidName, userName, phone)
            .enqueue(object : Callback<BaseResponse> {
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    Log.d("DevTag", t.message)
                    waitDialog.dismiss()
                    Toast.makeText(this@MasjidDetailsActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    waitDialog.dismiss()
                    Toast.makeText(
                        this@MasjidDetailsActivity,
                        getString(R.string.request_submitted),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }


    /**
     * Renders the view at its current size, drawing the background drawable first, or white when
     * there is none, and then the view on top. For example, a 1080×1600 view takes 1,728,000
     * pixels × 4 bytes = 6,912,000 bytes in ARGB_8888.
     */
    fun getBitmap(view: View): Bitmap {
        val returnedBitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        val bgDrawable = view.background
        if (bgDrawable != null) {
            bgDrawable.draw(canvas)
        } else {
            canvas.drawColor(Color.WHITE)
        }
        view.draw(canvas)
        return returnedBitmap
    }


    /**
     * Shares the activity's progressDialog with the upload. Both callbacks dismiss it and clear
     * the manual flag. A toast appears only for a body whose status is true; a null body or a
     * false status shows nothing.
     */
    fun requestToUpdateNamazTime(requestedTime: String, namazName: String, oldTime: String) {
        progressDialog.show()
        val masjidName = masjid.masjidName
        val masjidId = masjid.masjidId
        val userId = sharedPreferenceHelper.getString("user_id")
        val userName = sharedPreferenceHelper.getString("name")
        val phone = sharedPreferenceHelper.getString("phone")
        getRetrofitClient().requestToUpdateNamazTime(
            masjidId,
            masjidName,
            namazName,
            requestedTime,
            phone,
            userId,
            userName,
            oldTime
        ).enqueue(object : Callback<BaseResponse> {
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                Log.d("DevTag", t.message)
                progressDialog.dismiss()
                enableManualTimeChange = false
            }

            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
                progressDialog.dismiss()
                enableManualTimeChange = false
                if (response.body() != null) {
                    if (response.body()!!.status) {
                        progressDialog.dismiss()
                        Toast.makeText(
                            this@MasjidDetailsActivity,
                            response.body()!!.message.toString(),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

        })
    }


    /**
     * If storage access is already granted, the action chosen by mode runs immediately. Otherwise
     * access is requested, and the action waits for onRequestPermissionsResult. In the rationale
     * branch, the settings hint toast is shown together with the request.
     */
    fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    STORAGE_REQUEST_CODE
                )
                Toast.makeText(
                    this,
                    "Please go to settings and allow storage permission to use this feature",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    STORAGE_REQUEST_CODE
                )
            }
        } else {

            if (mode == 1) {
                cameraIntent()
            }
            if (mode == 2) {
                shareNamazTime()
            }

        }

    }


    /**
     * The file comes from the path that getRealPathFromURI resolves for the captured image's URI.
     */
    fun uploadNamazTimeImage(uri: Uri) {
        // The dialog is shown before the size check and dismissed on both of its branches.
        progressDialog.show()
        val file = File(getRealPathFromURI(uri))
        // Integer division gives whole MiB, rounded down. A file of 5,800,000 bytes gives 5 and is
        // accepted, while 6,291,456 bytes gives 6 and is rejected.
        val fileSize = file.length() / (1024 * 1024)
        if (fileSize <= 5) {
            // The image goes in the form field "img" under its file name, and the masjid and user
            // details go as separate plain-text parts.
            var requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            var body = MultipartBody.Part.createFormData("img", file.name, requestFile)
            var masjidId = RequestBody.create(MediaType.parse("text/plain"), masjid.masjidId)
            var masjidName = RequestBody.create(MediaType.parse("text/plain"), masjid.masjidName)
            var userId = RequestBody.create(MediaType.parse("text/plain"), sharedPreferenceHelper.getString("user_id"))
            var userName = RequestBody.create(MediaType.parse("text/plain"), sharedPreferenceHelper.getString("name"))
            var userContact = RequestBody.create(MediaType.parse("text/plain"), sharedPreferenceHelper.getString("phone"))
            val apiInterface = getRetrofitClient()
            // The arguments are passed in the order the upload call declares: name, then contact,
            // then id.
            apiInterface.upload(
                body,
                masjidId,
                masjidName,
                userName,
                userContact,
                userId
            ).enqueue(object : Callback<BaseResponse> {
                // A network failure only hides the dialog and shows no message.
                override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                    progressDialog.dismiss()
                }

                override fun onResponse(
                    call: Call<BaseResponse>,
                    response: Response<BaseResponse>
                ) {
                    // The dialog is dismissed on any reply; the server's toast needs a body with
                    // status true, and a reply without a body says that something went wrong.
                    progressDialog.dismiss()
                    if (response.body() != null) {
                        if (response.body()!!.status) {
                            Toast.makeText(
                                this@MasjidDetailsActivity,
                                response.body()!!.message.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(this@MasjidDetailsActivity, R.string.something_went_wrong, Toast.LENGTH_SHORT).show()
                    }
                }

            })
        } else {
            progressDialog.dismiss()
            Toast.makeText(
                this,
                "File size should be less than 5mb",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Reapplies the stored language each time the screen comes to the front, so a change made
     * elsewhere affects resources loaded after this.
     */
    override fun onResume() {
        super.onResume()
        setLocale()
    }


    /**
     * Builds a Locale from the stored language code and writes it into the shared resource
     * configuration. Text already set on the views is not re-read here.
     */
    fun setLocale() {
        val helper = SharedPreferenceHelper(this)
        val locale = Locale(helper.getLanguage())
        val res = resources
        val dm = res.displayMetrics
        val conf = res.configuration
        conf.locale = locale
        res.updateConfiguration(conf, dm)
    }

    fun changeBackgroundColor() {}

}
