package app.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import app.media2.StreamItemModel;
import kotlin.text.StringsKt;

/**
 * Reads a URL-list file and turns it into a list of stream items.
 */
public final class UrlListReader {

    /**
     * Parses the stream items of the file at the given path and returns them.
     *
     * @param path the file's path
     * @return the parsed items
     */
    public static ArrayList<StreamItemModel> loadUrlEntries(String path) {
        // Reads the URL-list file.
        File file = new File(path);
        // A missing file throws FileNotFoundException, an IOException, so the caller gets this
        // list empty rather than an error.
        ArrayList<StreamItemModel> streamItems = new ArrayList<StreamItemModel>();
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Lines that fail this check are skipped without producing an item, so blank or
                // other lines never reach the split below.
                if (!StringsKt.startsWith(line, "http", false)) {
                    continue;
                }
                // Splits the line in two at "#".
                String url = StringsKt.substringBefore(line, "#", line);
                // Both pieces come from the same line split on "#"; the constructor takes
                // name first, then url, so swapping them swaps the fields.
                String name = StringsKt.substringAfter(line, "#", line);
                streamItems.add(new StreamItemModel(
                    name,
                    url
                ));
            }
        } catch (IOException e) {
            // When reading fails, the items gathered so far are returned.
        }
        // After a read error this holds every item added before the failing line, in file order.
        return streamItems;
    }

}
