/*
 * Models a series chain hung from first: impedances add, widths add, the height is the tallest
 * child's, and arrange splits the width by column counts. insertPar wraps this chain in a new
 * parallel node when needed.
 */
import java.awt.Graphics2D;

public class CombSer extends CombSerPar {
	void insertSer(CombRLC c) {
		CombRLC last = getLast();
		current = c;
		last.next = c;
		c.parent = this;
	}

	void insertPar(CombRLC c) {
		if (parent == null) {
			root = new CombPar();
			((CombPar)root).first = this;
			parent = c.parent = root;
			current = c;
			next = c;
			return;
		}
		CombSerPar p = (CombSerPar)parent;
		if (p instanceof CombSer) {
			CombPar s = new CombPar();
			s.parent = p;
			CombRLC prev = getPrevious();
			// A series parent gets a new parallel node in this chain's slot, holding this and then
			// c. When this heads the list, getPrevious returns this and the node becomes the
			// parent's first.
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
		else if (p instanceof CombPar) {
			// A parallel parent just takes c right after this.
			c.parent = p;
			c.next = next;
			current = c;
			next = c;
		}
	}

	int getNHor() {
		int n = 0;
		for (CombRLC i = first; i != null; i = i.next) n += i.getNHor();
		return n;
	}

	int getNHorFict(int nH) {
		if ((this == root) && (this == current)) return getNHor() + nH;
		int n = 0;
		for (CombRLC i = first; i != null; i = i.next) {
			if (i == current) n += i.getNHor() + nH; else n += i.getNHorFict(nH);
		}
		return n;
	}

	int getNVert() {
		int nMax = 0;
		for (CombRLC i = first; i != null; i = i.next) {
			int n = i.getNVert();
			if (n > nMax) nMax = n;
		}
		return nMax;
	}

	int getNVertFict(int nV) {
		int nMax = 0;
		if ((this == root) && (this == current)) return getNVert() + nV;
		for (CombRLC i = first; i != null; i = i.next) {
			int n;
			if (i == current) n = i.getNVert() + nV; else n = i.getNVertFict(nV);
			if (n > nMax) nMax = n;
		}
		return nMax;
	}

	Complex getResistance() {
		Complex res = new Complex();
		for (CombRLC i = first; i != null; i = i.next) {
			Complex r = i.getResistance();
			// One open part opens the whole chain.
			if (r.isInfinite()) return new Complex(Double.POSITIVE_INFINITY);
			res = res.add(r);
		}
		return res;
	}

	void arrange(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		int n = getNHor();
		int x0 = x;
		for (CombRLC i = first; i != null; i = i.next) {
			// E.g. children 2 and 1 columns wide in 300 px get 200 and 100 px.
			int w0 = i.getNHor() * w / n;
			i.arrange(x0, y, w0, h);
			x0 += w0;
		}
	}

	void paint(Graphics2D g) {
		emphasize(g);
		for (CombRLC i = first; i != null; i = i.next) i.paint(g);
	}
}
