// Replacement servers (stubs/): https://mahabhunakasha.mahabhumi.gov.in/, the plot-map site. index.jsp
// opens a session with its cookie and a load balancer's; ListsAfterLevel lists the talukas ([0]) and villages ([1], after a
// "select" row) of the posted R/U level; kidelistFromGisCodeMH lists a village's plots (gat numbers for
// the rural RVM giscode, CTS numbers for the urban UCM one); signplotreportpublic.jsp gives the report
// cookie (a first visit without the session cookie is redirected with it); PlotReportPDFBase64 answers
// the base64 of a small PDF that draws the plot, or nothing for an unknown giscode, plot or cookie.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

final class Mahabhunakasha {
    final LandData data;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();
    private final Set<String> reports = ConcurrentHashMap.newKeySet();

    Mahabhunakasha(LandData data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        Map<String, String> f = LocalServers.form(ex);
        if (path.equals("/27/index.jsp")) {
            String id = UUID.randomUUID().toString();
            sessions.add(id);
            ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/; HttpOnly");
            ex.getResponseHeaders().add("Set-Cookie", "BALANCER=node1; Path=/");
            LocalServers.send(ex, 200, "text/html", "<html><body>Bhunaksha Maharashtra</body></html>");
        } else if (path.equals("/signplotreportpublic.jsp")) {
            String session = LocalServers.cookie(ex, "JSESSIONID");
            if (session == null || !sessions.contains(session)) {
                String id = UUID.randomUUID().toString();
                sessions.add(id);
                ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + id + "; Path=/");
                ex.getResponseHeaders().add("Location", ex.getRequestURI().toString());
                LocalServers.send(ex, 302, "text/plain", "");
                return;
            }
            String report = UUID.randomUUID().toString();
            reports.add(report);
            ex.getResponseHeaders().add("Set-Cookie", "PLOTREPORT=" + report + "; Path=/");
            LocalServers.send(ex, 200, "text/html", "<html><body>plot report " + f.get("plotno") + "</body></html>");
        } else if (!sessions.contains(String.valueOf(LocalServers.cookie(ex, "JSESSIONID")))) {
            LocalServers.send(ex, 401, "text/plain", "session expired");
        } else if (path.equals("/rest/Levels/ListsAfterLevel")) {
            String[] codes = f.getOrDefault("codes", "").split(",");
            JSONArray out = new JSONArray();
            if (codes.length >= 2) out.put(levels(data.talukas(codes[1]), false));
            if (codes.length >= 3) out.put(levels(data.villages(codes[1], codes[2]), true));
            LocalServers.send(ex, 200, "application/json", out.toString());
        } else if (path.equals("/rest/VillageMapService/kidelistFromGisCodeMH")) {
            JSONArray plots = new JSONArray();
            String gis = f.getOrDefault("logedLevels", "");
            JSONObject village = village(gis);
            if (village != null) for (JSONObject land : LandData.list(village, "lands")) plots.put(land.optString(gis.startsWith("UCM") ? "cts" : "gat"));
            LocalServers.send(ex, 200, "application/json", plots.toString());
        } else if (path.equals("/rest/Reports/PlotReportPDFBase64")) {
            String gis = f.getOrDefault("giscode", "");
            JSONObject village = village(gis);
            String plot = f.getOrDefault("plotno", "");
            String answer = "";
            if (village != null && reports.contains(String.valueOf(LocalServers.cookie(ex, "PLOTREPORT")))) {
                for (JSONObject land : LandData.list(village, "lands")) {
                    if (land.optString(gis.startsWith("UCM") ? "cts" : "gat").replace('/', '_').equals(plot.replace('/', '_'))) {
                        answer = Base64.getEncoder().encodeToString(plotPdf(gis, plot, land));
                    }
                }
            }
            LocalServers.send(ex, 200, "text/plain", answer);
        } else {
            LocalServers.send(ex, 404, "text/plain", "not found");
        }
    }

    /** The {code, value} rows of a level; villages start with the site's "select" row. */
    static JSONArray levels(java.util.List<JSONObject> items, boolean withSelect) throws Exception {
        JSONArray a = new JSONArray();
        if (withSelect) a.put(new JSONObject().put("code", "").put("value", "select"));
        for (JSONObject o : items) a.put(new JSONObject().put("code", o.optString("code")).put("value", o.optString("name")));
        return a;
    }

    /** The village whose RVM/UCM giscode (prefix + district + taluka + village codes) this is. */
    JSONObject village(String gis) {
        if (gis.length() < 3 || !(gis.startsWith("RVM") || gis.startsWith("UCM"))) return null;
        for (JSONObject d : data.districts())
            for (JSONObject t : LandData.list(d, "talukas"))
                for (JSONObject v : LandData.list(t, "villages"))
                    if (gis.substring(3).equals(d.optString("code") + t.optString("code") + v.optString("code"))) return v;
        return null;
    }

    /** The plot's report: the plot drawn as a box, with the giscode, plot number and area; the owners in its Author entry. */
    static byte[] plotPdf(String gis, String plot, JSONObject land) throws Exception {
        return Pdf.page(java.util.Arrays.asList("Plot report", "Giscode: " + gis, "Plot: " + plot, "Area: " + land.optString("area") + " ha"),
                String.join(", ", LandData.ownerNames(land)));
    }
}
