// Stand-in for the xmlpull MXParser.
package org.xmlpull.mxp1;

public class MXParser {

    public String printable(char ch) {
        switch (ch) {
            case '\n': return "\\n";
            case '\r': return "\\r";
            case '\t': return "\\t";
            case '\'': return "\\'";
            case '"': return "\\\"";
        }
        if (ch < 32 || ch >= 127) return "\\u" + String.format("%04x", (int) ch);
        return String.valueOf(ch);
    }
}
