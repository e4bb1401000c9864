// Stand-in for the Wear OS watch paired with this phone, with the app's watch side installed: the
// other end of the data layer stand-ins in this package (no real API class). It is one node that
// advertises "capability_watch_app" while its app counts as installed, and answers the phone's
// messages as the phone's code (IncomingPhoneService, MediaCopyManager) expects, over a folder on
// this machine that stands for the watch's storage. It works on one background thread and hands
// its messages to the running WearableListenerService instances on another. Every address it uses
// is this machine's loopback address.
package com.google.android.gms.wearable;

import android.os.Build;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PairedWatch {
    public static final String CAPABILITY_WATCH_APP = "capability_watch_app";
    /** The path on the watch of its storage root, which the storage folder stands for. */
    public static final String WATCH_ROOT = "/storage/emulated/0";

    private static final String TAG = "PairedWatch";
    private static final String LOOPBACK = "127.0.0.1";
    private static final String KEY_JSON_ITEM = "/KEY_JSON_ITEM";
    private static final String KEY_OPEN_DIRECTORY = "/KEY_MESSAGE_OPEN_DIRECTORY";
    private static final String KEY_CURRENT_PATH = "/KEY_MESSAGE_CURRENT_PATH";
    private static final String PATH_OPEN_DIRECTORY_ACK = "/PATH_MESSAGE_OPEN_DIRECTORY_ACK";

    private static final PairedWatch INSTANCE = new PairedWatch();

    final Node phoneNode = new NodeImpl("phone00000001", Build.MODEL);
    private final Node watchNode = new NodeImpl("watch0000001", "Wear OS watch (stand-in)");
    private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, TAG);
        t.setDaemon(true);
        return t;
    });
    /** The phone's side: Play services calls the listener services on a thread of their own, not the watch's. */
    private final ExecutorService listenerThread = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "WearableListenerService");
        t.setDaemon(true);
        return t;
    });
    private final AtomicInteger requestIds = new AtomicInteger();

    private volatile File storage = new File(System.getProperty("pairedwatch.storage",
            new File(System.getProperty("java.io.tmpdir"), "paired-watch-storage").getPath()));
    private volatile boolean appInstalled = true;
    private volatile boolean charging;
    private volatile String versionName = "3.1.0_31003";
    private volatile int versionCode = 31003;
    private volatile int socketPort = 9999;

    /** The directory last listed to the phone; used on the watch thread only. */
    private String listedDirectory;
    private final Map<Integer, String> playlists = new LinkedHashMap<>();
    private final Map<String, List<String>> streamPlaylists = new LinkedHashMap<>();

    /** The file copy under way: the item of the last COPY_FILE_INIT, and how its bytes come. */
    private final Object copyLock = new Object();
    private String pendingItem;
    private boolean viaChannel;
    private Socket socket;

    private PairedWatch() {
    }

    public static PairedWatch get() {
        return INSTANCE;
    }

    public Node getNode() {
        return watchNode;
    }

    public File getStorageDir() {
        return storage;
    }

    public void setStorageDir(File dir) {
        storage = dir;
    }

    public boolean isAppInstalled() {
        return appInstalled;
    }

    /** Off: the watch no longer advertises the capability and ignores messages; services are told. */
    public void setAppInstalled(boolean installed) {
        if (appInstalled == installed) return;
        appInstalled = installed;
        thread.execute(() -> {
            CapabilityInfo info = capabilityInfo(CAPABILITY_WATCH_APP);
            for (WearableListenerService s : WearableListenerService.live) {
                try {
                    s.onCapabilityChanged(info);
                } catch (RuntimeException e) {
                    Log.e(TAG, "onCapabilityChanged failed", e);
                }
            }
        });
    }

    /** A change is sent to the phone as /PATH_WEAR_CHARGING_CHANGED. */
    public void setCharging(boolean charging) {
        if (this.charging == charging) return;
        this.charging = charging;
        thread.execute(() -> reply("/PATH_WEAR_CHARGING_CHANGED", new DataMap()));
    }

    public void setInstalledVersion(String name, int code) {
        versionName = name;
        versionCode = code;
    }

    public void setSocketPort(int port) {
        socketPort = port;
    }

    /** Playlists the phone sent, by their JSON_PLAYLIST_ID. */
    public Map<Integer, String> getPlaylists() {
        synchronized (playlists) {
            return new LinkedHashMap<>(playlists);
        }
    }

    /** Stream JSONs the phone sent, by stream playlist name. */
    public Map<String, List<String>> getStreamPlaylists() {
        synchronized (streamPlaylists) {
            return new LinkedHashMap<>(streamPlaylists);
        }
    }

    // ---- the data layer's side ----

    static <T> Task<T> done(T result) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setResult(result);
        return source.getTask();
    }

    static <T> Task<T> failed(Exception e) {
        TaskCompletionSource<T> source = new TaskCompletionSource<>();
        source.setException(e);
        return source.getTask();
    }

    Exception checkReachable(String nodeId) {
        if (watchNode.getId().equals(nodeId)) return null;
        // The task fails with a plain IllegalStateException that carries the status text, whereas
        // the real clients fail it with an ApiException holding that status code.
        return new IllegalStateException("4000: TARGET_NODE_NOT_CONNECTED " + nodeId);
    }

    CapabilityInfo capabilityInfo(String name) {
        Set<Node> nodes = new HashSet<>();
        if (appInstalled && CAPABILITY_WATCH_APP.equals(name)) nodes.add(watchNode);
        return new CapabilityInfoImpl(name, nodes);
    }

    Task<Integer> receiveFromPhone(String nodeId, String path, byte[] data) {
        Exception refused = checkReachable(nodeId);
        if (refused != null) return failed(refused);
        int requestId = requestIds.incrementAndGet();
        if (!appInstalled) {
            Log.i(TAG, "app not installed, ignored " + path);
        } else if ("/PATH_CLOSE_SOCKET".equals(path)) {
            // Taken at once, not after the copy that may be running on the watch thread.
            synchronized (copyLock) {
                closeSocket();
            }
        } else {
            thread.execute(() -> onPhoneMessage(path, data));
        }
        return done(requestId);
    }

    /** A channel to the copy path carries the file announced by the last COPY_FILE_INIT. */
    String channelOpened(String path) {
        if (!"/PATH_COPY_FILE_VIA_CHANNEL".equals(path)) return null;
        synchronized (copyLock) {
            viaChannel = true;
            closeSocket();
            return pendingItem;
        }
    }

    File partFile(String item) throws IOException {
        File dest = destination(item);
        if (dest == null) throw new IOException("no destination in " + item);
        dest.getParentFile().mkdirs();
        return File.createTempFile("." + dest.getName() + ".", ".part", dest.getParentFile());
    }

    void fileReceived(String item, File part, long length) {
        thread.execute(() -> storeFile(item, part, length));
    }

    void fileDropped(File part) {
        if (part != null) part.delete();
    }

    // ---- the watch app ----

    private void onPhoneMessage(String path, byte[] data) {
        DataMap in = DataMap.fromByteArray(data);
        Log.i(TAG, "received " + path + " " + in);
        switch (path) {
            case "/PATH_CHECK_INSTALLED_VERSION":
                reply("/PATH_CHECK_INSTALLED_VERSION_ACK", new DataMap());
                break;
            case "/PATH_MESSAGE_DEFAULT_WATCH_DIRECTORY": {
                DataMap out = new DataMap();
                out.putString("/KEY_MESSAGE_DEFAULT_WATCH_DIRECTORY_ACK", WATCH_ROOT);
                reply("/PATH_MESSAGE_DEFAULT_WATCH_DIRECTORY_ACK", out);
                break;
            }
            case "/PATH_MESSAGE_OPEN_DIRECTORY":
                sendListing(in.getString(KEY_OPEN_DIRECTORY));
                break;
            case "/PATH_MESSAGE_CREATE_DIRECTORY": {
                File dir = toFile(in.getString("/KEY_MESSAGE_CREATE_DIRECTORY"));
                if (dir != null) dir.mkdirs();
                sendListing(in.getString(KEY_CURRENT_PATH));
                break;
            }
            case "/PATH_MESSAGE_DELETE_FILES": {
                List<String> paths = in.getStringArrayList("/KEY_MESSAGE_DELETE_FILES");
                if (paths != null) {
                    for (String p : paths) {
                        File f = toFile(p);
                        if (f != null && !f.equals(root())) deleteTree(f);
                    }
                }
                if (listedDirectory != null) sendListing(listedDirectory);
                break;
            }
            case "/PATH_MESSAGE_TRANSFER_PLAYLIST": {
                String json = in.getString("/KEY_MESSAGE_TRANSFER_PLAYLIST");
                JSONObject o = parse(json);
                if (o != null) {
                    synchronized (playlists) {
                        playlists.put(o.optInt("JSON_PLAYLIST_ID"), json);
                    }
                }
                break;
            }
            case "/PATH_MESSAGE_DELETE_PLAYLIST": {
                JSONObject o = parse(in.getString("/KEY_MESSAGE_DELETE_PLAYLIST"));
                if (o != null) {
                    synchronized (playlists) {
                        playlists.remove(o.optInt("JSON_PLAYLIST_ID"));
                    }
                }
                break;
            }
            case "/PATH_MESSAGE_TRANSFER_STREAM_PLAYLIST": {
                String name = in.getString("/KEY_MESSAGE_TRANSFER_STREAM_PLAYLIST_NAME");
                String stream = in.getString("/KEY_MESSAGE_TRANSFER_STREAM_PLAYLIST");
                if (name != null && stream != null && !stream.isEmpty()) {
                    synchronized (streamPlaylists) {
                        streamPlaylists.computeIfAbsent(name, k -> new ArrayList<>()).add(stream);
                    }
                }
                String key = "/KEY_MESSAGE_TRANSFER_STREAM_PLAYLIST_TRANSFER_MEDIA_JSON";
                DataMap out = new DataMap();
                out.putString(key, in.getString(key));
                reply("/PATH_MESSAGE_TRANSFER_STREAM_PLAYLIST_ACK", out);
                break;
            }
            case "/PATH_COPY_FILE_INIT":
                startCopy(in.getString(KEY_JSON_ITEM));
                break;
            default:
                // /PATH_HAS_PREMIUM, /PATH_TRIAL_EXPIRED, /PATH_REMOVE_EXISTING_FILES: nothing to answer.
                break;
        }
    }

    /** Answers START; the phone then either serves the file on its socket or opens a channel. */
    private void startCopy(String item) {
        synchronized (copyLock) {
            pendingItem = item;
            viaChannel = false;
        }
        DataMap out = new DataMap();
        out.putString(KEY_JSON_ITEM, item);
        reply("/PATH_COPY_FILE_START", out);

        Socket s;
        synchronized (copyLock) {
            if (viaChannel) return;
            s = socket = new Socket();
        }
        File part = null;
        try {
            s.connect(new InetSocketAddress(LOOPBACK, socketPort), 5000);
            s.setSoTimeout(30000);
            part = partFile(item);
            long length;
            try (InputStream in = s.getInputStream(); OutputStream file = new FileOutputStream(part)) {
                length = in.transferTo(file);
            }
            storeFile(item, part, length);
        } catch (IOException e) {
            boolean channelTookOver;
            synchronized (copyLock) {
                channelTookOver = viaChannel;
            }
            if (!channelTookOver) Log.w(TAG, "socket copy failed: " + e);
            fileDropped(part);
        } finally {
            synchronized (copyLock) {
                if (socket == s) socket = null;
            }
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Keeps a file whose length is the item's size (or any, for size 0) and answers COMPLETED. */
    private void storeFile(String item, File part, long length) {
        JSONObject o = parse(item);
        long size = o == null ? 0 : o.optLong("JSON_FILE_SIZE");
        File dest = destination(item);
        if (dest == null || (size > 0 && length != size)) {
            Log.w(TAG, "incomplete file dropped: " + length + " of " + size + " bytes, " + item);
            fileDropped(part);
            return;
        }
        try {
            Files.move(part.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            Log.w(TAG, "storing " + dest + " failed: " + e);
            fileDropped(part);
            return;
        }
        DataMap out = new DataMap();
        out.putString(KEY_JSON_ITEM, item);
        reply("/PATH_COPY_FILE_COMPLETED", out);
    }

    private void closeSocket() {
        if (socket == null) return;
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private void sendListing(String watchPath) {
        File dir = toFile(watchPath);
        ArrayList<String> items = new ArrayList<>();
        String shown = watchPath;
        if (dir != null && dir.isDirectory()) {
            shown = toWatchPath(dir);
            listedDirectory = shown;
            File[] files = dir.listFiles();
            if (files == null) files = new File[0];
            Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory())
                    .thenComparing(f -> f.getName().toLowerCase()));
            for (File f : files) items.add(entryJson(f));
        }
        DataMap out = new DataMap();
        out.putString(KEY_CURRENT_PATH, shown);
        out.putStringArrayList(KEY_OPEN_DIRECTORY, items);
        reply(PATH_OPEN_DIRECTORY_ACK, out);
    }

    /** One listing entry, in the JSON form the phone reads into a ListItem. */
    private String entryJson(File f) {
        JSONObject o = new JSONObject();
        try {
            String[] children = f.isDirectory() ? f.list() : null;
            o.put("mPath", toWatchPath(f));
            o.put("mName", f.getName());
            o.put("mIsDirectory", f.isDirectory());
            o.put("mChildren", children == null ? 0 : children.length);
            o.put("mSize", f.isDirectory() ? 0L : f.length());
            o.put("mModified", f.lastModified());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return o.toString();
    }

    /** Adds the watch's state, which the phone reads from every message, and delivers it. */
    private void reply(String path, DataMap out) {
        out.putLong("/KEY_MESSAGE_AVAILABLE_RAM", root().getUsableSpace());
        out.putString("/KEY_CHECK_INSTALLED_VERSION_NAME", versionName);
        out.putInt("/KEY_CHECK_INSTALLED_VERSION_CODE", versionCode);
        out.putString("/KEY_WATCH_IP_ADDRESS", LOOPBACK);
        out.putBoolean("/KEY_WEAR_IS_CHARGING", charging);
        MessageEvent event = new MessageEventImpl(requestIds.incrementAndGet(), path, out.toByteArray(), watchNode.getId());
        if (WearableListenerService.live.isEmpty()) Log.w(TAG, "no WearableListenerService running, dropped " + path);
        listenerThread.execute(() -> {
            for (WearableListenerService s : WearableListenerService.live) {
                try {
                    s.onMessageReceived(event);
                } catch (RuntimeException e) {
                    Log.e(TAG, "onMessageReceived failed for " + path, e);
                }
            }
        });
    }

    // ---- storage folder ----

    private File root() {
        File root = storage;
        root.mkdirs();
        try {
            return root.getCanonicalFile();
        } catch (IOException e) {
            return root.getAbsoluteFile();
        }
    }

    /** A watch path (under WATCH_ROOT, or relative to it) as a file in the storage folder. */
    private File toFile(String watchPath) {
        if (watchPath == null) return null;
        String rel = watchPath;
        if (rel.equals(WATCH_ROOT) || rel.startsWith(WATCH_ROOT + "/")) rel = rel.substring(WATCH_ROOT.length());
        File root = root();
        try {
            File f = new File(root, rel).getCanonicalFile();
            return f.toPath().startsWith(root.toPath()) ? f : null;
        } catch (IOException e) {
            return null;
        }
    }

    private String toWatchPath(File f) {
        String rel = root().toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/');
        return rel.isEmpty() ? WATCH_ROOT : WATCH_ROOT + "/" + rel;
    }

    /** JSON_DESTINATION_PATH + JSON_FILE_NAME of a transfer item. */
    private File destination(String item) {
        JSONObject o = parse(item);
        if (o == null) return null;
        String name = new File(o.optString("JSON_FILE_NAME")).getName();
        File dir = toFile(o.optString("JSON_DESTINATION_PATH"));
        return name.isEmpty() || dir == null ? null : new File(dir, name);
    }

    private static void deleteTree(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteTree(c);
        f.delete();
    }

    private static JSONObject parse(String json) {
        if (json == null) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            Log.w(TAG, "not JSON: " + json);
            return null;
        }
    }

    // ---- values handed to the phone ----

    private static final class NodeImpl implements Node {
        private final String id;
        private final String displayName;

        NodeImpl(String id, String displayName) {
            this.id = id;
            this.displayName = displayName;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public boolean isNearby() {
            // Always true in this stub, whereas a real node reports whether it is directly
            // connected to this device.
            return true;
        }

        @Override
        public String toString() {
            return "Node{" + id + ", " + displayName + ", isNearby=true}";
        }
    }

    private static final class CapabilityInfoImpl implements CapabilityInfo {
        private final String name;
        private final Set<Node> nodes;

        CapabilityInfoImpl(String name, Set<Node> nodes) {
            this.name = name;
            this.nodes = Collections.unmodifiableSet(nodes);
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public Set<Node> getNodes() {
            return nodes;
        }

        @Override
        public String toString() {
            return "CapabilityInfo{" + name + ", " + nodes + "}";
        }
    }

    private static final class MessageEventImpl implements MessageEvent {
        private final int requestId;
        private final String path;
        private final byte[] data;
        private final String sourceNodeId;

        MessageEventImpl(int requestId, String path, byte[] data, String sourceNodeId) {
            this.requestId = requestId;
            this.path = path;
            this.data = data;
            this.sourceNodeId = sourceNodeId;
        }

        @Override
        public byte[] getData() {
            return data;
        }

        @Override
        public String getPath() {
            return path;
        }

        @Override
        public int getRequestId() {
            return requestId;
        }

        @Override
        public String getSourceNodeId() {
            return sourceNodeId;
        }

        @Override
        public String toString() {
            return "MessageEvent[" + requestId + "," + path + ", size=" + data.length + "]";
        }
    }
}
