/*
 * Gives the tests two ways to fill the sticker list. One serves sticker data over HTTP so the list
 * screen syncs, then steps the main looper until the info message hides. The other writes packs
 * straight into the saved sticker book and reloads it. Once a list exists, rows turns what it
 * shows into text for assertions.
 */
package santos.figurinhas.vikkynsnorth;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import santos.figurinhas.vikkynsnorth.figurinhas_ui.ArquivodeDados;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.LivroFigurinhas;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.Sticker;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPack;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPackListActivity;
import stickerserver.StickerServer;

/**
 * What the tests share: the stand-in sticker server, the main loop, and the list screen after its
 * sync.
 */
public final class TestApp {

    private TestApp() {
    }

    public static HttpServer startServer() throws IOException {
        // The port is fixed, so only one server can run at a time and the caller must stop it, as
        // StartApp does in its finally block. The data folder is resolved against the test run's
        // working directory.
        return StickerServer.start(8765, new File("stubs/sticker-server/data"));
    }

    /**
     * Runs the main loop until the condition holds; the sync's worker threads post back to it.
     */
    public static void loopUntil(BooleanSupplier condition) throws InterruptedException {
        // After 30 seconds of wall time the loop throws AssertionError, so a sync that never
        // finishes fails the test instead of hanging it.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // Each round advances the paused main looper 20 ms to run posted work. It then sleeps
            // 10 ms of real time so worker threads can post more.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
    }

    public static StickerPackListActivity startListAndSync() throws InterruptedException {
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        View infoMessage = activity.findViewById(R.id.info_message);
        // The sync counts as done once the info message is GONE.
        loopUntil(() -> infoMessage.getVisibility() == View.GONE);
        return activity;
    }

    /**
     * Adds to the saved sticker book a pack holding that many sticker files, as a sync leaves it,
     * and loads the book.
     */
    public static StickerPack savePack(String identifier, String name, int stickers) throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Publisher "Ana" and tray icon "tray.webp" are the same for every saved pack, and the
        // provider and details tests assert them.
        StickerPack pack = new StickerPack(identifier, name, "Ana", stickers, false, "tray.webp");
        File folder = pack.getFolder(context);
        folder.mkdirs();
        for (int i = 0; i < stickers; i++) {
            File file = new File(folder, "s" + i + ".webp");
            // Each file's first byte is its index, so s1.webp holds 1, 1, 2 and every file's bytes
            // differ.
            Files.write(file.toPath(), new byte[]{(byte) i, 1, 2});
            pack.getStickers().add(new Sticker(file));
        }
        // The stored book is read and extended, so repeated calls keep earlier packs and add new
        // ones in call order.
        ArrayList<StickerPack> book = ArquivodeDados.readStickerBookJSON(context);
        book.add(pack);
        ArquivodeDados.writeStickerBookJSON(book, context);
        // Reloading after the write lets screens built afterwards see the new pack.
        LivroFigurinhas.init(context);
        return pack;
    }

    /**
     * Lays the list out and returns each row's texts, as the screen shows them.
     */
    public static List<String> rows(RecyclerView list) {
        // Idling 100 ms lets the RecyclerView lay out. Only attached children are read, so rows
        // scrolled off screen are left out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // A visible TextView gives its text plus "|", and a hidden one gives nothing. For
            // example, a row showing texts A and B becomes "A|B|".
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText() + "|" : "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Children are walked depth first in child order, so texts come out in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
