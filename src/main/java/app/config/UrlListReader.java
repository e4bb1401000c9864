package app.config;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import app.media2.StreamItemModel;
import kotlin.text.StringsKt;

/**
 * URL 목록 파일을 읽어 스트리밍 항목 목록으로 변환한다.
 */
public final class UrlListReader {

    /**
     * 주어진 경로의 파일에서 스트리밍 항목 목록을 해석해 반환한다.
     *
     * @param path 파일 경로
     * @return 해석된 항목 목록
     */
    public static ArrayList<StreamItemModel> loadUrlEntries(String path) {
        // URL 목록 파일을 읽는다.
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
                // "#" 를 기준으로 줄을 두 부분으로 나눈다.
                String segment = StringsKt.substringBefore(line, "#", line);
                // Both pieces come from the same line split on "#"; the constructor takes
                // otherSegment first, then segment, so swapping them swaps the fields.
                String otherSegment = StringsKt.substringAfter(line, "#", line);
                streamItems.add(new StreamItemModel(
                    otherSegment,
                    segment
                ));
            }
        } catch (IOException e) {
            // 읽기에 실패하면 그때까지 모은 항목을 반환한다.
        }
        // After a read error this holds every item added before the failing line, in file order.
        return streamItems;
    }

}
