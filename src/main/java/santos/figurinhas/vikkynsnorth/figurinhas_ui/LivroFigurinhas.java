package santos.figurinhas.vikkynsnorth.figurinhas_ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPack;

/**
 * The sticker book: the packs that the app holds, loaded from and saved to ArquivodeDados.
 */
public class LivroFigurinhas {

    private static ArrayList<StickerPack> allStickerPacks = new ArrayList<>();

    /**
     * Loads the saved book.
     */
    public static synchronized void init(Context context) {
        allStickerPacks = ArquivodeDados.readStickerBookJSON(context);
    }

    /**
     * The book's own list, so that packs added later show in it; packs set to be removed leave it
     * here.
     */
    public static synchronized ArrayList<StickerPack> getAllStickerPacks() {
        Iterator<StickerPack> packs = allStickerPacks.iterator();
        while (packs.hasNext()) {
            if (packs.next().isRemoved()) {
                packs.remove();
            }
        }
        return allStickerPacks;
    }

    public static synchronized StickerPack getStickerPackById(String identifier) {
        for (StickerPack pack : getAllStickerPacks()) {
            if (pack.getIdentifier().equals(identifier)) {
                return pack;
            }
        }
        return null;
    }

    public static synchronized void addStickerPackExisting(StickerPack pack) {
        allStickerPacks.add(pack);
    }
}
