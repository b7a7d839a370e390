/*
 * Turns the sticker book into a JSON array string stored under one key in a private
 * SharedPreferences file, and rebuilds StickerPack objects from it. Writing keeps only each
 * sticker's file name. Reading joins each name back onto the pack's folder, so the sticker files
 * must stay in getFolder to be found again. readStickerBookText serves both the parser and callers
 * that want the raw text.
 */
package santos.figurinhas.vikkynsnorth.figurinhas_ui;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.Sticker;
import santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens.StickerPack;

/**
 * Keeps the sticker book as JSON in the app's SharedPreferences: a list of packs, each with the
 * names of its sticker files in the pack's folder.
 */
public class ArquivodeDados {

    /**
     * This file is separate from figurinhas_prefs, which SharedPreferencesManager uses.
     */
    private static final String PREFS_NAME = "livro_figurinhas";
    private static final String KEY_STICKER_BOOK = "sticker_book";

    public static void writeStickerBookJSON(List<StickerPack> stickerBook, Context context) {
        JSONArray packs = new JSONArray();
        try {
            for (StickerPack pack : stickerBook) {
                JSONArray stickers = new JSONArray();
                for (Sticker sticker : pack.getStickers()) {
                    // Only the last path segment is saved. For example, a sticker at
                    // .../stickers/1/gato.webp is stored as "gato.webp".
                    stickers.put(new JSONObject().put("image_file", sticker.getUri().getLastPathSegment()));
                }
                packs.put(new JSONObject()
                        .put("identifier", pack.identifier)
                        .put("name", pack.name)
                        .put("publisher", pack.publisher)
                        .put("tray_image_file", pack.trayImageFile)
                        .put("animated_sticker_pack", pack.animatedStickerPack)
                        .put("stickers", stickers));
            }
        } catch (JSONException e) {
            // JSONObject.put throws JSONException for a null key or a non-finite number.
            // Rethrowing it unchecked keeps callers free of the checked exception.
            throw new IllegalStateException(e);
        }
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // a read right after this sees the new book.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_STICKER_BOOK, packs.toString()).apply();
    }

    /**
     * The saved book as JSON text, "[]" when none is saved.
     */
    public static String readStickerBookText(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_STICKER_BOOK, "[]");
    }

    public static ArrayList<StickerPack> readStickerBookJSON(Context context) {
        ArrayList<StickerPack> stickerBook = new ArrayList<>();
        try {
            // With the "[]" default, a book that was never saved parses to an empty list.
            JSONArray packs = new JSONArray(readStickerBookText(context));
            for (int i = 0; i < packs.length(); i++) {
                JSONObject json = packs.getJSONObject(i);
                JSONArray stickers = json.getJSONArray("stickers");
                // The saved sticker count goes in as stickerCount, but the pack starts empty; the
                // loop below fills it from the file names.
                StickerPack pack = new StickerPack(json.getString("identifier"), json.getString("name"),
                        json.getString("publisher"), stickers.length(), json.getBoolean("animated_sticker_pack"),
                        json.getString("tray_image_file"));
                for (int j = 0; j < stickers.length(); j++) {
                    File file = new File(pack.getFolder(context), stickers.getJSONObject(j).getString("image_file"));
                    pack.getStickers().add(new Sticker(file));
                }
                stickerBook.add(pack);
            }
        } catch (JSONException e) {
            // A malformed entry stops the parse there. Packs added before it are still returned;
            // later ones are not.
            e.printStackTrace();
        }
        return stickerBook;
    }
}
