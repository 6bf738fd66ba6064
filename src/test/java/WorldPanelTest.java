/*
 * Drives a WorldPanel without a window. Key events go straight to the listeners returned by the
 * panel's getKeyListeners, and each paint call renders one frame into an offscreen image. The
 * tests read the panel's fields for player position, rotation and point visibility after each
 * frame.
 */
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
	/**
	 * JUnit creates a new test instance for each test method, so every test starts with a fresh
	 * panel and a fresh image.
	 */
	private final WorldPanel panel = new WorldPanel();
	private final BufferedImage image = new BufferedImage(1024, 768, BufferedImage.TYPE_INT_RGB);
	
	private void paint()
	{
		// The panel is given the image's size because it is never laid out in a window.
		panel.setSize(1024, 768);
		Graphics g = image.createGraphics();
		panel.paintComponent(g);
		g.dispose();
	}
	
	/**
	 * Sends each key code in turn to every registered listener as a press or release event, with
	 * no modifiers and an undefined character.
	 */
	private void keys(boolean pressed, int... keyCodes)
	{
		for (int keyCode : keyCodes)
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
		// There is one flag per scene point, matching TestLevel's 5472 points.
		assertEquals(5472, panel.pointVisible.length);
		assertTrue(visible > 0);
		
		// The overlay text stands left of x = 300; red to the right of it is an edge.
		int red = 0;
		for (int x = 300; x < 1024; x++)
			for (int y = 0; y < 768; y++)
			{
				// The alpha byte is masked off so that only the colour is compared.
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
		keys(true, KeyEvent.VK_W, KeyEvent.VK_D, KeyEvent.VK_E);
		paint();
		// One frame with W, D and E held moves x, y and z by 0.05 each from (0, -4, 0).
		assertPlayer(0.05, -3.95, 0.05);
		
		keys(false, KeyEvent.VK_W, KeyEvent.VK_D, KeyEvent.VK_E);
		keys(true, KeyEvent.VK_S, KeyEvent.VK_A, KeyEvent.VK_Q);
		paint();
		// The opposite keys undo that step in one frame.
		assertPlayer(0, -4, 0);
		
		keys(false, KeyEvent.VK_S, KeyEvent.VK_A, KeyEvent.VK_Q);
		paint();
		// With no key held, a frame leaves the player where it was.
		assertPlayer(0, -4, 0);
	}
	
	@Test
	public void lookTurnsAndPitchesToTheLimit()
	{
		keys(true, KeyEvent.VK_LEFT);
		paint();
		paint();
		// Each frame turns by 0.015, so two frames with LEFT held give -0.03, and one frame of
		// RIGHT brings this back to -0.015.
		assertEquals(-0.03, panel.zRotation, 1e-9);
		keys(false, KeyEvent.VK_LEFT);
		keys(true, KeyEvent.VK_RIGHT);
		paint();
		assertEquals(-0.015, panel.zRotation, 1e-9);
		keys(false, KeyEvent.VK_RIGHT);
		
		keys(true, KeyEvent.VK_UP);
		for (int i = 0; i < 110; i++)
			paint();
		double limit = panel.xRotation;
		// 110 frames at 0.015 would reach 1.65, so pitch must have stopped at the first value at
		// or past pi/2.
		assertTrue(limit >= Math.PI / 2 && limit < Math.PI / 2 + 0.015);
		paint();
		// A further frame at the limit changes nothing.
		assertEquals(limit, panel.xRotation, 0);
		keys(false, KeyEvent.VK_UP);
		
		keys(true, KeyEvent.VK_DOWN);
		// 220 frames at 0.015 cover 3.3, enough to go from the upper limit past -pi/2, where pitch
		// stops in the same way.
		for (int i = 0; i < 220; i++)
			paint();
		assertTrue(panel.xRotation <= -Math.PI / 2 && panel.xRotation > -Math.PI / 2 - 0.015);
	}
}
