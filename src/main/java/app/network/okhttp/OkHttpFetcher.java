/*
 * Fetches an image URL over OkHttp for Glide. loadData turns the GlideUrl and its headers into a
 * Request, keeps the callback and enqueues the call. OkHttp later calls onResponse or onFailure on
 * its own thread, and these pass a length-checked stream or an error to the callback. cancel stops
 * the pending call, and cleanup closes the stream and the body.
 */
package app.network.okhttp;

import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.HttpException;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;
import com.bumptech.glide.util.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpFetcher implements DataFetcher<InputStream>, Callback {
    private final Call.Factory callFactory;
    private final GlideUrl glideUrl;

    /**
     * Volatile because loadData writes it while cancel may be called from another thread.
     */
    private volatile Call call;

    private InputStream stream;
    private ResponseBody response;
    private DataCallback<? super InputStream> callback;

    public OkHttpFetcher(Call.Factory callFactory, GlideUrl glideUrl) {
        this.callFactory = callFactory;
        this.glideUrl = glideUrl;
    }

    /**
     * Releases the stream and the response body.
     */

    @Override
    public void cleanup() {
        // An IOException on close is swallowed so that the body below is still closed and the
        // callback still cleared.
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
        }
        if (response != null) {
            response.close();
        }
        callback = null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is stored before the success check, so cleanup closes it for both success and
        // error responses.
        this.response = response.body();
        if (response.isSuccessful()) {
            // checkNotNull throws if a successful response has no body; otherwise the body stream
            // is wrapped so that it is checked against the declared content length.
            long contentLength = Preconditions.checkNotNull(this.response).contentLength();
            stream = ContentLengthInputStream.obtain(this.response.byteStream(), contentLength);
            callback.onDataReady(stream);
        } else {
            // For a status outside 200 to 299, the response message and status code go to Glide as
            // an HttpException.
            callback.onLoadFailed(new HttpException(response.message(), response.code()));
        }
    }

    @Override
    public void cancel() {
        // Copied to a local so that the null check and the cancel act on the same Call, even if
        // loadData replaces the field in between.
        Call local = call;
        if (local != null) {
            local.cancel();
        }
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        Request.Builder requestBuilder = new Request.Builder().url(glideUrl.toStringUrl());

        for (Map.Entry<String, String> headerEntry : glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        // Stored before enqueue, because onResponse and onFailure read it once the call completes.
        this.callback = callback;

        call = callFactory.newCall(request);
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // Logging depends on the DEBUG level being enabled for the tag; the failure is reported to
        // the callback either way.
        if (Log.isLoggable("OkHttpFetcher", Log.DEBUG)) {
            Log.d("OkHttpFetcher", "OkHttp failed to obtain result", e);
        }
        callback.onLoadFailed(e);
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.REMOTE;
    }

}
