/*
 * Hosts a tabbed library screen in which a ViewPager2 pages through six child screens created once
 * in a fixed list, with a TabLayoutMediator labelling each tab by position. A page-change callback
 * records the visible position. The menu button later uses that position to pick the tab's context
 * menu and to route the chosen item to the matching child fragment through a cast. The
 * show-all-files switch and its label appear only on the first tab, and clicking the switch flips
 * a stored boolean preference and posts an event on the default EventBus. setupViewPager runs from
 * onViewCreated once the binding exists, and the callback is removed again in onDestroyView.
 */
package branoro.de.wearsync.home.fragment

import app.home.adapter.LibraryPagerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.ui.fragment.BaseAdFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.LibraryFragmentBinding
import app.ui2.ContextMenuFragment
import app.media2.MediaDefaults
import app.artist.AlbumFragment
import app.artist.ArtistFragment
import app.artist.PodcastFragment
import logging.Logger
import menu.ContextMenuItem
import org.greenrobot.eventbus.EventBus
import prefs.Prefs
import branoro.de.wearmedia.R
import branoro.de.wearsync.filebrowser.fragments.FolderFragment

/**
 * Tab order must agree in three places: the tabs list, configureTabTitle and showMenuDialog all
 * treat positions 0 to 5 as file browser, playlist, stream, artist, album and podcast, so
 * reordering a tab means changing all three.
 */
class LibraryFragment : BaseAdFragment(R.layout.fragment_library) {
    /**
     * One tab: the string resource for its title, the child fragment instance paged in, and the
     * items its menu dialog lists; the title also heads that dialog.
     */
    data class ViewPagerScreen(val title: Int, val fragment: Fragment?, val menu: ArrayList<ContextMenuItem>)

    /**
     * Position last reported by pageChangeListener; it starts at 0, so the file-browser menu is
     * used if no page change has been reported yet.
     */
    private var currentPagePosition = 0

    /**
     * Built once per LibraryFragment instance, so the same child fragment objects are handed to
     * the pager adapter and later cast in showMenuDialog.
     */
    private val tabs = ArrayList<ViewPagerScreen>().apply {
        // File Browser
        FolderFragment().apply {
            add(ViewPagerScreen(R.string.library_tab_file_browser, this,
                ArrayList<ContextMenuItem>().apply {
                    add(ContextMenuItem(ID_MENU_EDIT, R.string.library_folder_menu_edit_mode, R.drawable.ic_edit_vector))
                    add(ContextMenuItem(ID_MENU_TRANSFER_FOLDERS, R.string.library_folder_menu_transfer_folder, R.drawable.ic_file_copy_white_18dp))
                }))
        }

        // Play List
        PlayListFragment().apply {
            add(ViewPagerScreen(R.string.library_tab_playlist, this,
                ArrayList<ContextMenuItem>().apply {
                    // Playlist ids 10 and 11 are literals rather than companion constants;
                    // PlayListFragment receives the whole ContextMenuItem.
                    add(ContextMenuItem(10, R.string.transfer_menu_create, R.drawable.ic_plus_vector))
                    add(ContextMenuItem(11, R.string.transfer_menu_clear_all, R.drawable.ic_delete_vector))
                }))
        }

        // Stream
        StreamFragment().apply {
            // The stream tab has an empty menu, so its dialog lists no items and position 2 in
            // showMenuDialog does nothing.
            add(ViewPagerScreen(R.string.library_tab_stream, this, ArrayList()))
        }

        // Artist
        ArtistFragment().apply {
            add(ViewPagerScreen(R.string.library_tab_artist, this,
                ArrayList<ContextMenuItem>().apply {
                    add(ContextMenuItem(ID_MENU_ARTIST_SORT_DATE, R.string.library_artist_menu_sort_by_recently_added, R.drawable.ic_sort_vector))
                    add(ContextMenuItem(ID_MENU_ARTIST_SORT_ASC, R.string.library_artist_menu_sort_by_name_asc, R.drawable.ic_sort_vector))
                    add(ContextMenuItem(ID_MENU_ARTIST_SORT_DESC, R.string.library_artist_menu_sort_by_name_desc, R.drawable.ic_sort_vector))
            }))
        }

        // Album
        AlbumFragment().apply {
            add(ViewPagerScreen(R.string.library_tab_album, this,
                ArrayList<ContextMenuItem>().apply {
                    add(ContextMenuItem(ID_MENU_ALBUM_SORT_DATE, R.string.library_artist_menu_sort_by_recently_added, R.drawable.ic_sort_vector))
                    add(ContextMenuItem(ID_MENU_ALBUM_SORT_ASC, R.string.library_artist_menu_sort_by_name_asc, R.drawable.ic_sort_vector))
                    add(ContextMenuItem(ID_MENU_ALBUM_SORT_DESC, R.string.library_artist_menu_sort_by_name_desc, R.drawable.ic_sort_vector))
                }))
        }

        // Podcast
        PodcastFragment().apply {
            add(ViewPagerScreen(R.string.library_tab_podcast, this,
                ArrayList<ContextMenuItem>().apply {
                    add(ContextMenuItem(ID_MENU_PODCAST_SORT_DATE, R.string.library_artist_menu_sort_by_recently_added, R.drawable.ic_sort_vector))
                    add(ContextMenuItem(ID_MENU_PODCAST_SORT_ASC, R.string.library_artist_menu_sort_by_name_asc, R.drawable.ic_sort_vector))
                    add(ContextMenuItem(ID_MENU_PODCAST_SORT_DESC, R.string.library_artist_menu_sort_by_name_desc, R.drawable.ic_sort_vector))
                }))
        }

    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: LibraryFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with attachToParent false because the fragment host attaches the returned root
        // itself.
        binding = LibraryFragmentBinding.inflate(layoutInflater, container, false)
        return binding.run { root }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.i("onDestroy: ")

        // Unregistering here stops the pager from invoking the callback after this view is gone;
        // setupViewPager registers it again on the next onViewCreated.
        binding.libraryViewPager.unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onPause() {
        super.onPause()
        Logger.i("onPause: ")
    }

    override fun onResume() {
        super.onResume()
        Logger.i("onResume: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the screen under the class's simple name, LibraryFragment.
        refreshSettings.firebaseAnalytics.setCurrentScreen(currentActivity, LibraryFragment::class.java.simpleName, null)
        setupViewPager()
    }

    private fun setupViewPager() {
        setupFabListener()
        setupToolbarTitle()
        binding.libraryViewPager.adapter = LibraryPagerAdapter(currentActivity, tabs)
        binding.libraryViewPager.registerOnPageChangeCallback(pageChangeListener)
        // Keeps up to two pages on each side of the current one alive, so neighbouring tabs keep
        // their state while swiping.
        binding.libraryViewPager.offscreenPageLimit = 2

        // The mediator calls configureTabTitle once per page, so tab labels come from the when
        // below, not from tabs[position].title.
        TabLayoutMediator(binding.libraryTabLayout, binding.libraryViewPager) { tab,  position ->
            configureTabTitle(tab, position)
        }.attach()

        binding.libraryFileBrowserSwitch.setOnClickListener(this::onFileBrowserSwitchClicked)

        // Brings the switch and label in line with the stored preference, which defaults to true
        // when the key is absent.
        updateShowAllText()
    }

    /**
     * Any position outside 0 to 5 falls back to the file-browser label.
     */
    private fun configureTabTitle(tab: TabLayout.Tab, position: Int) {
        tab.setText(when(position) {
            // File Browser
            0 -> getString(R.string.library_tab_file_browser)
            // Play List
            1 -> getString(R.string.library_tab_playlist)
            // Stream
            2 -> getString(R.string.library_tab_stream)
            // Artist
            3 -> getString(R.string.library_tab_artist)
            // Album
            4 -> getString(R.string.library_tab_album)
            // Podcast
            5 -> getString(R.string.library_tab_podcast)
            else -> getString(R.string.library_tab_file_browser)
        })
    }

    private fun setupFabListener() {
        binding.libraryMenuImageView.setOnClickListener(this::showMenuDialog)
    }

    private fun showMenuDialog(view: View) {
        // Uses the recorded position: after swiping to the album tab it is 4, so the album title
        // and its three sort items are shown and a pick goes to AlbumFragment.onSortMenuItem.
        val viewPagerScreen = tabs[currentPagePosition]
        // Each branch casts the stored fragment to the type expected at that position, so a tab
        // moved in the list without updating this when would fail the cast.
        ContextMenuFragment(viewPagerScreen.title, viewPagerScreen.menu) { menuItem: ContextMenuItem ->
            when (currentPagePosition) {
                // File Browser
                0 -> {
                    (viewPagerScreen.fragment as FolderFragment).onMenuItemSelected(menuItem)
                }
                // Play List
                1 -> {
                    (viewPagerScreen.fragment as PlayListFragment).onContextMenuItemSelected(menuItem)
                }
                // Stream
                2 -> {

                }
                // Artist
                3 -> {
                    (viewPagerScreen.fragment as ArtistFragment).onSortMenuSelected(menuItem)
                }
                // Album
                4 -> {
                    (viewPagerScreen.fragment as AlbumFragment).onSortMenuItem(menuItem)
                }
                // Podcast
                5 -> {
                    (viewPagerScreen.fragment as PodcastFragment).onSortMenuItem(menuItem)
                }
                else -> {

                }
            }
        }.showInActivity(currentActivity)
    }

    private val pageChangeListener: ViewPager2.OnPageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Stored before anything else so a menu opened afterwards uses this page.
            currentPagePosition = position
            // Re-selecting the position that was just reported. The callback is registered in
            // setupViewPager and unregistered in onDestroyView.
            binding.libraryViewPager.setCurrentItem(position, true)
            // Position 0 is the file browser, so the switch and its text show only there and take
            // no space (GONE) on every other tab.
            binding.libraryFileBrowserSwitchTextView.visibility = if (currentPagePosition == 0) View.VISIBLE else View.GONE
            binding.libraryFileBrowserSwitch.visibility = if (currentPagePosition == 0) View.VISIBLE else View.GONE
        }
    }

    /**
     * Reads the stored flag (default true) and writes its inverse, setting the switch and label to
     * match. Example: stored true gives an unchecked switch, false saved and the
     * library_folder_show_all_not text.
     */
    private fun toggleShowAllFiles() {
        if (Prefs.getBoolean("PREFS_SETTINGS_ALL_FILES", true)) {
            binding.libraryFileBrowserSwitch.isChecked = false
            Prefs.putBoolean("PREFS_SETTINGS_ALL_FILES", false)
            binding.libraryFileBrowserSwitchTextView.text = getText(R.string.library_folder_show_all_not)
        } else {
            binding.libraryFileBrowserSwitch.isChecked = true
            Prefs.putBoolean("PREFS_SETTINGS_ALL_FILES", true)
            binding.libraryFileBrowserSwitchTextView.text = getText(R.string.library_folder_show_all)
        }
        // Posted after the preference is written, so a subscriber that reads the flag when this
        // event arrives sees the new value.
        EventBus.getDefault().post(MediaDefaults())
    }

    private fun updateShowAllText() {
        val showAllFiles = Prefs.getBoolean("PREFS_SETTINGS_ALL_FILES", true)
        binding.libraryFileBrowserSwitch.isChecked = showAllFiles
        binding.libraryFileBrowserSwitchTextView.text =
            if (showAllFiles) {
                getText(R.string.library_folder_show_all)
            } else {
                getText(R.string.library_folder_show_all_not)
            }
    }

    /**
     * Wired as a click listener; the checked state toggleShowAllFiles sets from the preference is
     * what the switch ends with, whatever the click toggled first.
     */
    private fun onFileBrowserSwitchClicked(view: View) {
        toggleShowAllFiles()
    }

    private fun setupToolbarTitle() {
        binding.libraryCollapsingToolbar.title = getString(R.string.library_title)
    }

    companion object {
        /**
         * Ids grouped by tab: 40s for the file browser, 21 to 23 for artist sorting, 31 to 33 for
         * album sorting.
         */
        private const val ID_MENU_EDIT = 40
        private const val ID_MENU_TRANSFER_FOLDERS = 41
        private const val ID_MENU_ARTIST_SORT_ASC = 21
        private const val ID_MENU_ARTIST_SORT_DESC = 22
        private const val ID_MENU_ARTIST_SORT_DATE = 23
        private const val ID_MENU_ALBUM_SORT_DATE = 31
        private const val ID_MENU_ALBUM_SORT_ASC = 32
        private const val ID_MENU_ALBUM_SORT_DESC = 33
        /**
         * Podcast sort ids are the artist values 21 to 23, which PodcastFragment.onSortMenuItem
         * handles. This only works because each menu is routed to its own fragment by tab
         * position, never by id alone.
         */
        private const val ID_MENU_PODCAST_SORT_DATE = 23
        private const val ID_MENU_PODCAST_SORT_ASC = 21
        private const val ID_MENU_PODCAST_SORT_DESC = 22
    }
}
