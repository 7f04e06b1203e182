package galtavel.generator.create.scriptBuilder;

/**
 * Where the text of one value sits in a script: its offset from the start and its length.
 */
public class AttributeScriptPosition {

	private final int offset;
	private final int length;

	/**
	 * A value that is recorded but left out of the script, such as an omitted container, has
	 * offset 0 and length 0.
	 */
	public AttributeScriptPosition( int offset, int length ) {
		this.offset = offset;
		this.length = length;
	}

	public int getOffset() {
		return offset;
	}

	public int getLength() {
		return length;
	}

}
