/*
 * Models an ideal ammeter of zero impedance, drawn as a circled arrow on the wire through its box
 * centre with its current beside it.
 */
import java.awt.Color;
import java.awt.Graphics2D;

public class Amperemeter extends SingleRLC {
	Complex getResistance() {
		// Zero impedance gives it zero voltage in a series parent, so getAmperage falls back to
		// the parent's current.
		return new Complex(0);
	}

	void paint(Graphics2D g) {
		emphasize(g);
		int x0 = x + w / 2, y0 = y + h / 2;
		Canvas6.circle(g, 2, x0, y0, 20, colorAmperage, false);
		Canvas6.arrow(g, 2, x0 - 10, y0 + 10, x0 + 10, y0 - 10);
		g.setColor(Color.black);
		Canvas6.line(g, x, y0, x0 - 20, y0);
		Canvas6.line(g, x0 + 20, y0, x + w, y0);
		g.setColor(colorAmperage);
		Canvas6.setAntiAliasing(g, false);
		g.drawString(stringAmperage(), x0 + 16, y0 - 16);
		Canvas6.setAntiAliasing(g, true);
		g.setColor(Color.black);
	}

	void emphasize(Graphics2D g) {
		if (this != current) return;
		Canvas6.rectangle(g, x+w/2-30, y+h/2-30, 60, 60, colorResistance);
	}
}
