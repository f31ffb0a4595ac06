// Replacement servers (stubs/): https://bhumiabhilekh.maharashtra.gov.in/Services/..., the region
// records' JSON services: property-card offices and villages, document (CTS) numbers, owner names,
// khata and survey numbers of a village, and the 7/12, 8A and property-card records as base64 PNGs
// drawn from the record's own data. Property-card offices are coded district + taluka.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;

final class Bhumiabhilekh {
    final LandData data;

    Bhumiabhilekh(LandData data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws Exception {
        String service = ex.getRequestURI().getPath().replace("/Services/", "");
        Map<String, String> q = LocalServers.form(ex);
        String d = q.get("dist_code"), t = q.get("tal_code"), v = q.containsKey("vil_code") ? q.get("vil_code") : q.get("ccode");
        JSONObject out = new JSONObject();
        JSONArray rows = new JSONArray();
        switch (service) {
            case "GetOfficesPC":
                for (JSONObject o : data.talukas(d)) rows.put(new JSONObject().put("code", d + o.optString("code")).put("name", o.optString("name")));
                out.put("data", rows);
                break;
            case "GetVillagesPC":
                for (JSONObject dist : data.districts())
                    for (JSONObject tal : LandData.list(dist, "talukas"))
                        if ((dist.optString("code") + tal.optString("code")).equals(t))
                            for (JSONObject o : LandData.list(tal, "villages")) rows.put(new JSONObject().put("code", o.optString("code")).put("name", o.optString("name")));
                out.put("data", rows);
                break;
            case "GetDocumentNoPC":
                for (JSONObject land : landsOfVillage(d, v)) rows.put(new JSONObject().put("ctsNo", land.optString("cts")).put("subctsNo", land.optString("cts")));
                out.put("succeeded", rows.length() > 0).put("data", rows);
                break;
            case "GetNames": {
                String part = q.getOrDefault("for_name", "FN").equals("MN") ? "middle" : q.getOrDefault("for_name", "FN").equals("LN") ? "last" : "first";
                String name = q.getOrDefault("name", "").trim();
                for (JSONObject land : data.lands(d, t, v))
                    for (JSONObject o : LandData.list(land, "owners"))
                        if (!name.isEmpty() && o.optString(part).startsWith(name))
                            rows.put(new JSONObject().put("owner", LandData.fullName(o)).put("khata_no", land.optString("khata")).put("survey", land.optString("gat")));
                out.put("success", rows.length() > 0).put("data", rows);
                break;
            }
            case "GetKhataNo":
                for (JSONObject land : data.lands(d, t, v))
                    if (land.optString("khata").startsWith(q.getOrDefault("name", "-"))) rows.put(new JSONObject().put("khataNo", land.optString("khata")));
                out.put("success", rows.length() > 0).put("data", rows);
                break;
            case "GetSurveyNo": {
                StringBuilder tr = new StringBuilder();
                for (JSONObject land : data.lands(d, t, v)) {
                    if (!land.optString("survey").equals(q.get("pin"))) continue;
                    tr.append("<tr>");
                    for (String cell : land.optString("gat").split("/")) tr.append("<td>").append(cell).append("</td>");
                    tr.append("</tr>");
                }
                if (tr.length() == 0) {
                    LocalServers.send(ex, 404, "application/json", "{\"data\":\"\"}");
                    return;
                }
                out.put("data", tr.toString());
                break;
            }
            case "ViewLR712_byte":
            case "DisplayROR8A":
            case "GetPropertyCardForView": {
                // 7/12 sends the survey cells joined by "_" ("12__1_" for gat 12/1), 8A its khata, the card its CTS number.
                String key = service.equals("DisplayROR8A") ? "khata" : service.equals("GetPropertyCardForView") ? "cts" : "gat";
                String wanted = service.equals("DisplayROR8A") ? q.get("khataNo") : service.equals("GetPropertyCardForView") ? q.get("doc_no")
                        : String.join("/", nonEmpty(q.getOrDefault("survey_no", "").split("_")));
                for (JSONObject land : service.equals("GetPropertyCardForView") ? landsOfVillage(d, v) : data.lands(d, t, v)) {
                    if (!land.optString(key).equals(wanted)) continue;
                    String png = Base64.getEncoder().encodeToString(recordImage(service, land));
                    out.put("data", service.equals("GetPropertyCardForView") ? new JSONObject().put("fileData", png) : png);
                }
                if (!out.has("data")) {
                    LocalServers.send(ex, 404, "application/json", "{}");
                    return;
                }
                break;
            }
            default:
                LocalServers.send(ex, 404, "text/plain", "not found");
                return;
        }
        LocalServers.send(ex, 200, "application/json", out.toString());
    }

    /** The lands of a village found by district and village code (the property-card calls send no taluka). */
    List<JSONObject> landsOfVillage(String d, String v) {
        for (JSONObject t : data.talukas(d)) if (data.village(d, t.optString("code"), v) != null) return data.lands(d, t.optString("code"), v);
        return new ArrayList<>();
    }

    static List<String> nonEmpty(String[] parts) {
        List<String> out = new ArrayList<>();
        for (String p : parts) if (!p.isEmpty()) out.add(p);
        return out;
    }

    /**
     * The record as a picture: its kind, numbers, area and owners. Java2D here finds no Devanagari
     * font, so lines that the Devanagari font on the test classpath (Robolectric's) can show use it.
     */
    static byte[] recordImage(String service, JSONObject land) throws Exception {
        Font latin = new Font(Font.SANS_SERIF, Font.PLAIN, 16), devanagari;
        try (InputStream ttf = Bhumiabhilekh.class.getResourceAsStream("/fonts/NotoSansDevanagari-Regular.ttf")) {
            devanagari = Font.createFont(Font.TRUETYPE_FONT, ttf).deriveFont(16f);
        }
        BufferedImage img = new BufferedImage(420, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 420, 200);
        g.setColor(Color.BLACK);
        String[] lines = {service.equals("DisplayROR8A") ? "8A" : service.equals("GetPropertyCardForView") ? "Property card" : "7/12",
                "Survey " + land.optString("survey") + "  Gat " + land.optString("gat"), "Khata " + land.optString("khata") + "  CTS " + land.optString("cts"),
                "Area " + land.optString("area") + " ha", String.join(", ", LandData.ownerNames(land))};
        for (int i = 0; i < lines.length; i++) {
            g.setFont(devanagari.canDisplayUpTo(lines[i]) == -1 ? devanagari : latin);
            g.drawString(lines[i], 16, 32 + i * 34);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
