/*
 * Reads the io.ktor.development system property once when the class loads. Matching is
 * case-insensitive, so "TRUE" also gives true. Absent or any other text gives false.
 */
package attributes;

public abstract class DevelopmentMode {
    public static final boolean isDevelopment;

    static {
        String property = System.getProperty("io.ktor.development");
        Boolean value;
        if (property == null) {
            value = null;
        } else {
            value = Boolean.parseBoolean(property);
        }
        isDevelopment = value == null ? false : value.booleanValue();
    }
}
