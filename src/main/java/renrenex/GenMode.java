/*
 * Names the three temperature and humidity shapes that generation_mode selects.
 */
package renrenex;

public enum GenMode {
    DEFAULT,
    SIMPLIFIED,
    LINEAR
}
