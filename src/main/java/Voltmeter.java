/*
 * An ideal voltmeter: its infinite impedance makes it an open part. It paints as a circle with a
 * diagonal arrow, leads out to its cell's edges, and its reading at the upper right.
 */
import java.awt.Color;
import java.awt.Graphics2D;

public class Voltmeter extends SingleRLC {
	/**
	 * A voltmeter is treated as ideal: infinite impedance, so it draws no current.
	 */
	Complex getResistance() {
		return new Complex(Double.POSITIVE_INFINITY);
	}

	void paint(Graphics2D g) {
		emphasize(g);
		int x0 = x + w / 2, y0 = y + h / 2;
		Canvas6.circle(g, 2, x0, y0, 20, colorVoltage, false);
		Canvas6.arrow(g, 2, x0 - 10, y0 + 10, x0 + 10, y0 - 10);
		g.setColor(Color.black);
		Canvas6.line(g, x, y0, x0 - 20, y0);
		Canvas6.line(g, x0 + 20, y0, x + w, y0);
		g.setColor(colorVoltage);
		// The reading is drawn without anti-aliasing, which is then restored for the rest of the
		// painting.
		Canvas6.setAntiAliasing(g, false);
		g.drawString(stringVoltage(), x0 + 16, y0 - 16);
		Canvas6.setAntiAliasing(g, true);
		g.setColor(Color.black);
	}
}
