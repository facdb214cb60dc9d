/*
 * Reads the premium flag from a new SessionManager on each call and reports ad-free only when it
 * is exactly true.
 */
package util

import com.elvizo.business.utils.SessionManager
import com.rd.allwishes.greetingmaker.CustomApplication

/** Whether the app shows no ads: so for a premium user, as the session's "is_premium" flag says. */
object AdsGate {
    fun isAdFree(): Boolean = SessionManager(CustomApplication.getAppContext()).getBooleanValue("is_premium") == true
}
