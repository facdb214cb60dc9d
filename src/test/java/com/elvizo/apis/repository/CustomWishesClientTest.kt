/*
 * Drives the CustomWishesClient singleton through sign-up and login, password reset, category
 * paging and search, and an HTTP failure. Each call returns a stream, and blockingFirst waits for
 * its first value so every request finishes before the next assertion. A status of 1 in the body
 * marks success, while refusals carry a code such as 401 or 422 with a message or error text. The
 * tests share one server for the class, so each uses its own email address; reusing one would meet
 * the duplicate-email refusal checked in the first test.
 */
package com.elvizo.apis.repository

import com.elvizo.apis.errors.RetrofitException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import wishesserver.WishesServer

/** The app's own API client against the server stand-in (stubs/server). */
@RunWith(RobolectricTestRunner::class)
class CustomWishesClientTest {

    /**
     * JUnit 4 runs BeforeClass hooks only on static methods, so the hook lives in the companion
     * object and is exported as a real static with JvmStatic.
     */
    companion object {
        // before the client is first built: ServiceGenerator reads wishes.api.url once
        @JvmStatic
        @BeforeClass
        fun startServer() {
            WishesServer.startForTests()
        }
    }

    /**
     * The field is set when each test instance is built, which JUnit does after the BeforeClass
     * hook, so the server is already up.
     */
    private val client = CustomWishesClient.getInstance()

    @Test
    fun registersThenLogsInOnlyWithTheRightPassword() {
        val registered = client.signUp("Asha", "asha@example.com", "secret1").blockingFirst()
        assertEquals(1, registered.status)
        // The sign-up token is kept to prove that logging in returns the same account's token, not
        // a fresh one.
        val token = registered.content!!.user!!.apiToken

        val login = client.login("asha@example.com", "secret1").blockingFirst()
        assertEquals(1, login.status)
        assertEquals(token, login.content!!.user!!.apiToken)

        val wrong = client.login("asha@example.com", "secret2").blockingFirst()
        assertEquals(401, wrong.status)
        assertEquals("These credentials do not match our records.", wrong.message)

        // An upper-cased copy of the same email with a new name and password is still refused, so
        // the duplicate check ignores the email's case.
        val again = client.signUp("Asha B", "ASHA@example.com", "other12").blockingFirst()
        assertEquals(422, again.status)
        assertEquals("The email has already been taken.", again.error)
    }

    @Test
    fun resetsAForgottenPasswordWithTheMailedCode() {
        client.signUp("Ravi", "ravi@example.com", "old-pass").blockingFirst()
        assertEquals(1, client.forgotPassword("ravi@example.com").blockingFirst().status)
        // The code is the first run of six digits in the last mail the server recorded for this
        // address.
        val code = Regex("\\d{6}").find(WishesServer.lastMailTo("ravi@example.com"))!!.value

        val refused = client.verifyOTP("ravi@example.com", "wrong").blockingFirst()
        assertEquals(422, refused.status)
        assertEquals("The code is invalid.", refused.error)
        val verified = client.verifyOTP("ravi@example.com", code).blockingFirst()
        assertEquals(1, verified.status)

        // The reset is authorised by the token returned from the successful code check, not by the
        // old password.
        val reset = client.resetPassword(verified.content!!.user!!.apiToken!!, "new-pass").blockingFirst()
        assertEquals(1, reset.status)
        assertEquals(1, client.login("ravi@example.com", "new-pass").blockingFirst().status)
        // The old password now fails with 401, so the reset replaced it rather than adding a
        // second one.
        assertEquals(401, client.login("ravi@example.com", "old-pass").blockingFirst().status)
    }

    @Test
    fun pagesCategoriesSearchesThemAndReadsOnesCards() {
        val page = client.getCategories(1).blockingFirst().content!!
        // 14 categories at 10 per page give page 1 of 2 with 10 items, so a next-page URL must be
        // present.
        assertEquals(listOf(1, 2, 14, 10), listOf(page.currentPage, page.lastPage, page.total, page.data!!.size))
        assertNotNull(page.nextPageUrl)

        // Both names contain "Birth" with a capital B, so the search term "birth" matches
        // regardless of case.
        val found = client.searchCategories("birth", 1).blockingFirst().content!!.data!!
        assertEquals(listOf("Happy Birthday", "Birthday Invitations"), found.map { it.name })

        // Details are requested with the id as a string; the first category on page 1 has 12
        // cards, each with a thumbnail.
        val cards = client.getCategoryDetails(page.data!![0].id.toString()).blockingFirst().categoryDetailContent!!
        assertEquals(12, cards.total)
        assertTrue(cards.data!!.all { it.thumb != null })
    }

    @Test
    fun anHttpErrorReachesTheCallerAsARetrofitException() {
        val error = assertThrows(RetrofitException::class.java) {
            // Category 999 does not exist, so the server answers 404 and blockingFirst rethrows
            // the stream's error as a RetrofitException.
            client.getBannersForCategory(999, 1).blockingFirst()
        }
        assertEquals(RetrofitException.Kind.HTTP, error.kind)
        // The message is the HTTP status code followed by its reason phrase.
        assertEquals("404 Not Found", error.message)
    }
}
