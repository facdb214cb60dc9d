/*
 * Wraps a Throwable into a message for the user: the constructor replaces the text for network
 * failures and unrecognised causes, and keeps it for CustomException or when the message is "N/A".
 * Equality and hashing look only at the message, so two instances with different causes but the
 * same text compare equal.
 */
package app.error

import android.util.Log
import com.elvizo.apis.errors.CustomException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class ErrorData {

    fun getMessage(): String {
        return message
    }

    fun setMessage(e: String) {
        message = e
    }

    private var message: String = ""

    private var cause: Throwable? = null

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ErrorData

        if (message != other.message) return false

        return true
    }

    constructor(cause: Throwable?, message: String = "") {
        this.message = message
        this.cause = cause
        // "N/A" keeps the given message as it is
        if (message != "N/A") {
            // With a null cause the else branch runs, so an instance built with no cause and an
            // empty message gets the server text.
            when (cause) {
                is UnknownHostException -> {
                    this.message = "Unable to reach the internet. Please try again!"
                }
                is SocketTimeoutException -> {
                    this.message = "Unable to reach the internet. Please try again!"
                }
                is CustomException -> {
                    // A CustomException keeps whatever message the caller passed, which may be the
                    // empty default.
                    Log.d("ErrorData", "ignore karo ${cause.message}")
                }
                else -> {
                    Log.d("Exception", "Uncaught exception ${cause?.message}")
                    this.message = "Unable to reach the server. Please try again!"
                }
            }
        }
    }
}
