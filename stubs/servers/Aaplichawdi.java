// Replacement servers (stubs/): https://digitalsatbara.mahabhumi.gov.in/aaplichawdi/..., the mutation
// (satbara), property-card and e-Mojni lists. The first list call of each mode (GetTahsil, GetPCOffice,
// eMojniTaluka) opens a session cookie; Home/CaptchaImage draws the session's captcha; Home/Index
// answers "C" when the posted captch matches and keeps the chosen village for the list pages, whose
// tables (8, 9 and 5 cells a row) link each row to its document: an HTML page for modes 1 and 2, a PDF
// for mode 3. A village with no land gets a page without the table.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class Aaplichawdi {
    final LandData data;
    public final Captchas captchas = new Captchas();
    /** Per session: the district, taluka (or office) and village codes accepted by Home/Index. */
    private final Map<String, String[]> sessions = new ConcurrentHashMap<>();

    Aaplichawdi(LandData data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws Exception {
        // The app's paths keep their double slashes; "//aaplichawdi/..." would parse as an authority.
        String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/").replace("/aaplichawdi/", "");
        String body = "POST".equals(ex.getRequestMethod()) ? new String(ex.getRequestBody().readAllBytes(), "UTF-8") : "";
        JSONObject json = body.startsWith("{") ? new JSONObject(body) : new JSONObject();
        Map<String, String> form = LocalServers.parse(body.startsWith("{") ? ex.getRequestURI().getRawQuery() : body);
        String session = LocalServers.cookie(ex, "ASP.NET_SessionId");
        if (path.equals("Home/GetTahsil/") || path.equals("Home/GetPCOffice/") || path.equals("Home/eMojniTaluka/")) {
            session = UUID.randomUUID().toString();
            sessions.put(session, new String[3]);
            ex.getResponseHeaders().add("Set-Cookie", "ASP.NET_SessionId=" + session + "; path=/; HttpOnly");
        } else if (session == null || !sessions.containsKey(session)) {
            LocalServers.send(ex, 401, "text/plain", "session expired");
            return;
        }
        String d = json.optString("distcode", form.get("distcode"));
        JSONArray rows = new JSONArray();
        switch (path) {
            case "Home/GetTahsil/":
            case "Home/eMojniTaluka/":
                String prefix = path.startsWith("Home/e") ? "E_" : "";
                for (JSONObject t : data.talukas(d)) rows.put(new JSONObject().put(prefix + "Tahsilcode", t.optString("code")).put(prefix + "Tahsilname", t.optString("name")));
                break;
            case "Home/GetPCOffice/":
                for (JSONObject dist : data.districts())
                    if (dist.optString("code").equals(d) && dist.optString("pcRegion").equals(form.get("regioncode")))
                        for (JSONObject t : LandData.list(dist, "talukas"))
                            rows.put(new JSONObject().put("Officecode", d + t.optString("code")).put("Officename", t.optString("name") + " न.भू.अ."));
                break;
            case "Home/GetVillage/":
            case "Home/eMojniVillage/":
                String p = path.startsWith("Home/e") ? "E_" : "";
                for (JSONObject v : data.villages(d, json.optString("Tahsilcode", json.optString("talukacode"))))
                    rows.put(new JSONObject().put(p + "Villagecode", v.optString("code")).put(p + "Villagename", v.optString("name")));
                break;
            case "Home/GetPCVillage/":
                String office = form.getOrDefault("Officecode", "");
                for (JSONObject dist : data.districts())
                    for (JSONObject t : LandData.list(dist, "talukas"))
                        if ((dist.optString("code") + t.optString("code")).equals(office))
                            for (JSONObject v : LandData.list(t, "villages")) rows.put(new JSONObject().put("Villagecode", v.optString("code")).put("Villagename", v.optString("name")));
                break;
            case "Home/CaptchaImage":
                LocalServers.send(ex, 200, "image/png", captchas.issue(session));
                return;
            case "Home/Index": {
                if (!captchas.check(session, form.get("captch"))) {
                    LocalServers.send(ex, 200, "application/json", "\"E\"");
                    return;
                }
                String radio = form.getOrDefault("radio", "");
                sessions.put(session, radio.equals("PC") ? new String[]{form.get("pcdistrict_code"), form.get("pcoffice_code"), form.get("pcvillage_code")}
                        : radio.equals("emojni") ? new String[]{form.get("E_distcode"), form.get("E_Tahsilcode"), form.get("E_Villagecode")}
                        : new String[]{form.get("district_code"), form.get("taluka_code"), form.get("village_code")});
                LocalServers.send(ex, 200, "application/json", "\"C\"");
                return;
            }
            case "SatBara/SatBarainfo/":
            case "PropertyCard/PropertyCardinfo/":
            case "eMojni/MojniInfo/":
                LocalServers.send(ex, 200, "text/html; charset=utf-8", listPage(path, lands(sessions.get(session))));
                return;
            case "SatBara/Document":
            case "PropertyCard/Document":
            case "eMojni/Document":
                document(ex, path, lands(sessions.get(session)), LocalServers.parse(ex.getRequestURI().getRawQuery()).getOrDefault("no", ""));
                return;
            default:
                LocalServers.send(ex, 404, "text/plain", "not found");
                return;
        }
        LocalServers.send(ex, 200, "application/json", rows.toString());
    }

    /** The lands of the village chosen in this session; an office code is district + taluka. */
    List<JSONObject> lands(String[] chosen) {
        if (chosen == null || chosen[0] == null || chosen[1] == null) return List.of();
        String taluka = chosen[1].startsWith(chosen[0]) && chosen[1].length() > chosen[0].length() && data.village(chosen[0], chosen[1], chosen[2]) == null
                ? chosen[1].substring(chosen[0].length()) : chosen[1];
        return data.lands(chosen[0], taluka, chosen[2]);
    }

    static String listPage(String path, List<JSONObject> lands) {
        if (lands.isEmpty()) return "<html><body><p>माहिती उपलब्ध नाही</p></body></html>";
        StringBuilder s = new StringBuilder("<html><body>");
        if (path.startsWith("eMojni")) {
            s.append("<table style=\"width:90%;border-collapse:collapse\"><tr><th>अ.क्र.</th><th>मोजणी प्रकरण</th><th>गट</th><th>स्थिती</th><th>नकाशा</th></tr>");
            for (int i = 0; i < lands.size(); i++) {
                JSONObject l = lands.get(i);
                row(s, String.valueOf(i + 1), "मो.र." + l.optString("khata"), l.optString("gat"), "निकाली", link("eMojni", l.optString("gat")));
            }
        } else if (path.startsWith("PropertyCard")) {
            s.append("<table style=\"width:100%;border-collapse: collapse;\"><tr><th>अ.क्र.</th><th>फेरफार</th><th>सी.टी.एस.</th><th>खाते</th><th>क्षेत्र</th><th>धारक</th><th>प्रकार</th><th>स्थिती</th><th>पहा</th></tr>");
            for (int i = 0; i < lands.size(); i++) {
                JSONObject l = lands.get(i);
                row(s, String.valueOf(i + 1), "फे." + l.optString("cts"), l.optString("cts"), l.optString("khata"), l.optString("area"),
                        String.join(", ", LandData.ownerNames(l)), "वारस", "मंजूर", link("PropertyCard", l.optString("cts")));
            }
        } else {
            s.append("<table style=\"width:100%;border-collapse: collapse;\"><tr><th>अ.क्र.</th><th>फेरफार</th><th>गट</th><th>खाते</th><th>क्षेत्र</th><th>धारक</th><th>स्थिती</th><th>पहा</th></tr>");
            for (int i = 0; i < lands.size(); i++) {
                JSONObject l = lands.get(i);
                row(s, String.valueOf(i + 1), "फे." + l.optString("khata"), l.optString("gat"), l.optString("khata"), l.optString("area"),
                        String.join(", ", LandData.ownerNames(l)), "मंजूर", link("SatBara", l.optString("khata")));
            }
        }
        return s.append("</table></body></html>").toString();
    }

    static String link(String section, String no) {
        return "<a href=\"/aaplichawdi/" + section + "/Document?no=" + no + "\">पहा</a>";
    }

    static void row(StringBuilder s, String... cells) {
        s.append("<tr>");
        for (String c : cells) s.append("<td>").append(c).append("</td>");
        s.append("</tr>");
    }

    /** The document of one row: the land whose khata (mutations), CTS (property card) or gat (e-Mojni) number is asked for. */
    static void document(HttpExchange ex, String path, List<JSONObject> lands, String no) throws Exception {
        String key = path.startsWith("SatBara") ? "khata" : path.startsWith("PropertyCard") ? "cts" : "gat";
        for (JSONObject l : lands) {
            if (!l.optString(key).equals(no)) continue;
            if (path.startsWith("eMojni")) {
                LocalServers.send(ex, 200, "application/pdf", Pdf.page(Arrays.asList("e-Mojni map", "Gat: " + l.optString("gat"),
                        "Area: " + l.optString("area") + " ha"), String.join(", ", LandData.ownerNames(l))));
            } else {
                LocalServers.send(ex, 200, "text/html; charset=utf-8", "<html><body><h3>" + (key.equals("cts") ? "मालमत्ता पत्रक फेरफार " : "फेरफार ") + no
                        + "</h3><p>गट " + l.optString("gat") + ", खाते " + l.optString("khata") + ", सी.टी.एस. " + l.optString("cts") + ", क्षेत्र " + l.optString("area")
                        + "</p><p>" + String.join(", ", LandData.ownerNames(l)) + "</p></body></html>");
            }
            return;
        }
        LocalServers.send(ex, 404, "text/plain", "not found");
    }
}
