/*
 * Parses a class file held fully in memory to recover the source parameter names of one method.
 * The stream constructor buffers the bytes and records where each constant-pool entry starts,
 * where the pool ends and how long the longest Utf8 entry is. readString decodes and caches Utf8
 * constants from those offsets. accept then walks from the pool's end to the methods, takes the
 * first one whose name and parameter types match its MethodTarget, and appends that method's names
 * from the LocalVariableTable. The View constructor instead stores the view in stringCache, and
 * onProgress uses endOffset when it computes the view's translation.
 */
package app.classfile;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.util.List;

import animation.Interpolation;

public final class ClassFileReader {
    /**
     * Holds the whole class file as a byte[]; every reader casts it back, and all offsets in this
     * class are positions in it.
     */
    public Object bytes;

    /**
     * Size of the largest Utf8 entry, tag and length bytes included; each byte decodes to at most
     * one char, so a char array this long fits any decoded string.
     */
    public int maxLength;

    /**
     * Offset just past the last constant-pool entry, where access_flags begins; accept starts its
     * walk here, and onProgress interpolates from it.
     */
    public int endOffset;

    /**
     * For each pool index, the offset just after that entry's tag byte; index 0 and the second
     * slot of each long or double stay 0.
     */
    public final int[] constantOffsets;

    /**
     * A String[] of decoded Utf8 constants by pool index when built from a stream, or the View
     * that onProgress moves when built from a View.
     */
    public final Object stringCache;

    public ClassFileReader(View view) {
        constantOffsets = new int[2];
        this.stringCache = view;
    }

    // Moves the view along with the first running entry whose mask has bit 8 set.
    public void onProgress(WindowInsetsCompat insets, List list) {
        for (WindowInsetsAnimationCompat entry : (List<WindowInsetsAnimationCompat>) list) {
            if ((entry.impl.getTypeMask() & 8) != 0) {
                // Interpolates between endOffset and 0 by the entry's fraction; the break leaves
                // any later matching entries unused.
                float translation = Interpolation.lerp(endOffset, 0, entry.impl.getFraction());
                ((View) stringCache).setTranslationY(translation);
                break;
            }
        }
    }

    public ClassFileReader(InputStream in) throws IOException {
        // Copies the whole stream into memory, 1024 bytes at a time, so later reads can jump to
        // any offset.
        ByteArrayOutputStream out = new ByteArrayOutputStream();

        byte[] buf = new byte[1024];
        while (true) {
            int count = in.read(buf);
            if (count == -1) {
                break;
            }

            if (count > 0) {
                out.write(buf, 0, count);
            }
        }

        in.close();

        bytes = out.toByteArray();

        // constant_pool_count sits at offset 8, after the 4-byte magic and the 2-byte minor and
        // major versions; the pool itself starts at 10.
        int constantCount = readUnsignedShort(8);

        constantOffsets = new int[constantCount];
        stringCache = new String[constantCount];

        int maxLength = 0;
        int offset = 10;
        // Pool indices run from 1 to count - 1, so slot 0 is never filled; each pass advances
        // offset by the entry's full size, tag byte included.
        for (int index = 1; index < constantCount; index++) {
            constantOffsets[index] = offset + 1;

            int size;
            // Sizes include the tag: class, string and method-type entries hold one 2-byte index
            // (3), a method handle adds a kind byte (4), and field, method, integer, float,
            // name-and-type and dynamic entries carry 4 data bytes (5).
            switch (((byte[]) bytes)[offset]) {
                case 7:
                case 8:
                case 16:
                    size = 3;
                    break;
                case 15:
                    size = 4;
                    break;
                case 3:
                case 4:
                case 9:
                case 10:
                case 11:
                case 12:
                case 17:
                case 18:
                    size = 5;
                    break;
                case 5:
                case 6:
                    size = 9;
                    // Long and double take two pool slots, so the index skips one; a long at index
                    // 5 makes the next entry index 7.
                    index++;
                    break;
                case 1:
                    // A Utf8 entry is tag, 2-byte length and that many bytes; for "Code" the
                    // length is 4 and the size is 7.
                    size = readUnsignedShort(offset + 1) + 3;
                    if (size > maxLength) {
                        maxLength = size;
                    }
                    break;
                default:
                    size = 3;
            }

            offset += size;
        }

        this.maxLength = maxLength;
        this.endOffset = offset;
    }

    public int readUnsignedShort(final int offset) {
        byte[] classBuffer = (byte[]) bytes;
        // Big-endian unsigned read; masking with 0xFF stops sign extension, so bytes 0x01 0xFF
        // give 511, not a negative value.
        return ((classBuffer[offset] & 0xFF) << 8) | (classBuffer[offset + 1] & 0xFF);
    }

    public int readInt(final int offset) {
        byte[] classBuffer = (byte[]) bytes;
        // Big-endian 32-bit read; the result is signed, so a top byte of 0x80 or more gives a
        // negative int.
        return ((classBuffer[offset] & 0xFF) << 24)
                | ((classBuffer[offset + 1] & 0xFF) << 16)
                | ((classBuffer[offset + 2] & 0xFF) << 8)
                | (classBuffer[offset + 3] & 0xFF);
    }

    // Decodes a modified UTF-8 constant and caches the result.
    public String readString(char[] buf, final int offset) {
        // offset points at a 2-byte pool index, not at the string; a cached string returns without
        // touching buf.
        int index = readUnsignedShort(offset);
        String s = ((String[]) stringCache)[index];
        if (s != null) return s;

        int i = 0;
        int stringOffset = constantOffsets[index] + 2;

        // The entry's bytes start just after its length field and end that many bytes later.
        int maxOffset = stringOffset + readUnsignedShort(stringOffset - 2);
        char b = 0;
        char c = 0;
        // j counts the continuation bytes still expected for the current character: 0 at a
        // boundary, 1 or 2 inside one.
        int j = 0;
        while (stringOffset < maxOffset) {
            byte v = ((byte[]) bytes)[stringOffset++];
            if (j != 0) {
                if (j != 1) {
                    if (j != 2) {
                        continue;
                    }
                    // Second byte of a three-byte form: joins its low 6 bits onto the 4 lead bits
                    // kept in b.
                    c = (char) (b << 6 | v & 63);
                    j = 1;
                    continue;
                }
                // Last continuation byte adds its 6 bits; 0xC3 0xA9 gives (3 << 6) | 41 = 233,
                // which is é.
                buf[i++] = (char) (c << 6 | v & 63);
                j = 0;
                continue;
            }

            if ((v & 255) < 128) {
                buf[i++] = (char) v;
                continue;
            }

            // A lead byte from 0xC0 to 0xDF starts a two-byte form and keeps its low 5 bits; any
            // other byte of 128 or more is handled as a three-byte lead.
            if ((v & 255) < 224 && (v & 255) > 191) {
                c = (char) (v & 31);
                j = 1;
                continue;
            }

            b = (char) (v & 15);
            j = 2;
        }

        return ((String[]) stringCache)[index] = new String(buf, 0, i);
    }

    public void accept(MethodTarget methodTarget) {
        // One scratch buffer shared by every readString call below.
        char[] chars = new char[maxLength];
        int header = endOffset;

        // Skips access_flags, this_class and super_class, 2 bytes each, then each 2-byte interface
        // index.
        header += 6;
        int interfaceCount = readUnsignedShort(header);
        header += 2;
        for (int i = 0; i < interfaceCount; ++i) {
            header += 2;
        }

        // Skips fields and methods.
        int fieldsCount = readUnsignedShort(header);
        header += 2;
        for (int i = 0; i < fieldsCount; ++i) {
            // Each field and method starts with access, name, descriptor and attribute count (8
            // bytes); each attribute is a 6-byte header plus the 4-byte length read at +2.
            int attributesCount = readUnsignedShort(header + 6);
            header += 8;
            for (int j = 0; j < attributesCount; ++j) {
                header += 6 + readInt(header + 2);
            }
        }

        // Kept so the methods can be walked a second time with full parsing.
        int methodsOffset = header;
        int methodsCount = readUnsignedShort(header);
        header += 2;
        for (int i = 0; i < methodsCount; ++i) {
            int attributesCount = readUnsignedShort(header + 6);
            header += 8;
            for (int j = 0; j < attributesCount; ++j) {
                header += 6 + readInt(header + 2);
            }
        }

        // Skips the class's attributes.
        int attributesCount = readUnsignedShort(header);
        header += 2;
        for (int i = 0; i < attributesCount; ++i) {
            header += 6 + readInt(header + 2);
        }

        // Reads the methods.
        header = methodsOffset;
        methodsCount = readUnsignedShort(header);
        header += 2;
        for (int i = 0; i < methodsCount; ++i) {
            int access = readUnsignedShort(header);
            String name = readString(chars, header + 2);
            String desc = readString(chars, header + 4);
            int x = header + 6;
            attributesCount = readUnsignedShort(x);
            header += 8;
            int code = 0;
            for (int j = 0; j < attributesCount; ++j) {
                String attrName = readString(chars, header);
                int attrSize = readInt(header + 2);
                x = header + 6;
                if ("Code".equals(attrName)) {
                    // code is the start of the Code attribute's body, past its 6-byte header; it
                    // stays 0 for a method without one, such as an abstract method.
                    code = x;
                }
                header = x + attrSize;
            }

            ParamNames p = null;
            // Matching runs only while methodTarget.paramNames is null; once a method fills it, p
            // stays null for the rest, so only that first match gets names.
            if (methodTarget.paramNames == null) {
                if (!name.equals(methodTarget.methodName)) {
                    continue;
                }

                ParamType[] paramTypes = null;
                // Common descriptors map to prebuilt ParamType arrays; any other is split by hand.
                switch (desc) {
                    case "()V":
                        paramTypes = new ParamType[0];
                        break;
                    case "(Ljava/lang/Class;Ljava/lang/String;Ljava/lang/String;JLjava/util/List;)V":
                        paramTypes = ParamType.INIT_PARAMS;
                        break;
                    case "(Ljava/lang/Class;Ljava/util/function/Supplier;[Lcom/alibaba/fastjson2/reader/FieldReader;)V":
                        paramTypes = ParamType.SUPPLIER_PARAMS;
                        break;
                    case "(Lcom/alibaba/fastjson2/JSONReader;Ljava/lang/reflect/Type;Ljava/lang/Object;J)Ljava/lang/Object;":
                        paramTypes = ParamType.READ_PARAMS;
                        break;
                    case "(Lcom/alibaba/fastjson2/JSONWriter;Ljava/lang/Object;Ljava/lang/Object;Ljava/lang/reflect/Type;J)V":
                        paramTypes = ParamType.WRITE_PARAMS;
                        break;
                    case "(J)Ljava/lang/Object;":
                    case "(J)Lcom/alibaba/fastjson2/reader/FieldReader;":
                        paramTypes = ParamType.LONG_PARAMS;
                        break;
                    default:
                        // Counts parameters by skipping array brackets, taking one type char and,
                        // for an object type, jumping past its ';'. (I[Ljava/lang/String;J)V
                        // counts I, the String array and J: 3. If no ';' follows, indexOf gives -1
                        // and Math.max keeps j.
                        int paramCount = 0;
                        int j = 1;
                        while (desc.charAt(j) != ')') {
                            while (desc.charAt(j) == '[') {
                                j++;
                            }
                            j++;
                            char c = desc.charAt(j - 1);
                            if (c == 'L') {
                                int classIndex = desc.indexOf(';', j);
                                j = Math.max(j, classIndex + 1);
                            }
                            paramCount++;
                        }

                        paramTypes = new ParamType[paramCount];
                        int paramIndex = 0;
                        j = 1;
                        while (desc.charAt(j) != ')') {
                            // Same steps as the count; k keeps each parameter's start, so the span
                            // from k to j, brackets included, goes to ParamType.parse.
                            int k = j;
                            while (desc.charAt(j) == '[') {
                                j++;
                            }
                            j++;
                            char c = desc.charAt(j - 1);
                            if (c == 'L') {
                                int classIndex = desc.indexOf(';', j);
                                j = Math.max(j, classIndex + 1);
                            }

                            paramTypes[paramIndex++] = ParamType.parse(k, j, desc);
                        }
                }

                // long and double fill two local-variable slots, so wideCount is added to the slot
                // count; (JI) has 2 parameters over 3 slots.
                int wideCount = 0;
                for (ParamType paramType : paramTypes) {
                    String paramTypeName = paramType.getTypeName();
                    if("long".equals(paramTypeName)
                        || "double".equals(paramTypeName)
                    ) {
                        ++wideCount;
                    }
                }

                if (paramTypes.length == methodTarget.parameterTypes.length) {
                    boolean match = true;

                    for (int paramIndex = 0; paramIndex < paramTypes.length; ++paramIndex) {
                        ParamType paramType = paramTypes[paramIndex];
                        Class<?> parameterType = methodTarget.parameterTypes[paramIndex];

                        String parameterTypeName = parameterType.getName();
                        String paramTypeName = paramType.getTypeName();

                        {
                            StringBuilder dims = new StringBuilder();
                            while (paramTypeName.endsWith("[]")) {
                                dims.append('[');
                                paramTypeName = paramTypeName.substring(0, paramTypeName.length() - 2);
                            }
                            if (dims.length() != 0) {
                                if (MethodTarget.PRIMITIVE_DESCRIPTORS.containsKey(paramTypeName)) {
                                    dims.append((String) MethodTarget.PRIMITIVE_DESCRIPTORS.get(paramTypeName));
                                    paramTypeName = dims.toString();
                                } else {
                                    dims.append('L');
                                    dims.append(paramTypeName);
                                    dims.append(';');
                                    paramTypeName = dims.toString();
                                }
                            }
                        }

                        if (!paramTypeName.equals(parameterTypeName)) {
                            match = false;
                            break;
                        }
                    }

                    if (match) {
                        // Instance methods start at slot 1 because slot 0 holds this; the new
                        // object is both kept on methodTarget and used below as p.
                        p = methodTarget.paramNames = new ParamNames(Modifier.isStatic(access) ? 0 : 1, paramTypes.length + wideCount);
                    }
                }
            }

            if (p == null) {
                continue;
            }

            // Without a Code attribute there is no local variable table to read.
            if (code == 0) {
                continue;
            }

            // Skips max_stack and max_locals, reads code_length, then jumps past the bytecode and
            // the 8-byte exception entries. code walks the Code attribute, so header stays at the
            // next method.
            code += 4;
            int codeLen = readInt(code);
            code += 4;
            code += codeLen;
            int exceptionsCount = readUnsignedShort(code);
            code += 2;
            for (int j = 0; j < exceptionsCount; ++j) {
                code += 8;
            }

            // Reads the code attributes.
            int attributesSize = readUnsignedShort(code);
            code += 2;
            int lvttOffset = 0;
            int lvtOffset = 0;
            // Each Code sub-attribute is again a 6-byte header plus body; only the two
            // local-variable tables are located.
            for (int j = 0; j < attributesSize; ++j) {
                String attrName = readString(chars, code);
                int attrSize = readInt(code + 2);
                x = code + 6;
                if ("LocalVariableTable".equals(attrName)) {
                    lvtOffset = x;
                } else if ("LocalVariableTypeTable".equals(attrName)) {
                    lvttOffset = x;
                }

                code = x + attrSize;
            }

            // Collects the parameter names from the local variable table.

            if (lvtOffset == 0) {
                continue;
            }

            if (lvttOffset != 0) {
                int len = readUnsignedShort(lvttOffset) * 3;
                lvttOffset += 2;
                int[] typeIndices = new int[len];
                while (len > 0) {
                    typeIndices[--len] = lvttOffset + 6;
                    typeIndices[--len] = readUnsignedShort(lvttOffset + 8);
                    typeIndices[--len] = readUnsignedShort(lvttOffset);
                    lvttOffset += 10;
                }
            }

            // Each entry is 10 bytes: start_pc, length, name index at +4, descriptor index, and
            // slot index at +8.
            int localVarCount = readUnsignedShort(lvtOffset);
            lvtOffset += 2;
            while (localVarCount > 0) {
                int index = readUnsignedShort(lvtOffset + 8);
                String name2 = readString(chars, lvtOffset + 4);
                // Only slots in [start, start + count) are parameters; an instance method (int a,
                // long b) keeps slots 1 to 3, skipping this at 0 and later locals. A long still
                // has one entry, so p.index advances once per parameter.
                if (index >= p.start && index < (p.start + p.count)) {
                    // Names equal to arg0, arg1 and so on count as placeholders; any other name
                    // marks the list as real. Each name is appended after a comma.
                    if (!name2.equals("arg" + p.index)) {
                        p.hasRealNames = true;
                    }
                    p.names.append(',').append(name2);
                    p.index++;
                }
                --localVarCount;
                lvtOffset += 10;
            }
        }
    }
}
