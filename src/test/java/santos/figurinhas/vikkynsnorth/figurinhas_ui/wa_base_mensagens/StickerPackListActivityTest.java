/*
 * Robolectric tests of StickerPackListActivity. The sync tests start a local HTTP sticker server,
 * run the activity until its sync ends, and then check both the list rows and the packs stored in
 * LivroFigurinhas. The other tests drive the activity on its own: a permission answer, a pack with
 * no stickers, the offline warning, the back-press window and a new intent. The server is kept in
 * a field so that tearDown can stop it after every test. Time-based behaviour is driven by idling
 * the main looper rather than by waiting.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import santos.figurinhas.vikkynsnorth.R;
import santos.figurinhas.vikkynsnorth.TestApp;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.LivroFigurinhas;
import stickerserver.StickerServer;

@RunWith(RobolectricTestRunner.class)
public class StickerPackListActivityTest {

    // Only the tests that wait for the whole sync run the server, so that no sync outlives its test.
    private HttpServer server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // The field stays null in tests that start no server. stop(0) closes the listener at once,
        // which frees the port for the next test.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void syncListsTheServersPacksNewestFirstWithTheirStickersStored() throws Exception {
        server = TestApp.startServer();
        StickerPackListActivity activity = TestApp.startListAndSync();

        RecyclerView list = activity.findViewById(R.id.sticker_pack_list);
        // Each row reads as name, publisher line and a status field. The empty third field here is
        // the finished state; compare the downloading text that the test below expects for a pack
        // with no stickers.
        assertEquals(Arrays.asList("Cores|por Ateliê Figurinha Exemplo|", "Comidas|por Ateliê Figurinha Exemplo|",
                "Bichos|por Ateliê Figurinha Exemplo|"), TestApp.rows(list));
        StickerPackListItemViewHolder cores = (StickerPackListItemViewHolder) list.findViewHolderForAdapterPosition(0);
        // The first row is Cores, and its 2 preview images match the 2 stickers that Cores should
        // have.
        assertEquals(2, cores.imageRowView.getChildCount());
        List<Integer> counts = new ArrayList<>();
        for (StickerPack pack : LivroFigurinhas.getAllStickerPacks()) {
            counts.add(pack.getCount());
            for (Sticker sticker : pack.getStickers()) {
                // A non-empty file behind each sticker URI proves that the sticker bytes were
                // downloaded, not just listed.
                assertTrue(new File(sticker.getUri().getPath()).length() > 0);
            }
        }
        // These counts follow the order of getAllStickerPacks, not the order of the rows on
        // screen.
        assertEquals(Arrays.asList(2, 4, 3), counts);
    }

    @Test
    public void theBookKeepsThePacksAndTheirFilesAcrossARestart() throws Exception {
        server = TestApp.startServer();
        ActivityController<StickerPackListActivity> controller =
                Robolectric.buildActivity(StickerPackListActivity.class).setup();
        View infoMessage = controller.get().findViewById(R.id.info_message);
        // The info message going away is used as the sign that the sync has finished. Only after
        // that can the activity be torn down without cutting the sync short.
        TestApp.loopUntil(() -> infoMessage.getVisibility() == View.GONE);
        controller.pause().stop().destroy();

        // Calling init again after the activity is destroyed makes the asserts below see what init
        // reads back, not what the old session held in memory.
        LivroFigurinhas.init(RuntimeEnvironment.getApplication());
        assertEquals(3, LivroFigurinhas.getAllStickerPacks().size());
        StickerPack bichos = LivroFigurinhas.getStickerPackById("1");
        assertEquals(3, bichos.getCount());
        assertTrue(new File(bichos.getSticker(2).getUri().getPath()).isFile());
    }

    @Test
    public void aPackThatTheServerNoLongerListsLeavesTheList() throws Exception {
        // Pack 9 exists only on the device and does not appear in the server's listing, so the
        // sync must drop it.
        TestApp.savePack("9", "Antigo", 3);
        server = TestApp.startServer();

        StickerPackListActivity activity = TestApp.startListAndSync();

        assertNull(LivroFigurinhas.getStickerPackById("9"));
        assertEquals(3, TestApp.rows(activity.findViewById(R.id.sticker_pack_list)).size());
    }

    @Test
    public void theSyncGoesPastPacksThatItCantTake() throws Exception {
        // Builds the served folder by hand. Pack 1 has one sticker, the second entry has no
        // identifier, pack 2 has no publisher_email, and pack 3 has an empty sticker list.
        File data = folder.newFolder("data");
        new File(data, "1_small").mkdir();
        Files.write(new File(data, "1_small/gato.webp").toPath(), new byte[]{1, 2, 3});
        String pack = "\"publisher\": \"Ana\", \"tray_image_file\": \"gato.webp\", \"publisher_website\": \"w\"";
        Files.write(new File(data, "contents.json").toPath(), ("{\"sticker_packs\": ["
                + "{\"identifier\": \"1\", \"name\": \"Bichos\", \"publisher_email\": \"e\", " + pack
                + ", \"stickers\": [{\"image_file\": \"gato\"}]},"
                + "{\"name\": \"Sem id\", \"publisher_email\": \"e\", " + pack + ", \"stickers\": []},"
                + "{\"identifier\": \"2\", \"name\": \"Sem email\", " + pack + ", \"stickers\": []},"
                + "{\"identifier\": \"3\", \"name\": \"Vazio\", \"publisher_email\": \"e\", " + pack
                + ", \"stickers\": []}]}").getBytes(StandardCharsets.UTF_8));
        // Port 8765 is also the default of StickerServer.main.
        server = StickerServer.start(8765, data);

        TestApp.startListAndSync();

        assertEquals(1, LivroFigurinhas.getStickerPackById("1").getCount());
        // Pack 2 has no publisher_email and is left out, but the sync still goes on to pack 3.
        assertNull(LivroFigurinhas.getStickerPackById("2"));
        // A pack with an empty sticker list is kept, with a count of 0.
        assertEquals(0, LivroFigurinhas.getStickerPackById("3").getCount());
    }

    @Test
    public void aPermissionAnswerWithNoResultsStartsTheFetch() {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();

        // Request code 1 with empty permission and result arrays must still start the fetch. A
        // showing ProgressDialog is the proof of this.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);

        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPackWithoutStickersShowsAsDownloading() throws Exception {
        // This pack is saved with 0 stickers, and no server runs in this test, so it can only
        // appear as still downloading. The publisher Ana comes from TestApp.savePack.
        TestApp.savePack("5", "Vazio", 0);

        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();

        List<String> rows = TestApp.rows(activity.findViewById(R.id.sticker_pack_list));
        assertEquals(Arrays.asList("Vazio|por Ana|" + activity.getString(R.string.downloadingy) + "|"), rows);
    }

    @Test
    public void theWarningShowsWhileOfflineAndHidesOnline() throws Exception {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        View mensagem = activity.findViewById(R.id.mensagem);

        // The connectivity checker tells its listeners only when the state differs from the last
        // one it saw. Each call here therefore has to flip the state to be noticed.
        setOnline(false);
        assertEquals(View.VISIBLE, mensagem.getVisibility());
        setOnline(true);
        assertEquals(View.GONE, mensagem.getVisibility());
    }

    private static void setOnline(boolean online) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the active network that ConnectivityManager reports, which is what the checker
        // reads when the broadcast arrives.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        // The CONNECTIVITY_ACTION broadcast is what makes the checker's receiver read the state
        // again. Without it, the new network info would go unnoticed.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the broadcast and runs any UI update posted within the
        // next 4 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    @Test
    public void backClosesTheScreenOnlyWhenPressedTwiceWithinFourSeconds() {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();

        // The first press only shows the confirmation toast and leaves the activity open.
        activity.onBackPressed();
        TextView toastText = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.confirmasaida), toastText.getText().toString());
        assertFalse(activity.isFinishing());

        // After 5 seconds the four-second window has passed, so the next press counts as a first
        // press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        // A second press right after the first one falls inside the window and finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNewIntentWithABodyShowsItInADialog() {
        ActivityController<StickerPackListActivity> controller =
                Robolectric.buildActivity(StickerPackListActivity.class).setup();

        // newIntent delivers the extras through onNewIntent. The title and body extras become the
        // dialog's title and message.
        controller.newIntent(new Intent().putExtra("title", "Novidade").putExtra("body", "Pacote novo"));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertEquals("Novidade", shadowOf(dialog).getTitle().toString());
        assertEquals("Pacote novo", shadowOf(dialog).getMessage().toString());
    }
}
