package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import android.net.Uri;

import java.io.File;

/**
 * One sticker of a pack: its file in the app's storage.
 */
public class Sticker {

    final File file;

    public Sticker(File file) {
        this.file = file;
    }

    public Uri getUri() {
        return Uri.fromFile(file);
    }
}
