package santos.figurinhas.vikkynsnorth.dadosconfig;

/**
 * Where the sticker server lies: the stand-in server of stubs/sticker-server on this machine
 * (see the README).
 */
public class Constantes {

    /** Holds <identifier>_small/<image_file>.webp. */
    public static final String API_Base_Url = "http://localhost:8765";
    /** The contents JSON, with its "sticker_packs". */
    public static final String API_Content_Url = API_Base_Url + "/contents.json";
}
