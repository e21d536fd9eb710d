/*
 * Static drawing helpers that the part classes and the panel's painting call with a Graphics2D.
 * circle and rectangle set the colour themselves, while line and arrow draw in whatever colour is
 * current. arrow and the outlined circle change the stroke and then restore the caller's stroke.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Stroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import javax.swing.JPanel;

// Drawing area with static drawing helpers; each leaves g's colour at the colour it was given.
public class Canvas6 extends JPanel {
	static void line(Graphics2D g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	// Filled dot
	static void circle(Graphics2D g, double x, double y, double r, Color c) {
		circle(g, 1, x, y, r, c, true);
	}

	/**
	 * When filled is set, lineWidth is ignored and the stroke is left untouched.
	 */
	static void circle(Graphics2D g, double lineWidth, double x, double y, double r, Color c, boolean filled) {
		g.setColor(c);
		Ellipse2D e = new Ellipse2D.Double(x - r, y - r, 2 * r, 2 * r);
		if (filled) {
			g.fill(e);
			return;
		}
		// Restoring the stroke keeps later lines at the caller's width.
		Stroke s = g.getStroke();
		g.setStroke(new BasicStroke((float)lineWidth));
		g.draw(e);
		g.setStroke(s);
	}

	// Line with its head at (x2, y2)
	static void arrow(Graphics2D g, double lineWidth, double x1, double y1, double x2, double y2) {
		// The head is l pixels long and grows with the width: lineWidth 2 gives l = 4 + 6 = 10.
		double a = Math.atan2(y2 - y1, x2 - x1), l = 4 + 3 * lineWidth;
		Stroke s = g.getStroke();
		g.setStroke(new BasicStroke((float)lineWidth));
		// The shaft stops l short of the tip, so a wide stroke cannot poke through the head's
		// point.
		g.draw(new Line2D.Double(x1, y1, x2 - l * Math.cos(a), y2 - l * Math.sin(a)));
		g.setStroke(s);
		Path2D p = new Path2D.Double();
		p.moveTo(x2, y2);
		// The two back corners lie 0.4 radians either side of the shaft's direction, giving a
		// triangle that points at (x2, y2).
		p.lineTo(x2 - l * Math.cos(a - 0.4), y2 - l * Math.sin(a - 0.4));
		p.lineTo(x2 - l * Math.cos(a + 0.4), y2 - l * Math.sin(a + 0.4));
		p.closePath();
		g.fill(p);
	}

	// Filled rectangle
	static void rectangle(Graphics2D g, int x, int y, int w, int h, Color c) {
		g.setColor(c);
		g.fillRect(x, y, w, h);
	}

	static void setAntiAliasing(Graphics2D g, boolean on) {
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			on ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
	}
}
