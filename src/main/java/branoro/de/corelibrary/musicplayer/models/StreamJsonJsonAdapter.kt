/*
 * Reads and writes StreamJson with Moshi, mapping JSON keys name and urls to the name and urlList
 * properties. Reading matches each key against a prebuilt options table, skips unknown keys and
 * uses the property defaults for missing ones; writing always emits both keys.
 */
package branoro.de.corelibrary.musicplayer.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StreamJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StreamJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "urls")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")


  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "urlList")

  public override fun fromJson(reader: JsonReader): StreamJson {
    var name: String? = null
    var urlList: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for name, 1 for urls) or -1 for any other
      // key.
      when (reader.selectName(options)) {
        // An explicit JSON null throws, while an absent key leaves the local null so the default
        // applies below; for example, {"urls":[]} yields name "".
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> urlList = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("urlList", "urls", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StreamJson(
        name = name ?: "",
        urlList = urlList ?: listOf()
    )
  }

  public override fun toJson(writer: JsonWriter, value: StreamJson?) {
    // Null values are rejected here; nullSafe() wraps this adapter to allow them.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("urls")
    listOfStringAdapter.toJson(writer, value.urlList)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(")
    append("StreamJson")
    append(')')
  }
}
