/**
 * Applet entry that builds, links, initialises and shows the content panel.
 */
public class CombinationResistorsA extends A6 {
	public void start() {
		content = new CombinationResistorsAP();
		content.setApplet(this);
		content.initAP(false, null, false);
		getContentPane().add(content);
	}
}
