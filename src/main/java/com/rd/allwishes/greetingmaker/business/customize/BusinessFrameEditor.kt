package com.rd.allwishes.greetingmaker.business.customize

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.share.ShareIntents
import com.bumptech.glide.Glide
import com.elvizo.apis.Constants
import com.elvizo.apis.models.business.CurrentBusinessItem
import com.elvizo.business.utils.SessionManager
import com.google.gson.Gson
import com.rd.allwishes.greetingmaker.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * The business frame editor that BusinessFrameFragment opens with the selected frame's image
 * ("photo_path"): the frame with the stored business ("business_item") laid over it. A detail's row
 * shows or hides it on the frame, a tapped text is edited in a dialog, and "Save and share" writes
 * the framed image to a file and offers it to other apps.
 */
class BusinessFrameEditor : AppCompatActivity() {

    /** The open edit dialog; its close button dismisses it through DialogDismissListener. */
    var dialog: Dialog? = null

    /** Each row, its check mark and the holder of the detail it shows or hides on the frame. */
    private val details = listOf(
        Triple(R.id.linearName, R.id.ivNameSelected, R.id.frameName),
        Triple(R.id.linearPhone, R.id.ivMobileSelected, R.id.framePhone),
        Triple(R.id.linearEmail, R.id.ivEmailSelected, R.id.frameEmail),
        Triple(R.id.linearWebsite, R.id.ivWebsiteSelected, R.id.frameWebsite),
        Triple(R.id.linearLocation, R.id.ivAddressSelected, R.id.frameLocation),
        Triple(R.id.linearLogo, R.id.ivLogoSelected, R.id.frameLogo)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_business_frame_editor)
        load(findViewById(R.id.ivframebg), intent.getStringExtra("photo_path"))
        val business = Gson().fromJson(SessionManager(this).getValueString("business_item"), CurrentBusinessItem::class.java)
        showText(R.id.tvframename, business.businessName)
        showText(R.id.tvframephone, business.contactNo)
        showText(R.id.tvframeemail, business.email)
        showText(R.id.tvframeweb, business.website)
        showText(R.id.tvframelocation, business.address)
        load(findViewById(R.id.ivframelogo), business.logo)
        for ((row, check, holder) in details) {
            findViewById<View>(row).setOnClickListener {
                val detail = findViewById<View>(holder)
                detail.isVisible = !detail.isVisible
                findViewById<View>(check).isInvisible = !detail.isVisible
            }
        }
        findViewById<View>(R.id.tvback).setOnClickListener { finish() }
        findViewById<View>(R.id.btndone).setOnClickListener { saveAndShare() }
    }

    /** Hardware bitmaps cannot be drawn into the saved image, so the images load as software ones. */
    private fun load(view: ImageView, url: String?) {
        Glide.with(this).load(url).disallowHardwareConfig().placeholder(R.drawable.placeholder).into(view)
    }

    private fun showText(id: Int, text: String?) {
        val view = findViewById<TextView>(id)
        view.text = text
        view.setOnClickListener { editText(view) }
    }

    /** Done puts the typed text on the frame; the close button leaves it as it was. */
    private fun editText(view: TextView) {
        val editDialog = Dialog(this)
        editDialog.setContentView(R.layout.custom_add_text_dialog)
        val input = editDialog.findViewById<EditText>(R.id.edtext)
        input.setText(view.text)
        editDialog.findViewById<View>(R.id.btnaddtextdone).setOnClickListener {
            view.text = input.text.toString()
            editDialog.dismiss()
        }
        val close = editDialog.findViewById<View>(R.id.ib_cancel)
        close.setOnClickListener(DialogDismissListener(close, this))
        dialog = editDialog
        editDialog.show()
    }

    /** Draws the frame as it is shown into a JPEG in the app's Pictures folder and shares it. */
    private fun saveAndShare() {
        val frame = findViewById<View>(R.id.photoEditorView)
        val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        frame.draw(Canvas(bitmap))
        val directory = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "All-Wishes")
        directory.mkdirs()
        val file = File(directory, System.currentTimeMillis().toString() + Constants.FILE_TYPE)
        try {
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: IOException) {
            Toast.makeText(this, "Failed to save Image", Toast.LENGTH_SHORT).show()
            return
        }
        ShareIntents.shareImage(FileProvider.getUriForFile(this, "com.rd.allwishes.greetingmaker.fileprovider", file), this, "image/*")
    }
}
