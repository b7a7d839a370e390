package santos.figurinhas.vikkynsnorth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TempoView {

    /**
     * The whole minutes from a "yyyy-MM-dd HH:mm:ss" time to now. Text that isn't such a time,
     * an empty one included, throws ParseException.
     */
    public static long CalculaMinutos(String horaEntrada) throws ParseException {
        SimpleDateFormat formatador = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date entrada = formatador.parse(horaEntrada);
        return TimeUnit.MILLISECONDS.toMinutes(new Date().getTime() - entrada.getTime());
    }
}
