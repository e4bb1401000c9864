/*
 * Builds the ordered list of home-screen sections from a Context. The list starts with a fixed
 * header of three playlist shortcuts, then sections filled from WearMediaManager queries, then one
 * section per album group. Each private getter builds a fresh WearMediaManager from the stored
 * context and returns one query result. buildSections calls them in a fixed order and drops any
 * section whose list comes back empty. The loader keeps no state beyond the context, so every call
 * rebuilds everything.
 */
package app.home;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import branoro.de.wearmedia.R;

import wear.transfer.WearMediaManager;

import app.media2.PlayedMedia;

public final class ParentListLoader {

    /**
     * Used both to look up string resources and to construct each WearMediaManager.
     */
    private final Context context;

    public ParentListLoader(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Returns a new list of three PlayedMedia entries, each typed "playlist", with ids "2", "1"
     * and "3" in that order. Each entry has a zero first argument, empty strings and a zero
     * elsewhere, and the localized title passed twice.
     */
    private final List<PlayedMedia> createShortcuts() {
        List<PlayedMedia> shortcuts = new ArrayList<>();
        String favoriteSongsTitle = context.getString(R.string.home_favorite_songs);
        // Each checkNotNullExpressionValue throws if getString returned null, so a missing title
        // fails here rather than later in ParentItem.
        Intrinsics.checkNotNullExpressionValue(favoriteSongsTitle, "context.getString(R.string.home_favorite_songs)");
        String allSongsTitle = context.getString(R.string.home_all_songs);
        Intrinsics.checkNotNullExpressionValue(allSongsTitle, "context.getString(R.string.home_all_songs)");
        String recentlyPlayedSongsTitle = context.getString(R.string.home_recently_played_songs);
        Intrinsics.checkNotNullExpressionValue(recentlyPlayedSongsTitle, "context.getString(R.stri…me_recently_played_songs)");
        shortcuts.add(new PlayedMedia(0L, "playlist", "2", favoriteSongsTitle, "", 0, "", favoriteSongsTitle));
        shortcuts.add(new PlayedMedia(0L, "playlist", "1", allSongsTitle, "", 0, "", allSongsTitle));
        shortcuts.add(new PlayedMedia(0L, "playlist", "3", recentlyPlayedSongsTitle, "", 0, "", recentlyPlayedSongsTitle));
        return shortcuts;
    }

    /**
     * Every getter creates its own WearMediaManager, so one buildSections call constructs eleven
     * managers: one per query plus one for the album grouping.
     */
    private final List<PlayedMedia> getAllAudiobooks() {
        return new WearMediaManager(context).getAudioBooks();
    }

    private final List<PlayedMedia> getAllGenres() {
        return new WearMediaManager(context).getGenres();
    }

    private final List<PlayedMedia> getAllPodcasts() {
        return new WearMediaManager(context).getPodcasts();
    }

    private final List<PlayedMedia> getRecentlyPlayed() {
        return new WearMediaManager(context).getPlayedMediaList();
    }

    /**
     * The four popular getters differ only in the type string passed to
     * getShuffledPlayedMediaByType. Popular streams uses the untyped getShuffledPlayedMedia
     * instead.
     */
    private final List<PlayedMedia> getPopularAlbums() {
        return new WearMediaManager(context).getShuffledPlayedMediaByType("album");
    }

    private final List<PlayedMedia> getPopularArtists() {
        return new WearMediaManager(context).getShuffledPlayedMediaByType("artist");
    }

    private final List<PlayedMedia> getPopularGenres() {
        return new WearMediaManager(context).getShuffledPlayedMediaByType("genre");
    }

    private final List<PlayedMedia> getPopularPlaylists() {
        return new WearMediaManager(context).getShuffledPlayedMediaByType("playlist");
    }

    private final List<PlayedMedia> getPopularStreams() {
        return new WearMediaManager(context).getShuffledPlayedMedia();
    }

    private final List<PlayedMedia> getRecentlyAdded() {
        return new WearMediaManager(context).getRecentPlayedMedia();
    }

    /**
     * Returns a new list in display order: header, then up to ten conditional sections, then album
     * groups. For example, suppose only recently played and popular albums return items and there
     * are two album groups. The result then has five entries: header, recently played
     * (LIST_SMALL), popular albums (LIST_BIG) and the two album sections.
     */
    public final List<ParentItem> buildSections() {
        List<ParentItem> parents = new ArrayList<>();

        ParentItem.SectionType headerSection = ParentItem.SectionType.HEADER;
        String headerTitle = context.getString(R.string.home_headline);
        Intrinsics.checkNotNullExpressionValue(headerTitle, "context.getString(R.string.home_headline)");
        List<PlayedMedia> shortcuts = createShortcuts();
        // The header is added unconditionally, so the result is never empty and index 0 always
        // holds the HEADER section.
        parents.add(new ParentItem(headerSection, headerTitle, shortcuts));

        List<PlayedMedia> recentlyAdded = getRecentlyAdded();
        // Every conditional section follows this pattern: query, skip if empty, otherwise add it
        // under a resource title. Later queries still run when earlier ones are empty. An
        // exception from any query propagates out and the partial list is discarded.
        if (!recentlyAdded.isEmpty()) {
            ParentItem.SectionType recentlyAddedSection = ParentItem.SectionType.LIST_SMALL;
            String recentlyAddedTitle = context.getString(R.string.home_recently_added_artist);
            Intrinsics.checkNotNullExpressionValue(recentlyAddedTitle, "context.getString(R.stri…me_recently_added_artist)");
            parents.add(new ParentItem(recentlyAddedSection, recentlyAddedTitle, recentlyAdded));
        }

        List<PlayedMedia> recentlyPlayed = getRecentlyPlayed();
        if (!recentlyPlayed.isEmpty()) {
            ParentItem.SectionType recentlyPlayedSection = ParentItem.SectionType.LIST_SMALL;
            String recentlyPlayedTitle = context.getString(R.string.home_recently_played);
            Intrinsics.checkNotNullExpressionValue(recentlyPlayedTitle, "context.getString(R.string.home_recently_played)");
            parents.add(new ParentItem(recentlyPlayedSection, recentlyPlayedTitle, recentlyPlayed));
        }

        List<PlayedMedia> popularPlaylists = getPopularPlaylists();
        if (!popularPlaylists.isEmpty()) {
            ParentItem.SectionType popularPlaylistsSection = ParentItem.SectionType.LIST_SMALL;
            String popularPlaylistsTitle = context.getString(R.string.home_popular_playlists);
            Intrinsics.checkNotNullExpressionValue(popularPlaylistsTitle, "context.getString(R.string.home_popular_playlists)");
            parents.add(new ParentItem(popularPlaylistsSection, popularPlaylistsTitle, popularPlaylists));
        }

        List<PlayedMedia> popularArtists = getPopularArtists();
        if (!popularArtists.isEmpty()) {
            // Artists, albums, podcasts and audiobooks use LIST_BIG, while every other conditional
            // section uses LIST_SMALL.
            ParentItem.SectionType popularArtistsSection = ParentItem.SectionType.LIST_BIG;
            String popularArtistsTitle = context.getString(R.string.home_popular_artists);
            Intrinsics.checkNotNullExpressionValue(popularArtistsTitle, "context.getString(R.string.home_popular_artists)");
            parents.add(new ParentItem(popularArtistsSection, popularArtistsTitle, popularArtists));
        }

        List<PlayedMedia> popularStreams = getPopularStreams();
        if (!popularStreams.isEmpty()) {
            ParentItem.SectionType popularStreamsSection = ParentItem.SectionType.LIST_SMALL;
            String popularStreamsTitle = context.getString(R.string.home_popular_streams);
            Intrinsics.checkNotNullExpressionValue(popularStreamsTitle, "context.getString(R.string.home_popular_streams)");
            parents.add(new ParentItem(popularStreamsSection, popularStreamsTitle, popularStreams));
        }

        List<PlayedMedia> popularGenres = getPopularGenres();
        if (!popularGenres.isEmpty()) {
            ParentItem.SectionType popularGenresSection = ParentItem.SectionType.LIST_SMALL;
            String popularGenresTitle = context.getString(R.string.home_popular_genre);
            Intrinsics.checkNotNullExpressionValue(popularGenresTitle, "context.getString(R.string.home_popular_genre)");
            parents.add(new ParentItem(popularGenresSection, popularGenresTitle, popularGenres));
        }

        List<PlayedMedia> popularAlbums = getPopularAlbums();
        if (!popularAlbums.isEmpty()) {
            ParentItem.SectionType popularAlbumsSection = ParentItem.SectionType.LIST_BIG;
            String popularAlbumsTitle = context.getString(R.string.home_popular_albums);
            Intrinsics.checkNotNullExpressionValue(popularAlbumsTitle, "context.getString(R.string.home_popular_albums)");
            parents.add(new ParentItem(popularAlbumsSection, popularAlbumsTitle, popularAlbums));
        }

        List<PlayedMedia> allGenres = getAllGenres();
        if (!allGenres.isEmpty()) {
            ParentItem.SectionType allGenresSection = ParentItem.SectionType.LIST_SMALL;
            String allGenresTitle = context.getString(R.string.home_all_genre);
            Intrinsics.checkNotNullExpressionValue(allGenresTitle, "context.getString(R.string.home_all_genre)");
            parents.add(new ParentItem(allGenresSection, allGenresTitle, allGenres));
        }

        List<PlayedMedia> allPodcasts = getAllPodcasts();
        if (!allPodcasts.isEmpty()) {
            ParentItem.SectionType allPodcastsSection = ParentItem.SectionType.LIST_BIG;
            String allPodcastsTitle = context.getString(R.string.home_all_podcasts);
            Intrinsics.checkNotNullExpressionValue(allPodcastsTitle, "context.getString(R.string.home_all_podcasts)");
            parents.add(new ParentItem(allPodcastsSection, allPodcastsTitle, allPodcasts));
        }

        List<PlayedMedia> allAudiobooks = getAllAudiobooks();
        if (!allAudiobooks.isEmpty()) {
            ParentItem.SectionType allAudiobooksSection = ParentItem.SectionType.LIST_BIG;
            String allAudiobooksTitle = context.getString(R.string.home_all_audiobooks);
            Intrinsics.checkNotNullExpressionValue(allAudiobooksTitle, "context.getString(R.string.home_all_audiobooks)");
            parents.add(new ParentItem(allAudiobooksSection, allAudiobooksTitle, allAudiobooks));
        }

        // Album groups have no emptiness check, so each map entry becomes a section. Their order
        // follows the map's entry iteration order.
        for (Map.Entry<Integer, List<PlayedMedia>> entry : new WearMediaManager(context).groupSongsByAlbum().entrySet()) {
            // Unboxing the Integer key throws NullPointerException if the map holds a null key.
            int albumId = entry.getKey();
            List<PlayedMedia> songs = entry.getValue();

            ParentItem.SectionType songsSection = ParentItem.SectionType.LIST_SMALL;
            // The title is the numeric key as text, so key 42 gives the title "42" rather than a
            // resource string.
            String songsTitle = String.valueOf(albumId);
            parents.add(new ParentItem(songsSection, songsTitle, songs));
        }

        return parents;
    }
}
