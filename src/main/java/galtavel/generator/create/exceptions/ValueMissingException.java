package galtavel.generator.create.exceptions;

/**
 * Raised when a value needed to build a script is absent.
 */
public class ValueMissingException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * For a valueName of "source", the message is: Value 'source' is missing.
     */
    public ValueMissingException(String valueName) {
        super("Value '" + valueName + "' is missing");
    }
}
