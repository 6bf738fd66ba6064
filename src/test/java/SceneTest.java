/*
 * Checks that an Actor places a named model's points around its position and keeps the model's
 * edges. It also checks that TestLevel concatenates every actor's points into one array and
 * renumbers each actor's edges to match.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Models from ModelLibrary become Actors, and TestLevel joins the actors into one scene.
 */
public class SceneTest
{
	@Test
	public void actorShiftsModelPointsAndKeepsEdges()
	{
		Actor cube = new Actor("cube", 8, 8, 0, 1);
		assertEquals(8, cube.getNumPoints());
		assertEquals(12, cube.getNumEdges());
		// Point 0 is the model vertex (1, -1, -1) shifted by (8, 8, 0).
		assertArrayEquals(new double[] {9, 7, -1}, cube.getPoints()[0], 0);
		assertArrayEquals(new double[] {7, 7, 1}, cube.getPoints()[7], 0);
		assertArrayEquals(new int[] {6, 7}, cube.getEdges()[11]);
		
		// An unknown model name yields an empty actor rather than an error.
		Actor unknown = new Actor("sphere", 0, 0, 0, 1);
		assertEquals(0, unknown.getNumPoints());
		assertEquals(0, unknown.getNumEdges());
	}
	
	@Test
	public void levelJoinsEachActorsEdgesToItsOwnPoints()
	{
		TestLevel level = new TestLevel();
		// 5472 points at 8 per actor give 684 actors, and 684 * 12 = 8208 edges.
		assertEquals(5472, level.getTotalNumOfPoints());
		assertEquals(8208, level.getTotalNumOfEdges());
		// Edge 12 is actor 1's first edge, with its indices offset by the 8 points of actor 0.
		assertArrayEquals(new int[] {8, 9}, level.getSceneEdges()[12]);
		
		// Every actor has 8 points and 12 edges.
		for (int e = 0; e < 8208; e++)
			for (int end : level.getSceneEdges()[e])
				assertTrue(end >= (e / 12) * 8 && end < (e / 12) * 8 + 8);
		// Actor 681 is the cube at (8, -8, 0).
		assertArrayEquals(new double[] {9, -9, -1}, level.getScenePoints()[681 * 8], 0);
	}
}
