// Stand-in: Firestore client (see README).
package client;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The collection behind a query: the documents of the store file, none when there is no file. */
public class CoreQuery {
    private final File store;

    public CoreQuery(File store) {
        this.store = store;
    }

    public List<JSONObject> run() throws IOException, JSONException {
        List<JSONObject> documents = new ArrayList<>();
        if (!store.exists()) {
            return documents;
        }
        JSONObject collection = new JSONObject(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8));
        for (Iterator<String> ids = collection.keys(); ids.hasNext(); ) {
            documents.add(collection.getJSONObject(ids.next()));
        }
        return documents;
    }
}
