package helpers;

/** A label followed by a number, as the device rows name an unnamed device: "Dispositivo 3". */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String format(String label, int number) {
        return label + number;
    }
}
