package format;

import network.RouteClient;

import java.util.ArrayList;
import java.util.HashMap;

/** Patterns that find the signature function in a player script, and the rules its steps map to. */
public class FormatTable {
    // Group 1 of each pattern is the name of the signature function.
    public static final String[] DEFAULT_PATTERNS = {
            "function\\s+([\\w$]+)\\s*\\(\\s*(\\w+)\\s*\\)\\s*\\{\\s*\\2\\s*=\\s*\\2\\.split\\(\\s*\"\"\\s*\\)",
            "var\\s+([\\w$]+)\\s*=\\s*function\\s*\\(\\s*(\\w+)\\s*\\)\\s*\\{\\s*\\2\\s*=\\s*\\2\\.split\\(\\s*\"\"\\s*\\)",
            "([\\w$]+)\\s*=\\s*function\\s*\\(\\s*(\\w+)\\s*\\)\\s*\\{\\s*\\2\\s*=\\s*\\2\\.split\\(\\s*\"\"\\s*\\)",
            "([\\w$]+)\\s*=\\s*\\(?\\s*(\\w+)\\s*\\)?\\s*=>\\s*\\{\\s*\\2\\s*=\\s*\\2\\.split\\(\\s*\"\"\\s*\\)",
            "\\.set\\(\\s*[^,]+,\\s*encodeURIComponent\\(\\s*([\\w$]+)\\(",
            "\\.set\\(\\s*[^,]+,\\s*([\\w$]+)\\(\\s*decodeURIComponent\\(",
            "([\\w$]+)\\(\\s*decodeURIComponent\\(\\s*[\\w$.]+\\.s\\s*\\)\\s*\\)",
            "\\.sig\\s*\\|\\|\\s*([\\w$]+)\\(",
            "\"signature\"\\s*,\\s*([\\w$]+)\\(",
            "\\bsignature\\s*=\\s*([\\w$]+)\\(",
            "([\\w$]+)\\s*=\\s*function\\s*\\(\\s*(\\w+)\\s*\\)\\s*\\{[^}]*?\\2\\.join\\(\\s*\"\"\\s*\\)",
    };

    public HashMap mapping;
    public HashMap aliases;
    public ArrayList patterns;
    public RouteClient kind;
}
