/*
 * Provides an input method whose keyboard is a WebView page loaded from app assets. The page sends
 * requests back by navigating to custom URLs, which shouldOverrideUrlLoading intercepts. A content
 * URL is committed as a sticker into the focused field, a delete action removes a pack through
 * SharedPrefs and refreshes the page, and keyboard or image actions switch back to the previous
 * input method. LoadData passes the stored data and the sticker provider URI into the page's ready
 * function. It runs after every page load and whenever input starts in a field that accepts the
 * sticker MIME type.
 */
package santos.figurinhas.vikkynsnorth;

import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.Context;
import android.inputmethodservice.InputMethodService;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.view.inputmethod.EditorInfoCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

public class KeyboardFigurinhas extends InputMethodService
{
    private WebView webView;
    private View keyboard_view;

    /**
     * Depends on webView having been set in onCreateInputView. Both values are placed inside
     * single-quoted JavaScript string arguments without escaping.
     */
    private void LoadData()
    {
        String data = SharedPrefs.GetData(getApplicationContext());
        Uri uriStickerAsset = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority("santos.figurinhas.vikkynsnorth.figurinhas_ui.WABasicoCodigo.stickercontentprovider")
                .appendPath("stickers_asset").build();
        webView.loadUrl("javascript:ready('"+data+"','"+uriStickerAsset+"')");
    }

    @Override
    public View onCreateInputView()
    {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screen_height = displayMetrics.heightPixels;
        keyboard_view = getLayoutInflater().inflate(R.layout.keyboard_view,null);
        WebView.setWebContentsDebuggingEnabled(true);
        webView = keyboard_view.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // Sets the keyboard height to 45% of the screen height, truncated; for example, a 2000 px
        // tall screen gives a 900 px keyboard.
        webView.getLayoutParams().height = (int)(screen_height*0.45);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LoadData();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // Routes on URL prefix; the order matters only in that content URLs are checked
                // first.
                if(url.startsWith("content://"))
                    commitSticker(url);
                else if(url.startsWith("action://delete/"))
                {
                    String file_delete = url.replace("action://delete/","");
                    SharedPrefs.DeletePack(getApplicationContext(),file_delete);
                    LoadData();
                }
                else if(url.equals("action://keyboard"))
                    switchToLastInputMethod();
                else if(url.equals("src://image"))
                    switchToLastInputMethod();
                // Returning true stops the WebView from loading any intercepted URL itself,
                // including ones that match no branch.
                return true;
            }
        });
        webView.loadUrl("file:///android_asset/index.html");
        return keyboard_view;
    }

    /**
     * Any missing service, window or window attributes throws into the catch, so a failed switch
     * silently leaves this keyboard showing.
     */
    public void switchToLastInputMethod()
    {
        InputMethodManager imm;
        try
        {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm == null) {throw new Exception();}
            Window window = getWindow().getWindow();
            if (window == null) {throw new Exception();}
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp == null) {throw new Exception();}
            imm.switchToLastInputMethod(lp.token);
        } catch (Throwable ignored) {}
    }

    public void commitSticker(String url)
    {
        // The ClipDescription advertises the app's sticker MIME type, and no link URI is given.
        Uri imgToCommit = Uri.parse(url);
        InputContentInfoCompat cimg =  new InputContentInfoCompat(
                imgToCommit,
                new ClipDescription("Sticker",new String[]{getString(R.string.mime_type)}),
                null
        );
        InputConnection ic = getCurrentInputConnection();
        EditorInfo ei = getCurrentInputEditorInfo();

        // The read-grant flag is passed only from API 25 on; on older versions flags stay 0.
        int flags = 0;
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N_MR1)
            flags = InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION;// grant the receiving app read access to the content URI

        InputConnectionCompat.commitContent(
                ic,
                ei,
                cimg,
                flags,
                null
        );
}

    @Override
    public void onStartInputView(EditorInfo editorInfo, boolean restarting)
    {
        boolean isSupportedAction = false;
        for(String mime:EditorInfoCompat.getContentMimeTypes(editorInfo))
            if(ClipDescription.compareMimeTypes(getString(R.string.mime_type),mime))
                isSupportedAction = true;

        if(!isSupportedAction)
            switchToLastInputMethod();
        else
            LoadData();
    }
}
