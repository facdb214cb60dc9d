/*
 * Holds the state of a business registration form and sends it to the server. Each update method
 * stores a field's text in its own state flow, then marks the matching input layout with an error
 * or clears it. The flows are combined into one boolean, and the init block copies it into
 * validateAll, so validateAll follows the latest values of every field but the tag line.
 * submitBusiness reads the current flow values, shows progress through proStatus and reports the
 * result through successLiveData or downloadState. getUserId reads the stored user to supply the
 * id that submitBusiness takes.
 */
package register.business

import android.content.Context
import android.util.Log
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.error.BaseViewModel
import app.error.ErrorData
import com.elvizo.apis.models.auth.User
import com.elvizo.apis.models.business.AddBusinessContent
import com.elvizo.apis.models.business.CurrentBusinessItem
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.rd.allwishes.greetingmaker.CustomApplication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.io.File
import com.elvizo.business.utils.SessionManager
import validation.Validators

class RegisterBusinessViewModel : BaseViewModel(false) {
    /**
     * Each flow starts as an empty string, so the combined validation is false until the required
     * fields are filled.
     */
    private val nameFlow = MutableStateFlow("")
    private val primaryNumberFlow = MutableStateFlow("")
    private val sNumberFlow = MutableStateFlow("")
    private val emailFlow = MutableStateFlow("")
    private val websiteFlow = MutableStateFlow("")
    private val addressFlow = MutableStateFlow("")
    private val tagLineFlow = MutableStateFlow("")
    val logTag = "RegisterBusiness"

    /**
     * combine emits once each of the five flows has a value, which a StateFlow always has, and
     * again whenever any one changes. Email and website are matched untrimmed against the whole
     * string, so a trailing space makes them fail.
     */
    private val validationFlow: Flow<Boolean> =
        combine(nameFlow, primaryNumberFlow, sNumberFlow, emailFlow, websiteFlow) { values: Array<String> ->
            val name = values[0]
            val primaryNumber = values[1].trim()
            val sNumber = values[2].trim()
            val email = values[3]
            val website = values[4]
            val isvValidName = hasText(name)
            // Primary number must be exactly 10 characters, counted after trimming, as the
            // field-level check does.
            val isvValidPhoneNumber = primaryNumber.isNotEmpty() && primaryNumber.length == 10
            // The secondary number is optional. An empty value passes, "12345" fails at 5
            // characters and "9876543210" passes at 10.
            val isvValidSecondaryPhoneNumber =
                sNumber.isEmpty() || (sNumber.isNotEmpty() && sNumber.length == 10)
            val isvValidEmail = Patterns.EMAIL_ADDRESS.toRegex().matches(email)
            val isvValidWebsite = Patterns.DOMAIN_NAME.toRegex().matches(website)
            Log.d(
                logTag,
                "validation name: " + isvValidName + " : phone:" + isvValidPhoneNumber + " sPhone:" + isvValidSecondaryPhoneNumber + " email:" + isvValidEmail + " website:" + isvValidWebsite
            )

            // This is true only when all five checks pass. The address is added in the next flow.
            isvValidName and isvValidPhoneNumber and isvValidSecondaryPhoneNumber and isvValidEmail and isvValidWebsite
        }

    /**
     * Adds the address rule, where a whitespace-only address counts as missing. For example, "  "
     * trims to "" and gives false.
     */
    val validationResultFlow: Flow<Boolean>? =
        combine(validationFlow, addressFlow) { isValid, address ->
            val isvValidAddress = address.trim().isNotEmpty()
            Log.d(logTag, "isvValidAddress: " + isvValidAddress)
            isValid && isvValidAddress
        }

    init {
        viewModelScope.launch {
            // Collecting in viewModelScope ends when the view model is cleared. Each emitted
            // result overwrites validateAll.
            validationResultFlow?.collect { isValid ->
                validateAll = isValid
                Log.d(logTag, "validateAll " + validateAll)
            }
        }
    }


    /**
     * Each update method stores the given text, then checks the widget's own text rather than the
     * argument to show or clear that field's error.
     */
    fun updateName(name: String, editText: TextInputEditText, textView: TextInputLayout) {
        nameFlow.value = name
        validateRequired(editText, textView)
    }

    fun updatePrimaryNumber(
        primaryNumber: String,
        editText: TextInputEditText,
        textView: TextInputLayout
    ) {
        primaryNumberFlow.value = primaryNumber
        // Passing false makes the primary number required.
        validatePhone(editText, textView, false)
    }

    fun updateSNumber(sNumber: String, editText: TextInputEditText, textView: TextInputLayout) {
        sNumberFlow.value = sNumber
        validatePhone(editText, textView, true)
    }

    fun updateEmail(email: String, editText: TextInputEditText, textView: TextInputLayout) {
        emailFlow.value = email
        validateEmail(editText, textView)
    }

    fun updateWebsite(website: String, editText: TextInputEditText, textView: TextInputLayout) {
        websiteFlow.value = website
        validateWebsite(editText, textView)
    }

    fun updateAddress(address: String, editText: TextInputEditText, textView: TextInputLayout) {
        addressFlow.value = address
        validateRequired(editText, textView)
    }

    fun updateTagLine(tagLine: String, editText: TextInputEditText, textView: TextInputLayout) {
        // The tag line is stored but never checked, and it does not affect validateAll.
        tagLineFlow.value = tagLine
    }

    /**
     * Sends the form with the values currently held in the flows. It does not read validateAll
     * itself.
     */
    fun submitBusiness(userId: Int, receiverFile: File?) {
        val address: String = addressFlow.value
        val name: String = nameFlow.value
        val email: String = emailFlow.value
        // Only the phone number is trimmed; the other values are sent as typed.
        val phoneNumber: String = primaryNumberFlow.value.trim()
        val website: String = websiteFlow.value
        // The form's name fills both the name and the businessName slots of CurrentBusinessItem.
        val businessName: String = nameFlow.value
        val tagLine: String = tagLineFlow.value
        val currentBusinessItem: CurrentBusinessItem = CurrentBusinessItem(
            name,
            businessName,
            email,
            phoneNumber,
            address,
            website,
            tagLine
        )
        // proStatus is set to true before the request and back to false in both the success and
        // the error handler.
        proStatus.setValue(true)
        CustomApplication.apiService.addBusiness(userId, currentBusinessItem, receiverFile)?.apply {
            // The request runs on the io scheduler, and its results are delivered on the main
            // thread, where successLiveData.value may be set.
            subscribeOn(Schedulers.io())?.apply {
                // The Disposable that subscribe returns is added to disposables.
                observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    { contentModel: AddBusinessContent<CurrentBusinessItem>? ->
                        proStatus.setValue(false)
                        Log.d(logTag, "we got value " + contentModel)
                        if (contentModel != null) {
                            // Status 1 with content publishes the content, and status 0 posts an
                            // error. A null model or any other status only clears progress.
                            if (contentModel.status != null && contentModel.status == 1 && contentModel.content != null) {
                                successLiveData.value = contentModel.content!!
                            } else if (contentModel.status != null && contentModel.status == 0) {
                                var message : String
                                if (contentModel.message != null) {
                                    message = contentModel.message!!
                                } else {
                                    // This fallback is used when the server returns status 0
                                    // without a message.
                                    message = "Please check your details and try again"
                                }

                                val errorData = ErrorData(null)
                                errorData.setMessage(message)
                                downloadState.setValue(errorData)

                            }
                        }
                    },
                    { throwable: Throwable ->
                        run {
                            proStatus.setValue(false)
                            Log.d(logTag, "Unable to complete request: " + throwable)
                            // Request failures end here and are wrapped together with the
                            // throwable itself.
                            downloadState.setValue(ErrorData(throwable))
                        }
                    }
                )?.let { disposables.add(it) }
            }
        }
    }

    /**
     * Returns the id from the user JSON stored under key_user, or null when nothing is stored
     * there.
     */
    fun getUserId(context: Context) :Int? {
        val userString : String? = SessionManager(context).getValueString("key_user")
        Log.d(logTag, "@301 User String is " + userString)

        if (userString != null) {
            val user = Gson().fromJson(userString, User::class.java)
            return user.id

        }
        return null
    }



    /**
     * Whitespace-only text counts as empty. On failure it sets the message and moves focus to the
     * field; on success it disables the error so the layout drops it.
     */
    private fun validateRequired(
        editText: TextInputEditText,
        textView: TextInputLayout
    ): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            textView.setError("Required Field!")
            editText.requestFocus()
            return false
        } else {
            textView.setErrorEnabled(false)
        }
        return true
    }


    /**
     * With isOptional false, the trimmed text must be non-empty and exactly 10 characters. With
     * isOptional true, an empty field passes and only non-empty text must be 10 characters. For
     * example, " 98765 " trims to 5 characters and shows the phone error.
     */
    private fun validatePhone(
        editText: TextInputEditText,
        textView: TextInputLayout,
        isOptional: Boolean
    ): Boolean {
        if (!isOptional) {
            if (editText.text.toString().trim().isEmpty()) {
                textView.setError("Required Field!")
                editText.requestFocus()
                return false
            } else if ((editText.text.toString().trim().length != 10)) {
                textView.setError("Please enter valid phone number!")
                editText.requestFocus()
                return false
            } else {
                textView.setErrorEnabled(false)

            }
        } else {
            if (editText.text.toString().trim().isNotEmpty() && editText.text.toString()
                    .trim().length != 10
            ) {
                textView.setError("Please enter valid phone number!")
                editText.requestFocus()
                return false
            } else {
                textView.setErrorEnabled(false)
            }
        }
        return true
    }


    private fun validateEmail(
        editText: TextInputEditText,
        textView: TextInputLayout
    ): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            textView.setError("Required Field!")
            editText.requestFocus()
            return false
        } else if (!Validators.isValidEmail(editText.text.toString())) {
            textView.setError("Invalid Email!")
            editText.requestFocus()
            return false
        } else {
            textView.setErrorEnabled(false)
        }
        return true
    }

    private fun validateWebsite(
        editText: TextInputEditText,
        textView: TextInputLayout
    ): Boolean {
        if (editText.text.toString().trim().isEmpty()) {
            textView.setError("Required Field!")
            editText.requestFocus()
            return false
        } else if (!Validators.isValidWebsite(editText.text.toString())) {
            textView.error = "Invalid Website!"
            editText.requestFocus()
            return false
        } else {
            textView.setErrorEnabled(false)
        }
        return true
    }

    // true when the value contains something other than whitespace
    private fun hasText(value: String): Boolean {
        return !value.trim().isEmpty()
    }

    /**
     * Holds the latest combined result written by the collector in init, and stays false until a
     * valid state is emitted.
     */
    var validateAll = false
    /**
     * Receives the created business content when the response has status 1.
     */
    val successLiveData = MutableLiveData<Any>()


}
