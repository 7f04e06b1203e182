/*
 * Checked exception whose message names the missing value, e.g. "Value 'source' is missing".
 */
package galtavel.generator.exceptions;

public class ValueMissingException extends Exception
{
    private static final long serialVersionUID = 1L;

    public ValueMissingException(String valueName)
    {
        super("Value '" + valueName + "' is missing");
    }
}
