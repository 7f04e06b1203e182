package galtavel.generator.create.exceptions;

/**
 * Raised when a value needed to build a script is absent.
 */
public class ValueMissingException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * For a settingsName of "source", the message is: Value 'source' is missing.
     */
    public ValueMissingException(String settingsName) {
        super(new StringBuilder("Value '").append(settingsName).append("' is missing").toString());
    }
}
