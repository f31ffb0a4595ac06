// Replacement land-record servers (stubs/): https://bhulekh.mahabhumi.gov.in/, an ASP.NET form driven
// by partial postbacks. The first GET opens a session (two cookies) and carries the form tokens and
// the district select; every postback must carry a __VIEWSTATE issued to its session and gets new tokens
// back as |name|value| pairs with the next piece of the form: talukas, villages, the search results
// (ddlsurveyno), the captcha image, and after a right captcha the record.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class Bhulekh {
    static final String WRONG_CAPTCHA = "कृपया योग्य सांकेतिक क्रमांक भरा";
    static final String ACCOUNT_CLOSED = "हे खाते बंद झाले आहे. ...................!";
    static final String TRY_AGAIN = "Please try again.. ...................!";
    static final String P = "ctl00$ContentPlaceHolder1$";

    final LandData data;
    public final Captchas captchas = new Captchas();
    /** The __VIEWSTATE values issued to each session; a postback must carry one of its own. */
    private final Map<String, Set<String>> viewStates = new ConcurrentHashMap<>();

    Bhulekh(LandData data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws Exception {
        if ("GET".equals(ex.getRequestMethod())) {
            String session = UUID.randomUUID().toString();
            ex.getResponseHeaders().add("Set-Cookie", "ASP.NET_SessionId=" + session + "; path=/; HttpOnly");
            ex.getResponseHeaders().add("Set-Cookie", "AuthWeb=" + UUID.randomUUID() + "; path=/");
            String vs = newViewState(session);
            // The __EVENTVALIDATION field sent here is the first eight characters of the view
            // state, and no postback is checked against it. ASP.NET, when event validation is on,
            // issues a separate encoded value and checks each postback against it.
            LocalServers.send(ex, 200, "text/html; charset=utf-8", "<html><body><form>"
                    + "<input type=\"hidden\" name=\"__VIEWSTATE\" id=\"__VIEWSTATE\" value=\"" + vs + "\"/>"
                    + "<input type=\"hidden\" name=\"__VIEWSTATEGENERATOR\" id=\"__VIEWSTATEGENERATOR\" value=\"CA0B0334\"/>"
                    + "<input type=\"hidden\" name=\"__EVENTVALIDATION\" id=\"__EVENTVALIDATION\" value=\"" + vs.substring(0, 8) + "\"/>"
                    + select("ddlMainDist", data.districts()) + "</form></body></html>");
            return;
        }
        Map<String, String> f = LocalServers.form(ex);
        String session = LocalServers.cookie(ex, "ASP.NET_SessionId");
        if (session == null || !viewStates.getOrDefault(session, Set.of()).contains(f.getOrDefault("__VIEWSTATE", ""))) {
            LocalServers.send(ex, 500, "text/plain", "Invalid postback or callback argument");
            return;
        }
        String target = f.getOrDefault(P + "ScriptManager1", "|").split("\\|", 2)[1].replace(P, "");
        String type = f.getOrDefault(P + "rbtnSelectType", "SelectSatbara");
        String d = f.get(P + "ddlMainDist"), t = f.get(P + "ddlTalForAll"), v = f.get(P + "ddlVillForAll");
        String panel = "";
        if (target.startsWith("rbtnSelectType")) {
            panel = select("ddlMainDist", data.districts());
        } else if (target.equals("ddlMainDist")) {
            panel = select("ddlTalForAll", data.talukas(d));
        } else if (target.equals("ddlTalForAll")) {
            panel = select("ddlVillForAll", data.villages(d, t));
        } else if (target.equals("btnsearchfind")) {
            panel = results(type, f.get(P + "ddlSelectSearchType"), data.lands(d, t, v),
                    f.getOrDefault(P + "txtcsno", f.getOrDefault(P + "txtnames", "")).trim());
        } else if (target.equals("ddlsurveyno") || target.equals("btnreferesh")) {
            panel = "<img id=\"ContentPlaceHolder1_captchaImage\" src=\"" + Captchas.dataUri(captchas.issue(session)) + "\"/>";
        } else if (target.equals("btnmainsubmit")) {
            panel = captchas.check(session, f.get(P + "txtcaptcha"))
                    ? record(type, d, t, v, f.getOrDefault(P + "ddlsurveyno", "")) : "<span>" + WRONG_CAPTCHA + "</span>";
        }
        String vs = newViewState(session);
        LocalServers.send(ex, 200, "text/plain; charset=utf-8", "1|#||4|" + panel.length() + "|updatePanel|ContentPlaceHolder1_UpdatePanel1|"
                + panel + "|" + vs.length() + "|hiddenField|__VIEWSTATE|" + vs + "|8|hiddenField|__VIEWSTATEGENERATOR|CA0B0334|8|hiddenField|__EVENTVALIDATION|"
                + vs.substring(0, 8) + "|");
    }

    private String newViewState(String session) {
        // Each __VIEWSTATE is a random hex token, and a postback only has to carry one issued to
        // the same session. ASP.NET instead puts the page's encoded control state in that field.
        String vs = UUID.randomUUID().toString().replace("-", "");
        viewStates.computeIfAbsent(session, k -> ConcurrentHashMap.newKeySet()).add(vs);
        return vs;
    }

    /** A select whose option 0 is the prompt, then one option a code. */
    static String select(String id, List<JSONObject> items) {
        StringBuilder s = new StringBuilder("<select id=\"ContentPlaceHolder1_" + id + "\"><option value=\"0\">--निवडा--</option>");
        for (JSONObject o : items) s.append("<option value=\"").append(o.optString("code")).append("\">").append(o.optString("name")).append("</option>");
        return s.append("</select>").toString();
    }

    /** The number that identifies a land in each record type: gat for 7/12, khata for 8A, CTS for the property card. */
    static String number(String type, JSONObject land) {
        return land.optString(type.equals("Select8A") ? "khata" : type.equals("SelectPC") ? "cts" : "gat");
    }

    /** ddlsurveyno: lands whose number starts with the text (codes 1, 2, 7), or owners by first (3), middle (4), last (5) or any (6) name. */
    static String results(String type, String code, List<JSONObject> lands, String text) {
        List<String> values = new ArrayList<>();
        String[] part = {null, null, null, "first", "middle", "last", ""};
        int c = code == null ? 0 : Integer.parseInt(code);
        for (JSONObject land : lands) {
            String no = number(type, land);
            if (c == 1 || c == 2 || c == 7) {
                if ((no.startsWith(text) || land.optString("survey").equals(text)) && !text.isEmpty() && !values.contains(no)) values.add(no);
            } else if (c >= 3 && c <= 6) {
                for (JSONObject o : LandData.list(land, "owners")) {
                    if (c == 6 || (!text.isEmpty() && o.optString(part[c]).startsWith(text))) values.add(LandData.fullName(o) + " (" + no + ")");
                }
            }
        }
        StringBuilder s = new StringBuilder("<select id=\"ContentPlaceHolder1_ddlsurveyno\"><option value=\"0\">--निवडा--</option>");
        for (String value : values) s.append("<option value=\"").append(value).append("\">").append(value).append("</option>");
        return s.append("</select>").toString();
    }

    /** The record of the chosen entry: a plain number, or "owner name (number)" from a name search. */
    String record(String type, String d, String t, String v, String entry) {
        String no = entry, owner = null;
        if (entry.contains("(")) {
            owner = entry.substring(0, entry.indexOf('(')).trim();
            no = entry.substring(entry.indexOf('(') + 1, entry.lastIndexOf(')')).trim();
        }
        for (JSONObject land : data.lands(d, t, v)) {
            if (!number(type, land).equals(no) || (owner != null && !LandData.ownerNames(land).contains(owner))) continue;
            if (land.optBoolean("closed")) return "<span>" + ACCOUNT_CLOSED + "</span>";
            JSONObject village = data.village(d, t, v);
            StringBuilder s = new StringBuilder("<div class=\"" + (type.equals("Select8A") ? "show8a" : "showPC") + "\"><table style=\"width:80%\">");
            String title = type.equals("Select8A") ? "गाव नमुना आठ अ (खाते उतारा)" : type.equals("SelectPC") ? "मालमत्ता पत्रक" : "गाव नमुना सात (अधिकार अभिलेख पत्रक)";
            s.append("<tr><th colspan=\"2\">").append(title).append("</th></tr>");
            row(s, "गाव", village.optString("name"));
            row(s, "सर्वे क्रमांक", land.optString("survey"));
            row(s, "गट क्रमांक", land.optString("gat"));
            row(s, "खाते क्रमांक", land.optString("khata"));
            row(s, "सी.टी.एस. क्रमांक", land.optString("cts"));
            row(s, "क्षेत्र (हे.आर)", land.optString("area"));
            row(s, "भोगवटादाराचे नाव", String.join(", ", LandData.ownerNames(land)));
            return s.append("</table></div>").toString();
        }
        return "<span>" + TRY_AGAIN + "</span>";
    }

    private static void row(StringBuilder s, String label, String value) {
        s.append("<tr><td>").append(label).append("</td><td>").append(value).append("</td></tr>");
    }
}
