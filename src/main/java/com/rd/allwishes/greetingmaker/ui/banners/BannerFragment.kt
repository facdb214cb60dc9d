/*
 * Shows one category's banners in a two-column grid, page by page, and lets the user open,
 * favorite or unlock them. onCreateView sets up the grid and the adapter's click listener, and
 * onViewCreated reads the category id, builds the view model, observes its data and asks for page
 * 1. onLoadMore then asks for each next page. The banners observer appends a page only when it is
 * newer than the last one added, and it stops scroll loading at the last page. Actions that need a
 * login open the login screen and wait for a "success" result on this entry's saved state.
 */
package com.rd.allwishes.greetingmaker.ui.banners

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elvizo.apis.db.models.Favorite
import com.elvizo.apis.models.BaseCategory
import com.elvizo.apis.models.banners.BannerData
import com.rd.allwishes.greetingmaker.AndroidUtilities
import com.rd.allwishes.greetingmaker.CustomApplication
import com.rd.allwishes.greetingmaker.R
import com.rd.allwishes.greetingmaker.billing.UpgradeActivity
import com.rd.allwishes.greetingmaker.photoeditor.first.ImageEditActivity
import com.rd.allwishes.greetingmaker.ui.home.HomeFragment

import app.databinding.LoadingListBinding
import app.login.LoginViewModel
import app.feed.BannersAdapter
import app.feed.BannerActionListener
import app.error.WishBaseFragment
import app.error.BaseViewModel
import common.BannerViewModel
import common.LoginRequiredDialog
import images.ImageViewModelFactory
import common.LoginRequiredListener
import app.ui.common.GridSpacingDecoration
import com.elvizo.business.utils.SessionManager

class BannerFragment : WishBaseFragment() {

    /**
     * Scoped to the activity, so a pro status posted here reaches every other user of the same
     * activity-scoped model.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()


    /**
     * Set in onViewCreated. The favorite callbacks in the click listener use it, so they depend on
     * that step having run first.
     */
    private lateinit var viewModel: BannerViewModel

    private lateinit var bannerBinding: LoadingListBinding

    private var showAds: Boolean = false
    private var showNativeAds = false
    private var isPremiumUser: Boolean = false

    var adapter = BannersAdapter()
        private set
    /**
     * Holds every banner appended so far, across all pages. The adapter gets a copy of it.
     */
    var banners: MutableList<BannerData> = mutableListOf()
        private set
    private val tag = "BannerFragment"
    var categoryId: Int = -1
        private set
    /**
     * The page last requested. loadedPage is the last page appended, and -1 means none yet.
     */
    var page = 1
        private set
    private var loadedPage = -1

    /**
     * Becomes true once the content observer has fired, and it gates the empty text.
     */
    private var adsReady = false

    val imageEditLauncher: ActivityResultLauncher<Intent> =
       registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val upgradeLauncher = registerForActivityResult(UpgradeActivity.UpgradeContract()) {
        handleUpgradeResult(it)
    }

    /**
     * Only a true result counts. Null or false leaves the subscription state unchanged.
     */
    private fun handleUpgradeResult(subscribed: Boolean?) {
        Log.d(tag, "we got activity result $subscribed")
        if (subscribed == true) {
            adapter.setSubscribed(true)
            loginViewModel.getProStatus().postValue(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment

        bannerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_banner, container, false)

        isPremiumUser = loginViewModel.isSubscribed(requireContext())

        val mLayoutManager = GridLayoutManager(context, 2)

        // View type 1 fills both columns as a full-width row. Type 0 and any other type take one
        // of the two columns.
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItemViewType(position)) {
                    0 -> 1
                    1 -> {
                        2
                    }
                    else -> 1
                }
            }
        }


        bannerBinding.rvBanners.layoutManager = mLayoutManager
        val spanCount = 2
        // Spacing is 8dp converted to pixels and is also applied at the grid edges.
        val spacing = AndroidUtilities.dpToPx(8f)
        val includeEdge = true
        bannerBinding.rvBanners.addItemDecoration(
            GridSpacingDecoration(
                spanCount,
                spacing,
                includeEdge
            ) { if (showAds) 1 else 0 })

        adapter.setSubscribed(loginViewModel.isSubscribed(requireContext()))
        bannerBinding.rvBanners.adapter = adapter


        adapter.clickListener = (object : BannerActionListener {
            override fun onPaidBannerClicked() {
                val dialog = LoginRequiredDialog()
                dialog.setListener(object : LoginRequiredListener {
                    override fun onConfirm() {
                        // A logged-in user goes straight to the upgrade screen, launched with an
                        // empty string as input.
                        if (SessionManager(context!!).getBooleanValue("is_login")) {
                            upgradeLauncher.launch("")
                        } else {
                            // The listener on the "success" result is set before going to login,
                            // so the result is there when this entry is shown again. It is tied to
                            // the fragment, as the view goes while login shows. Only true starts
                            // the upgrade.
                            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                                "success"
                            )?.observe(this@BannerFragment) { result ->
                                if (result) {
                                    upgradeLauncher.launch("")
                                }
                            }

                            // Going to login moves this fragment's entry off screen, and the
                            // observer above fires when login writes "success" back.
                            val direction = BannerFragmentDirections.actionLogin()
                            NavHostFragment.findNavController(this@BannerFragment).navigate(direction)
                        }
                    }

                    override fun onCancel() {
                        Log.d(tag, "cancelled clicked")
                    }

                })
                dialog.show(parentFragmentManager, "dialog")
            }

            // Hands the banner id, the current category id and the banner URL to the editor. Its
            // result is ignored.
            override fun onBannerClick(data: String, id: Int) {
                val intent = Intent(context!!, ImageEditActivity::class.java)
                intent.putExtra("id", id)
                intent.putExtra("cat_id", categoryId)
                intent.putExtra("URL", data)

                imageEditLauncher.launch(intent)
            }


            // The callback gets true as soon as the add or remove is requested, without waiting
            // for its outcome. banner.id, thumb and image must be non-null, or the !! throws
            // NullPointerException.
            override fun onFavoriteToggle(save: Boolean, banner: BannerData, callBack: (Boolean) -> Unit) {
                // save or un-save the banner: true saves, false removes
                if (SessionManager(context!!).getBooleanValue("is_login")) {
                    if (save) {
                        viewModel.addFavorite(
                            Favorite(
                                0,
                                banner.id!!,
                                categoryId,
                                banner.thumb!!,
                                banner.image!!,
                                favType = "1"
                            )
                        )
                        callBack(true)
                    } else {
                        viewModel.removeFavorite(
                            Favorite(
                                0,
                                banner.id!!,
                                categoryId,
                                banner.thumb!!,
                                banner.image!!,
                                favType = "1"
                            )
                        )
                        callBack(true)
                    }
                } else {
                    //we will not save the current status, cos we're not logged in.
                    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                        "success"
                    )?.observe(this@BannerFragment) { result ->
                        callBack(result)
                    }

                    // The login result is passed unchanged to the callback, so a false result lets
                    // the adapter know the toggle did not happen.
                    val direction = BannerFragmentDirections.actionLogin()
                    NavHostFragment.findNavController(this@BannerFragment).navigate(direction)
                }
            }

        })
        return bannerBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Comes from the navigation arguments and is used for every page load and every favorite.
        categoryId = BannerFragmentArgs.fromBundle(requireArguments()).categoryId

        Log.d(tag, " we got category id $categoryId")


        val application = requireActivity().application as CustomApplication

        val databaseManager = application.databaseManager

        // Built here and not in onCreateView, so the listener's favorite calls need this to have
        // run.
        viewModel = ImageViewModelFactory(databaseManager).create(BannerViewModel::class.java)

        viewModel.getLoading().observe(viewLifecycleOwner, Observer { loading ->
            Log.d(HomeFragment.TAG, "let's show progress ? $loading  and $page")
            // True shows the spinner and false hides it.
            bannerBinding.progressBar.visibility = when (loading) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        })

        viewModel.getBanners().observe(viewLifecycleOwner, Observer { banners ->
            Log.d(tag, "we got data ")
            // showPage is true when the delivered page is the one already appended. Such repeats
            // are skipped so no banners are added twice.
            val showPage = banners.content?.let { content -> loadedPage == content.currentPage } ?: false
            if (!showPage)
                // Example: loadedPage is -1 and page 1 arrives, so 1 > -1, the page is appended
                // and loadedPage becomes 1. If page 1 is delivered again, it is skipped. A null
                // content or currentPage throws here through the !!.
                if (loadedPage < banners.content?.currentPage!!) {
                    loadedPage = banners.content?.currentPage!!
                    // Replaces the adapter's favorites with the ones sent with this page, or with
                    // an empty list.
                    adapter.setFavorites(banners.favList ?: emptyList())
                    this.banners.addAll(banners.content?.data!!)
                    Log.d(
                        tag,
                        "we got current Page : ${banners.content?.currentPage}:and $loadedPage with total length: ${this.banners.size}"
                    )


                    // Passes a new list copied from the accumulated banners rather than the list
                    // that later pages are added to.
                    adapter.submitList(ArrayList<BaseCategory>(this.banners))

                    // The empty text appears only on page 1, with no banners, after the ads
                    // settings have arrived with native ads on.
                    if (loadedPage == 1 && adsReady && showNativeAds && this.banners.size == 0) {
                        bannerBinding.emptyText.visibility = View.VISIBLE
                    }
                }

            // Runs even for skipped repeats. When the current page equals the last page, or both
            // are null, loading on scroll is turned off.
            if (banners.content?.currentPage == banners.content?.lastPage) {
                setScrollEnabled(false)
                Log.d(tag, "We will not load more")
            }

            // The loading flag is cleared after every delivery, whether or not the page was
            // appended.
            setLoading(false)
        })

        viewModel.getContent().observe(viewLifecycleOwner, Observer { contentAds ->
            showNativeAds = contentAds.showNativeAds == "1"
            adsReady = true
        })

        // A later favorites update replaces whatever favorites the last page set on the adapter.
        viewModel.getFavorites().observe(viewLifecycleOwner, Observer { favorite ->
            favorite?.let { fav ->
                adapter.setFavorites(fav)
            }
        })

        // A status of 1 marks the session as logged in. The toast is shown for every result,
        // including null or another status.
        viewModel.getSignUpResult().observe(viewLifecycleOwner, Observer { result ->
            result?.let {
                it.status?.let { status ->
                    if (status == 1) {
                        SessionManager(requireContext()).setBooleanValue("is_login", true)
                    }
                }
            }
            Toast.makeText(
                requireContext(),
                "Thanks for the information! Now you can favorite your picture",
                Toast.LENGTH_LONG
            ).show()
        })

        observeVisibility()


        // Asks for page 1 before the scroll listener is set up, and later pages come from
        // onLoadMore.
        viewModel.loadBanners(categoryId,page)

        initScrollListener(true)
    }

    /**
     * The base fragment's scroll and visibility handling works on this list.
     */
    override fun getRecyclerView(): RecyclerView {
        return bannerBinding.rvBanners
    }

    /**
     * Each call asks for the next page number, and any delivered page that is not newer than
     * loadedPage is ignored by the banners observer.
     */
    override fun onLoadMore() {
        page++
        viewModel.loadBanners(categoryId,page)
    }

    /**
     * Gives the base fragment the same banner view model that this fragment observes.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
