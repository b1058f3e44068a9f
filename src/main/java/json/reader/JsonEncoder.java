package json.reader;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

// Binary writer: one type byte, then the payload (the codes describeTypeByte names).
public class JsonEncoder implements AutoCloseable {
    public final JsonContext context;
    final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public JsonEncoder(JsonContext ctx) {
        this.context = ctx;
    }

    // ASCII up to 47 chars: 73 + length; longer ASCII: 121; else UTF-8: 122; both then an INT32 length.
    public void writeString(String value) {
        if (value == null) {
            out.write(-81);
            return;
        }
        boolean ascii = value.chars().allMatch(c -> c < 0x80);
        byte[] bytes = value.getBytes(ascii ? StandardCharsets.US_ASCII : StandardCharsets.UTF_8);
        if (ascii && bytes.length <= 47) {
            out.write(73 + bytes.length);
        } else {
            out.write(ascii ? 121 : 122);
            writeInt32(bytes.length);
        }
        out.write(bytes, 0, bytes.length);
    }

    // -16..47 in one byte, then 2, 3 or 5 bytes with the high part in the type byte.
    void writeInt32(int i) {
        if (i >= -16 && i <= 47) {
            out.write(i);
        } else if (i >= -2048 && i <= 2047) {
            out.write(56 + (i >> 8));
            out.write(i);
        } else if (i >= -262144 && i <= 262143) {
            out.write(68 + (i >> 16));
            out.write(i >> 8);
            out.write(i);
        } else {
            out.write(72);
            for (int s = 24; s >= 0; s -= 8) out.write(i >> s);
        }
    }

    public byte[] getBytes() {
        return out.toByteArray();
    }

    @Override
    public void close() {
    }
}
