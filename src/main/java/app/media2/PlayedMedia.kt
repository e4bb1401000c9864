/*
 * Mutable, Serializable record of a played item with its play count, paths and display texts;
 * every field has a default.
 */
package app.media2

import java.io.Serializable

data class PlayedMedia(
    var id: Long = 0,
    var type: String = "",
    var value: String = "",
    var title: String = "",
    var subTitle: String = "",
    var playAmount: Int = 0,
    var songPath: String = "",
    var imagePath: String = ""
) : Serializable
