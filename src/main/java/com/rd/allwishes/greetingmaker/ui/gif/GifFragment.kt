package com.rd.allwishes.greetingmaker.ui.gif

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.elvizo.apis.models.BaseCategory
import com.elvizo.apis.models.custom.text.TextResponse
import com.elvizo.apis.models.custom.wp.WallpaperResponse
import com.rd.allwishes.greetingmaker.R

import app.databinding.LinearListBinding
import app.error.BaseViewModel
import app.error.WishBaseFragment
import app.feed.CategoryAdapter
import app.feed.ContentAdapter
import app.share.ShareEvents
import app.share.ShareHelper
import app.share.WallpaperViewModel

/**
 * A category's wishes images (dataType 0), GIFs (1) or messages (2), a page at a time, each row
 * with its share, copy and download buttons. The drawer's SMS item opens the messages with no
 * category (oldCatId "").
 */
class GifFragment : WishBaseFragment() {

    lateinit var binding: LinearListBinding
        private set
    private lateinit var wallpaperViewModel: WallpaperViewModel
    private lateinit var adapter: ListAdapter<BaseCategory, RecyclerView.ViewHolder>
    private val items = ArrayList<BaseCategory>()
    private var oldCatId = ""
    private var dataType = 0
    var page = 1
        private set

    /**
     * What the share actions report back: a failure (from a worker thread) as a toast, a missing
     * storage permission (before Android 10) asked for.
     */
    private val shareEvents = object : ShareEvents {
        override fun onDownloadSuccess() {}

        override fun onShareFailed(str: String) {
            activity?.runOnUiThread { Toast.makeText(activity, str, Toast.LENGTH_LONG).show() }
        }

        override fun onImageReady(uri: Uri) {}

        override fun onCancel() {}

        override fun onPermissionDeniedForWrite() {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
        }
    }

    override fun getViewModel(): BaseViewModel = wallpaperViewModel

    override fun getRecyclerView(): RecyclerView = binding.itemList

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // the selection screen puts oldCatId as a string
        oldCatId = args.getString("oldCatId", "")
        dataType = args.getInt("dataType")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_gif, container, false)
        val shareHelper = ShareHelper(requireActivity(), shareEvents)
        // messages take the text rows; images the plain row (variant 0), GIFs the card (variant 1)
        adapter = if (dataType == 2) ContentAdapter(0, shareHelper) else CategoryAdapter(dataType, shareHelper)
        binding.itemList.layoutManager = LinearLayoutManager(context)
        binding.itemList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        wallpaperViewModel = ViewModelProvider(this).get(WallpaperViewModel::class.java)
        wallpaperViewModel.getProStatus().observe(viewLifecycleOwner) {
            binding.loadingBar.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        wallpaperViewModel.getDownloadState().observe(viewLifecycleOwner) {
            // retry asks again for the page that failed
            showNoInternetDialog(it.getMessage()) {
                wallpaperViewModel.loadWallpapers(oldCatId, page, dataType)
            }
        }
        wallpaperViewModel.getWallpaperData().observe(viewLifecycleOwner) {
            showPage((it as WallpaperResponse).getWPContent())
        }
        wallpaperViewModel.getTextData().observe(viewLifecycleOwner) {
            showPage((it as TextResponse).content)
        }
        wallpaperViewModel.loadWallpapers(oldCatId, page, dataType)
        initScrollListener(false)
    }

    private fun showPage(content: List<BaseCategory>?) {
        // the lists carry no page count: an empty page is past the last one
        if (content.isNullOrEmpty()) setScrollEnabled(false) else items.addAll(content)
        adapter.submitList(ArrayList(items))
        binding.emptyText.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        setLoading(false)
    }

    override fun onLoadMore() {
        page++
        wallpaperViewModel.loadWallpapers(oldCatId, page, dataType)
    }
}
