package documentfile;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class DocumentFile {

    private final DocumentFile parent;

    DocumentFile(DocumentFile parent) {
        this.parent = parent;
    }

    /**
     * Create a {@link DocumentFile} for the given tree {@link Uri}, pointing at the
     * document it names, or at the tree's root document if it names none.
     */
    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        // Throws IllegalArgumentException if the uri is not a tree uri.
        String tree = DocumentsContract.getTreeDocumentId(treeUri);
        String doc;
        // A uri built with buildDocumentUriUsingTree names a document, and that document wins over
        // the tree root.
        if (DocumentsContract.isDocumentUri(context, treeUri)) {
            doc = DocumentsContract.getDocumentId(treeUri);
        } else {
            doc = tree;
        }
        // Created with a null parent, so the result acts as a root.
        return new TreeDocumentFile(null, context,
                DocumentsContract.buildDocumentUriUsingTree(treeUri, doc));
    }

    /**
     * Create a {@link DocumentFile} for the single document at the given {@link Uri}.
     */
    public static DocumentFile fromSingleUri(Context context, Uri singleUri) {
        return new SingleDocumentFile(null, context, singleUri);
    }

    public abstract Uri getUri();

    public abstract String getName();

    public abstract boolean isDirectory();

    public abstract boolean isFile();

    public abstract DocumentFile createFile(String mimeType, String displayName);

    public abstract DocumentFile createDirectory(String displayName);

    public abstract long lastModified();

    public abstract long getLength();

    public abstract DocumentFile[] listFiles();

    public abstract boolean exists();

    /**
     * Return the first child whose name equals the given one, or {@code null}.
     */
    public DocumentFile findFile(String displayName) {
        for (DocumentFile doc : listFiles()) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }
}
