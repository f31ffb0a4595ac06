// Replacement land-record servers (stubs/): the one small data file every replacement answers from,
// stubs/servers/land-records.json (districts > talukas > villages > lands, each land with its survey,
// gat, khata and CTS numbers, area and owners).
package servers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LandData {
    public final JSONObject root;

    LandData(JSONObject root) {
        this.root = root;
    }

    public static LandData load() throws Exception {
        return new LandData(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/servers/land-records.json")), StandardCharsets.UTF_8)));
    }

    static List<JSONObject> list(JSONObject parent, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = parent == null ? null : parent.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) out.add(a.optJSONObject(i));
        return out;
    }

    static JSONObject find(List<JSONObject> items, String code) {
        for (JSONObject o : items) if (o.optString("code").equals(code)) return o;
        return null;
    }

    List<JSONObject> districts() {
        return list(root, "districts");
    }

    List<JSONObject> talukas(String district) {
        return list(find(districts(), district), "talukas");
    }

    List<JSONObject> villages(String district, String taluka) {
        return list(find(talukas(district), taluka), "villages");
    }

    JSONObject village(String district, String taluka, String village) {
        return find(villages(district, taluka), village);
    }

    List<JSONObject> lands(String district, String taluka, String village) {
        return list(village(district, taluka, village), "lands");
    }

    static String fullName(JSONObject owner) {
        return owner.optString("first") + " " + owner.optString("middle") + " " + owner.optString("last");
    }

    /** The owners' full names, one a line. */
    static List<String> ownerNames(JSONObject land) {
        List<String> names = new ArrayList<>();
        for (JSONObject o : list(land, "owners")) names.add(fullName(o));
        return names;
    }
}
