package app.login

/**
 * The login form's check: the string resource of each field's error, or null, and whether both
 * fields pass.
 */
data class LoginInputState(
    val usernameError: Int? = null,
    val passwordError: Int? = null,
    val isDataValid: Boolean = false
)
