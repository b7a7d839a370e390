package santos.figurinhas.vikkynsnorth.bd;

import android.content.Context;

/**
 * The pack database's handle. The list screen only creates it; nothing reads or writes it yet.
 */
public class SQLiteDB_Pacote {

    private final Context context;

    public SQLiteDB_Pacote(Context context) {
        this.context = context;
    }
}
