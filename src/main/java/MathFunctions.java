/**
 * Decides whether a camera-space point, with y as forward depth, lies inside the view and maps it
 * onto a plane. A point is rejected when y is below 1/tan(alpha/2) or its horizontal or vertical
 * angle exceeds half of alpha or beta; projection scales x/y and z/y by that same distance.
 */
public class MathFunctions 
{
	public static boolean isVisible(double x, double y, double z, double alpha, double beta)
	{
		if (y < (1 / Math.tan(alpha / 2)))
			return false;
		
		if (Math.abs(Math.atan(x / y)) > alpha / 2)
			return false;
		
		if (Math.abs(Math.atan(z / y)) > beta / 2)
			return false;
		
		return true;
	}
	
	
	public static double projectX(double x, double y, double z, double alpha)
	{
		double distance = 1 / Math.tan(alpha / 2);
		
		if(y == 0)
			return 0;
		
		if(y < 0) // Behind the player
			return -distance * (x / y);
		else // Front of the player
			return distance * (x / y);
	}
	
	public static double projectZ(double x, double y, double z, double alpha)
	{
		double distance = 1 / Math.tan(alpha / 2);

		if(y == 0)
			return 0;

		if(y < 0) // Behind the player
			return -distance * (z / y);
		else // Front of the player
			return distance * (z / y);
	}
}
