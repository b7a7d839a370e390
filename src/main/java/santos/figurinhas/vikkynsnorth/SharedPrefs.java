package santos.figurinhas.vikkynsnorth;

import android.content.Context;

import santos.figurinhas.vikkynsnorth.figurinhas_ui.ArquivodeDados;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.LivroFigurinhas;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPack;

/**
 * The keyboard's view of the saved sticker book.
 */
public class SharedPrefs {

    /**
     * The saved sticker book as the JSON text that the keyboard page reads.
     */
    public static String GetData(Context context) {
        return ArquivodeDados.readStickerBookText(context);
    }

    /**
     * Removes the pack from the sticker book and saves the book.
     */
    public static void DeletePack(Context context, String identifier) {
        LivroFigurinhas.init(context);
        StickerPack pack = LivroFigurinhas.getStickerPackById(identifier);
        if (pack != null) {
            pack.setRemove(true);
        }
        ArquivodeDados.writeStickerBookJSON(LivroFigurinhas.getAllStickerPacks(), context);
    }
}
