/*
 * Trims the input, then matches it against the platform's email or domain-name pattern.
 */
package validation

import android.util.Patterns

/** The form fields' format checks. */
object Validators {
    fun isValidEmail(email: String) = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun isValidWebsite(website: String) = Patterns.DOMAIN_NAME.matcher(website.trim()).matches()
}
