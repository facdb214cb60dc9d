/*
 * Shows a three-column grid of business frames for one category, previews the chosen frame, and on
 * the toolbar action opens login, business registration or the frame editor. The category id from
 * the arguments drives loadBusinessFrames. Banner pages from the view model's LiveData are
 * appended to the fragment's own frames list, which outlives the view, and a copy is handed to the
 * adapter. The selection is kept in selectedBanner: adapter clicks set it, and each newly appended
 * page resets it to the first frame. Results from the login and registration screens come back
 * through the back stack's saved state handles.
 */
package com.rd.allwishes.greetingmaker.business.frames

import adapters.BusinessFrameAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvizo.apis.models.business.BusinessBannerData
import com.elvizo.apis.models.business.CurrentBusinessItem
import com.google.gson.Gson
import com.rd.allwishes.greetingmaker.AndroidUtilities
import com.rd.allwishes.greetingmaker.business.customize.BusinessFrameEditor
import com.rd.allwishes.greetingmaker.ui.gif.GifFragmentArgs
import app.ui.common.GridSpacingDecoration
import app.ui.common.ImageBindingAdapters
import databinding.FragmentBusinessFrameBinding
import app.error.BaseViewModel
import app.error.WishBaseFragment
import app.login.LoginViewModel
import com.rd.allwishes.greetingmaker.R
import com.elvizo.business.utils.SessionManager
import viewmodel.BusinessViewModel

class BusinessFrameFragment : WishBaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The category id is read here once; onViewCreated later unwraps it with !! when it
        // requests the first page.
        val args = BusinessFrameFragmentArgs.fromBundle(requireArguments())
        categoryId = args.catId
        GifFragmentArgs.fromBundle(requireArguments()).catName
        // Without this, the fragment's options menu callbacks below are not called, and the action
        // button never gets its listener.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.frame_menu, menu)
    }

    private var _binding: FragmentBusinessFrameBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var categoryId: Int? = null

    private val userViewModel by activityViewModels<LoginViewModel>()
    private val businessViewModel by activityViewModels<BusinessViewModel>()

    override fun getViewModel(): BaseViewModel {
        return businessViewModel
    }

    override fun getRecyclerView(): RecyclerView = binding.rvBusinessFrame

    private var adapter: BusinessFrameAdapter?=null
    /**
     * Null until a frame is clicked or a page arrives; while it is null, the toolbar action does
     * nothing.
     */
    var selectedBanner: BusinessBannerData?=null

    private val logTag = "BusinessFrames"

    private  var isPremium = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBusinessFrameBinding.inflate(inflater, container, false)
        binding.apply {
            rvBusinessFrame.layoutManager = GridLayoutManager(context, 3)
            rvBusinessFrame.addItemDecoration(GridSpacingDecoration(3, AndroidUtilities.utils.dpToPx(1f), true) {0} )
            // The subscription state is read once each time the view is created and fixed into the
            // new adapter.
            isPremium  = userViewModel.isSubscribed(requireContext())
            adapter = BusinessFrameAdapter(isPremium).apply {
                setOnFrameClickListener {frame->
                    ImageBindingAdapters.setImage(binding.imgPreview, frame.image)
                    selectedBanner = frame
                }
            }

            rvBusinessFrame.adapter = adapter
            // A view made again (back from registration or login) gets the frames and the selection
            // loaded before, as the page the LiveData repeats is not appended again.
            adapter?.submitList(ArrayList(frames))
            selectedBanner?.let { ImageBindingAdapters.setImage(imgPreview, it.image) }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.menuAction)
        // The click listener is attached to the button inside the item's action view, not to the
        // menu item itself, and is set again each time the menu is prepared.
        menuItem.actionView?.run {
            findViewById<Button>(R.id.btnAction)?.setOnClickListener {
                onActionClick(it)
            }
        }
    }

    private fun onActionClick(view: View) {
        if(selectedBanner!=null){
          context?.let {
              // Logged-in state comes from the stored "is_login" flag; without it, the user is
              // sent to login, whose result is handled in onViewCreated.
              if(SessionManager(it).getBooleanValue("is_login")){
                  openEditor()
              }else{
                 val action = BusinessFrameFragmentDirections.factory.loginFromCustomize()
                  findNavController().navigate(action)
              }
          }
        }
    }

    var pageNumber = 1
    var frames = mutableListOf<BusinessBannerData>()
    /**
     * Starting at -1 lets the first page pass the newer-page check whatever number the server
     * gives it, for example 1.
     */
    var loadedPage = -1
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findNavController().apply {
            // A true "success" result from login, left on this screen's entry, continues straight
            // to the editor.
            currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("success")?.observe(viewLifecycleOwner){
                Log.d(logTag,"business to login result $it")
                if (it){
                    openEditor()
                }
            }

            // This result is read from the previous entry's handle, unlike the login result, which
            // is read from this screen's own entry.
            previousBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("add_business")?.observe(viewLifecycleOwner){
                Log.d(logTag,"business to Register business result $it")
                if (it){
                    onBusinessRegistered()
                }
            }
        }

        businessViewModel.loading().observe(viewLifecycleOwner) {
            Log.d(logTag,"let's show progress ? $it  and $pageNumber")
            // On the first page the full-screen progress bar follows the loading state; later
            // pages use only the load-more spinner and keep the main bar hidden.
            if(pageNumber==1){
                binding.progressBar.visibility = if(it) View.VISIBLE else View.GONE
            }
            if(pageNumber>1){
                binding.loadMoreProgress.isVisible = it
                binding.progressBar.visibility = View.GONE
            }
        }
        businessViewModel.content().observe(viewLifecycleOwner) {
        }
        businessViewModel.errors().observe(viewLifecycleOwner) {
            if (it != null) {
                showMessage(it.getMessage()) {}
            }
        }
        businessViewModel.businessBanners().observe(viewLifecycleOwner){
            // Only pages newer than the last loaded one are appended
            if(it.content?.currentPage!=loadedPage && loadedPage<it.content?.currentPage!!) {
                loadedPage = it.content?.currentPage!!

                Log.d(logTag, "we got current Page : ${it.content?.currentPage}:and $loadedPage")
                it.content?.data?.let { frames.addAll(it) }
                Log.d(logTag, " we got all categories $frames")
                adapter?.submitList(ArrayList(frames))

                setLoadingMore(false)
                // total is compared with the page number, so it acts as the last page; once that
                // page is reached, the base stops paging on scroll.
                if (it.content?.currentPage == it.content?.total) {
                    setHasMorePages(false)
                }

                // The empty view and the grid swap visibility, so the empty view appears only when
                // no page has brought any frames.
                binding.emptyView.isVisible = frames.isEmpty()

                binding.rvBusinessFrame.isVisible = !frames.isEmpty()

                setLoadingMore(false)
                if (it.content?.currentPage == it.content?.total) {
                    setHasMorePages(false)
                }

                if(frames.isNotEmpty()){
                    selectedBanner = frames[0]
                    ImageBindingAdapters.setImage(binding.imgPreview,frames[0].image)
                }
            }else{
                Log.d(logTag, "we got condition wrong with $loadedPage and ${it.content?.currentPage}")
            }
        }
        setupBaseViews()

        initScrollListener(false)

        // A recreated view keeps the frames loaded before, so a request is sent only when nothing
        // has been loaded yet.
        if (frames.isEmpty()) {
            loadedPage = -1
            businessViewModel.loadBusinessFrames(categoryId!!, pageNumber)
        }
    }

    private fun openEditor(){
        // The saved business is stored as JSON; if it is missing or fails to parse, that counts as
        // having no registered business.
        val json = SessionManager(requireContext()).getValueString("business_item")
        val currentItem: CurrentBusinessItem? = if (json != null) {
            try {
                Gson().fromJson<CurrentBusinessItem>(json, CurrentBusinessItem::class.java)
            } catch (e: Exception) {
                Log.d(logTag, "Unable to get current business item")
                null
            }
        } else {
            null
        }
        if(currentItem!=null){
            val intent = Intent(activity, BusinessFrameEditor::class.java)
            // The editor receives the selected frame's image as "photo_path"; both the selection
            // and its image must be non-null here.
            intent.putExtra("photo_path",selectedBanner!!.image!!)
            startActivity(intent)
        }else{
            findNavController().apply {
                // Registration is opened only while this screen is still the current destination,
                // so a call made after leaving it does nothing.
                if(currentDestination?.id == R.id.businessFrameFragment) {
                    val action = BusinessFrameFragmentDirections.factory.registerBusiness()
                    navigate(action)
                }
            }

        }
    }

    private fun onBusinessRegistered(){

    }

    /** The base's paging flags and views under the names this screen calls them by. */
    private fun setLoadingMore(state: Boolean) = setLoading(state)

    private fun setHasMorePages(state: Boolean) = setScrollEnabled(state)

    private fun setupBaseViews() = observeVisibility()

}
