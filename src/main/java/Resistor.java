/*
 * A resistor part whose impedance is its resistance as a real Complex. It paints as a rectangular
 * body with leads out to its cell's edges and its value above.
 */
import java.awt.Color;
import java.awt.Graphics2D;

public class Resistor extends SingleRLC {
	// Resistance in ohms
	double resistance;

	Resistor(double resistance) {
		this.resistance = resistance;
	}

	Complex getResistance() {
		return new Complex(resistance);
	}

	void paint(Graphics2D g) {
		emphasize(g);
		int x0 = x + w / 2, y0 = y + h / 2;
		g.setColor(Color.black);
		g.drawRect(x0 - W2, y0 - H2, 2 * W2, 2 * H2);
		Canvas6.line(g, x, y0, x0 - W2, y0);
		Canvas6.line(g, x0 + W2, y0, x + w, y0);
		// The value stands centred above the body.
		String s = doubleToString2(resistance, digits) + " " + ohm;
		// Anti-aliasing is off only while the label is drawn, then switched back on to match the
		// setting the panel's paint uses.
		Canvas6.setAntiAliasing(g, false);
		g.drawString(s, x0 - fmH.stringWidth(s) / 2, y0 - H2 - 4);
		Canvas6.setAntiAliasing(g, true);
	}
}
