// Replacement servers (stubs/): the digital 7/12 part of https://digitalsatbara.mahabhumi.gov.in/ (the
// aaplichawdi paths of the same host go to Aaplichawdi). /dslr, the site's entry, opens a session
// cookie; /DSLR/Satbara/Download_new/ answers, for a session, the PDF of a known signed document: the
// land whose khata number is the posted id and whose village code and gat number make the posted code
// ("<village>_<gat>"); any other request is refused.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

final class DigitalSatbara {
    final LandData data;
    final Aaplichawdi aaplichawdi;
    private final Set<String> sessions = ConcurrentHashMap.newKeySet();

    DigitalSatbara(LandData data, Aaplichawdi aaplichawdi) {
        this.data = data;
        this.aaplichawdi = aaplichawdi;
    }

    void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().toString().split("\\?")[0].replaceAll("/+", "/");
        if (path.startsWith("/aaplichawdi/")) {
            aaplichawdi.handle(ex);
        } else if (path.equalsIgnoreCase("/dslr")) {
            String session = UUID.randomUUID().toString();
            sessions.add(session);
            ex.getResponseHeaders().add("Set-Cookie", "ASP.NET_SessionId=" + session + "; path=/; HttpOnly");
            LocalServers.send(ex, 200, "text/html; charset=utf-8", "<html><body><div class=\"msg\"></div><div id=\"myimg\"></div></body></html>");
        } else if (path.equals("/DSLR/Satbara/Download_new/") && sessions.contains(String.valueOf(LocalServers.cookie(ex, "ASP.NET_SessionId")))) {
            Map<String, String> f = LocalServers.form(ex);
            for (JSONObject d : data.districts())
                for (JSONObject t : LandData.list(d, "talukas"))
                    for (JSONObject v : LandData.list(t, "villages"))
                        for (JSONObject land : LandData.list(v, "lands"))
                            if (land.optString("khata").equals(f.get("id")) && (v.optString("code") + "_" + land.optString("gat")).equals(f.get("code"))) {
                                LocalServers.send(ex, 200, "application/pdf", Pdf.page(Arrays.asList("Digitally signed 7/12", "Village: " + v.optString("code"),
                                        "Gat: " + land.optString("gat"), "Khata: " + land.optString("khata"), "Area: " + land.optString("area") + " ha"),
                                        String.join(", ", LandData.ownerNames(land))));
                                return;
                            }
            LocalServers.send(ex, 404, "text/plain", "no such document");
        } else {
            LocalServers.send(ex, 403, "text/plain", "refused");
        }
    }
}
