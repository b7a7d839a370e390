package santos.figurinhas.vikkynsnorth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;
import android.view.inputmethod.InputMethod;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.inputmethod.EditorInfoCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import santos.figurinhas.vikkynsnorth.figurinhas_ui.ArquivodeDados;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPack;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFigurinhasTest {

    /**
     * The asset base that the keyboard must hand the page and under which it commits sticker URIs.
     */
    private static final String ASSETS =
            "content://santos.figurinhas.vikkynsnorth.figurinhas_ui.WABasicoCodigo.stickercontentprovider/stickers_asset";

    private KeyboardFigurinhas keyboard;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        // Packs without stickers are enough, since only pack JSON and URLs are checked. The book
        // is saved before the service is built so the keyboard finds it.
        ArquivodeDados.writeStickerBookJSON(Arrays.asList(
                new StickerPack("1", "Bichos", "Ana", 0, false, "t.webp"),
                new StickerPack("2", "Comidas", "Bia", 0, false, "t.webp")), context);
        // create() runs the service's onCreate; onCreateInputView then builds the view whose
        // WebView the tests inspect.
        keyboard = Robolectric.buildService(KeyboardFigurinhas.class).create().get();
        View view = keyboard.onCreateInputView();
        webView = view.findViewById(R.id.webView);
        // This is the keyboard's own client, so calling its methods stands in for the page
        // finishing or the user tapping a link.
        client = shadowOf(webView).getWebViewClient();
    }

    private String lastUrl() {
        return shadowOf(webView).getLastLoadedUrl();
    }

    private static EditorInfo editor(String... mimeTypes) {
        EditorInfo editorInfo = new EditorInfo();
        EditorInfoCompat.setContentMimeTypes(editorInfo, mimeTypes);
        return editorInfo;
    }

    @Test
    public void inputViewLoadsThePageAndGivesItTheBookOnceLoaded() {
        // Loading the page alone does not deliver the book; the ready call comes only after
        // onPageFinished.
        assertEquals("file:///android_asset/index.html", lastUrl());

        client.onPageFinished(webView, "file:///android_asset/index.html");

        // The book's JSON starts with pack "1", in the order it was written, and the second ready
        // argument is the asset base.
        assertTrue(lastUrl(), lastUrl().startsWith("javascript:ready('[{\"identifier\":\"1\",\"name\":\"Bichos\""));
        assertTrue(lastUrl(), lastUrl().endsWith("','" + ASSETS + "')"));
    }

    @Test
    public void startInputViewGivesThePageTheBookOnlyForEditorsTakingWebp() {
        // Without image/webp the keyboard hands back to the last input method (not observable
        // under Robolectric) and leaves the page alone.
        keyboard.onStartInputView(editor("image/png"), false);
        // For image/png, the last URL is still the page itself, meaning no ready call was made.
        assertEquals("file:///android_asset/index.html", lastUrl());

        keyboard.onStartInputView(editor("image/*"), false);
        assertTrue(lastUrl(), lastUrl().startsWith("javascript:ready('[{"));
    }

    @Test
    public void tappedStickerIsCommittedToTheEditor() {
        List<InputContentInfo> committed = new ArrayList<>();
        List<Integer> flags = new ArrayList<>();
        InputMethod inputMethod = (InputMethod) keyboard.onCreateInputMethodInterface();
        // The wrapper records what the keyboard commits instead of passing it on.
        inputMethod.startInput(new InputConnectionWrapper(null, false) {
            @Override
            public boolean commitContent(InputContentInfo info, int flag, Bundle opts) {
                committed.add(info);
                flags.add(flag);
                return true;
            }
        }, editor("image/webp"));

        String sticker = ASSETS + "/1/gato.webp";
        // Returning true means the WebView does not navigate to the sticker URL itself.
        assertTrue(client.shouldOverrideUrlLoading(webView, sticker));

        assertEquals(1, committed.size());
        assertEquals(sticker, committed.get(0).getContentUri().toString());
        assertTrue(committed.get(0).getDescription().hasMimeType("image/webp"));
        // The read grant lets the editor's app open the content URI it receives.
        assertEquals(InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION, (int) flags.get(0));
    }

    @Test
    public void deleteRemovesThePackFromTheBookAndRefreshesThePage() {
        // Pack "1" is the one named Bichos, so it should leave the saved book while Comidas stays.
        assertTrue(client.shouldOverrideUrlLoading(webView, "action://delete/1"));

        String book = ArquivodeDados.readStickerBookText(RuntimeEnvironment.getApplication());
        assertFalse(book, book.contains("Bichos"));
        assertTrue(book, book.contains("Comidas"));
        // The refresh hands the page the saved book text as it is, so the page and storage agree.
        assertTrue(lastUrl(), lastUrl().startsWith("javascript:ready('" + book + "'"));
    }
}
