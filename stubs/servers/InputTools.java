// Replacement servers (stubs/): https://inputtools.google.com/request, Marathi suggestions for Latin
// text: a small letter-by-letter transliteration of the text, plus the data file's owner names that
// start with it, in the service's shape ["SUCCESS",[[text,[suggestions],...]]].
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class InputTools {
    private static final String[][] CONSONANTS = {{"kh", "ख"}, {"gh", "घ"}, {"chh", "छ"}, {"ch", "च"}, {"jh", "झ"}, {"th", "थ"}, {"dh", "ध"},
            {"ph", "फ"}, {"bh", "भ"}, {"sh", "श"}, {"k", "क"}, {"g", "ग"}, {"j", "ज"}, {"T", "ट"}, {"D", "ड"}, {"N", "ण"}, {"t", "त"},
            {"d", "द"}, {"n", "न"}, {"p", "प"}, {"f", "फ"}, {"b", "ब"}, {"m", "म"}, {"y", "य"}, {"r", "र"}, {"l", "ल"}, {"L", "ळ"},
            {"v", "व"}, {"w", "व"}, {"s", "स"}, {"h", "ह"}};
    private static final String[][] VOWELS = {{"aa", "आ", "ा"}, {"ai", "ऐ", "ै"}, {"au", "औ", "ौ"}, {"ee", "ई", "ी"}, {"oo", "ऊ", "ू"},
            {"a", "अ", ""}, {"i", "इ", "ि"}, {"u", "उ", "ु"}, {"e", "ए", "े"}, {"o", "ओ", "ो"}};

    final LandData data;

    InputTools(LandData data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws Exception {
        String text = LocalServers.form(ex).getOrDefault("text", "");
        // Suggestions come only from the fixed letter tables below and the data file's owner
        // names, not from Google's transliteration model, so spellings the tables lack, such as
        // nasal marks or half letters, never appear.
        String marathi = transliterate(text);
        Set<String> suggestions = new LinkedHashSet<>();
        suggestions.add(marathi);
        for (JSONObject d : data.districts())
            for (JSONObject t : LandData.list(d, "talukas"))
                for (JSONObject v : LandData.list(t, "villages"))
                    for (JSONObject land : LandData.list(v, "lands"))
                        for (JSONObject o : LandData.list(land, "owners"))
                            for (String part : new String[]{"first", "middle", "last"})
                                if (!marathi.isEmpty() && o.optString(part).startsWith(marathi)) suggestions.add(o.optString(part));
        // Each entry carries only the text and its suggestion list; the Google service's reply
        // entries also carry further fields after that list.
        JSONArray reply = new JSONArray().put("SUCCESS").put(new JSONArray().put(new JSONArray().put(text).put(new JSONArray(suggestions))));
        LocalServers.send(ex, 200, "application/json", reply.toString());
    }

    /** Letter by letter: a consonant takes the vowel sign that follows it (none for "a"); a lone vowel its letter. */
    static String transliterate(String latin) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < latin.length()) {
            String[] c = match(CONSONANTS, latin, i);
            if (c != null) {
                out.append(c[1]);
                i += c[0].length();
                String[] v = match(VOWELS, latin, i);
                if (v != null) {
                    out.append(v[2]);
                    i += v[0].length();
                }
                continue;
            }
            String[] v = match(VOWELS, latin, i);
            if (v != null) {
                out.append(v[1]);
                i += v[0].length();
            } else {
                i++;
            }
        }
        return out.toString();
    }

    private static String[] match(String[][] table, String s, int at) {
        for (String[] row : table) if (s.startsWith(row[0], at)) return row;
        return null;
    }
}
