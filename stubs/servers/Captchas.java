// Replacement land-record servers (stubs/): one captcha a session, drawn as a PNG and spent when answered right.
package servers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class Captchas {
    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> bySession = new ConcurrentHashMap<>();

    /** Issues a new captcha for the session and returns its PNG. */
    byte[] issue(String session) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 5; i++) text.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        bySession.put(session, text.toString());
        return draw(text.toString());
    }

    /** True when the text is the session's captcha; a right answer spends it, a wrong one keeps it. */
    boolean check(String session, String text) {
        String expected = bySession.get(session);
        return expected != null && expected.equalsIgnoreCase(text == null ? "" : text.trim()) && bySession.remove(session, expected);
    }

    /** The answer of the session's current captcha, for the tests that type it. */
    public String answer(String session) {
        return bySession.get(session);
    }

    static byte[] draw(String text) throws Exception {
        BufferedImage img = new BufferedImage(160, 50, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 160, 50);
        g.setColor(new Color(0x1B5E20));
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text, 16, 36);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static String dataUri(byte[] png) {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(png);
    }
}
