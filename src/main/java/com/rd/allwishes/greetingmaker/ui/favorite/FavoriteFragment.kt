/*
 * Shows the user's saved favorites in a two-column grid and opens a different screen for each item
 * depending on its type. onCreateView inflates the layout, sets up the grid and attaches the
 * adapter and a listener. onViewCreated builds the view model from the application's
 * databaseManager and observes two LiveData streams: progress drives the progress bar, and
 * favorites refills the adapter and switches between the list and the empty text. The listener
 * calls viewModel, which is assigned only in onViewCreated, so item callbacks depend on that
 * having run.
 */
package com.rd.allwishes.greetingmaker.ui.favorite

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.ListScreenBinding
import app.ui.common.GridSpacingDecoration
import com.rd.allwishes.greetingmaker.AndroidUtilities
import com.rd.allwishes.greetingmaker.CustomApplication
import com.rd.allwishes.greetingmaker.frames.FrameImageActivity
import com.rd.allwishes.greetingmaker.frames.WallpaperActivity
import com.rd.allwishes.greetingmaker.photoeditor.first.ImageEditActivity
import com.elvizo.apis.db.models.Favorite
import viewmodel.FavoriteViewModel
import images.ImageViewModelFactory
import adapters.FavoriteAdapter
import com.rd.allwishes.greetingmaker.R
import listeners.FavoriteListener

class FavoriteFragment : Fragment(){

    private lateinit var viewModel : FavoriteViewModel
    /**
     * One adapter instance is shared by the span lookup, the RecyclerView, the listener setup and
     * updateEmptyState.
     */
    var adapter = FavoriteAdapter()
    private lateinit var bannerBinding: ListScreenBinding
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. Every item click launches through it.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ _ ->
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding exposes itemList, emptyText and progressBar, which are used here and by the
        // observer helpers below.
        bannerBinding = DataBindingUtil.inflate(inflater, R.layout.favorite_layout, container, false)


        val layoutManager = GridLayoutManager(context, 2)
        // Every position takes one span, so each item fills one of the two columns.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = adapter.getItemViewType(position)
                return 1
            }
        }
        bannerBinding.itemList.layoutManager = layoutManager
        // 8 dp is converted to pixels before it is handed to the spacing decoration.
        val spacing = AndroidUtilities.dpToPx(8f)
        bannerBinding.itemList.addItemDecoration(GridSpacingDecoration(2, spacing, true) { 0 })
        bannerBinding.itemList.adapter = adapter

        adapter.setListener(object: FavoriteListener{
            // The adapter reports whether the item is being added or removed, and the change goes
            // straight to the view model.
            override fun onFavoriteToggled(isAdd: Boolean, banner: Favorite) {
                if (isAdd) {
                    viewModel.addFavorite(banner)
                } else {
                    viewModel.removeFavorite(banner)
                }
            }

            override fun onItemClick(item: Favorite) {
                // favType is a string code. "1" and "3" send catId, imageUrl and imageId under the
                // same extra keys. "2" sends the stored objString as "data".
                val favType = item.favType
                if (favType != null) {
                    when (favType) {
                        "1" -> {
                            val intent = Intent(context!!, ImageEditActivity::class.java)
                            intent.putExtra("cat_id", item.catId)
                            intent.putExtra("URL", item.imageUrl)
                            intent.putExtra("id", item.imageId)

                            launcher.launch(intent)
                            // Each matched branch returns so that the default launch below does
                            // not also run.
                            return
                        }
                        "2" -> {
                            val framJson = item.objString

                            val intent = Intent(context!!, FrameImageActivity::class.java)
                            intent.putExtra("data", framJson)
                            intent.putExtra("cat_id", item.catId)

                            launcher.launch(intent)
                            return
                        }
                        "3" -> {
                            val intent = Intent(context!!, WallpaperActivity::class.java)
                            intent.putExtra("cat_id", item.catId)
                            intent.putExtra("URL", item.imageUrl)
                            intent.putExtra("id", item.imageId)

                            launcher.launch(intent)
                            return
                        }
                    }
                }
                // This is reached when favType is null or unrecognised, for example "4". Such
                // items open the same editor as type "1".
                val intent = Intent(context!!, ImageEditActivity::class.java)
                intent.putExtra("cat_id", item.catId)
                intent.putExtra("URL", item.imageUrl)
                intent.putExtra("id", item.imageId)

                launcher.launch(intent)
            }

        })
        return bannerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val customApplication = requireActivity().application as CustomApplication
        val repository = customApplication.databaseManager
        // The factory's create is called directly with the application's databaseManager as the
        // repository.
        viewModel = ImageViewModelFactory(repository).create(FavoriteViewModel::class.java)

        // The observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.progress.observe(viewLifecycleOwner) {
            setProgressVisible(it)
        }

        viewModel.favorites.observe(viewLifecycleOwner) {
            updateEmptyState(it)
        }

    }

    private fun updateEmptyState(banners: List<Favorite>) {
        Log.d("FavoriteFragment","we got data ")
        adapter.setItems(banners)
        // An empty list shows emptyText and hides itemList. A non-empty list does the opposite.
        bannerBinding.emptyText.visibility = if (banners.isEmpty()) View.VISIBLE else View.GONE
        bannerBinding.itemList.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setProgressVisible(loading: Boolean?) {
        Log.d("FavoriteFragment", "let's show progress ? $loading")
        bannerBinding.progressBar.visibility = when (loading) {
            true -> View.VISIBLE
            false -> View.GONE
            // A null progress value throws, so the view model must emit only true or false.
            null-> throw NoWhenBranchMatchedException()
        }
    }

    companion object

}
