import java.awt.Graphics2D;

// One part, one column wide and one row high
public abstract class SingleRLC extends CombRLC {
	/**
	 * Relinks as CombPar.insertSer does: a new series root, c after this part, or a new series
	 * block in a parallel parent.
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
	 * Relinks as CombSer.insertPar does, with a new parallel block where the parent is a series.
	 */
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
			c.parent = p;
			c.next = next;
			current = c;
			next = c;
		}
	}

	int getNHorFict(int nH) {
		if ((this == root) && (this == current)) return getNHor() + nH;
		return 1;
	}

	int getNHor() {
		return 1;
	}

	int getNVertFict(int nV) {
		if ((this == root) && (this == current)) return getNVert() + nV;
		return 1;
	}

	int getNVert() {
		return 1;
	}

	void arrange(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	void emphasize(Graphics2D g) {
		if (this != current) return;
		Canvas6.rectangle(g, x+w/2-30, y+h/2-30, 60, 60, colorResistance);
	}
}
