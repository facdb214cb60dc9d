/*
 * Profile screen that reads the signed-in user from a JSON string stored under "key_user", binds
 * it to the layout and draws an avatar from the user's name. Users who are not subscribed can tap
 * the actions area to start an upgrade flow. The info area logs out. Both outcomes go back to the
 * caller as a fragment result under "key_logout", carrying either "key_logout" or "is_premium". A
 * separate ImageViewModel supplies banner and frame download totals for two labels. With no stored
 * user, the screen pops itself off the back stack.
 */
package com.rd.allwishes.greetingmaker.ui.auth.ui.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserBinding
import app.error.BaseViewModel
import app.error.WishBaseFragment
import app.login.LoginViewModel
import avatar.AvatarOptions
import avatar.TransformConfig
import com.elvizo.apis.models.auth.User
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.rd.allwishes.greetingmaker.CustomApplication
import com.rd.allwishes.greetingmaker.billing.UpgradeActivity
import viewmodels.ImageViewModel
import images.ImageViewModelFactory
import com.elvizo.business.utils.SessionManager

class UserFragment : WishBaseFragment() {

    private val logTag = "UserFragment"
    private var _binding: UserBinding? = null
    /**
     * Valid only between onCreateView and view destruction; the non-null assertion throws outside
     * that window.
     */
    private val binding: UserBinding
        get() = _binding!!
    /**
     * Scoped to the activity, so logout and the premium flag are seen by other fragments of the
     * same activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private var currentUser: User? = null
    private var imageViewModel: ImageViewModel? = null

    override fun getViewModel(): BaseViewModel = loginViewModel

    /**
     * Registered at construction, as the Activity Result API needs. The contract's result goes to
     * onUpgradeResult.
     */
    private val upgradeLauncher =
        registerForActivityResult(UpgradeActivity.UpgradeContract()) { isUpgraded ->
            onUpgradeResult(isUpgraded)
        }


    private fun launchUpgrade(view: View) {
        Log.d(logTag, "i am clicking")
        upgradeLauncher.launch("")
    }

    private fun onLogoutClick(view: View) {
        // Logout runs only while a context exists, but the result is always posted and the screen
        // always popped.
        if (context != null) loginViewModel.logout(requireContext())
        setFragmentResult("key_logout", bundleOf("key_logout" to true))
        findNavController().popBackStack()
    }

    override fun getRecyclerView(): RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userString = SessionManager(requireContext()).getValueString("key_user")
        Log.d(logTag, "We got user String $userString")
        if (userString != null) {
            val gson = Gson()
            // Gson turns the stored JSON into a User; this value is later changed and rebound by
            // onUpgradeResult.
            currentUser = gson.fromJson(userString, User::class.java)
            binding.user = currentUser
            Log.d(logTag, "we got user object $currentUser")
            // Subscribed users get no click listener, so tapping the actions area does nothing for
            // them.
            if (!currentUser!!.isSubscribe) {
                binding.actionsLayout.setOnClickListener {
                    launchUpgrade(it)
                }
            }

            val displayName = getDisplayName(currentUser!!)

            // The avatar options use size 150, the configured shape and the display name.
            Glide.with(this)
                .load("http://brokenfortest")
                .apply(
                    AvatarOptions.create(
                        requireContext(),
                        150,
                        TransformConfig.shape(),
                        displayName
                    )
                )
                .into(binding.avatar)

        } else {
            // After popping, execution still continues below, so listeners and observers are set
            // up anyway.
            findNavController().popBackStack()
        }

        binding.infoLayout.setOnClickListener { view -> onLogoutClick(view) }
        observeViewModel()
    }

    private fun getDisplayName(currentUser: User): String {
        // A null name falls back to "A".
        return currentUser.name ?: "A"

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = UserBinding.inflate(inflater, container, false)
        val view = binding.root
        return view
    }


    private fun observeViewModel() {
        val databaseManager = (requireActivity().application as CustomApplication).databaseManager
        // A new ImageViewModel is built each time the view is created. Its observers are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        imageViewModel = ImageViewModelFactory(
            databaseManager
        ).create(ImageViewModel::class.java)


        imageViewModel?.previousTotalLive?.observe(viewLifecycleOwner) { total ->
            updateBannerCount(total)

        }
        imageViewModel?.previousTotalAltLive?.observe(viewLifecycleOwner) { total ->
            updateFrameCount(total)

        }

        // The two calls differ only in the flag; their results arrive through the two LiveData
        // streams observed above.
        imageViewModel?.refreshPreviousTotal(true)
        imageViewModel?.refreshPreviousTotal(false)

    }


    private fun updateBannerCount(total: Int?) {
        // A null total is shown as the text "null".
        binding.labelOne.text = "Total Download Banners : $total"

    }

    private fun updateFrameCount(total: Int?) {
        binding.labelTwo.text = "Total Download Frames : $total"

    }

    private fun onUpgradeResult(isUpgraded: Boolean?) {
        Log.d(logTag, "we got activity result $isUpgraded")
        // Only a true result acts; null or false is ignored. Rebinding needs currentUser to have
        // been loaded, or the assertion throws.
        if (isUpgraded == true) {
            setFragmentResult("key_logout", bundleOf("is_premium" to true))
            loginViewModel.isPremium.value = true
            currentUser?.isPremium = "yes"
            binding.user = currentUser!!

        }
    }
}
