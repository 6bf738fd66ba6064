import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;

import org.junit.Test;

/**
 * Builds a WorldPanel headless, feeds keys through the listener it registers on itself and
 * paints frames onto an image.
 */
public class WorldPanelTest
{
	private final WorldPanel panel = new WorldPanel();
	private final BufferedImage image = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
	
	private void paint()
	{
		panel.setSize(1024, 768);
		Graphics g = image.createGraphics();
		panel.paintComponent(g);
		g.dispose();
	}
	
	private void key(int keyCode, boolean pressed)
	{
		for (KeyListener listener : panel.getKeyListeners())
		{
			if (pressed)
				listener.keyPressed(new KeyEvent(panel, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
			else
				listener.keyReleased(new KeyEvent(panel, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
		}
	}
	
	private void assertPlayer(double x, double y, double z)
	{
		assertEquals(x, panel.playerX, 1e-9);
		assertEquals(y, panel.playerY, 1e-9);
		assertEquals(z, panel.playerZ, 1e-9);
	}
	
	@Test
	public void renderDrawsRedEdgesOnBlack()
	{
		// White beforehand, so the black must come from the panel.
		Graphics white = image.createGraphics();
		white.setColor(Color.WHITE);
		white.fillRect(0, 0, 1024, 768);
		white.dispose();
		paint();
		
		int visible = 0;
		for (boolean v : panel.pointVisible)
			if (v)
				visible++;
		assertEquals(5472, panel.pointVisible.length);
		assertTrue(visible > 0);
		
		// The overlay text stands left of x = 300; red to the right of it is an edge.
		int red = 0;
		for (int x = 300; x < 1024; x++)
			for (int y = 0; y < 768; y++)
			{
				int rgb = image.getRGB(x, y) & 0xFFFFFF;
				if (rgb == (Color.RED.getRGB() & 0xFFFFFF))
					red++;
				else
					assertEquals(0, rgb);
			}
		assertTrue(red > 0);
	}
	
	@Test
	public void walkMovesWhileKeysAreHeld()
	{
		key(KeyEvent.VK_W, true);
		key(KeyEvent.VK_D, true);
		key(KeyEvent.VK_E, true);
		paint();
		assertPlayer(0.05, -3.95, 0.05);
		
		key(KeyEvent.VK_W, false);
		key(KeyEvent.VK_D, false);
		key(KeyEvent.VK_E, false);
		key(KeyEvent.VK_S, true);
		key(KeyEvent.VK_A, true);
		key(KeyEvent.VK_Q, true);
		paint();
		assertPlayer(0, -4, 0);
		
		key(KeyEvent.VK_S, false);
		key(KeyEvent.VK_A, false);
		key(KeyEvent.VK_Q, false);
		paint();
		assertPlayer(0, -4, 0);
	}
	
	@Test
	public void lookTurnsAndPitchesToTheLimit()
	{
		key(KeyEvent.VK_LEFT, true);
		paint();
		paint();
		assertEquals(-0.03, panel.zRotation, 1e-9);
		key(KeyEvent.VK_LEFT, false);
		key(KeyEvent.VK_RIGHT, true);
		paint();
		assertEquals(-0.015, panel.zRotation, 1e-9);
		key(KeyEvent.VK_RIGHT, false);
		
		key(KeyEvent.VK_UP, true);
		for (int i = 0; i < 110; i++)
			paint();
		double limit = panel.xRotation;
		assertTrue(limit >= Math.PI / 2 && limit < Math.PI / 2 + 0.015);
		paint();
		assertEquals(limit, panel.xRotation, 0);
		key(KeyEvent.VK_UP, false);
		
		key(KeyEvent.VK_DOWN, true);
		for (int i = 0; i < 220; i++)
			paint();
		assertTrue(panel.xRotation <= -Math.PI / 2 && panel.xRotation > -Math.PI / 2 - 0.015);
	}
}
