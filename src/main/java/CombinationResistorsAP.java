/*
 * Builds the whole interface and connects it to the circuit held in CombRLC's statics. initAP sets
 * the shared display settings and starts the circuit as one resistor, which is both root and
 * current. It also builds the canvas, whose paint arranges the tree in the available area and
 * draws the battery. The mouse listener changes CombRLC.current, and actionPerformed edits the
 * tree through that selected part and then repaints. initAP must therefore run before any painting
 * or event, because the fields, buttons and cv it creates are used by both.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

// The applet's whole user interface: the drawing area and the controls beside it
public class CombinationResistorsAP extends JPanel implements ActionListener {
	A6 applet;
	Canvas6 cv;
	JTextField tfR, tfU;
	JButton bSer, bPar, bAM, bVM, bRemove;
	// Resistance of new resistors, in ohms
	double r = 10;
	// Where the mouse was pressed
	int x0, y0;

	void setApplet(A6 a) {
		applet = a;
	}

	void initAP(boolean b1, String s, boolean b2) {
		CombRLC.pt = ".";
		CombRLC.digits = 3;
		CombRLC.colorVoltage = Color.blue;
		CombRLC.colorAmperage = Color.red;
		CombRLC.colorResistance = new Color(255, 255, 160);
		Font font = new Font("SansSerif", Font.PLAIN, 12);
		CombRLC.fmH = getFontMetrics(font);
		CombRLC.volt = "V";
		CombRLC.ampere = "A";
		CombRLC.ohm = "\u03a9";
		// Reassigning root drops any earlier circuit, and the new resistor takes the r now in
		// force.
		CombRLC.root = CombRLC.current = new Resistor(r);
		cv = new Canvas6() {
			protected void paintComponent(Graphics g0) {
				super.paintComponent(g0);
				Graphics2D g = (Graphics2D)g0;
				Canvas6.setAntiAliasing(g, true);
				g.setFont(font);
				int w = getWidth(), h = getHeight();
				CombRLC root = CombRLC.root;
				// Arranging on every paint keeps positions in step with the size. This leaves
				// 20-pixel margins on the left, right and top, and reserves the bottom 80 pixels
				// for the battery and its label.
				root.arrange(20, 20, w - 40, h - 100);
				root.paint(g);
				// The source, a battery below the circuit, wired to the root's left and right ends
				int yR = root.y + root.h / 2, xB = w / 2, yB = h - 50;
				g.setColor(Color.black);
				Canvas6.line(g, 20, yR, 20, yB);
				Canvas6.line(g, 20, yB, xB - 4, yB);
				// The tall plate at xB - 4 and the short, thick plate from xB + 3 form the cell
				// symbol, with the leads joining each plate.
				Canvas6.line(g, xB - 4, yB - 15, xB - 4, yB + 15);
				Canvas6.rectangle(g, xB + 3, yB - 8, 4, 16, Color.black);
				Canvas6.line(g, xB + 5, yB, w - 20, yB);
				Canvas6.line(g, w - 20, yB, w - 20, yR);
				String s = root.doubleToString2(CombRLC.u0, CombRLC.digits) + " " + CombRLC.volt;
				g.setColor(CombRLC.colorVoltage);
				// The voltage label is centred on the battery, 35 pixels below its middle.
				g.drawString(s, xB - CombRLC.fmH.stringWidth(s) / 2, yB + 35);
			}
		};
		cv.setBackground(Color.white);
		// A click selects a part, a dragged rectangle the smallest combination around it.
		cv.addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				x0 = e.getX();
				y0 = e.getY();
			}

			public void mouseReleased(MouseEvent e) {
				int x = e.getX(), y = e.getY();
				// Taking the min and max of both points makes a drag in any direction work. A
				// plain click gives a zero-size rectangle at the pointer.
				CombRLC.current = CombRLC.root.selectedPart(Math.min(x0, x), Math.max(x0, x),
					Math.min(y0, y), Math.max(y0, y));
				// Selecting a resistor copies its value into r and the field, so the next inserted
				// resistor starts with it. Any other selection leaves r as it was.
				if (CombRLC.current instanceof Resistor) {
					r = ((Resistor)CombRLC.current).resistance;
					tfR.setText("" + r);
				}
				cv.repaint();
			}
		});
		JPanel p = new JPanel(new GridLayout(0, 1, 0, 5));
		p.add(new JLabel("Resistance (" + CombRLC.ohm + "):"));
		tfR = new JTextField("" + r);
		p.add(tfR);
		p.add(new JLabel("Voltage (" + CombRLC.volt + "):"));
		tfU = new JTextField("" + CombRLC.u0);
		p.add(tfU);
		bSer = new JButton("Resistor in series");
		bPar = new JButton("Resistor in parallel");
		bAM = new JButton("Ammeter");
		bVM = new JButton("Voltmeter");
		bRemove = new JButton("Remove");
		p.add(bSer);
		p.add(bPar);
		p.add(bAM);
		p.add(bVM);
		p.add(bRemove);
		tfR.addActionListener(this);
		tfU.addActionListener(this);
		bSer.addActionListener(this);
		bPar.addActionListener(this);
		bAM.addActionListener(this);
		bVM.addActionListener(this);
		bRemove.addActionListener(this);
		setLayout(new BorderLayout());
		add(cv, BorderLayout.CENTER);
		JPanel east = new JPanel(new BorderLayout());
		east.add(p, BorderLayout.NORTH);
		add(east, BorderLayout.EAST);
	}

	// The number in a field; where it holds none, the value in force a is shown again.
	double value(JTextField tf, double a) {
		try {
			return Double.parseDouble(tf.getText().trim());
		}
		catch (NumberFormatException e) {
			tf.setText("" + a);
			return a;
		}
	}

	public void actionPerformed(ActionEvent e) {
		Object src = e.getSource();
		CombRLC root = CombRLC.root, c = CombRLC.current;
		// Most columns and rows that leave every part room for its body and label
		int maxH = (cv.getWidth() - 40) / (2 * (CombRLC.W2 + 3 * CombRLC.DIST));
		int maxV = (cv.getHeight() - 100) / (2 * (CombRLC.H2 + 2 * CombRLC.DIST));
		if (src == tfR) {
			r = value(tfR, r);
			// r always keeps the entered value for later insertions, but only a selected resistor
			// takes it.
			if (c instanceof Resistor) ((Resistor)c).resistance = r;
		}
		else if (src == tfU) CombRLC.u0 = value(tfU, CombRLC.u0);
		else if (src == bSer) {
			r = value(tfR, r);
			// The insertion happens only while root.getNHorFict(1) stays within maxH; otherwise
			// the click only repaints.
			if (root.getNHorFict(1) <= maxH) c.insertSer(new Resistor(r));
		}
		else if (src == bPar) {
			r = value(tfR, r);
			if (root.getNVertFict(1) <= maxV) c.insertPar(new Resistor(r));
		}
		else if (src == bAM) {
			// An ammeter is added only while getAmperemeter() returns null, so a second click does
			// nothing. It must also fit within the column limit.
			if ((root.getAmperemeter() == null) && (root.getNHorFict(1) <= maxH)) c.insertAM();
		}
		else if (src == bVM) {
			// Likewise, a voltmeter is added only while there is none and it fits within the row
			// limit.
			if ((root.getVoltmeter() == null) && (root.getNVertFict(1) <= maxV)) c.insertVM();
		}
		else if (src == bRemove) c.remove();
		// Every action repaints, because painting re-arranges the changed tree.
		cv.repaint();
	}
}
