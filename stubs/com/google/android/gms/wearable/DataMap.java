// Stand-in for Google Play services' com.google.android.gms.wearable.DataMap: a typed key/value map
// that travels as bytes. The real byte form is a protobuf; this one writes each entry as key, type
// tag and value with DataOutputStream, so only this stand-in can read it back.
package com.google.android.gms.wearable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataMap {
    /**
     * Only these five value types exist in this stub, whereas the real DataMap also holds doubles,
     * floats, byte arrays, assets, nested DataMaps and other arrays.
     */
    private static final byte STRING = 1, INT = 2, LONG = 3, BOOLEAN = 4, STRING_LIST = 5;

    private final Map<String, Object> map = new LinkedHashMap<>();

    public DataMap() {
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }

    public void putInt(String key, int value) {
        map.put(key, value);
    }

    public void putLong(String key, long value) {
        map.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        map.put(key, value);
    }

    public void putStringArrayList(String key, ArrayList<String> value) {
        map.put(key, value);
    }

    /** Like the real getters: a missing key or a value of another type gives the default. */
    public String getString(String key) {
        Object v = map.get(key);
        return v instanceof String ? (String) v : null;
    }

    public int getInt(String key) {
        Object v = map.get(key);
        return v instanceof Integer ? (Integer) v : 0;
    }

    public long getLong(String key) {
        Object v = map.get(key);
        return v instanceof Long ? (Long) v : 0L;
    }

    public boolean getBoolean(String key) {
        Object v = map.get(key);
        return v instanceof Boolean && (Boolean) v;
    }

    @SuppressWarnings("unchecked")
    public ArrayList<String> getStringArrayList(String key) {
        Object v = map.get(key);
        return v instanceof ArrayList ? (ArrayList<String>) v : null;
    }

    public byte[] toByteArray() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(map.size());
            for (Map.Entry<String, Object> e : map.entrySet()) {
                writeString(out, e.getKey());
                Object v = e.getValue();
                if (v == null) {
                    out.writeByte(0);
                } else if (v instanceof String) {
                    out.writeByte(STRING);
                    writeString(out, (String) v);
                } else if (v instanceof Integer) {
                    out.writeByte(INT);
                    out.writeInt((Integer) v);
                } else if (v instanceof Long) {
                    out.writeByte(LONG);
                    out.writeLong((Long) v);
                } else if (v instanceof Boolean) {
                    out.writeByte(BOOLEAN);
                    out.writeBoolean((Boolean) v);
                } else {
                    ArrayList<?> list = (ArrayList<?>) v;
                    out.writeByte(STRING_LIST);
                    out.writeInt(list.size());
                    for (Object s : list) writeString(out, (String) s);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    public static DataMap fromByteArray(byte[] bytes) {
        DataMap dataMap = new DataMap();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                String key = readString(in);
                byte type = in.readByte();
                switch (type) {
                    case 0: dataMap.map.put(key, null); break;
                    case STRING: dataMap.map.put(key, readString(in)); break;
                    case INT: dataMap.map.put(key, in.readInt()); break;
                    case LONG: dataMap.map.put(key, in.readLong()); break;
                    case BOOLEAN: dataMap.map.put(key, in.readBoolean()); break;
                    case STRING_LIST: {
                        int n = in.readInt();
                        ArrayList<String> list = new ArrayList<>(n);
                        for (int j = 0; j < n; j++) list.add(readString(in));
                        dataMap.map.put(key, list);
                        break;
                    }
                    default: throw new IOException("unknown type " + type);
                }
            }
            if (in.read() != -1) throw new IOException("trailing bytes");
        } catch (IOException e) {
            throw new IllegalArgumentException("Unable to convert data", e);
        }
        return dataMap;
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.writeInt(b.length);
        out.write(b);
    }

    private static String readString(DataInputStream in) throws IOException {
        byte[] b = new byte[in.readInt()];
        in.readFully(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
