/**
 * Maps a model name to a text description consumed by Actor: space-separated x y z triples joined
 * by "_", then "L", then "_"-joined pairs of zero-based point indices, one pair per edge. Names
 * are matched exactly and case-sensitively, and any name not listed returns null. For example,
 * "cube" yields 8 points at ±1.0 and 12 edges, and "cubelike" adds a ninth point at the origin
 * plus two extra edges, 0 to 6 and 5 to 8.
 */
public class ModelLibrary 
{
	public static String loadModel(String modelName)
	{
		String modelData = null;
				
		if(modelName.equals("cube")) // Simple 2x2x2 cube.
			modelData = "1.0 -1.0 -1.0_1.0 1.0 -1.0_-1.0 1.0 -1.0_-1.0 -1.0 -1.0_1.0 -1.0 1.0_1.0 1.0 1.0_-1.0 1.0 1.0_-1.0 -1.0 1.0L0 1_0 3_0 4_1 2_1 5_2 3_2 6_3 7_4 5_4 7_5 6_6 7";
		
		if(modelName.equals("largecube")) // Simple 8x8x8 cube.
			modelData = "4.0 -4.0 -4.0_4.0 4.0 -4.0_-4.0 4.0 -4.0_-4.0 -4.0 -4.0_4.0 -4.0 4.0_4.0 4.0 4.0_-4.0 4.0 4.0_-4.0 -4.0 4.0L0 1_0 3_0 4_1 2_1 5_2 3_2 6_3 7_4 5_4 7_5 6_6 7";
		
		if(modelName.equals("cubelike")) // 8x8x8 cube with an extra centre point and two extra edges
			modelData = "4.0 -4.0 -4.0_4.0 4.0 -4.0_-4.0 4.0 -4.0_-4.0 -4.0 -4.0_4.0 -4.0 4.0_4.0 4.0 4.0_-4.0 4.0 4.0_-4.0 -4.0 4.0_0.0 0.0 0.0L0 1_0 3_0 4_1 2_1 5_2 3_2 6_3 7_4 5_4 7_5 6_6 7_0 6_5 8";
		
		if(modelName.equals("tetra")) // Simple tetrahedron.
			modelData = "-3.0 -3.0 0.0_3.0 -3.0 0.0_0.0 1.0 0.0_0.0 0.0 4.0L0 1_0 2_0 3_1 2_1 3_2 3";
		
		if(modelName.equals("minicube"))
			modelData = "0.4 -0.4 -0.4_0.4 0.4 -0.4_-0.4 0.4 -0.4_-0.4 -0.4 -0.4_0.4 -0.4 0.4_0.4 0.4 0.4_-0.4 0.4 0.4_-0.4 -0.4 0.4L0 1_0 3_0 4_1 2_1 5_2 3_2 6_3 7_4 5_4 7_5 6_6 7";
			
		return modelData;
	}
}
