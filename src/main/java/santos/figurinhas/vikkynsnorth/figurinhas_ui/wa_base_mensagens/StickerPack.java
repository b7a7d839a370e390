package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A pack of the sticker book, with the stickers that it holds in the app's storage.
 */
public class StickerPack {

    public String identifier;
    public String name;
    public String publisher;
    public final String trayImageFile;
    public final boolean animatedStickerPack;
    // Stickers are added on the sync's worker thread while the screen reads them.
    private final List<Sticker> stickers = new CopyOnWriteArrayList<>();
    private boolean isWhitelisted;
    private boolean remove;

    /**
     * A pack holds no stickers when made: stickerCount is the count that the server lists, whose
     * files are fetched afterwards with addSticker.
     */
    public StickerPack(String identifier, String name, String publisher, int stickerCount, boolean animatedStickerPack, String trayImageFile) {
        this.identifier = identifier;
        this.name = name;
        this.publisher = publisher;
        this.animatedStickerPack = animatedStickerPack;
        this.trayImageFile = trayImageFile;
    }

    public String getIdentifier() {
        return identifier;
    }

    public List<Sticker> getStickers() {
        return stickers;
    }

    public Sticker getSticker(int index) {
        return stickers.get(index);
    }

    /**
     * The stickers that the pack holds.
     */
    public int getCount() {
        return stickers.size();
    }

    public boolean getIsWhitelisted() {
        return isWhitelisted;
    }

    /**
     * A pack set to be removed leaves the sticker book.
     */
    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public boolean isRemoved() {
        return remove;
    }

    /**
     * The folder of the app's storage that holds this pack's sticker files.
     */
    public File getFolder(Context context) {
        return new File(new File(context.getFilesDir(), "stickers"), identifier);
    }

    /**
     * Downloads the file at the URL into the pack's folder and adds it as a sticker. It blocks, so
     * it runs on a worker thread; a failed download adds nothing.
     */
    public void addSticker(Uri uri, Context context) {
        File folder = getFolder(context);
        File file = new File(folder, uri.getLastPathSegment());
        HttpURLConnection connection = null;
        try {
            folder.mkdirs();
            connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            stickers.add(new Sticker(file));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
