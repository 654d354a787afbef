package pritalor.msell.newcommon;

/** Base64 for the images the app sends and receives; the work is done by java.util.Base64. */
public class Base64 {

    /** Standard alphabet with padding and no line breaks. */
    public static String encodeBytes(byte[] source) {
        return java.util.Base64.getEncoder().encodeToString(source);
    }

    /**
     * Decodes standard or URL-safe text; line breaks and other whitespace are skipped. The options
     * concern encoding only and are accepted for the callers' sake.
     */
    public static byte[] decode(String text, int options) throws java.io.IOException {
        String plain = text.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        try {
            return java.util.Base64.getDecoder().decode(plain);
        } catch (IllegalArgumentException e) {
            throw new java.io.IOException("Invalid Base64 input", e);
        }
    }
}
