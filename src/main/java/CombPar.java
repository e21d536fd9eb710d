/*
 * Models parallel branches hung from first in a next-linked list: impedances combine as product
 * over sum, arrange stacks the branches vertically and paint joins them with bus bars. Insertions
 * relink the shared tree and move the static current selection to the new part.
 */
import java.awt.Color;
import java.awt.Graphics2D;

public class CombPar extends CombSerPar {
	/**
	 * Puts c in series with this block. A root gets a new series root. A series parent takes c
	 * right after this. A parallel parent gets a new series node in this block's slot, holding
	 * this and then c.
	 */
	void insertSer(CombRLC c) {
		if (parent == null) {
			root = new CombSer();
			((CombSer)root).first = this;
			parent = c.parent = root;
			current = c;
			next = c;
			return;
		}
		CombSerPar p = (CombSerPar)parent;
		if (p instanceof CombSer) {
			c.parent = p;
			c.next = next;
			current = c;
			next = c;
		}
		else if (p instanceof CombPar) {
			CombSer s = new CombSer();
			s.parent = p;
			CombRLC prev = getPrevious();
			// getPrevious returns this itself when this heads the parent's list, so the new node
			// must become the parent's first.
			if (prev == this) {
				p.first = s;
				s.next = prev.next;
				next = c;
				c.parent = s;
			}
			else {
				s.next = next;
				prev.next = s;
			}
			s.first = this;
			c.parent = s;
			parent = s;
			current = c;
			next = c;
		}
	}

	/**
	 * Appends c as the last branch and selects it.
	 */
	void insertPar(CombRLC c) {
		CombRLC last = getLast();
		current = c;
		last.next = c;
		c.parent = this;
	}

	int getNHor() {
		int nMax = 0;
		for (CombRLC i = first; i != null; i = i.next) {
			int n = i.getNHor();
			if (n > nMax) nMax = n;
		}
		return nMax;
	}

	int getNHorFict(int nH) {
		int nMax = 0;
		// Counts columns as if nH were added in series to the current part. A whole-circuit
		// selection adds them outright; otherwise only the branch holding current grows and the
		// widest branch wins. E.g. branches 2 and 1 wide, with current the second and nH 1, give
		// max(2, 2) = 2.
		if ((this == root) && (this == current)) return getNHor() + nH;
		for (CombRLC i = first; i != null; i = i.next) {
			int n;
			if (i == current) n = i.getNHor() + nH; else n = i.getNHorFict(nH);
			if (n > nMax) nMax = n;
		}
		return nMax;
	}

	int getNVert() {
		int n = 0;
		for (CombRLC i = first; i != null; i = i.next) n += i.getNVert();
		return n;
	}

	int getNVertFict(int nV) {
		if ((this == root) && (this == current)) return getNVert() + nV;
		int n = 0;
		for (CombRLC i = first; i != null; i = i.next) {
			if (i == current) n += i.getNVert() + nV; else n += i.getNVertFict(nV);
		}
		return n;
	}

	Complex getResistance() {
		// An empty block returns null and any zero branch shorts the block. Open (infinite)
		// branches are skipped, and if all are open the first one's value stays. E.g. 6 and 3 ohm
		// give 18 / 9 = 2 ohm.
		if (first == null) return null;
		Complex res = first.getResistance();
		if (res.abs() == 0) return new Complex(0);
		CombRLC i = first.next;
		while (i != null) {
			Complex r2 = i.getResistance();
			i = i.next;
			if (r2.abs() == 0) return new Complex(0);
			if (r2.isInfinite()) continue;
			if (res.isInfinite()) res = r2;
			else res = (res.mul(r2)).div(res.add(r2));
		}
		return res;
	}

	void arrange(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		int n = getNVert() - 1;
		CombRLC i = first;
		// A single part with a voltmeter gets centred rows with margins. If both children report
		// one row, n is 1, each row is h/3 high and the first starts at y + h/3.
		if ((getNumber() == 2) && ((first.next) instanceof Voltmeter)) {
			int y0 = y + h / 2 - n * h / (2 * n + 4);
			for (; i != null; i = i.next) {
				int h0 = i.getNVert() * h / (n + 2);
				i.arrange(x + 20, y0, w - 40, h0);
				y0 += h0;
			}
		}
		else {
			int y0 = y;
			n++;
			for (; i != null; i = i.next) {
				// Each branch gets a height share in proportion to its row count and is inset 20
				// px on each side for the bus bars and leads.
				int h0 = i.getNVert() * h / n;
				i.arrange(x + 20, y0, w - 40, h0);
				y0 += h0;
			}
		}
	}

	void paint(Graphics2D g) {
		if ((getNumber() == 2) && ((first.next) instanceof Voltmeter)) {
			paintSpecial(g);
			return;
		}
		emphasize(g);
		CombRLC i = first;
		int y1 = 0;
		int y0 = i.y + i.h / 2;
		g.setColor(Color.black);
		for (; i != null; i = i.next) {
			i.paint(g);
			if (i.next == null) y1 = i.y + i.h / 2;
			int yy = i.y + i.h / 2;
			// The first and last rows meet the bus bars at corners, so only inner rows get
			// junction dots.
			boolean node = (i != first) && (i.next != null);
			if (node) {
				Canvas6.circle(g, x + 10, yy, 2.5, Color.black);
				Canvas6.circle(g, x + w - 10, yy, 2.5, Color.black);
			}
			// A resistor body is 2 * W2 wide around its centre, so its wires stop W2 short of the
			// centre.
			if (i instanceof Resistor) {
				Canvas6.line(g, x + 10, yy, i.x + i.w / 2 - W2, yy);
				Canvas6.line(g, i.x + i.w / 2 + W2, yy, x + w - 10, yy);
			}
			else {
				Canvas6.line(g, x + 10, yy, x + 20, yy);
				Canvas6.line(g, x + w - 20, yy, x + w - 10, yy);
			}
		}
		Canvas6.line(g, x + 10, y0, x + 10, y1);
		Canvas6.line(g, x + w - 10, y0, x + w - 10, y1);
		y0 = y + h / 2;
		Canvas6.line(g, x, y0, x + 10, y0);
		Canvas6.circle(g, x + 10, y0, 2.5, Color.black);
		Canvas6.line(g, x + w - 10, y0, x + w, y0);
		Canvas6.circle(g, x + w - 10, y0, 2.5, Color.black);
	}

	// Drawing for a single part with a voltmeter connected in parallel
	void paintSpecial(Graphics2D g) {
		emphasize(g);
		first.paint(g);
		first.next.paint(g);
		int yWire = first.y + first.h / 2;
		int yVM = first.next.y + first.next.h / 2;
		g.setColor(Color.black);
		if (first instanceof Resistor) {
			Canvas6.line(g, x + 10, yWire, first.x + first.w / 2 - W2, yWire);
			Canvas6.line(g, first.x + first.w / 2 + W2, yWire, x + w - 10, yWire);
		}
		else {
			Canvas6.line(g, x + 10, yWire, x + 20, yWire);
			Canvas6.line(g, x + w - 20, yWire, x + w - 10, yWire);
		}
		Canvas6.line(g, x + 10, yVM, x + 10, yWire);
		Canvas6.line(g, x + w - 10, yVM, x + w - 10, yWire);
		Canvas6.circle(g, x + 10, yWire, 2.5, Color.black);
		Canvas6.circle(g, x + w - 10, yWire, 2.5, Color.black);
		Canvas6.line(g, x, yWire, x + 10, yWire);
		Canvas6.line(g, x + w - 10, yWire, x + w, yWire);
		Canvas6.line(g, x + 10, yVM, x + 20, yVM);
		Canvas6.line(g, x + w - 20, yVM, x + w - 10, yVM);
	}
}
