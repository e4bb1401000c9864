/*
 * Wraps one document Uri together with a Context. Name, type, timestamp, length and existence
 * queries pass that pair to DocumentHelper. Creating children and listing throw
 * UnsupportedOperationException.
 */
package documentfile;

import android.content.Context;
import android.net.Uri;

class SingleDocumentFile extends DocumentFile {
    /**
     * Set once in the constructor; every query reads this Uri and never reassigns it.
     */
    private Uri mUri;
    private Context mContext;

    SingleDocumentFile(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        mContext = context;
        mUri = uri;
    }

    @Override
    public Uri getUri() {
        return mUri;
    }

    @Override
    public String getName() {
        return DocumentHelper.getName(mContext, mUri);
    }

    @Override
    public boolean isDirectory() {
        return DocumentHelper.isDirectory(mContext, mUri);
    }

    @Override
    public boolean isFile() {
        return DocumentHelper.isFile(mContext, mUri);
    }

    @Override
    public DocumentFile createFile(String mimeType, String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public DocumentFile createDirectory(String displayName) {
        throw new UnsupportedOperationException();
    }

    @Override
    public long lastModified() {
        return DocumentHelper.lastModified(mContext, mUri);
    }

    @Override
    public long getLength() {
        return DocumentHelper.getLength(mContext, mUri);
    }

    /**
     * DocumentFile.findFile calls listFiles, so findFile on a single document throws as well.
     */
    @Override
    public DocumentFile[] listFiles() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean exists() {
        return DocumentHelper.exists(mContext, mUri);
    }
}
