/*
 * Home screen that lists sections built from the music library, with an ad banner and a settings
 * button. onCreate starts observing a song list from the SongDao. Each emission makes updateData
 * rebuild the sections with ParentListLoader on a background thread and hand them to
 * StartParentAdapter on the UI thread. The premium state from the billing view model decides the
 * banner, which is paused, resumed and destroyed with the fragment's lifecycle.
 */
package branoro.de.wearsync.home.fragment;

import app.databinding.HomeFragmentBinding;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.ui.fragment.BaseAdFragment;

import app.home.adapter.StartParentAdapter;

import app.billing.BillingViewModel;

import viewmodel.ContextMenuViewModel;

import app.permission.DensityUtils;

import background.BackgroundExecutor;

import app.home.ParentItem;
import app.home.ParentListLoader;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;

import logging.Logger;

import database.Database;

import branoro.de.wearmedia.R;
import branoro.de.wearsync.home.activity.PlayerStreamActivity;

import app.media2.PlayedMedia;
import app.media2.Song;
import app.media2.StreamPlaylist;

import com.simplemobiletools.commons.views.MyRecyclerView.RecyclerScrollCallback;

import app.media.db.SongDao;

public final class HomeFragment extends BaseAdFragment {
   private LiveData<List<Song>> songs;
   private HomeFragmentBinding binding;
   private final Lazy viewModelLazy;
   private StartParentAdapter homeParentAdapter;
   private List<ParentItem> parentList;
   private final Lazy repositoryLazy;
   private final Lazy adBannerConfigLazy;
   /**
    * Set true when a load begins (in onCreate or on pull to refresh) and set false by the
    * background task in updateData.
    */
   private boolean loading;
   /**
    * Scroll tracking for the settings button. scrollOffset is the last scrollY seen, scrollDy is
    * the change since then, totalDy is the negated sum of the changes, and lastScale is the alpha
    * derived from totalDy.
    */
   private int scrollDy;
   private int scrollOffset;
   private float totalDy;
   private float lastScale;

   public HomeFragment() {
      // The layout id goes to the base class, but onCreateView inflates its own binding and
      // returns that binding's root.
      super(R.layout.fragment_home);
      // Each dependency is resolved on first read only. NONE means there is no locking, so reads
      // must stay on one thread; here they come from main-thread callbacks.
      this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new HomeViewModelProvider(this, null, null));
      this.repositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new MusicRepositoryProvider(this, null, null));
      this.adBannerConfigLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ContextMenuViewModelProvider(this, null, null));
   }

   private final BillingViewModel getViewModel() {
      return (BillingViewModel)this.viewModelLazy.getValue();
   }

   private final SongDao getRepository() {
      return (SongDao)this.repositoryLazy.getValue();
   }

   private final ContextMenuViewModel getAdBannerConfig() {
      return (ContextMenuViewModel)this.adBannerConfigLazy.getValue();
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Inflates with the fragment's own inflater rather than the argument. Every later method
      // reads binding and throws if it runs before this assignment.
      this.binding = HomeFragmentBinding.inflate(this.getLayoutInflater(), container, false);
      Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(layoutInflater, container, false)");
      HomeFragmentBinding binding = this.binding;
      // Null only before onCreateView; in that case the Kotlin helper throws instead of returning.
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      return binding.getRoot();
   }

   @Override
   public void onPause() {
      super.onPause();
      HomeFragmentBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // Pairs with resumeAdBanner in onResume and destroyAdBanner in onDestroyView, all on the
      // same coordinator layout.
      this.pauseAdBanner(binding.coordinator);
      binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      View progressBar = binding.homeProgressBar;
      Intrinsics.checkNotNullExpressionValue(progressBar, "binding.homeProgressBar");
      // Hides the progress bar so that a paused load does not leave it visible.
      progressBar.setVisibility(View.GONE);
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.loading = true;
      // The song LiveData is created once per fragment, not once per view. It outlives view
      // recreation and is observed again in each onViewCreated.
      this.songs = this.getRepository().observeTracksByPlaylist(1);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HomeFragmentBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      this.destroyAdBanner(binding.coordinator);
   }

   private static final void onAdStateChanged(HomeFragment fragment, Boolean it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullExpressionValue(it, "it");
      boolean isPremium = it.booleanValue();
      HomeFragmentBinding binding = fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      CoordinatorLayout coordinator = binding.coordinator;
      Intrinsics.checkNotNullExpressionValue(coordinator, "binding.homeRootLayout");
      // The premium state is passed to handleAdBanner so it can add or remove the banner at the
      // bottom of the layout.
      fragment.handleAdBanner(isPremium, coordinator, null, "ca-app-pub-0000000000000000/0000000000", Gravity.BOTTOM);
   }

   private static final void onSongsLoaded(HomeFragment fragment, List songs) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Every emission triggers a full rebuild of the sections; the song list itself is only
      // logged.
      Logger.debug("onViewCreated: songs: " + songs.size());
      fragment.updateData();
   }

   private final void updateData() {
      Logger.debug("updateData: ");
      HomeFragmentBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      View progressBar = binding.homeProgressBar;
      if (progressBar != null) {
         // The bar is shown until showParentList hides it.
         progressBar.setVisibility(View.VISIBLE);
      }
      // build the list off the main thread, then show it on the UI thread
      BackgroundExecutor.execute(() -> {
         // Runs on the executor's thread. parentList is stored before the UI task that reads it is
         // posted.
         this.parentList = new ParentListLoader(this.getCurrentActivity()).buildSections();
         Activity activity = this.getCurrentActivity();
         // The adapter and views may only be touched on the main thread, so the result is handed
         // over through runOnUiThread.
         activity.runOnUiThread(() -> showParentList(this));
         // Cleared right after posting, so loading can become false before showParentList has run.
         this.loading = false;
         return Unit.INSTANCE;
      });
   }

   private static final void showParentList(HomeFragment fragment) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      // Throws if setupRecyclerView has not run. onViewCreated calls it before subscribing to
      // songs, so the adapter exists when a load finishes.
      StartParentAdapter adapter = fragment.homeParentAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("homeParentAdapter");
         adapter = null;
      }

      List parentList = fragment.parentList;
      if (parentList == null) {
         Intrinsics.throwUninitializedPropertyAccessException("parentList");
         parentList = null;
      }

      adapter.setParents(parentList);
      RecyclerView.Adapter listAdapter = fragment.homeParentAdapter;
      if (listAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("homeParentAdapter");
         listAdapter = null;
      }

      // A full refresh, because the whole parent list has been replaced.
      listAdapter.notifyDataSetChanged();
      HomeFragmentBinding binding = fragment.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      View progressBar = binding.homeProgressBar;
      if (progressBar != null) {
         progressBar.setVisibility(View.GONE);
      }
   }

   private final void openItem(PlayedMedia it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // Stream entries start playback directly and open the stream player. Every other type goes
      // to the detail screen.
      if (Intrinsics.areEqual(it.getType(), "stream")) {
         String url = it.getValue();
         String title = it.getTitle();
         // Only the title and URL are filled in; the other arguments are the defaults.
         StreamPlaylist media = new StreamPlaylist(0, 0, title, url, 0, "", "", 0, 0);
         // Playback starts through Database before the player screen opens. The same
         // StreamPlaylist is given to both, together with the ad-free flag.
         Database.playStream(this.getCurrentActivity(), media);
         PlayerStreamActivity.Companion.start(this.getCurrentActivity(),
                 this.getAdBannerConfig().isAdFree(), 4, "", null, "", media);
      } else {
         // The item travels in the bundle under EXTRA_PLAYED_MEDIA, which is the key the detail
         // destination reads.
         Bundle bundle = BundleKt.bundleOf(TuplesKt.to("EXTRA_PLAYED_MEDIA", it));
         androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_home_to_detail, bundle);
      }
   }

   private final void setupRecyclerView() {
      // The adapter outlives view recreation, so it is built once and reattached to each new
      // RecyclerView.
      if (this.homeParentAdapter == null) {
         this.homeParentAdapter = new StartParentAdapter(item -> {
            this.openItem((PlayedMedia) item);
            return Unit.INSTANCE;
         });
      }

      HomeFragmentBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      final HomeFragmentBinding viewBinding = binding;
      RecyclerView recyclerView = binding.homeRecyclerView;
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getCurrentActivity(), RecyclerView.VERTICAL, false));
      StartParentAdapter adapter = this.homeParentAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("homeParentAdapter");
         adapter = null;
      }

      recyclerView.setAdapter(adapter);
      viewBinding.homeRecyclerView.setRecyclerScrollCallback(new RecyclerScrollCallback() {
         @Override
         public void onScrolled(int scrollY) {
            // The changes telescope, so starting from scrollOffset 0, totalDy is minus the latest
            // scrollY. The alpha is then 1 minus scrollY divided by 40dp in pixels, floored at 0.
            // Worked example, with 40dp equal to 80px: scrollY 40 gives dy 40, totalDy -40 and
            // alpha 0.5. scrollY 80 or more gives alpha 0, and scrolling back to 0 restores alpha
            // 1.
            HomeFragment.this.scrollDy = scrollY - HomeFragment.this.scrollOffset;
            HomeFragment.this.totalDy = HomeFragment.this.totalDy + -HomeFragment.this.scrollDy;
            HomeFragment.this.scrollOffset = scrollY;
            // fades the settings button out while scrolling down
            HomeFragment.this.lastScale = Math.max(0.0F, HomeFragment.this.totalDy / DensityUtils.instance.dpToPx(40) + 1.0F);
            Logger.debug("onScrolled: " + scrollY + " | dy: " + HomeFragment.this.scrollDy + " | totalDy: " + HomeFragment.this.totalDy + " | lastScale: " + HomeFragment.this.lastScale);
            ImageView settingsButton = viewBinding.homeSettingsButton;
            if (settingsButton != null) {
               settingsButton.setAlpha(HomeFragment.this.lastScale);
            }

         }
      });
      viewBinding.homeSettingsButton.setOnClickListener((view) -> {
         onSettingsClick(this, view);
      });
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // Reports this screen by class name to Firebase Analytics each time the view is created.
      FirebaseAnalytics analytics = this.getRefreshSettings().getFirebaseAnalytics();
      AppCompatActivity activity = this.getCurrentActivity();
      String screenName = HomeFragment.class.getSimpleName();
      analytics.setCurrentScreen(activity, screenName, null);
      HomeFragmentBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // Pull to refresh marks a load and rebuilds the sections without waiting for the song list
      // to change.
      this.setRefreshListener(binding.homeSwipeRefreshLayout, () -> {
         this.loading = true;
         this.updateData();
         return Unit.INSTANCE;
      });
      // Builds the adapter that showParentList later fills; the adapter has to exist before the
      // first songs emission is handled.
      this.setupRecyclerView();
      // Tied to the view lifecycle, so banner updates stop with the view and start again for a new
      // view.
      this.getViewModel().getPremiumState().observe(this.getViewLifecycleOwner(), it -> onAdStateChanged(this, it));
      LiveData<List<Song>> songs = this.songs;
      if (songs == null) {
         Intrinsics.throwUninitializedPropertyAccessException("songs");
         songs = null;
      }

      // A recreated view subscribes again and receives the current list, which triggers a rebuild.
      songs.observe(this.getViewLifecycleOwner(), list -> onSongsLoaded(this, list));
   }

   @Override
   public void onResume() {
      super.onResume();
      HomeFragmentBinding binding = this.binding;
      if (binding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         binding = null;
      }

      // Resumes the banner that onPause paused.
      this.resumeAdBanner(binding.coordinator);
   }

   private static final void onSettingsClick(HomeFragment fragment, View it) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_home_to_settings);
   }
}
