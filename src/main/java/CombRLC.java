/*
 * Base node of a circuit tree linked by parent and next, with series and parallel combinations as
 * inner nodes and shared state in static fields. Voltages flow down from the root's u0 through
 * getVoltage, and currents follow from voltage and impedance. Editing methods relink siblings and
 * then let the parent collapse; other methods search subtrees for meters and format numbers.
 */
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

public abstract class CombRLC {
	static final int W2 = 30;
	static final int H2 = 10;
	static final int DIST = 10;

	int x, y, w, h;

	CombRLC parent, next;

	/**
	 * u0 is the voltage fed to the root; current is the selected part that emphasize frames and
	 * that edits move.
	 */
	static double u0 = 12.0, omega;
	static CombRLC root, current;
	static String pt;
	static int digits;
	static Color colorVoltage, colorAmperage, colorResistance;
	static FontMetrics fmH;
	static String volt, ampere, ohm;

	abstract void insertSer(CombRLC c);
	abstract void insertPar(CombRLC c);

	void insertAM() {
		insertSer(new Amperemeter());
	}

	void insertVM() {
		insertPar(new Voltmeter());
	}

	abstract int getNHorFict(int nH);
	abstract int getNHor();
	abstract int getNVertFict(int nV);
	abstract int getNVert();

	abstract Complex getResistance();

	Complex getVoltage() {
		if (parent == null) return new Complex(u0);
		Complex u = parent.getVoltage();
		if (parent instanceof CombSer) {
			Complex r = parent.getResistance();
			CombRLC i = ((CombSer)parent).first;
			if (i == null) return new Complex();
			// Count the open (infinite) parts of the series connection
			int n = 0;
			do {
				if (i.getResistance().isInfinite()) n++;
				i = i.next;
			} while (i != null);
			if (n == 0) return u.mul(getResistance().div(r));
			else if (getResistance().isInfinite()) return u.div(new Complex(n));
			else return new Complex();
		}
		else return u;
	}

	String stringVoltage() {
		double u = getVoltage().abs();
		return doubleToString2(u, digits) + " " + volt;
	}

	Complex getAmperage() {
		Complex u = getVoltage();
		Complex r = getResistance();
		// Zero impedance with zero voltage, as for an ammeter in series, carries the parent's
		// current; with nonzero voltage the current is infinite.
		if (r.abs() == 0) {
			if (u.abs() == 0) return parent.getAmperage();
			else return new Complex(Double.POSITIVE_INFINITY);
		}
		else {
			if (r.isInfinite()) return new Complex();
			else return u.div(r);
		}
	}

	String stringAmperage() {
		double i = getAmperage().abs();
		return doubleToString2(i, digits) + " " + ampere;
	}

	CombRLC getPrevious() {
		if (!(parent instanceof CombSerPar)) return null;
		CombRLC i = ((CombSerPar)parent).first;
		// Returns this itself when this is first, so callers compare the result with this to
		// detect the head.
		if ((i == null) || (i == this)) return i;
		while ((i.next != null) && (i.next != this)) i = i.next;
		return i;
	}

	abstract void arrange(int x, int y, int w, int h);

	abstract void paint(Graphics2D g);
	abstract void emphasize(Graphics2D g);

	CombRLC selectedPart(int xMin, int xMax, int yMin, int yMax) {
		if (!(this instanceof CombSerPar)) return this;
		CombRLC i = ((CombSerPar)this).first;
		// Descends into the child whose box holds the whole drag rectangle; if no child does, this
		// combination is the selection.
		while ((i != null)
			&& ((xMin < i.x) || (xMin > i.x + i.w) 
				|| (xMax < i.x) || (xMax > i.x + i.w)
				|| (yMin < i.y) || (yMin > i.y + i.h)
				|| (yMax < i.y) || (yMax > i.y + i.h))) i = i.next;
		if (i != null) return i.selectedPart(xMin, xMax, yMin, yMax);
		else return this;
	}

	void remove() {
		if (parent == null) return;
		if (!(parent instanceof CombSerPar)) return;
		CombSerPar p = (CombSerPar)parent;
		// Selection moves to the following or preceding sibling, then the parent collapses if only
		// one part is left.
		if (this == p.first) current = p.first = next;
		else {
			current = getPrevious();
			current.next = next;
		}
		p.simplify();
	}

	boolean isPartOf(CombRLC c) {
		CombRLC i = this;
		do {
			if (i == c) return true;
			i = i.parent;
		} while (i != null);
		return false;
	}

	void replace(CombRLC c) {
		if (parent == null) return;
		if (!(parent instanceof CombSerPar)) return;
		CombSerPar p = (CombSerPar)parent;
		if (this == p.first) p.first = c;
		else getPrevious().next = c;
		c.parent = p;
		c.next = next;
	}

	Voltmeter getVoltmeter() {
		if (this instanceof Voltmeter) return (Voltmeter)this;
		if (this instanceof SingleRLC) return null;
		if (this instanceof CombSerPar) {
			for (CombRLC i = ((CombSerPar)this).first; i != null; i = i.next) {
				Voltmeter vm = i.getVoltmeter();
				if (vm != null) return vm;
			}
			return null;
		}
		return null;
	}

	Amperemeter getAmperemeter() {
		if (this instanceof Amperemeter) return (Amperemeter)this;
		if (this instanceof SingleRLC) return null;
		if (this instanceof CombSerPar) {
			for (CombRLC i = ((CombSerPar)this).first; i != null; i = i.next) {
				Amperemeter am = i.getAmperemeter();
				if (am != null) return am;
			}
			return null;
		}
		return null;
	}

	String doubleToString(double a, int n) {
		String s = (a >= 0) ? "" : "-";
		if (a < 0) a = -a;
		long p = 1;
		// Rounds to n decimals with a scale of 10^n and writes the digits one at a time after pt.
		// E.g. 3.14159 with n 2 gives 314, written as 3, pt, 1, 4. A negative n leaves p at 1 and
		// rounds to a whole number.
		for (int i = 0; i < n; i++) p *= 10;
		long b = Math.round(a * p);
		s += b / p;
		if (n > 0) s += pt;
		b %= p;
		for (int i = 0; i < n; i++) {
			p /= 10;
			s += b / p;
			b %= p;
		}
		return s;
	}

	// Formats with n significant digits
	String doubleToString2(double a, int n) {
		double b = Math.abs(a);
		// z is the decimal exponent, so n - 1 - z decimals keep n significant digits. E.g. 0.04567
		// with n 3 has z -2 and gives 4 decimals, 0.0457.
		int z = (int)Math.floor(Math.log(b) / Math.log(10.0));
		String s = (a >= 0) ? "" : "-";
		return s + doubleToString(b, n - 1 - z);
	}
}
