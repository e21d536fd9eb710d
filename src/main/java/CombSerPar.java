/*
 * Base for series and parallel combinations. It holds the child list from first with helpers to
 * walk, append, count and collapse it, and draws the selection frame labelled with the combined
 * impedance.
 */
import java.awt.Color;
import java.awt.Graphics2D;

public abstract class CombSerPar extends CombRLC {
	CombRLC first;

	CombRLC getLast() {
		CombRLC i = first;
		if (i == null) return null;
		while (i.next != null) i = i.next;
		return i;
	}

	void append(CombRLC r) {
		CombRLC last = getLast();
		if (last == null) first = r;
		else last.next = r;
		r.next = null;
		r.parent = this;
	}

	// Replaces this combination by its only part
	void simplify() {
		// Needs a non-null first. Only a one-child combination collapses, and its child takes over
		// this node's slot, next link and parent.
		if (first.next != null) return;
		boolean wasCurrent = (this == current);
		if (parent == null) {
			root = current = first;
			first.next = null;
			first.parent = null;
			return;
		}
		if (!(parent instanceof CombSerPar)) return;
		CombSerPar p = (CombSerPar)parent;
		first.parent = p;
		first.next = next;
		if (this == p.first) p.first = first;
		else getPrevious().next = first;
		// A selected combination hands the selection to its parent rather than to the surviving
		// child.
		if (wasCurrent) current = p;
	}

	int getNumber() {
		int n = 0;
		for (CombRLC i = first; i != null; i = i.next) n++;
		return n;
	}

	void emphasize(Graphics2D g) {
		if (this != current) return;
		Canvas6.rectangle(g, x + 5, y + 5, w - 10, h - 10, colorResistance);
		double r = getResistance().abs();
		String s = doubleToString2(r, digits) + " " + ohm;
		int len = fmH.stringWidth(s);
		Canvas6.rectangle(g, x + 15, y + 10, len + 10, 20, Color.white);
		Canvas6.setAntiAliasing(g, false);
		g.setColor(Color.black);
		g.drawString(s, x + 20, y + 25);
		Canvas6.setAntiAliasing(g, true);
	}
}
