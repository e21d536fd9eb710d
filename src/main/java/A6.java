import javax.swing.JApplet;

// Base of the applet: it holds the panel that start() puts in its content pane.
public class A6 extends JApplet {
	CombinationResistorsAP content;
}
