/*
 * Shows one category's banners in a two-column grid that loads more pages on scroll, and handles
 * favoriting, opening a banner and the upgrade flow for paid banners. onCreate reads the category
 * and type from the navigation arguments. onCreateView builds the grid and wires the adapter's
 * listener. onViewCreated creates FrameViewModel, observes its LiveData and requests page 1, and
 * each onLoadMore call requests the next page. Login-gated actions check the SessionManager
 * "is_login" flag; when it is missing they wait for a "success" result left on this screen's back
 * stack entry by the login destination.
 */
package com.rd.allwishes.greetingmaker.ui.banners

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.error.BaseViewModel
import app.error.WishBaseFragment
import com.elvizo.apis.db.models.Favorite
import com.elvizo.apis.models.BaseCategory
import com.elvizo.apis.models.banners.BannerData
import com.google.gson.Gson
import com.rd.allwishes.greetingmaker.AndroidUtilities
import com.rd.allwishes.greetingmaker.CustomApplication
import com.rd.allwishes.greetingmaker.billing.UpgradeActivity
import com.rd.allwishes.greetingmaker.frames.FrameImageActivity
import com.rd.allwishes.greetingmaker.ui.home.HomeFragment
import common.FrameViewModel
import common.LoginRequiredDialog
import common.LoginRequiredListener
import images.ImageViewModelFactory
import app.databinding.LoadingListBinding
import app.ui.common.GridSpacingDecoration
import app.feed.BannerActionListener
import app.feed.BannerAdapter
import app.login.LoginViewModel
import com.elvizo.business.utils.SessionManager
import com.rd.allwishes.greetingmaker.R

class FrameFragment : WishBaseFragment(){

    private var premium = false
    var showNativeAds = false
    /**
     * Becomes true once contentLiveData delivers anything, and is one of the conditions for
     * showing the empty text on page 1.
     */
    var contentLoaded = false
    private var bannerType: Int = 0
    private var page: Int = 1
    /**
     * Read by the grid spacing decoration's callback, which yields 1 when this is true and 0
     * otherwise.
     */
    var loginRequired = false
        private set

    private lateinit var bannerBinding: LoadingListBinding
    private lateinit var viewModel: FrameViewModel

    val adapter = BannerAdapter()
    /**
     * Accumulates the banners of every page applied so far, in arrival order; the adapter is given
     * a copy of it after each page.
     */
    val items = mutableListOf<BannerData>()

    /**
     * Comes from the oldCatId navigation argument in onCreate and is sent with every fetch,
     * favorite and banner click.
     */
    var categoryId: Int = -1
        private set
    /**
     * The highest page number applied to the list; it starts at -1 so that the first response, for
     * page 1, passes the "greater than" check.
     */
    var currentPage: Int = -1

    val gson: Gson = Gson()
    private val logTag = "FrameFragment"

    override fun getRecyclerView(): RecyclerView {
        return bannerBinding.rvBanners
    }

    private val sharedViewModel: LoginViewModel by activityViewModels()

    /**
     * Registered as a property initializer because activity result callers must be registered
     * before the fragment is created.
     */
    private val launcher = registerForActivityResult(UpgradeActivity.UpgradeContract()){
        onUpgradeResult(it)
    }

    /**
     * Only a non-null true result does anything; a false or null result leaves the adapter and the
     * shared premium value unchanged. Writing true to the shared isPremium also reaches this
     * fragment's own observer, which updates premium.
     */
    private fun onUpgradeResult(result: Boolean?){
        Log.d(logTag, "we got activity result $result")
        if(result != null && result){
            adapter.setFreeOnly(true)
            sharedViewModel.isPremium.value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryId = FrameFragmentArgs.fromBundle(requireArguments()).oldCatId
        val catName = FrameFragmentArgs.fromBundle(requireArguments()).catName
        bannerType = FrameFragmentArgs.fromBundle(requireArguments()).dataType
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?{
        bannerBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.frame_fragment,
            container,
            false
        )
        // Subscription state is read once per view creation and later kept current through the
        // shared isPremium observer.
        premium = sharedViewModel.isSubscribed(requireContext())

        val glm = GridLayoutManager(context, 2)
        glm.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
            // items of view type 1 take the full row
            override fun getSpanSize(position: Int): Int {
                // Any other view type, including 0, takes one of the two columns.
                return when (adapter.getItemViewType(position)) {
                    0 -> {
                        1
                    }
                    1 -> {
                        2
                    }
                    else -> {
                        1
                    }
                }
            }

        }
        bannerBinding.rvBanners.apply{
            layoutManager = glm
            val spacing = AndroidUtilities.utils.dpToPx(8f)
            addItemDecoration(GridSpacingDecoration(2, spacing, true){
                if (loginRequired) 1 else 0
            })
            this@FrameFragment.adapter.setFreeOnly(sharedViewModel.isSubscribed(requireContext()))
            bannerBinding.rvBanners.adapter = this@FrameFragment.adapter
            this@FrameFragment.adapter.listener = (object: BannerActionListener{
                override fun onFavoriteToggle(
                    isFavorite: Boolean,
                    banner: BannerData,
                    callBack: (Boolean) -> Unit) {

                    // The whole banner is stored as JSON in the favorite's objString field. The add and
                    // delete calls build the same Favorite from it.
                    val serializedData = gson.toJson(banner, BannerData::class.java)
                    // The login flag is read afresh on every toggle, so a login completed
                    // elsewhere takes effect without rebuilding the listener.
                    if(SessionManager(this@FrameFragment.context!!).getBooleanValue("is_login")){
                        if(isFavorite){
                            viewModel.addFavorite(
                                Favorite(
                                    0,
                                    banner.id!!,
                                    categoryId,
                                    banner.thumb!!,
                                    banner.image!!,
                                    favType = "2",
                                    objString = serializedData
                                )
                            )
                            // The callback reports success as soon as the add is requested; it
                            // does not wait for the database result.
                            callBack.invoke(true)
                        }else{

                            viewModel.deleteFavorite(
                                Favorite(
                                    0,
                                    banner.id!!,
                                    categoryId,
                                    banner.thumb!!,
                                    banner.image!!,
                                    favType = "2",
                                    objString = serializedData
                                )
                            )
                            callBack.invoke(true)
                        }
                    }else{
                        // The observer is registered on this screen's entry, where login leaves its
                        // result, before navigating to login. It is tied to the fragment, whose view
                        // goes while login shows, so the result is delivered once it is started again.
                        val loginLivedata = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("success")
                        loginLivedata?.observe(this@FrameFragment) { result ->
                            callBack(result)
                        }
                        val action = FrameFragmentDirections.actionToLogin()
                        findNavController().navigate(action)

                    }
                }

                // The banner travels to FrameImageActivity as JSON under "data", along with the
                // category under "cat_id", and is started with request code 100.
                override fun onBannerClick(data: BannerData) {
                    val serializedData = Gson().toJson(data, BannerData::class.java)
                    val intent = Intent(this@FrameFragment.context!!, FrameImageActivity::class.java)
                    intent.putExtra("data", serializedData)
                    intent.putExtra("cat_id", categoryId)
                    startActivityForResult(intent, 100)
                }

                // Confirming the dialog starts the upgrade at once for a logged-in user; otherwise
                // it goes to login and starts the upgrade only if login reports true.
                override fun onPaidBannerClicked(){
                    val dialog = LoginRequiredDialog()
                    dialog.setListener(object: LoginRequiredListener{
                        override fun onConfirm() {
                            if(SessionManager(this@FrameFragment.context!!).getBooleanValue("is_login")){
                                launcher.launch("")
                            }else{
                                val loginLivedata = findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("success")
                                loginLivedata?.observe(this@FrameFragment) { result ->
                                    if(result) {
                                        launcher.launch("")
                                    }
                                }
                                val action = FrameFragmentDirections.actionToLogin()
                                findNavController().navigate(action)
                            }
                        }

                        override fun onCancel() {
                            Log.d(logTag,"cancelled clicked")
                        }

                    })
                    dialog.show(parentFragmentManager, "dialog")
                }

            })
        }
        return bannerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.d(logTag, " we got category id $categoryId")

        // The view model is built by calling the factory directly rather than through a
        // ViewModelProvider, and it is assigned before any observer or fetch below uses it.
        val dbManager = (requireActivity().application as CustomApplication).databaseManager
        val viewModelFactory = ImageViewModelFactory(dbManager)

        viewModel = viewModelFactory.create(FrameViewModel::class.java)

        viewModel.loadingState.observe(viewLifecycleOwner, Observer { loading ->
                Log.d(logTag, "let's show progress ? $loading")
            bannerBinding.progressBar.visibility = when(loading) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        })

        viewModel.bannerData.observe(viewLifecycleOwner, Observer { resp ->
            Log.d(logTag, "we got data ")
            var pagingDone = true
            // Worked example: with currentPage -1, a page 1 response gives false here and 1 > -1
            // holds, so it is applied and currentPage becomes 1; a repeated page 1 response then
            // gives true and is skipped.
            pagingDone = resp.content?.currentPage == currentPage

            if(!pagingDone && resp.content?.currentPage!! > currentPage){
                currentPage = resp.content?.currentPage!!
                Log.d(HomeFragment.TAG, "we got current Page : ${resp.content?.currentPage}:and $currentPage")
                // The favorites list from each response replaces the adapter's previous one before
                // the new page's items are submitted.
                adapter.setItems(resp.favList ?: listOf())
                items.addAll(resp.content?.data!!)
                // A fresh ArrayList is submitted, so later addAll calls on items do not change the
                // list the adapter already holds.
                adapter.submitList(ArrayList<BaseCategory>(items))
                // The empty text appears only on page 1, after the content settings have arrived,
                // with native ads enabled and no banners at all.
                if(currentPage == 1 && contentLoaded && showNativeAds && items.size == 0){
                    bannerBinding.emptyText.setVisibility(View.VISIBLE)
                }
            }

            // Reaching the last page turns off scroll-driven loading; the loading flag is cleared
            // on every response, whether or not the page was applied.
            if(resp.content?.currentPage == (resp.content?.lastPage)){
                setHasMorePages(false)
            }
            setLoadingMore(false)
        })

        viewModel.contentLiveData.observe(viewLifecycleOwner, Observer{ data ->
            showNativeAds = data.showNativeAds == "1"

            contentLoaded = true
        })

        //subscribe to favorite result from view model
        viewModel.favoritesData.observe(viewLifecycleOwner){ favs ->
            if(favs != null)
                // A null favorites value is ignored, so the adapter keeps its last list.
                adapter.setItems(favs)
        }

        // Only status 1 stores the login flag and thanks the user.
        viewModel.signUpResult.observe(viewLifecycleOwner){
            if(it != null && it.status == 1){
                SessionManager(requireContext()).setBooleanValue("is_login", true)
                Toast.makeText(requireContext(), "Thanks for the information! Now you can favorite your picture", Toast.LENGTH_LONG).show()
            }
        }

        // Keeps premium in step with the value shared across the activity, including the true
        // value written after a successful upgrade.
        sharedViewModel.isPremium.observe(viewLifecycleOwner){ data ->
            setPremium(data)
        }

        observeVisibility()
        // The first request always uses page 1, the initial value of page.
        viewModel.fetchBanners(categoryId, page)
        initScrollListener(true)
    }

    /**
     * The page number is incremented before the fetch, so after page 1 the next call requests page
     * 2. If a page arrives twice, the currentPage check drops the repeat.
     */
    override fun onLoadMore() {
        page += 1
        viewModel.fetchBanners(categoryId, page)
    }

    private fun setPremium(premium: Boolean) {
        this.premium = premium
    }

    private fun setHasMorePages(state: Boolean)
    {
        // Disabling scrolling here is what stops further onLoadMore calls once the last page has
        // arrived.
        setScrollEnabled(state)
    }

    private fun setLoadingMore(state: Boolean)
    {
        this.setLoading(state)
    }

    /**
     * viewModel is lateinit, so calling this before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
