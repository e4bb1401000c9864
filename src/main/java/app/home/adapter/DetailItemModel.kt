/*
 * Holds the two row kinds of a detail list: a song with its display fields and Song, or a stream
 * with its URL and StreamPlaylist.
 */
package app.home.adapter

import app.media2.Song
import app.media2.StreamPlaylist

sealed class DetailItemModel {
    data class DetailSongItemModel(val path: String, val headline: String, val subHeadline: String, val genre: String, val duration: Int, val imagePath: String, val song: Song): DetailItemModel()
    data class DetailStreamItemModel(val url: String, val headline: String, private val genre: String, val streamPlaylist: StreamPlaylist): DetailItemModel()
}
