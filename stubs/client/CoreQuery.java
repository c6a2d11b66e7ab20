// Stand-in Firestore client (Firestore can't be had here; see README).
package client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** The collection behind a query: the documents of the store file, none when there is no file. */
public class CoreQuery {
    private final File store;

    public CoreQuery(File store) {
        this.store = store;
    }

    public List<Map<String, Object>> run() throws IOException, JSONException {
        List<Map<String, Object>> documents = new ArrayList<>();
        if (!store.exists()) {
            return documents;
        }
        JSONObject collection = new JSONObject(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
        for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
            JSONObject fields = collection.getJSONObject(ids.next());
            Map<String, Object> data = new HashMap<>();
            for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                String name = names.next();
                data.put(name, fields.get(name));
            }
            documents.add(data);
        }
        return documents;
    }
}
