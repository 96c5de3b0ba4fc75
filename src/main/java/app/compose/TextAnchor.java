/*
 * Three anchor choices: the start, the start near the text, or the end near the text.
 */
package app.compose;

public enum TextAnchor {
    START,
    START_NEAR_TEXT,
    END_NEAR_TEXT
}
