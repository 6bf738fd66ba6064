/*
 * Checks Matrix multiplication, element-wise addition and subtraction, and how mismatched sizes
 * are handled, then the visibility test and screen projection in MathFunctions.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The matrix arithmetic and the projection that WorldPanel applies to every point.
 */
public class MathTest
{
	@Test
	public void matrixRotatesAddsAndSubtracts()
	{
		// A quarter turn about z takes (1, 2, 3) to (-2, 1, 3).
		Matrix rotation = new Matrix(3, 3, new double[][] {{0, -1, 0}, {1, 0, 0}, {0, 0, 1}});
		Matrix point = new Matrix(3, 1, new double[][] {{1}, {2}, {3}});
		// A 3x3 times a 3x1 is expected to give a 3x1; row 0 is 0*1 + -1*2 + 0*3 = -2.
		Matrix rotated = rotation.times(point);
		assertEquals(3, rotated.getRows());
		assertEquals(1, rotated.getCols());
		assertEquals(-2, rotated.getValueAt(0, 0), 0);
		assertEquals(1, rotated.getValueAt(1, 0), 0);
		assertEquals(3, rotated.getValueAt(2, 0), 0);
		
		Matrix other = new Matrix(3, 1, new double[][] {{10}, {20}, {30}});
		// Row 1 of the sum is 2 + 20 = 22; row 2 of the difference is 3 - 30 = -27.
		assertEquals(22, point.plus(other).getValueAt(1, 0), 0);
		assertEquals(-27, point.minus(other).getValueAt(2, 0), 0);
		// Adding or subtracting a 3x3 to a 3x1 is expected to return null rather than throw.
		assertNull(point.plus(rotation));
		assertNull(point.minus(rotation));
	}
	
	@Test
	public void projectionKeepsPointsInsideTheView()
	{
		double alpha = 1.5;
		double beta = 1.22;
		assertTrue(MathFunctions.isVisible(0, 5, 0, alpha, beta));
		// Depth 1.0 on the axis fails, and so does an offset of 10 in x or z at depth 5.
		assertFalse(MathFunctions.isVisible(0, 1.0, 0, alpha, beta));
		assertFalse(MathFunctions.isVisible(10, 5, 0, alpha, beta));
		assertFalse(MathFunctions.isVisible(0, 5, 10, alpha, beta));
		
		// At depth 5 the half-width of the view is 5 * tan(alpha / 2), so a point on that edge
		// projects to 1 in x, and its negative in z projects to -1.
		double edge = 5 * Math.tan(alpha / 2);
		assertEquals(1, MathFunctions.projectX(edge, 5, 0, alpha), 1e-9);
		assertEquals(-1, MathFunctions.projectZ(0, 5, -edge, alpha), 1e-9);
	}
}
