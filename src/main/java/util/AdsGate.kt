package util

import com.elvizo.business.utils.SessionManager
import com.rd.allwishes.greetingmaker.CustomApplication

/** The ad switch: a premium user (the session's is_premium) sees no ads. */
object AdsGate {
    fun isAdFree(): Boolean = SessionManager(CustomApplication.getAppContext()).getBooleanValue("is_premium")
}
