/*
 * Settings choosing, separately for check, foreign key, primary key and unique constraints,
 * whether each is generated inline or out of line.
 */
package galtavel.generator.settings;

public interface IConstraintGeneratorSettings extends IGeneratedNameGeneratorSettings {

    ConstraintGeneration getCheckConstraintGeneration();
    ConstraintGeneration getForeignKeyConstraintGeneration();
    ConstraintGeneration getPrimaryKeyConstraintGeneration();
    ConstraintGeneration getUniqueConstraintGeneration();

    enum ConstraintGeneration {
        INLINE,

        OUT_OF_LINE
    }
}
