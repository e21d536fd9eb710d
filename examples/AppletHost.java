// Stand-in for a browser's applet host: a frame that holds the applet, sized as an applet tag would size it.
import java.awt.Dimension;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

public class AppletHost {
	public static void main(String[] args) {
		SwingUtilities.invokeLater(() -> {
			CombinationResistorsA applet = new CombinationResistorsA();
			applet.setPreferredSize(new Dimension(900, 560));
			JFrame f = new JFrame("Combination of resistors");
			f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			f.add(applet);
			applet.init();
			applet.start();
			f.pack();
			f.setVisible(true);
		});
	}
}
