/*
 * Exposes the in-memory sticker book through a read-only ContentProvider. onCreate loads the book
 * once. query then answers from LivroFigurinhas with a new MatrixCursor on each call. openFile
 * finds a file by pack and name before opening it read only. Routing is done by hand on the URI
 * path segments, and insert, delete and update all throw.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.util.List;

import santos.figurinhas.vikkynsnorth.figurinhas_ui.LivroFigurinhas;

/**
 * Serves the sticker book, read only, to the messaging app and to the keyboard's editor:
 * metadata (all packs) and metadata/<identifier>, stickers/<identifier>, and the sticker files at
 * stickers_asset/<identifier>/<file>.
 */
public class StickerContentProvider extends ContentProvider {

    /**
     * Order matters: each row added in query supplies thirteen values in exactly this column
     * order.
     */
    private static final String[] PACK_COLUMNS = {
            "sticker_pack_identifier", "sticker_pack_name", "sticker_pack_publisher", "sticker_pack_icon",
            "android_play_store_link", "ios_app_download_link", "sticker_pack_publisher_email",
            "sticker_pack_publisher_website", "sticker_pack_privacy_policy_website",
            "sticker_pack_license_agreement_website", "image_data_version", "whatsapp_will_not_cache_stickers",
            "animated_sticker_pack"};
    private static final String[] STICKER_COLUMNS = {"sticker_file_name", "sticker_emoji"};

    @Override
    public boolean onCreate() {
        // The book is loaded once per process. Later changes show here only through
        // LivroFigurinhas's shared list.
        LivroFigurinhas.init(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        List<String> segments = uri.getPathSegments();
        // One segment lists every pack; two segments keep only the pack with that identifier. For
        // example, metadata/2 yields only pack "2", and an unknown identifier yields an empty
        // cursor.
        if (segments.size() <= 2 && "metadata".equals(segments.get(0))) {
            MatrixCursor cursor = new MatrixCursor(PACK_COLUMNS);
            for (StickerPack pack : LivroFigurinhas.getAllStickerPacks()) {
                if (segments.size() == 1 || pack.identifier.equals(segments.get(1))) {
                    // The link, email and website columns are empty strings. image_data_version is
                    // "1" and whatsapp_will_not_cache_stickers is 0 for every pack.
                    cursor.addRow(new Object[]{pack.identifier, pack.name, pack.publisher, pack.trayImageFile,
                            "", "", "", "", "", "", "1", 0, pack.animatedStickerPack ? 1 : 0});
                }
            }
            return cursor;
        }
        if (segments.size() == 2 && "stickers".equals(segments.get(0))) {
            MatrixCursor cursor = new MatrixCursor(STICKER_COLUMNS);
            // An unknown identifier returns an empty cursor instead of throwing.
            StickerPack pack = LivroFigurinhas.getStickerPackById(segments.get(1));
            if (pack != null) {
                for (Sticker sticker : pack.getStickers()) {
                    // The emoji column is always an empty string.
                    cursor.addRow(new Object[]{sticker.file.getName(), ""});
                }
            }
            return cursor;
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        List<String> segments = uri.getPathSegments();
        if (segments.size() == 3 && "stickers_asset".equals(segments.get(0))) {
            StickerPack pack = LivroFigurinhas.getStickerPackById(segments.get(1));
            if (pack != null) {
                for (Sticker sticker : pack.getStickers()) {
                    if (sticker.file.getName().equals(segments.get(2))) {
                        return ParcelFileDescriptor.open(sticker.file, ParcelFileDescriptor.MODE_READ_ONLY);
                    }
                }
            }
        }
        // Reached for any other path shape, an unknown pack, or a name the pack does not list.
        throw new FileNotFoundException(uri.toString());
    }

    @Override
    public String getType(@NonNull Uri uri) {
        // Every asset is reported as webp. Other kinds get a directory type built from the
        // authority and the first segment, for example
        // vnd.android.cursor.dir/vnd.<authority>.metadata.
        String kind = uri.getPathSegments().get(0);
        if ("stickers_asset".equals(kind)) {
            return "image/webp";
        }
        return "vnd.android.cursor.dir/vnd." + uri.getAuthority() + "." + kind;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read only");
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read only");
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read only");
    }
}
