// Replacement servers (stubs/): http://images.example/, the host of the schemes grid's images. Each
// scheme image that the data file lists is answered with a plain placeholder picture; any other path
// gets 404.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

final class SchemeImages {
    final LandData data;

    SchemeImages(LandData data) {
        this.data = data;
    }

    void handle(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getPath();
        boolean known = false;
        for (int i = 0; i < data.root.getJSONArray("schemeImages").length(); i++) {
            known |= path.equals("/app/scheme/" + data.root.getJSONArray("schemeImages").getString(i));
        }
        if (!known) {
            LocalServers.send(ex, 404, "text/plain", "not found");
            return;
        }
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xFF8F00));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpeg", out);
        LocalServers.send(ex, 200, "image/jpeg", out.toByteArray());
    }
}
