package santos.figurinhas.vikkynsnorth.figurinhas_ui.wa_base_mensagens;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the sticker screens; the list adapter casts its context to an AppCompatActivity.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
