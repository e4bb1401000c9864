/*
 * Pairs a Status with an optional OutputStream. e closes the stream when one is present.
 */
package app.wearable;

import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.io.OutputStream;

final class StatusAndStream implements i6.d_2.a_2 {
    private final Status status;
    private final OutputStream stream;

    StatusAndStream(Status status, OutputStream outputStream) {
        // The stream may be null, but the status goes through p5.q_2.i.
        this.status = p5.q_2.i(status);
        this.stream = outputStream;
    }

    @Override
    public final Status P0() {
        return this.status;
    }

    @Override
    public final void e() {
        OutputStream outputStream = this.stream;
        if (outputStream != null) {
            try {
                // Closing errors are swallowed, so e never throws IOException.
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public final OutputStream t0() {
        // May return null, for example when FdForAssetCall.d built this object.
        return this.stream;
    }
}
