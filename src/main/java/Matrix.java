public class Matrix 
{
	private double[][] matrixContent;
	
	/**
	 * Values are copied, so callers may reuse the array. If its size differs from rows by cols,
	 * the matrix silently stays all zeros.
	 */
	public Matrix(int rows, int cols, double[][] values)
	{
		matrixContent = new double[rows][cols];
		
		if(values.length == rows && values[0].length == cols) // If the given values match our current matrix size.
		{
			for (int i = 0; i < rows; i++)
			{
				for (int k = 0; k < cols; k++)
				{
					matrixContent[i][k] = values[i][k];
				}
			}
		}
	}
	
	public Matrix(int rows, int cols)
	{
		matrixContent = new double[rows][cols];
		
		for (int i = 0; i < rows; i++)
		{
			for (int k = 0; k < cols; k++)
			{
				matrixContent[i][k] = 0;
			}
		}
	}
	
	/**
	 * Returns null when the sizes differ; minus behaves the same way.
	 */
	public Matrix plus(Matrix mat)
	{
		int rows = getRows();
		int cols = getCols();
		
		if (rows == mat.getRows() && cols == mat.getCols())
		{
			Matrix result = new Matrix(getRows(), getCols());
			for(int i = 0; i < (rows); i++) // For every row in the matrix
			{
				for(int k = 0; k < (cols); k++) // For every column in the matrix
				{
					result.setValueAt(i, k, matrixContent[i][k] + mat.getArray()[i][k]);
				}
			}
			return result;
		}
		
		return null;
	}
	
	public Matrix minus(Matrix mat)
	{
		int rows = getRows();
		int cols = getCols();
		
		if (rows == mat.getRows() && cols == mat.getCols())
		{
			Matrix result = new Matrix(getRows(), getCols());
			for(int i = 0; i < (rows); i++) // For every row in the matrix
			{
				for(int k = 0; k < (cols); k++) // For every column in the matrix
				{
					result.setValueAt(i, k, matrixContent[i][k] - mat.getArray()[i][k]);
				}
			}
			return result;
		}
		
		return null;
	}
	
	/**
	 * An r by n matrix times an n by m matrix gives r by m, so a 3x3 rotation times a 3x1 point
	 * gives a 3x1 point.
	 */
	public Matrix times(Matrix mat)
	{
		int rows = getRows();
		int cols = getCols();
		int otherCols = mat.getCols();
		double product = 0;
		
		if (cols == mat.getRows())
		{
			Matrix result = new Matrix(rows, otherCols);
			for(int i = 0; i < (rows); i++) // For every row in the resulting matrix
			{
				for(int k = 0; k < (otherCols); k++) // For every column in the resulting matrix
				{
					for(int j = 0; j < (cols); j++) // Multiply and sum the values to find the resulting point value
					{
						product += matrixContent[i][j] * mat.getArray()[j][k];
					}
					result.setValueAt(i, k, product);
					// Reset so each result cell starts its sum from zero.
					product = 0;
				}
			}
			return result;
		}
		
		return mat;
	}
	
	/**
	 * Returns the live array, so writes into it change this matrix.
	 */
	public double[][] getArray()
	{
		return this.matrixContent;
	}
	
	public void setValueAt(int row, int col, double value)
	{
		matrixContent[row][col] = value;
	}
	
	public double getValueAt(int row, int col)
	{
		return matrixContent[row][col];
	}
	
	public int getRows()
	{
		return this.matrixContent.length;
	}
	
	/**
	 * Reads row 0, so a matrix with no rows throws here.
	 */
	public int getCols()
	{
		return this.matrixContent[0].length;
	}
	
	@Override
	public String toString()
	{
		String content = "";
		
		int rows = this.getRows();
		int cols = this.getCols();
		
		for(int i = 0; i < rows; i++)
		{
			content += "| "; // Create bracket at start of line
			for(int j = 0; j < cols; j++)
			{
				content += matrixContent[i][j] + " "; // Apend value and spaces
			}
			content += "|\n"; // Create bracket at end of line
		}
		
		
		return content;
	}
}
