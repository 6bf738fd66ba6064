import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.JPanel;

public class Wireframe extends JPanel {


	public static void main(String[] args) {
		JFrame window = new JFrame("3D Wireframe Engine");
		WorldPanel content = new WorldPanel();
		
		window.setContentPane(content);
		// The panel, not the decorated frame, gets the size that WorldPanel uses for projection.
		content.setPreferredSize(new Dimension(content.screenWidth, content.screenHeight));
		window.pack();
		window.setLocation(150,100);
		window.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		window.setVisible(true);
	}

}
