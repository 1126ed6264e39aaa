// Stand-in for the work library's data: a copy of the values, at most 10240 bytes when serialized.
package data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Map;

public class ArrayMap {
    public static final int MAX_DATA_BYTES = 10240;
    public final HashMap<String, Object> values;

    public ArrayMap(Map<String, Object> values) {
        this.values = new HashMap<>(values);
    }

    public static void validate(ArrayMap data) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            // The work library writes the count and then each entry, not a whole HashMap, so sizes
            // near the limit can differ.
            out.writeObject(data.values);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        if (bytes.size() > MAX_DATA_BYTES) {
            throw new IllegalStateException("Data cannot occupy more than " + MAX_DATA_BYTES + " bytes when serialized");
        }
    }
}
