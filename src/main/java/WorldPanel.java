/*
 * Renders the TestLevel scene as a red wireframe seen from a movable camera. Key events only set
 * or clear flags; each paintComponent call reads those flags to move and turn the camera, rotates
 * every point into camera space by yaw then pitch, tests and projects it, draws each edge that has
 * a visible endpoint, draws a text overlay, then calls repaint so the cycle keeps running while a
 * key is held. Key events only reach the panel once it has focus, which a mouse press requests.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

public class WorldPanel extends JPanel implements KeyListener, FocusListener, MouseListener
{
	private int pointsCurrentlyVisible;
	
	/**
	 * Frame timing state: every tenth frame, fps is 10 frames over the elapsed milliseconds, e.g.
	 * 10 frames in 200 ms gives 10000 / 200 = 50.
	 */
	private long lastTime;
	private long currentTime;
	private long currentFrame;
	private double fps;
	
	public double playerX;
	public double playerY;
	public double playerZ;
	
	private double playerMovementSpeed;
	private double playerRotationSpeed;
	
	private boolean movingForward;
	private boolean movingBackward;
	
	private boolean movingLeft;
	private boolean movingRight;
	
	private boolean movingUp;
	private boolean movingDown;
	
	private boolean upArrow;
	private boolean downArrow;
	
	private boolean leftArrow;
	private boolean rightArrow;
	
	/**
	 * Camera angles in radians: zRotation is yaw and can grow without bound, xRotation is pitch
	 * held near ±π/2 by the arrow-key checks, and yRotation is only read in this class, so it
	 * stays 0.
	 */
	public double xRotation;
	public double zRotation;
	public double yRotation;
	
	/**
	 * Pitch shown in the overlay, in degrees with the sign flipped, so looking up shows a negative
	 * value.
	 */
	public double shownPitchDegrees;
	public double tempZRotation;
		
	public Matrix xRot;
	public Matrix zRot;
	public Matrix yRot;
	
	public Matrix eulerRot;
	public double zRotationContent[][];
	public double xRotationContent[][];
	public double yRotationContent[][];
	public double eulerRotationContent[][];
	
	public int screenWidth;	
	public int screenHeight;
	public double aspectRatio;
	
	public double alpha;
	public double beta;
	public double viewingPlaneDistance;
	
	// All things involving points in the scene.
	private int numPoints;
	private int numEdges;
	public double points[][];
	public double projectedPoints[][];
	public int[][] pointScreenCoords;
	public boolean[] pointVisible;
	
	public int[][] edges;

	TestLevel world;
	
	public WorldPanel()
	{
		addKeyListener(this);
		addFocusListener(this);
		addMouseListener(this);
		
		playerX = 0;
		playerY = -4;
		playerZ = 0;
		
		playerMovementSpeed = 0.05;
		playerRotationSpeed = 0.015;
		
		// Set the dimensions for the window
		screenWidth = 1024;
		screenHeight = 768;
		
		// Calculate viewport variables. Adjust alpha to change fov.
		aspectRatio = 3f / 4f;
		// aspectRatio 3/4 is 768/1024. With alpha 1.5, viewingPlaneDistance is about 0.537 and
		// beta about 1.22 radians: the plane is 1 wide and aspectRatio high.
		alpha = 1.5;
		viewingPlaneDistance = (0.5 / Math.tan(alpha / 2));
		beta = 2 * Math.atan((aspectRatio / 2) / (viewingPlaneDistance));
		
		//Create the world we want to render.
		world = new TestLevel();
		
		numPoints = world.getTotalNumOfPoints();
		points = world.getScenePoints();
		numEdges = world.getTotalNumOfEdges();
		edges = world.getSceneEdges();
		
		// Only columns 0 and 2 are rewritten each frame; column 1 keeps the plane distance set
		// below.
		projectedPoints = new double[numPoints][3];
		pointScreenCoords = new int[numPoints][2];
		pointVisible = new boolean[numPoints];
		
		zRotation = 0;
		xRotation = 0;
		
		// These arrays are refilled every frame; Matrix copies them on construction, so reusing
		// them does not alter earlier matrices.
		zRotationContent = new double[3][3];
		xRotationContent = new double[3][3];
		yRotationContent = new double[3][3];
		eulerRotationContent = new double[3][3];
		
		for(int i = 0; i < numPoints; i++)
		{
			projectedPoints[i][1] = viewingPlaneDistance;
		}
				
		setBackground(Color.BLACK);	
	}
	
	@Override
	public void paintComponent(Graphics g)
	{	
		currentFrame++;
		
		// The timestamps advance only every tenth frame, so fps is averaged over 10 frames instead
		// of one.
		if(currentFrame % 10 == 0)
		{
			lastTime = currentTime;
			currentTime = System.currentTimeMillis();
			fps = 10000.0 / (currentTime - lastTime);
		}
		
		
		
		// Take care of any player movement inputs.
		
		if(movingForward)
		{
			// Forward follows the yaw in the x-y plane: at zRotation 0 it moves along +y, and at
			// π/2 it moves along +x.
			playerY += playerMovementSpeed * Math.cos(zRotation);
			playerX += playerMovementSpeed * Math.sin(zRotation);
		}
		else if(movingBackward)
		{
			playerY -= playerMovementSpeed * Math.cos(zRotation);
			playerX -= playerMovementSpeed * Math.sin(zRotation);
		}
		
		if(movingRight)
		{
			// Strafing uses the yaw plus 90°, so at zRotation 0 moving right is +x; else-if means
			// forward beats backward and right beats left.
			playerY += playerMovementSpeed * Math.cos(zRotation + (Math.PI / 2));
			playerX += playerMovementSpeed * Math.sin(zRotation + (Math.PI / 2));
		}
		else if(movingLeft)
		{
			playerY -= playerMovementSpeed * Math.cos(zRotation + (Math.PI / 2));
			playerX -= playerMovementSpeed * Math.sin(zRotation + (Math.PI / 2));
		}
		
		if(movingUp)
		{
			playerZ += playerMovementSpeed;
		}
		else if (movingDown)
		{
			playerZ -= playerMovementSpeed;
		}
		
		
		if(leftArrow)
		{
			zRotation = zRotation - playerRotationSpeed;
		}
		else if(rightArrow)
		{
			zRotation = zRotation + playerRotationSpeed;
		}
		
		if(upArrow)
		{
			// The limit is checked before the step, so pitch can overshoot π/2 by up to one
			// playerRotationSpeed of 0.015; the overlay clamps that case.
			if(xRotation < 1.57079633)
			{
				xRotation = xRotation + playerRotationSpeed;
			}
		}
		else if (downArrow)
		{
			if(xRotation > -1.57079633)
			{
				xRotation = xRotation - playerRotationSpeed;
			}
		}
		
		// Create a matrix for simple z-axis rotation.
		zRotationContent[0][0] = Math.cos(zRotation);
		zRotationContent[0][1] = -Math.sin(zRotation);
		zRotationContent[0][2] = 0;
		
		zRotationContent[1][0] = Math.sin(zRotation);
		zRotationContent[1][1] = Math.cos(zRotation);
		zRotationContent[1][2] = 0;
		
		zRotationContent[2][0] = 0;
		zRotationContent[2][1] = 0;
		zRotationContent[2][2] = 1;
		
		Matrix zRot = new Matrix(3, 3, zRotationContent);
		
		// Create a matrix for simple x-axis rotation.
		xRotationContent[0][0] = 1;
		xRotationContent[0][1] = 0;
		xRotationContent[0][2] = 0;
		
		xRotationContent[1][0] = 0;
		xRotationContent[1][1] = Math.cos(xRotation);
		xRotationContent[1][2] = -Math.sin(xRotation);
		
		xRotationContent[2][0] = 0;
		xRotationContent[2][1] = Math.sin(xRotation);
		xRotationContent[2][2] = Math.cos(xRotation);
		
		Matrix xRot = new Matrix(3, 3, xRotationContent);
		
		// Create a matrix for simple y-axis rotation.
		yRotationContent[0][0] = Math.cos(yRotation);
		yRotationContent[0][1] = 0;
		yRotationContent[0][2] = Math.sin(yRotation);
		
		yRotationContent[1][0] = 0;
		yRotationContent[1][1] = 1;
		yRotationContent[1][2] = 0;
		
		yRotationContent[2][0] = -Math.sin(yRotation);
		yRotationContent[2][1] = 0;
		yRotationContent[2][2] = Math.cos(yRotation);
		
		Matrix yRot = new Matrix(3, 3, yRotationContent);
		
		// Calculate projections of all points in the scene.
		
		for(int i = 0; i < numPoints; i++)
		{
			double relativePointContent[][] = new double[3][1]; // Matrix to store the points in the world in relation to the player.
			
			relativePointContent[0][0] = (points[i][0] - playerX);
			relativePointContent[1][0] = (points[i][1] - playerY);
			relativePointContent[2][0] = (points[i][2] - playerZ);
			
			//Perform all of the rotation transformations to get the point in proper relation to the player's view area.
			Matrix relativePoint = new Matrix(3, 1, relativePointContent);
			// Yaw is applied before pitch; afterwards y is depth ahead of the camera, x is to the
			// right and z is up.
			Matrix viewPoint = xRot.times(zRot.times(relativePoint));
			
			
			pointVisible[i] = MathFunctions.isVisible(viewPoint.getValueAt(0, 0), viewPoint.getValueAt(1, 0), viewPoint.getValueAt(2, 0), alpha, beta);
			
			if(pointVisible[i])
			{
				// Counts the points for the overlay; the total is reset after it is drawn.
				pointsCurrentlyVisible++;
			}
			
			// Every point is projected, even hidden ones, because an edge with only one visible
			// endpoint still needs the other endpoint's coordinates.
			projectedPoints[i][0] = MathFunctions.projectX(viewPoint.getValueAt(0, 0), viewPoint.getValueAt(1, 0), viewPoint.getValueAt(2, 0), alpha);
			projectedPoints[i][2] = MathFunctions.projectZ(viewPoint.getValueAt(0, 0), viewPoint.getValueAt(1, 0), viewPoint.getValueAt(2, 0), alpha);
			
			// Projected x runs from -1 to 1 at the horizontal view edges and maps to pixels 0 to
			// 1024, e.g. 0 lands at 512.
			pointScreenCoords[i][0] = (int) Math.floor((screenWidth / 2) * (projectedPoints[i][0] + 1));
			// At the vertical view edge projected z equals aspectRatio, so dividing by it gives
			// ±1; z of 0 gives -384 and z of 0.75 gives 0, and negating while drawing turns these
			// into rows 384 and 0.
			pointScreenCoords[i][1] = (int) Math.floor((screenHeight / 2) * ((projectedPoints[i][2] / aspectRatio) - 1));
			
		}
		
		super.paintComponent(g); // Calls the panel's paintComponent method on the g graphics object.
		
		g.setColor(Color.RED);
		
		for(int i = 0; i < numEdges; i++)
		{
			// An edge with one endpoint outside the view may end off-screen, and an endpoint
			// behind the camera is mirrored by the sign flip in MathFunctions.
			if(pointVisible[edges[i][0]] || pointVisible[edges[i][1]])
			{
				g.drawLine(pointScreenCoords[edges[i][0]][0], -pointScreenCoords[edges[i][0]][1], pointScreenCoords[edges[i][1]][0], -pointScreenCoords[edges[i][1]][1]);
			}
		}
		
		
		g.drawString("Points in scene: " + numPoints, 20, 40);
		g.drawString("Points rendered: " + pointsCurrentlyVisible, 20, 60);
		// Multiplying by 10000, rounding and dividing shows four decimal places.
		g.drawString("FPS: " + (Math.round(fps * 10000.0))/ 10000.0, 20, 80);
		pointsCurrentlyVisible = 0;
		
		if (hasFocus())
		{
			g.drawString("Windows focus: Yes", 20, 100);
		}
		else
		{
			g.drawString("Window focus: No", 20, 100);
		}
		
		
		
		if (xRotation != 0)
		{
			shownPitchDegrees = Math.toDegrees((-1) * xRotation);
		}
		
		// Clamps the shown pitch when the stepped angle overshoots ±π/2.
		if (xRotation > 1.57079632679)
		{
			shownPitchDegrees = -90;
		}
		else if (xRotation < -1.57079632679)
		{
			shownPitchDegrees = 90;
		}
		
		
		g.drawString("Roll: " + (Math.toDegrees(yRotation)) + "\u00ba", 20, 120);
		g.drawString("Pitch: " + (Math.round(shownPitchDegrees * 10000.0))/ 10000.0 + "\u00ba", 20, 140);
		// 2·atan(tan(z/2)) folds the unbounded yaw into ±180°, e.g. a zRotation of 4 radians shows
		// about -130.8°.
		g.drawString("Yaw: " + (Math.round(Math.toDegrees(2 * Math.atan((Math.tan(zRotation / 2)))) * 10000.0))/ 10000.0 + "\u00ba", 20, 160);
		g.drawString("Player elevation: " + (Math.round(playerZ * 10000.0))/ 10000.0, 20, 180);
		
	
		// Repainting from inside paint keeps frames coming, which also drives movement, since it
		// is applied once per frame.
		repaint(); // Schedules another repaint so the scene keeps updating.
	}
	
	@Override
	public void mousePressed(MouseEvent e)
	{
		// Takes keyboard focus so that the key listener starts receiving events.
		requestFocus();
	}
	
	@Override
	public void mouseClicked(MouseEvent e)
	{
		
	}
	
	@Override
	public void mouseReleased(MouseEvent e)
	{
		
	}
	
	@Override
	public void mouseEntered(MouseEvent e)
	{
		
	}
	
	@Override
	public void mouseExited(MouseEvent e)
	{
		
	}
	
	@Override
	public void keyPressed(KeyEvent e)
	{
		
		int keyCode = e.getKeyCode();
		
		// Pressing a key only raises its flag, and paintComponent applies it every frame until
		// release.
		if(keyCode == KeyEvent.VK_LEFT)
		{
			leftArrow = true;
		}
		else if (keyCode == KeyEvent.VK_RIGHT)
		{
			rightArrow = true;
		}
		
		if(keyCode == KeyEvent.VK_UP)
		{
			upArrow = true;
		}
		else if (keyCode == KeyEvent.VK_DOWN)
		{
			downArrow = true;
		}
		
		if(keyCode == KeyEvent.VK_W)
		{
			movingForward = true;
		}
		else if(keyCode == KeyEvent.VK_S)
		{
			movingBackward = true;
		}
		
		if(keyCode == KeyEvent.VK_D)
		{
			movingRight = true;
		}
		else if(keyCode == KeyEvent.VK_A)
		{
			movingLeft = true;
		}
		
		if(keyCode == KeyEvent.VK_E)
		{
			movingUp = true;
		}
		else if (keyCode == KeyEvent.VK_Q)
		{
			movingDown = true;
		}
		
	}
	
	@Override
	public void keyReleased(KeyEvent e)
	{
		int keyCode = e.getKeyCode();
		
		// Releases use separate ifs, so each release clears only its own flag whatever else is
		// held.
		if(keyCode == KeyEvent.VK_LEFT)
		{
			leftArrow = false;
		}
		if (keyCode == KeyEvent.VK_RIGHT)
		{
			rightArrow = false;
		}
		
		if(keyCode == KeyEvent.VK_UP)
		{
			upArrow = false;
		}
		if (keyCode == KeyEvent.VK_DOWN)
		{
			downArrow = false;
		}
		
		if(keyCode == KeyEvent.VK_W)
		{
			movingForward = false;
		}
		if(keyCode == KeyEvent.VK_S)
		{
			movingBackward = false;
		}
		
		if(keyCode == KeyEvent.VK_D)
		{
			movingRight = false;
		}
		if(keyCode == KeyEvent.VK_A)
		{
			movingLeft = false;
		}
		
		if(keyCode == KeyEvent.VK_E)
		{
			movingUp = false;
		}
		if (keyCode == KeyEvent.VK_Q)
		{
			movingDown = false;
		}
	}
	
	
	@Override
	public void keyTyped(KeyEvent e)
	{
		
		
	}

	@Override
	public void focusGained(FocusEvent e) 
	{
		
	}

	@Override
	public void focusLost(FocusEvent e) 
	{
		
	}
	
}
