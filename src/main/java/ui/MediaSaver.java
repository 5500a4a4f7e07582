/*
 * Saves base64-encoded data as a new file in the shared Downloads collection through MediaStore.
 * It returns the new content Uri, or null when writing fails. The name gets a millisecond stamp
 * before the extension. On Android 10 and later, an entry with that display name in Downloads is
 * looked up and deleted first. The method then inserts a new row, opens it for writing, decodes
 * and writes the bytes, and deletes the row again if a step throws.
 */
package ui;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import it.nornevel.move.core.common.user.model.Media;
import it.nornevel.move.core.common.user.model.MediaType;
import timber.log.Timber;
import app.resource.SequenceHolder;

import java.io.FileOutputStream;

public final class MediaSaver {
    /**
     * fileName and context must be non-null. The extension is appended exactly as given, so
     * "report" with ".pdf" at stamp 123456 becomes "report(123456).pdf".
     */
    public static final Uri saveToDownloads(String fileName, String extension, String base64Data, Context context) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(context, "context");
        // The stamp is the current time minus SequenceHolder.sequence, the same shifted clock that
        // ContentCache uses.
        String displayName = fileName + "(" + (System.currentTimeMillis() - SequenceHolder.sequence) + ")" + extension;
        Media media = null;
        // Look for an existing entry with the same display name
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                String[] projection = {"_id", "_display_name", "relative_path"};
                // MediaStore keeps relative paths with a trailing slash, so the query value adds
                // one to match.
                String[] selectionArgs = {displayName, Environment.DIRECTORY_DOWNLOADS + "/"};
                Uri contentUri = MediaStore.Files.getContentUri("external");
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    Cursor cursor = contentResolver.query(contentUri, projection, "_display_name = ? AND relative_path = ? ", selectionArgs, null);
                    if (cursor != null) {
                        try {
                            // If several rows match, each overwrites media, so only the last one
                            // read is deleted below.
                            while (cursor.moveToNext()) {
                                long id = cursor.getLong(cursor.getColumnIndex("_id"));
                                String name = cursor.getString(cursor.getColumnIndex("_display_name"));
                                Uri uri = ContentUris.withAppendedId(contentUri, id);
                                Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(contentUri, id)");
                                Media found = new Media();
                                found.setId(id);
                                Intrinsics.checkNotNullExpressionValue(name, "displayName");
                                found.setDisplayName(name);
                                found.setUri(uri);
                                found.setType(MediaType.DOCUMENT);
                                media = found;
                            }
                            cursor.close();
                        } catch (Throwable t) {
                            CloseableKt.closeFinally(cursor, t);
                            throw t;
                        }
                        CloseableKt.closeFinally(cursor, null);
                    }
                }
            } catch (Exception e) {
                String msg = "MediaStoreRepository, " + e;
                Object[] args = new Object[0];
                Timber.Forest.d(msg, args);
            }
        }
        if (media != null) {
            try {
                ContentResolver contentResolver = context.getContentResolver();
                if (contentResolver != null) {
                    Uri uri = media.getUri();
                    Intrinsics.checkNotNull(uri);
                    contentResolver.delete(uri, null, null);
                }
            } catch (Exception e) {
                String msg = "MediaStoreRepository, " + e;
                Object[] args = new Object[0];
                Timber.Forest.d(msg, args);
            }
        }
        ContentValues values = new ContentValues();
        // The display name and the title each read the clock again, so they can differ by a
        // millisecond from each other and from the name used in the lookup.
        values.put("_display_name", fileName + "(" + (System.currentTimeMillis() - SequenceHolder.sequence) + ")" + extension);
        values.put("title", fileName + "(" + (System.currentTimeMillis() - SequenceHolder.sequence) + ")" + extension);
        if (Build.VERSION.SDK_INT >= 29) {
            // Below API 29 no relative path is set, so the provider decides where the row is
            // placed.
            values.put("relative_path", Environment.DIRECTORY_DOWNLOADS);
        }
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNull(contentResolver);
        FileOutputStream stream = null;
        ParcelFileDescriptor opened = null;
        Uri uri = null;
        try {
            try {
                Uri contentUri = MediaStore.Files.getContentUri("external");
                Intrinsics.checkNotNullExpressionValue(contentUri, "getContentUri(\"external\")");
                // insert can return null; the non-null check then throws, which the catch below
                // handles, and the method ends by returning null.
                uri = contentResolver.insert(contentUri, values);
                Intrinsics.checkNotNull(uri);
                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "w");
                opened = descriptor;
                Intrinsics.checkNotNull(descriptor);
                Intrinsics.checkNotNullExpressionValue(descriptor, "resolver.openFileDescriptor(uri!!, \"w\")!!");
                stream = new FileOutputStream(descriptor.getFileDescriptor());
                // Malformed base64 throws IllegalArgumentException, which is caught, so the
                // inserted row is deleted and null is returned.
                stream.write(Base64.decode(base64Data, Base64.DEFAULT));
                stream.flush();
                stream.close();
                descriptor.close();
                return uri;
            } catch (Exception e) {
                // Drop the partially written entry
                if (uri != null) {
                    // If this delete throws, the exception is not caught; it leaves the method
                    // after the finally block has run.
                    contentResolver.delete(uri, null, null);
                }
            }
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception e) {
                    String msg = "MediaStoreRepository, " + e;
                    Object[] args = new Object[0];
                    Timber.Forest.d(msg, args);
                }
            }
            if (opened != null) {
                try {
                    opened.close();
                } catch (Exception e) {
                    String msg = "MediaStoreRepository, " + e;
                    Object[] args = new Object[0];
                    Timber.Forest.d(msg, args);
                }
            }
        }
        // Reached only after a failure that was caught.
        return null;
    }
}
