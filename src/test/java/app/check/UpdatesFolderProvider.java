/*
 * Serves the test updates folder as a read-only provider. Every query, whatever its uri or
 * selection, lists the files in dir as one row each: the name as document id and display name,
 * plus the last-modified time. Writes and type lookups do nothing, and document contents come from
 * streams registered with the resolver.
 */
package app.check;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract.Document;

import java.io.File;

/**
 * The folder picked with OpenDocumentTree: a provider listing one directory as the documents contract's children
 * (Robolectric queries providers in the pre-O form that DocumentsProvider refuses; the tests register each
 * document's stream with the resolver).
 */
public class UpdatesFolderProvider extends ContentProvider {
    /**
     * Set by the test before any query; it is read on each call, so files added later appear.
     */
    static File dir;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        for (File f : dir.listFiles()) {
            // MatrixCursor's add by column name skips columns not in the projection.
            cursor.newRow().add(Document.COLUMN_DOCUMENT_ID, f.getName()).add(Document.COLUMN_DISPLAY_NAME, f.getName())
                    .add(Document.COLUMN_LAST_MODIFIED, f.lastModified());
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
