// Stand-in for Google Play services' com.google.android.gms.wearable.ChannelClient: a byte stream
// to another node. The only other node is the stand-in watch of PairedWatch; what the phone writes
// into a channel's OutputStream goes into a file in the watch's storage folder. Callbacks run on
// the main looper, as the real ones do by default.
package com.google.android.gms.wearable;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ChannelClient {
    /** One registration of registerChannelCallback: the channel and its callback. */
    private static final List<Object[]> callbacks = new CopyOnWriteArrayList<>();

    ChannelClient() {
    }

    public interface Channel {
        String getNodeId();

        String getPath();
    }

    public abstract static class ChannelCallback {
        public static final int CLOSE_REASON_NORMAL = 0;
        public static final int CLOSE_REASON_DISCONNECTED = 1;
        public static final int CLOSE_REASON_REMOTE_CLOSE = 2;
        public static final int CLOSE_REASON_LOCAL_CLOSE = 3;
        public static final int CLOSE_REASON_CONNECTION_TIMEOUT = 4;

        public void onChannelOpened(Channel channel) {
        }

        public void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        }

        public void onInputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        }

        public void onOutputClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
        }
    }

    public Task<Channel> openChannel(String nodeId, String path) {
        PairedWatch watch = PairedWatch.get();
        Exception refused = watch.checkReachable(nodeId);
        if (refused != null) return PairedWatch.failed(refused);
        StreamChannel channel = new StreamChannel(nodeId, path);
        channel.item = watch.channelOpened(path);
        return PairedWatch.done(channel);
    }

    public Task<OutputStream> getOutputStream(Channel channel) {
        try {
            return PairedWatch.done(((StreamChannel) channel).openOutput());
        } catch (IOException | RuntimeException e) {
            return PairedWatch.failed(e);
        }
    }

    public Task<Void> registerChannelCallback(Channel channel, ChannelCallback callback) {
        callbacks.add(new Object[]{channel, callback});
        return PairedWatch.done(null);
    }

    public Task<Boolean> unregisterChannelCallback(ChannelCallback callback) {
        boolean removed = callbacks.removeIf(r -> r[1] == callback);
        return PairedWatch.done(removed);
    }

    /** Closing before the OutputStream is closed drops what the watch received of the file. */
    public Task<Void> close(Channel channel) {
        ((StreamChannel) channel).close();
        return PairedWatch.done(null);
    }

    private static void notify(Channel channel, boolean channelClosed, int reason) {
        for (Object[] r : callbacks) {
            if (r[0] != channel) continue;
            ChannelCallback callback = (ChannelCallback) r[1];
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!callbacks.contains(r)) return; // unregistered meanwhile
                // The app-specific error code is always 0 in this stub, whereas the real client
                // passes on the code the other side gave when it closed the channel.
                if (channelClosed) callback.onChannelClosed(channel, reason, 0);
                else callback.onOutputClosed(channel, reason, 0);
            });
        }
    }

    private static final class StreamChannel implements Channel {
        private final String nodeId;
        private final String path;
        /** JSON of the transfer item the watch stores this channel's bytes as; null for other paths. */
        String item;
        private File part;
        private FileOutputStream file;
        private OutputStream stream;
        private boolean outputClosed;
        private boolean closed;

        StreamChannel(String nodeId, String path) {
            this.nodeId = nodeId;
            this.path = path;
        }

        @Override
        public String getNodeId() {
            return nodeId;
        }

        @Override
        public String getPath() {
            return path;
        }

        synchronized OutputStream openOutput() throws IOException {
            if (closed) throw new IOException("channel is closed");
            if (stream != null) return stream;
            if (item == null) throw new IOException("the watch reads no channel at " + path);
            part = PairedWatch.get().partFile(item);
            file = new FileOutputStream(part);
            stream = new FilterOutputStream(file) {
                private long written;

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    out.write(b, off, len);
                    written += len;
                }

                @Override
                public void write(int b) throws IOException {
                    out.write(b);
                    written++;
                }

                @Override
                public void close() throws IOException {
                    synchronized (StreamChannel.this) {
                        if (outputClosed) return;
                        outputClosed = true;
                        super.close();
                        PairedWatch.get().fileReceived(item, part, written);
                    }
                    ChannelClient.notify(StreamChannel.this, false, ChannelCallback.CLOSE_REASON_NORMAL);
                }
            };
            return stream;
        }

        void close() {
            synchronized (this) {
                if (closed) return;
                closed = true;
                if (stream != null && !outputClosed) {
                    outputClosed = true;
                    try {
                        file.close();
                    } catch (IOException ignored) {
                    }
                    PairedWatch.get().fileDropped(part);
                    ChannelClient.notify(this, false, ChannelCallback.CLOSE_REASON_LOCAL_CLOSE);
                }
            }
            ChannelClient.notify(this, true, ChannelCallback.CLOSE_REASON_LOCAL_CLOSE);
        }

        @Override
        public String toString() {
            return "Channel{" + nodeId + ", " + path + "}";
        }
    }
}
