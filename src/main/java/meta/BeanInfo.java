/*
 * Plain mutable holder with public fields and no behaviour; alphabetic is the only field whose
 * default is not null, zero or false.
 */
package meta;

import java.util.Locale;

// Writer metadata of one class.
public class BeanInfo {
    public Class[] seeAlso;
    public String[] seeAlsoNames;
    public String typeName;
    public String typeKey;
    public String writerName;
    public String namingStrategy;
    public String format;
    public long features;
    public Class serializer;
    public boolean writeEnumAsJavaBean;
    public boolean mixIn;
    public boolean alphabetic = true;
    public String[] ignores;
    public String[] includes;
    public String[] orders;
    public Class[] serializeFilters;
    public Locale locale;
}
