/*
 * Drives CombinationResistorsAP through its own listeners and checks the circuit held in CombRLC's
 * statics. setUp fixes the source at 12 V and builds a fresh panel whose initAP resets the root to
 * a single 10-ohm resistor, so every test starts from the same circuit despite the shared static
 * state. Helpers paint into an off-screen image so that parts get positions. They click or drag
 * through the canvas's first mouse listener and press Enter in a field with postActionEvent.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import javax.swing.JTextField;
import org.junit.Before;
import org.junit.Test;

// The applet's jobs through its panel: buttons, fields and the drawing area's mouse listener
public class CombinationResistorsAPTest {
	CombinationResistorsAP ap;

	@Before
	public void setUp() {
		CombRLC.u0 = 12.0;
		ap = new CombinationResistorsAP();
		ap.initAP(false, null, false);
		// A fixed size and a layout pass give cv a real size, which both the insertion limits and
		// painting depend on.
		ap.setSize(800, 500);
		ap.doLayout();
	}

	// Painting arranges the circuit in the drawing area, as the screen shows it.
	void paint() {
		ap.cv.paint(new BufferedImage(ap.cv.getWidth(), ap.cv.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
	}

	void drag(int x1, int y1, int x2, int y2) {
		MouseListener l = ap.cv.getMouseListeners()[0];
		l.mousePressed(new MouseEvent(ap.cv, MouseEvent.MOUSE_PRESSED, 0, 0, x1, y1, 1, false));
		l.mouseReleased(new MouseEvent(ap.cv, MouseEvent.MOUSE_RELEASED, 0, 0, x2, y2, 1, false));
	}

	void click(CombRLC c) {
		// Painting first makes c.x and c.y current. The press and release then both fall at c's
		// centre.
		paint();
		drag(c.x + c.w / 2, c.y + c.h / 2, c.x + c.w / 2, c.y + c.h / 2);
	}

	void enter(JTextField tf, String s) {
		tf.setText(s);
		tf.postActionEvent();
	}

	// 2 and 4 ohms in series; the 4-ohm resistor is selected
	Resistor series2And4() {
		// Entering 2 sets the single resistor to 2 ohms. The 4 is only typed, and bSer reads it
		// from the field to insert a new 4-ohm resistor after the selected one.
		enter(ap.tfR, "2");
		ap.tfR.setText("4");
		ap.bSer.doClick(0);
		return (Resistor)CombRLC.current;
	}

	@Test
	public void selectsPartByClickAndCombinationByRectangle() {
		Resistor r4 = series2And4();
		CombRLC r2 = ((CombSer)CombRLC.root).first;
		click(r2);
		assertSame(r2, CombRLC.current);
		// Selecting a resistor writes its value back as Double text, so the field shows 2.0.
		assertEquals("2.0", ap.tfR.getText());
		CombRLC root = CombRLC.root;
		// A rectangle from just inside r2 to just inside r4 covers both, so the series block that
		// forms the root is selected.
		drag(r2.x + 5, r2.y + 5, r4.x + r4.w - 5, r4.y + r4.h - 5);
		assertSame(root, CombRLC.current);
	}

	@Test
	public void seriesDividesVoltage() {
		Resistor r4 = series2And4();
		// 12 V across 2 + 4 = 6 ohms drives 2 A, which puts 8 V across the 4-ohm resistor, printed
		// to three significant digits.
		assertEquals(6, CombRLC.root.getResistance().abs(), 1e-9);
		assertEquals("8.00 V", r4.stringVoltage());
	}

	@Test
	public void parallelResistance() {
		enter(ap.tfR, "6");
		ap.tfR.setText("3");
		ap.bPar.doClick(0);
		assertTrue(CombRLC.root instanceof CombPar);
		// 6 and 3 ohms in parallel give 6 * 3 / (6 + 3) = 2 ohms.
		assertEquals(2, CombRLC.root.getResistance().abs(), 1e-9);
	}

	@Test
	public void ammeterReadsCurrentOnceOnly() {
		series2And4();
		ap.bAM.doClick(0);
		Amperemeter am = CombRLC.root.getAmperemeter();
		// The ammeter carries the whole series current of 2 A. The second click is refused, so the
		// columns stay at 3.
		assertEquals("2.00 A", am.stringAmperage());
		ap.bAM.doClick(0);
		assertEquals(3, CombRLC.root.getNHor());
	}

	@Test
	public void voltmeterReadsVoltageOnceOnly() {
		series2And4();
		ap.bVM.doClick(0);
		// The voltmeter reads the same 8 V as the 4-ohm resistor. A refused second click keeps the
		// rows at 2, and painting then draws the meter with its reading.
		assertEquals("8.00 V", CombRLC.root.getVoltmeter().stringVoltage());
		ap.bVM.doClick(0);
		assertEquals(2, CombRLC.root.getNVert());
		paint();
	}

	@Test
	public void removeKeepsRoot() {
		series2And4();
		ap.bRemove.doClick(0);
		CombRLC root = CombRLC.root;
		// Removing the selected 4-ohm resistor leaves 2 ohms. A second remove must leave the same
		// root in place.
		assertEquals(2, root.getResistance().abs(), 1e-9);
		ap.bRemove.doClick(0);
		assertSame(root, CombRLC.root);
	}

	@Test
	public void resistanceFieldSetsSelectedAndNewResistors() {
		enter(ap.tfR, "5");
		// With only the root present, entering 5 changes it directly. bSer then adds another 5-ohm
		// resistor, giving 10 ohms.
		assertEquals(5, CombRLC.root.getResistance().abs(), 1e-9);
		ap.bSer.doClick(0);
		assertEquals(10, CombRLC.root.getResistance().abs(), 1e-9);
	}

	@Test
	public void voltageFieldChangesReadings() {
		Resistor r4 = series2And4();
		enter(ap.tfU, "24");
		// Doubling the source to 24 V doubles the 4-ohm share to 16 V, which prints as 16.0.
		assertEquals("16.0 V", r4.stringVoltage());
	}

	@Test
	public void crowdedInsertionsAreRefused() {
		// Twenty insertions are more than an 800 by 500 panel allows, so some are refused.
		// Painting then leaves each part at least as wide, or as tall, as its body.
		for (int i = 0; i < 20; i++) ap.bSer.doClick(0);
		int n = CombRLC.root.getNHor();
		assertTrue(n > 1 && n < 20);
		paint();
		assertTrue(((CombSer)CombRLC.root).first.w >= 2 * CombRLC.W2);
		for (int i = 0; i < 20; i++) ap.bPar.doClick(0);
		n = CombRLC.root.getNVert();
		assertTrue(n > 1 && n < 20);
		paint();
		assertTrue(CombRLC.current.h >= 2 * CombRLC.H2);
	}

	@Test
	public void fieldWithoutNumberChangesNothing() {
		enter(ap.tfR, "abc");
		// Text without a number is replaced by the value in force, and neither the circuit nor u0
		// changes.
		assertEquals("10.0", ap.tfR.getText());
		assertEquals(10, CombRLC.root.getResistance().abs(), 1e-9);
		enter(ap.tfU, "x");
		assertEquals("12.0", ap.tfU.getText());
		assertEquals(12, CombRLC.u0, 0);
	}

	// 2 ohms in series with a voltmeter alone: the open part takes the whole voltage.
	@Test
	public void openBranchInSeries() {
		Resistor r2 = (Resistor)CombRLC.root;
		enter(ap.tfR, "2");
		ap.bSer.doClick(0);
		ap.bVM.doClick(0);
		// Selecting the resistor beside the voltmeter and removing it leaves the voltmeter alone
		// in that branch.
		click(((CombPar)CombRLC.root.getVoltmeter().parent).first);
		ap.bRemove.doClick(0);
		assertTrue(CombRLC.root.getResistance().isInfinite());
		assertEquals("12.0 V", CombRLC.root.getVoltmeter().stringVoltage());
		// With the open part taking all 12 V, no current flows, so r2 has neither current nor
		// voltage.
		assertEquals(0, r2.getVoltage().abs(), 0);
		assertEquals(0, r2.getAmperage().abs(), 0);
	}

	// 4 ohms in series with 4 ohms shorted by an ammeter: the ammeter carries 3 A.
	@Test
	public void shortedParallelBlock() {
		enter(ap.tfR, "4");
		ap.bSer.doClick(0);
		ap.bPar.doClick(0);
		CombRLC r = CombRLC.current;
		ap.bAM.doClick(0);
		click(r);
		ap.bRemove.doClick(0);
		Amperemeter am = CombRLC.root.getAmperemeter();
		assertTrue(am.parent instanceof CombPar);
		// The ammeter shorts its block, leaving only the first 4 ohms in the circuit: 12 V / 4
		// ohms = 3 A. All of it flows through the ammeter, with no voltage across the shorted
		// resistor.
		assertEquals(4, CombRLC.root.getResistance().abs(), 1e-9);
		assertEquals("3.00 A", am.stringAmperage());
		assertEquals(0, ((CombPar)am.parent).first.getVoltage().abs(), 0);
	}

	@Test
	public void doubleToString2RoundsToSignificantDigits() {
		CombRLC c = CombRLC.root;
		// Results keep three significant digits, with trailing zeros kept as in -2.50. Zero prints
		// as a plain 0.
		assertEquals("3.14", c.doubleToString2(3.14159, 3));
		assertEquals("0.667", c.doubleToString2(2.0 / 3, 3));
		assertEquals("0.0456", c.doubleToString2(0.0456, 3));
		assertEquals("-2.50", c.doubleToString2(-2.5, 3));
		assertEquals("0", c.doubleToString2(0, 3));
	}
}
