/*
 * Shows saved streams in a vertical list and opens the player for the stream that is tapped.
 * loadStreams observes the stored streams, and onStreamsLoaded either shows them or, when none are
 * stored, parses the bundled JSON asset and writes it to the database on a background thread. A
 * text field toggled by the button sends each typed query to a search, and only the result for the
 * current text is shown. An ad banner follows the fragment's pause, resume and view-destroy calls
 * and the ad-free state. setupViews must run before loadStreams, because onStreamsLoaded uses the
 * adapter that setupViews creates.
 */
package branoro.de.wearsync.home.fragment

import android.content.res.AssetManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.artist.ArtistSortOrder
import app.artist.StreamInfoAdapter
import app.billing.BillingViewModel
import app.databinding.StreamFragmentBinding
import database.Database
import app.media2.StreamInfo
import app.media2.StreamUrl
import app.ui.fragment.BaseAdFragment
import viewmodel.ContextMenuViewModel
import background.BackgroundExecutor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import extensions.onTextChanged
import java.io.InputStreamReader
import java.nio.charset.Charset
import kotlin.LazyThreadSafetyMode
import kotlin.collections.emptyList
import logging.Logger
import org.json.JSONException
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import branoro.de.corelibrary.musicplayer.models.StreamJson
import branoro.de.wearmedia.R
import branoro.de.wearsync.home.activity.PlayerStreamActivity
import wear.transfer.WearMediaManager

class StreamFragment : BaseAdFragment(R.layout.fragment_stream) {

    private val billingViewModel: BillingViewModel by viewModel()
    private lateinit var binding: StreamFragmentBinding
    private lateinit var streamPhoneAdapter: StreamInfoAdapter
    /**
     * Placeholder until loadStreams replaces it with the database-backed data.
     */
    private var streamsLiveData: LiveData<List<StreamInfo>> = MutableLiveData<List<StreamInfo>>()
    private var sortOrder = ArtistSortOrder.NAME_ASCENDING
    private var adFree: Boolean? = null
    /**
     * Flipped by the button to show or hide the search field.
     */
    private var isEditVisible = false


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = StreamFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Relies on binding from onCreateView, which is still set here.
        destroyAdBanner(binding.coordinatorLayout)
    }

    override fun onPause() {
        super.onPause()
        pauseAdBanner(binding.coordinatorLayout)
    }

    override fun onResume() {
        super.onResume()
        resumeAdBanner(binding.coordinatorLayout)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshSettings.firebaseAnalytics.setCurrentScreen(currentActivity, StreamFragment::class.java.simpleName, null)

        setupViews()

        // Runs on every emission, so a change of ad-free state during the session shows or removes
        // the banner.
        billingViewModel.getAdFreeState().observe(viewLifecycleOwner) { adsDisabled ->
            adFree = adsDisabled
            handleAdBanner(adsDisabled, binding.coordinatorLayout, binding.streamRecyclerView, "ca-app-pub-0000000000000000/0000000000", Gravity.TOP)
        }

        loadStreams(sortOrder)
    }

    /**
     * Full database list; the button restores the adapter to it, replacing any search result.
     */
    private var displayedStreams = emptyList<StreamInfo>()

    private fun onStreamsLoaded(list: List<StreamInfo>) {
        // The list is not filled on this path; it fills when the observed data emits rows.
        if (list.isEmpty()) {
            // Nothing stored yet: seed the database from the bundled asset
            activity?.assets?.let {assets ->
                val jsonString = readAssetFile(assets, "streams_clean.json")
                parseStreamJson(jsonString)
            }

        } else {
            displayedStreams = list as ArrayList<StreamInfo>
            // Adapter updates are posted to the UI thread.
            currentActivity.runOnUiThread { refreshAdapter() }
        }
    }

    private fun loadStreams(sort: ArtistSortOrder) {
        Logger.log("load: ")
        // Each load jumps the list back to the top.
        binding.streamRecyclerView.smoothScrollToPosition(0)
        streamsLiveData = Database.streamInfoDao(currentActivity).observeStreams()
        // Bound to the view lifecycle, so emissions stop after onDestroyView; each emission goes
        // to onStreamsLoaded.
        streamsLiveData.observe(viewLifecycleOwner) { onStreamsLoaded(it) }
    }

    /**
     * Resolved lazily on first click, so it is looked up only when a stream is actually opened.
     */
    private val contextMenuViewModel by lazy(LazyThreadSafetyMode.NONE) { getKoin().get<ContextMenuViewModel>() }
    /**
     * Holds the latest search result even when a newer query stops it from being shown.
     */
    private var streams: List<StreamInfo> = emptyList()

    private fun setupViews() {
        // The click callback gets the tapped StreamInfo and passes it on with the current ad-free
        // state.
        streamPhoneAdapter = StreamInfoAdapter( {
            PlayerStreamActivity.start(
                currentActivity,
                contextMenuViewModel.isAdFree(),
                1, streamInfo = it)
        })

        with(binding.streamRecyclerView) {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            adapter = streamPhoneAdapter
        }

        binding.streamCardFab.setOnClickListener {

            // Each tap toggles, so two taps hide the field again.
            isEditVisible = !isEditVisible
            binding.streamEditText.visibility = if (isEditVisible) View.VISIBLE else View.GONE
            // Any search result on screen is replaced by the stored list.
            streamPhoneAdapter.setItems(displayedStreams)
        }
        binding.streamEditText.onTextChanged { query ->
            Logger.log("setupViews: $query")
            // Every text change starts a new search; results from an earlier query can arrive
            // after a later one, so a result is shown only while its query is still the text.
            WearMediaManager(currentActivity).searchStreams(query) {
                streams = it
                currentActivity.runOnUiThread {
                    if (query == binding.streamEditText.text.toString()) refreshAdapterOnUi(it)
                }
            }
        }

    }


    private fun refreshAdapter() {
        streamPhoneAdapter.setItems(displayedStreams)
    }

    /**
     * Takes the search result as given, without copying it.
     */
    private fun refreshAdapterOnUi(streams: ArrayList<StreamInfo>) {
        streamPhoneAdapter.setItems(streams)
    }

    private fun parseStreamJson(jsonString: String) {
        try {
            val moshi = Moshi.Builder().build()
            val type = Types.newParameterizedType(List::class.java, StreamJson::class.java)
            val adapter: JsonAdapter<List<StreamJson>> = moshi.adapter(type)
            // fromJson can yield null; loadStreamsIntoDb treats null as an empty list.
            val parsedStreams: List<StreamJson>? = adapter.fromJson(jsonString)
            loadStreamsIntoDb(parsedStreams)

            Logger.log("### parse: size: ${parsedStreams?.size}")
        } catch (e: JSONException) {
            Logger.log("### parse: ")
            e.printStackTrace()
        }
    }

    private fun readAssetFile(assetManager: AssetManager, fileName: String): String {
        // The asset is decoded as Windows-1252 and read into memory in full; use closes the reader
        // and the asset stream.
        return InputStreamReader(assetManager.open(fileName), Charset.forName("Windows-1252")).buffered().use { reader ->
            reader.readText()
        }
    }

    // Replaces the stored streams and their URLs with the given list on a background thread
    fun loadStreamsIntoDb(parsedStreams: List<StreamJson>?) {
        // The database work runs off the UI thread and is skipped if the fragment has no activity.
        // URLs are deleted before the streams they point to, then each stream is inserted before
        // its URLs.
        BackgroundExecutor.execute(block = {
            val dao = activity?.let { Database.streamInfoDao(it) } ?: return@execute
            val iterable = parsedStreams ?: emptyList()
            dao.deleteAllUrls()
            dao.deleteAllStreams()
            iterable.forEach {

                // The returned row id becomes the stream id; a stream with 3 URLs gets urlCount 3.
                val streamId = dao.insertStream(StreamInfo(name = it.name, urlCount = it.urlList.size)).toInt()
                // Each URL string becomes its own StreamUrl row linked by streamId, so the example
                // above yields three rows.
                it.urlList.forEach {
                    dao.insertUrl(StreamUrl(streamInfoId = streamId, url = it))
                }
            }
        })
    }
}
