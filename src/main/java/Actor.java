/**
 * Holds one model's points, already shifted to the given position, and its edges as pairs of
 * indices into those points.
 */
public class Actor 
{
	private boolean successfullyLoaded;
	private double xOffset;
	private double yOffset;
	private double zOffset;
	private double scale;
	private double[][] points;
	private int[][] edges;
	private boolean[] pointVisibility;
	private int numPoints;
	private int numEdges;
	
	
	/**
	 * An unknown model name leaves every array null and both counts zero, so callers that read
	 * only the counts still work.
	 */
	public Actor(String startingModel, double xPos, double yPos, double zPos, double actorScale)
	{
		String modelDataRaw = ModelLibrary.loadModel(startingModel);
		
		if (modelDataRaw != null) // If model data was found, process it.
		{
			// Split the models segments into verticies segment (string[0]) and edges segment (string[1]).
			String[] splitVE = modelDataRaw.split("L"); 
			
			// Split the points and edges segments into their individual elements.
			String[] pointPos = splitVE[0].split("_");
			// Throws if the data has no "L"; points must come before it and edges after it.
			String[] edge = splitVE[1].split("_");
			
			// Match size of arrays to the number of points and edges represented by the loaded data.
			numPoints = pointPos.length;
			numEdges = edge.length;
			points = new double[numPoints][3];
			edges = new int[numEdges][2];
			pointVisibility = new boolean[numPoints];
			
			// Convert all points from strings to desired cartesian format and store them.
			for(int i = 0; i < numPoints; i++)
			{
				String[] pointsAxis = pointPos[i].split(" ");
				points[i][0] = Double.parseDouble(pointsAxis[0]) + xPos;
				points[i][1] = Double.parseDouble(pointsAxis[1]) + yPos;
				points[i][2] = Double.parseDouble(pointsAxis[2]) + zPos;
			}
			
			// Convert all edges from strings to usable point reference integers (indices into the list of points).
			for(int i = 0; i < numEdges; i++)
			{
				String[] edgePoint = edge[i].split(" ");
				for (int k = 0; k < 2; k++)
				{
					// Indices are local to this actor, from 0 to numPoints - 1.
					edges[i][k] = Integer.parseInt(edgePoint[k]);
				}
			}
			
		}
		
	}
	
	public Actor()
	{
		
	}	
	
	public int getNumPoints()
	{
		return numPoints;
	}
	
	public int getNumEdges()
	{
		return numEdges;
	}
	
	public double[][] getPoints()
	{
		return points;
	}
	
	public int[][] getEdges()
	{
		return edges;
	}
	
	public int getEdgeStartPoint(int edgeNum)
	{
		return edges[edgeNum][0];
	}
	
	public int getEdgeEndPoint(int edgeNum)
	{
		return edges[edgeNum][1];
	}
	
	public double getPointAt(int pointNum, int axis)
	{
		return points[pointNum][axis];
	}
	
	public boolean getPointVisibility(int pointNum)
	{
		// Indices at or above numPoints return false rather than throwing.
		if (pointNum < numPoints)
			return pointVisibility[pointNum];
		else
		{	
			return false;
		}
	}
	
	public void setPointVisibility(int pointNum, boolean visibilityIn)
	{
		if (pointNum < numPoints)
			pointVisibility[pointNum] = visibilityIn;
	}
	
}
