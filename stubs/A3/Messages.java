// Stand-in for the PDF library's message texts: a message is composed from its key, the dots
// becoming spaces and the part "1" becoming the argument.
package A3;

public class Messages {
    public static String getComposedMessage(int argument, String key) {
        return getComposedMessage(key, argument);
    }

    public static String getComposedMessage(String key, Object... arguments) {
        StringBuilder message = new StringBuilder();
        // The library looks the key's text up; here the key's own words are used.
        for (String part : key.split("\\.")) {
            if (message.length() > 0) {
                message.append(' ');
            }
            message.append(part.equals("1") && arguments.length > 0 ? String.valueOf(arguments[0]) : part);
        }
        return message.toString();
    }
}
