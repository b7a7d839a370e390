/*
 * Saves two packs and then queries the app's content provider through a ContentResolver, the way
 * the messaging app reads it. It checks the list of all packs, one pack's metadata row, pack 1's
 * sticker file names in order, and the bytes of one file. It also checks that a file name the pack
 * lacks raises FileNotFoundException.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import santos.figurinhas.vikkynsnorth.TestApp;

@RunWith(RobolectricTestRunner.class)
public class StickerContentProviderTest {

    private static final String BASE = "content://santos.figurinhas.vikkynsnorth.stickercontentprovider/";

    @Test
    public void theMessagingAppReadsThePacksMetadataStickersAndFiles() throws Exception {
        TestApp.savePack("1", "Bichos", 3);
        TestApp.savePack("2", "Cores", 2);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        try (Cursor all = resolver.query(Uri.parse(BASE + "metadata"), null, null, null, null)) {
            // Two packs were saved, so the metadata list has two rows.
            assertEquals(2, all.getCount());
        }
        try (Cursor pack = resolver.query(Uri.parse(BASE + "metadata/1"), null, null, null, null)) {
            // moveToFirst puts the cursor on the single row before its columns are read.
            pack.moveToFirst();
            assertEquals(1, pack.getCount());
            assertEquals("Bichos", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_name")));
            assertEquals("Ana", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_publisher")));
            assertEquals("tray.webp", pack.getString(pack.getColumnIndexOrThrow("sticker_pack_icon")));
        }
        List<String> names = new ArrayList<>();
        try (Cursor stickers = resolver.query(Uri.parse(BASE + "stickers/1"), null, null, null, null)) {
            while (stickers.moveToNext()) {
                names.add(stickers.getString(stickers.getColumnIndexOrThrow("sticker_file_name")));
            }
        }
        // Names come back in the order savePack wrote the files, s0 through s2.
        assertEquals(Arrays.asList("s0.webp", "s1.webp", "s2.webp"), names);
        try (InputStream in = resolver.openInputStream(Uri.parse(BASE + "stickers_asset/1/s1.webp"))) {
            // savePack writes the index as each file's first byte, so s1.webp must read back as 1,
            // 1, 2.
            assertArrayEquals(new byte[]{1, 1, 2}, in.readAllBytes());
        }
        assertThrows(FileNotFoundException.class,
                () -> resolver.openInputStream(Uri.parse(BASE + "stickers_asset/2/s9.webp")));
    }
}
