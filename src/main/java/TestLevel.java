public class TestLevel 
{
	private int totalNumOfPoints;
	private int totalNumOfEdges;
	public double[][] scenePoints;
	public int[][] sceneEdges;
	
	private int currentNumOfPoints;
	private int currentNumOfEdges;
	
	public TestLevel()
	{
		// The layers give 1 + 9 + 25 + ... + 225 = 680 minicubes, plus four corner cubes at 680 to
		// 683, making 684.
		int numActors = 684; // Must match the number of actors created below, otherwise null Actors remain in the array.
		Actor[] actors = new Actor[numActors];
		int actorCount = 0;
		
		// Layer i is a (2i+1) by (2i+1) grid spaced 0.8, the minicube's width, centred on x = y =
		// 0 and one step lower per layer.
		for(int i = 0; i < 8; i++) // i determines z coord
		{
			for(int k = 0; k < (2 * i) + 1; k++) // k determines x coord
			{
				for(int j = 0; j < (2 * i) + 1; j++) // j determines y coord
				{
					actors[actorCount] = new Actor("minicube", -0.8*i + 0.8*k, -0.8*i + 0.8*j, -i * 0.8, 1);
					actorCount++;
				}
			}
		}
		
		actors[680] = new Actor("cube", 8, 8, 0, 1);
		actors[681] = new Actor("cube", 8, -8, 0, 1);
		actors[682] = new Actor("cube", -8, 8, 0, 1);
		actors[683] = new Actor("cube", -8, -8, 0, 1);
		
		for(int i = 0; i < numActors; i++)
		{
			totalNumOfPoints += actors[i].getNumPoints();
			totalNumOfEdges += actors[i].getNumEdges();
		}
		
		scenePoints = new double[totalNumOfPoints][3];
		sceneEdges = new int[totalNumOfEdges][2];
		int currentPointOffset = 0;
		int currentPoint = -1;
		int currentEdge = -1;
		
		for(int i = 0; i < numActors; i++)
		{
			// Collect points for each actor and assign them the correct index in the scene array
			for(int k = 0; k < actors[i].getNumPoints(); k++)
			{
				currentPoint++;
				for(int j = 0; j < 3; j++)
				{
					scenePoints[currentPoint][j] = actors[i].getPointAt(k, j);
				}	
				
			}
			
			// Collect edges for each actor and assign them the correct points in the scene point array.
			for(int k = 0; k < actors[i].getNumEdges(); k++)
			{
				currentEdge++;
				sceneEdges[currentEdge][0] = actors[i].getEdgeStartPoint(k) + currentPointOffset;
				sceneEdges[currentEdge][1] = actors[i].getEdgeEndPoint(k) + currentPointOffset;
			}
			// Set after the edges are copied, so each actor's edges use the index of its own first
			// point. The second actor's edge "0 1" becomes 8 9.
			currentPointOffset = currentPoint + 1;
		}
		
	}
	
	public int getTotalNumOfPoints()
	{
		return totalNumOfPoints;
	}
	
	public int getTotalNumOfEdges()
	{
		return totalNumOfEdges;
	}
	
	public double[][] getScenePoints()
	{
		return scenePoints;
	}
	
	public int[][] getSceneEdges()
	{
		return sceneEdges;
	}
}
